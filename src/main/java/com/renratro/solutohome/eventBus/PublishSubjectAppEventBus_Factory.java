/*
 * Dagger factory whose single enum constant serves every request. Each get() builds a separate
 * PublishSubjectAppEventBus with its own new subjects.
 */
package com.renratro.solutohome.eventBus;

import dagger.internal.Factory;

public enum PublishSubjectAppEventBus_Factory implements Factory<PublishSubjectAppEventBus> {
    INSTANCE;

    @Override
    public PublishSubjectAppEventBus get() {
        return new PublishSubjectAppEventBus();
    }

    public static Factory<PublishSubjectAppEventBus> create() {
        return INSTANCE;
    }
}
