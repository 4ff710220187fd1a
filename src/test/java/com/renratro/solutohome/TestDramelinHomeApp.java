package com.renratro.solutohome;

import com.datatheorem.android.trustkit.TrustKit;
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder;

import java.lang.reflect.Field;
import java.security.Permission;

/**
 * The application Robolectric builds for each test (it picks "Test" + the manifest's application class).
 * Each test gets a fresh application, but library statics live on, while on a device the app initialises
 * TrustKit once per process: its instance and baseline trust manager are cleared first, as a new process would have it.
 */
public class TestDramelinHomeApp extends DramelinHomeApp {
    static {
        // AppUncaughtExceptionHandler ends the app's process when a background thread fails while no
        // activity is resumed. Here that process is the test JVM, which also runs the work that earlier
        // tests' applications left behind: that exit is refused (the handler logs the error first).
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement caller : Thread.currentThread().getStackTrace()) {
                    if (caller.getClassName().equals(AppUncaughtExceptionHandler.class.getName())) {
                        throw new SecurityException("the app's exit(" + status + ") would end the test JVM");
                    }
                }
            }

            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }
        });
    }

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
