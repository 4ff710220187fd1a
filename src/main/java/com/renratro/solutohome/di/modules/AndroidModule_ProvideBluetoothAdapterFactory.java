/*
 * Supplies a BluetoothAdapter by calling AndroidModule.provideBluetoothAdapter, which needs no
 * other dependency, on each get().
 */
package com.renratro.solutohome.di.modules;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
    private final AndroidModule module;

    public AndroidModule_ProvideBluetoothAdapterFactory(AndroidModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BluetoothAdapter get() {
        // On a device without Bluetooth the default adapter is null, so this check throws
        // NullPointerException with the given message instead of returning null.
        return Preconditions.checkNotNull(module.provideBluetoothAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BluetoothAdapter> create(AndroidModule module) {
        return new AndroidModule_ProvideBluetoothAdapterFactory(module);
    }
}
