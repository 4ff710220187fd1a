/*
 * Signals that enabling RX notifications failed; both constructors use the same fixed message, and
 * the second also attaches the underlying cause.
 */
package com.renratro.car.uart.Exceptions;

public class UartFailedToEnableRxNotificationsException extends UartException {
    public UartFailedToEnableRxNotificationsException() {
        super("uart failed to enable rx notifications");
    }
    public UartFailedToEnableRxNotificationsException(Throwable cause) {
        super("uart failed to enable rx notifications", cause);
    }
}
