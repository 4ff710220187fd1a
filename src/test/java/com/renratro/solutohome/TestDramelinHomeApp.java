package com.renratro.solutohome;

import com.datatheorem.android.trustkit.TrustKit;
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder;

import java.lang.reflect.Field;

/**
 * The application Robolectric builds for each test (it picks "Test" + the manifest's application class).
 * Each test gets a fresh application, but library statics live on, while on a device the app initialises
 * TrustKit once per process: its instance and baseline trust manager are cleared first, as a new process would have it.
 */
public class TestDramelinHomeApp extends DramelinHomeApp {
    @Override
    public void onCreate() {
        try {
            clear(TrustKit.class, "trustKitInstance");
            clear(TrustManagerBuilder.class, "baselineTrustManager");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void clear(Class<?> type, String staticField) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
