package com.renratro.solutohome;

import com.facebook.react.ReactNativeHost;
import com.oney.WebRTCModule.WebRTCModulePackage;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.nativeModules.CongoDramelinHomePackage;
import com.renratro.solutohome.nativeModules.NativeModulesPackage;
import com.renratro.solutohome.webViewBridge.WebViewBridgePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The React Native host of the started app (DramelinHomeApp from the manifest): the packages it
 * hands React Native, with and without live-session support.
 */
@RunWith(RobolectricTestRunner.class)
public class DramelinHomeAppReactHostTest {

    @Test
    public void hostHandsOverTheAppPackagesAndWebRtcOnlyWhenLiveSessionIsSupported() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        List<String> packages = packageNames(app);

        assertEquals(packages.toString(), 19, packages.size());
        assertTrue(packages.contains(CongoDramelinHomePackage.class.getName()));
        assertTrue(packages.contains(WebViewBridgePackage.class.getName()));
        assertTrue(packages.contains(ContentWebViewPackage.class.getName()));
        assertTrue(packages.contains(NativeModulesPackage.class.getName()));
        assertFalse(packages.contains(WebRTCModulePackage.class.getName()));

        ConfigurationSet started = app.mConfigurationSet;
        app.mConfigurationSet = new DefaultConfigurationSet(new ConfigurationGetter(
                Collections.<StaticConfigurationProvider>singletonList(
                        () -> Collections.singletonMap("support/session/live_session/is_supported", "True")), null));
        packages = packageNames(app);
        app.mConfigurationSet = started;

        assertEquals(20, packages.size());
        assertEquals(WebRTCModulePackage.class.getName(), packages.get(19));
    }

    private static List<String> packageNames(DramelinHomeApp app) throws Exception {
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object reactPackage : (List<?>) getPackages.invoke(app.getReactNativeHost())) {
            names.add(reactPackage.getClass().getName());
        }
        return names;
    }
}
