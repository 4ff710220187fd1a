/*
 * A stateless Dagger factory held as a single enum constant. Each get returns a new
 * BasicImagePersister.
 */
package com.renratro.solutohome.util;

import dagger.internal.Factory;

public enum BasicImagePersister_Factory implements Factory<BasicImagePersister> {
    INSTANCE;

    @Override
    public BasicImagePersister get() {
        return new BasicImagePersister();
    }

    public static Factory<BasicImagePersister> create() {
        return INSTANCE;
    }
}
