/*
 * Checked exception for failed registration or token requests, optionally wrapping the cause.
 */
package com.renratro.authentication;

public class TokenRequestException extends Exception {

    public TokenRequestException(String message) {
        super(message);
    }

    public TokenRequestException(String message, Exception e) {
        super(message, e);
    }
}
