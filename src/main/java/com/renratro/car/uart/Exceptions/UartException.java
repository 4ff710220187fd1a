/*
 * Checked base exception for UART failures, carrying a message and optionally an underlying cause.
 */
package com.renratro.car.uart.Exceptions;

public class UartException extends Exception {
    public UartException(String message) {
        super(message);
    }
    public UartException(String message, Throwable cause) {
        super(message, cause);
    }
}
