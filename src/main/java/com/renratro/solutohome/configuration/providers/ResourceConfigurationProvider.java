package com.renratro.solutohome.configuration.providers;

import android.content.Context;

import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The bundled configuration defaults: every string resource of the app, keyed by its resource
 * name. For example, R.string.deviceregistrationapi_baseurl is the default of the configuration
 * key deviceregistrationapi_baseurl.
 */
public class ResourceConfigurationProvider implements StaticConfigurationProvider {
    private Context appContext;

    public ResourceConfigurationProvider(@ForApplication Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public Map<String, String> get() {
        Map<String, String> configurationSet = new HashMap<>();
        for (Field field : R.string.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType().equals(int.class)) {
                try {
                    configurationSet.put(field.getName(), appContext.getResources().getString(field.getInt(null)));
                } catch (IllegalArgumentException | IllegalAccessException ignore) {
                }
            }
        }
        return configurationSet;
    }
}
