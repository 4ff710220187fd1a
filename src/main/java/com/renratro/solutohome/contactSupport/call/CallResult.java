/*
 * Outcome of a call attempt. success is true only for instances from Success(); every error
 * constructor leaves it false and sets error.
 */
package com.renratro.solutohome.contactSupport.call;

public class CallResult {
    public boolean success;
    public String error;

    private CallResult()
    {
        this.success = true;
    }

    private CallResult(SimInvalidException ex)
    {
        // The exception's contents are ignored; this error case always produces the fixed code
        // "SimInvalid".
        this.error = "SimInvalid";
    }

    private CallResult(String errorMsg)
    {
        this.error = errorMsg;
    }

    public static CallResult Success()
    {
        return new CallResult();
    }

    public static CallResult Error(String errorMsg)
    {
        return new CallResult(errorMsg);
    }

    public static CallResult Error(SimInvalidException ex)
    {
        return new CallResult(ex);
    }
}
