package com.renratro.ble.Events;

import rx.Observable;

/**
 * Notifications were enabled for a characteristic; its notified values follow on the stream.
 */
public class Notifications {
    private final Observable<CharacteristicNotified> characteristicNotified;

    public Notifications(Observable<CharacteristicNotified> characteristicNotified) {
        this.characteristicNotified = characteristicNotified;
    }

    public Observable<CharacteristicNotified> onCharacteristicNotified() {
        return characteristicNotified;
    }
}
