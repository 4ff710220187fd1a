/*
 * Checked, message-only exception; ObdService skips init commands that fail with it.
 */
package com.renratro.car.obd.Exceptions;

public class ObdException extends Exception {
    public ObdException(String message) {
        super(message);
    }
}
