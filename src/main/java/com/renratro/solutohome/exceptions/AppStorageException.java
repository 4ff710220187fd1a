/*
 * Unchecked wrapper that keeps the caught exception as its cause.
 */
package com.renratro.solutohome.exceptions;

public class AppStorageException extends RuntimeException{

    public AppStorageException(Exception e){
        super(e);
    }
}
