/*
 * A started service that stores the identification token carried by its intent. When a device id
 * is already stored, it asks DeviceIdentifier to complete identification, stopping itself for this
 * start id once that call succeeds or fails. It returns START_STICKY, so the system may restart it
 * with a null intent; then the stored token is left as it was and only the device-id check runs.
 * Its storage and identifier fields are filled by injectService from the application's component.
 */
package com.renratro.solutohome.registration;

import android.content.Intent;
import android.os.IBinder;

import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

public class DeviceIdentificationService extends InjectingService {

    private static final Logger logger = LoggerFactory.getLogger(DeviceIdentificationService.class);

    @Inject AppStorage mAppStorage;
    @Inject DeviceIdentifier mIdentifier;

    @Override public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent yields a null token here; an intent without the extra also yields null.
        String identificationToken = intent != null ? intent.getStringExtra("identificationToken") : null;
        String storageValue = mAppStorage.existsString("deviceId") ?
                mAppStorage.get("deviceId", "no device ID") : "no id";
        // The token itself is never logged, only "***" or "null".
        logger.debug("DeviceIdentificationService: onStart(" + (identificationToken != null ? "***" : "null") + "," + storageValue + ")");
        if (intent != null) {
            // Runs for any non-null intent, so an intent lacking the extra overwrites a stored
            // token with null.
            mAppStorage.put("identificationToken", identificationToken);
        }

        // Needs both the key and a non-null value before contacting the backend.
        if (mAppStorage.existsString("deviceId") && mAppStorage.get("deviceId", null) != null) {
            mIdentifier.completeIdentification()
                    .subscribe(new Action1<Void>() {
                        @Override public void call(Void unused) {
                            // stopSelf with this start id stops the service only if no later start
                            // has arrived, so overlapping starts keep it alive.
                            stopSelf(startId);
                        }
                    }, new Action1<Throwable>() {
                        @Override public void call(Throwable throwable) {
                            logger.error("DeviceIdentificationService: identification failed", throwable);
                            stopSelf(startId);
                        }
                    });
        } else {
            // With no device id there is nothing to identify, so the service stops at once.
            stopSelf(startId);
        }

        return START_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The application object must be a DramelinHomeApp, or the cast throws.
     */
    @Override protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override public void onCreate() {
        super.onCreate();
        logger.debug("DeviceIdentificationService: onCreate");
    }
}
