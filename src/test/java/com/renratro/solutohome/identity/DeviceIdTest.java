package com.renratro.solutohome.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.renratro.solutohome.di.modules.DeviceInfoModule;
import com.renratro.solutohome.di.modules.DeviceInfoModule_ProvideDeviceIdProviderFactory;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.identity.deviceId.AppiumTestDeviceIdGetter_Factory;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator_Factory;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.storage.EventsRaisingAppStorage;
import com.renratro.solutohome.storage.SharedPrefStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device id, wired as the component wires it (random id, or the Appium test id). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DeviceIdProvider newProvider() {
        final AppStorage storage = new EventsRaisingAppStorage(new EventBus(), new SharedPrefStorage(context));
        return DeviceInfoModule_ProvideDeviceIdProviderFactory.create(new DeviceInfoModule(),
                new Provider<AppStorage>() {
                    @Override
                    public AppStorage get() {
                        return storage;
                    }
                }, RandomDeviceIdGenerator_Factory.create(), AppiumTestDeviceIdGetter_Factory.create()).get();
    }

    @Test
    public void randomIdIsGeneratedOnceAndKept() {
        String id = newProvider().get();
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, newProvider().get());

        context.getSharedPreferences("ltedata", Context.MODE_PRIVATE).edit().clear().commit();
        assertNotEquals(id, newProvider().get());
    }

    @Test
    public void appiumTestIdWinsOverRandomId() throws Exception {
        // Appium passes the id as one file per character whose length is the character code.
        String testId = "0a1b2c3d-0000-4000-8000-00000000abcd";
        File dir = new File(Environment.getExternalStorageDirectory(), "dramelin-appium-deviceid-temp");
        dir.mkdirs();
        for (int i = 0; i < testId.length(); i++) {
            FileOutputStream out = new FileOutputStream(new File(dir, i + ".txt"));
            out.write(new byte[testId.charAt(i)]);
            out.close();
        }
        assertEquals(testId, newProvider().get());
    }
}
