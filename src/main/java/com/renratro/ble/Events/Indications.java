package com.renratro.ble.Events;

import rx.Observable;

/**
 * Indications were enabled for a characteristic; its indicated values follow on the stream.
 */
public class Indications {
    private final Observable<CharacteristicIndicated> characteristicIndicated;

    public Indications(Observable<CharacteristicIndicated> characteristicIndicated) {
        this.characteristicIndicated = characteristicIndicated;
    }

    public Observable<CharacteristicIndicated> onCharacteristicIndicated() {
        return characteristicIndicated;
    }
}
