package com.renratro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import com.renratro.configuration.getter.ConfigurationGetter_Factory;
import com.renratro.configuration.providers.*;
import com.renratro.solutohome.configuration.persistence.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/**
 * Static defaults merged with the live (server-fetched, cached) configuration, as read through
 * DefaultConfigurationSet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationGetterTest {
    private final StaticConfigurationProvider resources = () -> ImmutableMap.of("a", "static-a", "b", "static-b");
    private final StaticConfigurationProvider failing = () -> {
        throw new IllegalStateException("unreadable");
    };
    private final StaticConfigurationProvider returnsNull = () -> null;
    private final StaticConfigurationProvider overrides = () -> ImmutableMap.of("b", "override-b", "enabled", "true");

    private ConfigurationSet configurationSet(final LiveConfigurationProvider live) {
        final List<StaticConfigurationProvider> providers = Arrays.asList(resources, failing, returnsNull, overrides);
        return new DefaultConfigurationSet(ConfigurationGetter_Factory.create(() -> providers, () -> live).get());
    }

    @Test
    public void liveValuesOverrideStaticOnesAndEachLiveSetReplacesThePrevious() {
        CachedConfigurationProvider live = new CachedConfigurationProvider(new ConfigurationStorage(RuntimeEnvironment.getApplication()));
        ConfigurationSet configuration = configurationSet(live);
        assertEquals("static-a", configuration.getString("a"));
        assertEquals("override-b", configuration.getString("b"));

        live.refresh(ImmutableMap.of("b", "live-b", "c", "live-c", "enabled", "false"));
        assertEquals("static-a", configuration.getString("a"));
        assertEquals("live-b", configuration.getString("b"));
        assertEquals("live-c", configuration.getString("c"));
        assertFalse(configuration.getBoolean("enabled", true));

        live.refresh(ImmutableMap.of("a", "live-a"));
        assertEquals("live-a", configuration.getString("a"));
        assertEquals("override-b", configuration.getString("b"));
        assertNull(configuration.getString("c"));

        // a new getter starts from what the live provider has cached
        assertEquals("live-a", configurationSet(new CachedConfigurationProvider(
                new ConfigurationStorage(RuntimeEnvironment.getApplication()))).getString("a"));
    }

    @Test
    public void withoutLiveProviderOnlyStaticValuesApply() {
        ConfigurationSet configuration = configurationSet(null);
        assertEquals("static-a", configuration.getString("a"));
        assertEquals("override-b", configuration.getString("b"));
        assertEquals(Long.valueOf(7), configuration.getLong("missing", 7));
    }
}
