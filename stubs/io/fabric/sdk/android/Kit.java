package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric, served only by Fabric's own
 * repository): a part of the SDK that Fabric.with starts and keeps.
 */
public abstract class Kit {
}
