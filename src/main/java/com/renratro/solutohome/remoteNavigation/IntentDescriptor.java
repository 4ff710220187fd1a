/*
 * Describes an Android Intent in plain fields that can be filled from JSON, and converts the
 * description into a real Intent. toIntent applies only the fields that are set, so a descriptor
 * whose fields are all null yields an empty Intent.
 */
package com.renratro.solutohome.remoteNavigation;

import android.content.Intent;

import java.util.List;
import java.util.Map;

public class IntentDescriptor {
    public String Action;
    public List<Integer> Flags;
    public String PackageName;
    public String ClassName;
    public Map<String, Object> Extras;
    public String Label;

    public static Intent toIntent(IntentDescriptor intentDescriptor) {
        Intent intent = new Intent();

        if (intentDescriptor.Action != null) {
            intent = intent.setAction(intentDescriptor.Action);
        }

        // An explicit component needs both names; a ClassName without a PackageName is ignored
        // here, though it still serves as a log label.
        if (intentDescriptor.PackageName != null && intentDescriptor.ClassName != null) {
            intent = intent.setClassName(intentDescriptor.PackageName, intentDescriptor.ClassName);
        }

        if (intentDescriptor.Flags != null) {
            for (int flag : intentDescriptor.Flags) {
                // addFlags ORs in each value, so Flags [1, 4] ends with flags 5.
                intent = intent.addFlags(flag);
            }
        }

        if (intentDescriptor.Extras != null) {
            for (Map.Entry<String, Object> entry : intentDescriptor.Extras.entrySet()) {
                String key = entry.getKey();
                Object val = entry.getValue();
                // Only String, Number and Boolean values are copied; nulls, nested maps and lists
                // are skipped.
                if (val instanceof String)
                    intent.putExtra(key, (String)val);
                if (val instanceof Number)
                    intent.putExtra(key, (Number)val);
                if (val instanceof Boolean)
                    intent.putExtra(key, (Boolean)val);
            }
        }

        return intent;
    }
}
