/*
 * Checked exception for an unrecognized log level; its message carries the rejected value.
 */
package com.renratro.solutohome.audit.loggingApi;

public class IllegalLogLevelException extends Exception{

    public IllegalLogLevelException(String actualLevel){
        super("Actual Value: "+ actualLevel);
    }

}
