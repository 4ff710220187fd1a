package com.renratro.screenshare.messages;

/**
 * A client message that fills itself from a received Message. Implementations need a no-arg
 * constructor, since RemoteConnection creates them by reflection.
 */
public interface FromMessage {
    void fromMessage(Message message);
}
