package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics NDK kit (com.crashlytics.sdk.android:crashlytics-ndk, served only
 * by Fabric's own repository). Native crashes of this build are not reported anywhere, so the kit
 * only takes part in Fabric.with.
 */
public class CrashlyticsNdk extends Kit {
}
