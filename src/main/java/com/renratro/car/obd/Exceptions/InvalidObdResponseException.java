package com.renratro.car.obd.Exceptions;

/**
 * The adapter answered a command with an error text such as "NO DATA" instead of a value.
 */
public class InvalidObdResponseException extends ObdException {
    public InvalidObdResponseException(String command, String response) {
        super("invalid response for command: " + command + ", response: " + response);
    }
}
