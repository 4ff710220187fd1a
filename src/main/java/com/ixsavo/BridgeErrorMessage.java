/*
 * Holds a single error message string in a public mutable field.
 */
package com.ixsavo;

public class BridgeErrorMessage
{
    public String Message;


    public BridgeErrorMessage(String message)
    {
        Message = message;
    }
}
