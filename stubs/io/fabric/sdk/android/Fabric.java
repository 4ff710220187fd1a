package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric (io.fabric.sdk.android:fabric, served only by Fabric's own repository): the
 * first call keeps the given kits in memory, so that a kit can be looked up by its class. Nothing
 * leaves the device.
 */
public class Fabric {

    private static Fabric singleton;

    private final List<Kit> mKits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                singleton.mKits.add(kit);
                Log.i("Fabric", "Initialized kit " + kit.getClass().getName());
            }
        }
        return singleton;
    }

    /**
     * The started kit of that class, or null when Fabric or that kit was not started.
     */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        if (singleton != null) {
            for (Kit kit : singleton.mKits) {
                if (kitClass.isInstance(kit)) {
                    return kitClass.cast(kit);
                }
            }
        }
        return null;
    }
}
