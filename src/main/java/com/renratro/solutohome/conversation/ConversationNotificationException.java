/*
 * Checked exception that carries only a message, handed to Exception's constructor.
 */
package com.renratro.solutohome.conversation;

public class ConversationNotificationException extends Exception {
    public ConversationNotificationException(String s) {
        super(s);
    }
}
