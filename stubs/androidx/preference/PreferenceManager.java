package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for AndroidX Preference's PreferenceManager (androidx.preference:preference, only on
 * Google's Maven repository), which TrustKit 1.1.3 calls at run time to keep its vendor id: the
 * app's default preferences, in the file AndroidX uses.
 */
public class PreferenceManager {

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
