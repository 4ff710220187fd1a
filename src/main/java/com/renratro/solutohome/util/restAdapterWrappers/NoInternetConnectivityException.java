package com.renratro.solutohome.util.restAdapterWrappers;

/**
 * Checked exception that carries only a wrapped cause and adds no message of its own.
 */
public class NoInternetConnectivityException extends Exception {
    public NoInternetConnectivityException(Throwable cause){
        super(cause);
    }
}
