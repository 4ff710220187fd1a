/*
 * Builds a fixed configuration map by scanning the app's string resource IDs with reflection and
 * taking each one whose field name contains the _ellipsis marker. Each matching ID is resolved to
 * its text through the application Context. The key is the field name with the marker removed.
 */
package com.renratro.solutohome.configuration.providers;

import android.content.Context;

import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class EllipsisStaticConfigurationProvider implements StaticConfigurationProvider {
    private Context appContext;

    public EllipsisStaticConfigurationProvider(@ForApplication Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public Map<String, String> get() {
        Map<String, String> configurationSet = new HashMap<>();
        for (Field field : R.string.class.getDeclaredFields()) {
            if (isEllipsisField(field)) {
                try {
                    String value = appContext.getResources().getString(field.getInt(null));
                    // Example: a field named foo_ellipsis gives the key foo. replace removes every
                    // occurrence of the marker, and when two fields reduce to the same key, the
                    // value put last is the one kept.
                    configurationSet.put(field.getName().replace("_ellipsis", ""), value);
                } catch (IllegalArgumentException | IllegalAccessException ignore) {
                }
            }
        }
        return configurationSet;
    }

    private boolean isEllipsisField(Field field) {
        // Only static, non-private int fields qualify, which are the fields that getInt(null) can
        // read as resource IDs.
        return Modifier.isStatic(field.getModifiers()) &&
                !Modifier.isPrivate(field.getModifiers()) &&
                field.getType().equals(int.class) &&
                field.getName().contains("_ellipsis");
    }
}
