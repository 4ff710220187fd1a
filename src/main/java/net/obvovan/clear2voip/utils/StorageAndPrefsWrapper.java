package net.obvovan.clear2voip.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A simple wrapper around the default Android SharedPreferences for the sole purpose of
 * providing easy to use default values and locking of access to the preferences so that
 * they remain consistent during multithreaded access. A Singleton instance is created
 * by initWithContext and retrieved using getInstance.
 *
 * The wrapper can also create temporary files in the external cache folder.
 */
public class StorageAndPrefsWrapper {

    /**
     * Stays null until initWithContext runs and becomes null again after destroy, so getInstance
     * can return null.
     */
    private static StorageAndPrefsWrapper mInstance = null;
    private Context mContext = null;
    private SharedPreferences mSharedPrefs = null;
    private SharedPreferences.Editor mEditor = null;
    /**
     * The lock is static and guards the single shared editor; every edit and save has to hold it
     * so that edits from different threads do not mix.
     */
    private static final ReentrantLock mPrefsLock = new ReentrantLock();

    /**
     * Every read and write adds this prefix to the key, so changing it hides all values stored
     * earlier.
     */
    private static final String keyPrefix = "";


    //  Preference Keys used to refer to specific preference values
    public static class PreferencesKeys {
        public static final String WAS_PREFERENCE_SET = "was_preference_set";

        public static final String ACCOUNT_TRANSPORT = "account_transport";
        public static final String ACCOUNT_TRANSPORT_PORT = "account_transport_port";
        public static final String ACCOUNT_TRANSPORT_1 = "account_transport_1";
        public static final String ACCOUNT_TRANSPORT_1_PORT = "account_transport_1_port";
        public static final String ACCOUNT_SERVER = "account_server";
        public static final String ACCOUNT_USERNAME = "account_username";
        public static final String ACCOUNT_PASSWORD = "account_password";
        public static final String ACCOUNT_USE_DNS_SRV = "account_use_dns_srv";

        public static final String ACCOUNT_DISPLAYNAME = "account_displayname";

        public static final String ENABLE_ICE = "enable_ice";
        public static final String NO_MEDIA_PERIOD = "no_media_period";

        public static final String USER_AGENT = "user_agent";
        public static final String AUTO_RESTART = "auto_restart";

        public static final String MEDIA_RINGING_TONE = "media_ringing_tone";
        public static final String MEDIA_ALERT_TONE = "media_alert_tone";
        public static final String MEDIA_BUSY_TONE = "media_busy_tone";
        public static final String MEDIA_HOLD_TONE = "media_hold_tone";
        public static final String MEDIA_BEGIN_HOLD_TONE = "media_begin_hold_tone";
        public static final String MEDIA_END_HOLD_TONE = "media_end_hold_tone";
        public static final String MEDIA_END_CALL_TONE = "media_end_call_tone";

        public static final String USE_G711 = "use_g711";
        public static final String USE_G722 = "use_g722";
        public static final String USE_ILBC = "use_ilbc";
        public static final String USE_OPUS = "use_opus";

        public static final String MAX_RATE = "max_rate";
        public static final String MIN_RATE = "min_rate";

        public static final String USE_REGISTRATION = "use_registration";

        public static final String SENSIYA_WATCH_TYPE = "seniya_watch_type";
    }



    /**
     * Retrieves an instance of this class
     */
    public static final StorageAndPrefsWrapper getInstance() {
        return mInstance;
    }

    /**
     * Synchronized so only one instance is ever created; later calls are ignored, including calls
     * with a different context.
     */
    public static synchronized void initWithContext(Context context) {
        if(mInstance == null) mInstance = new StorageAndPrefsWrapper(context);
    }
    /**
     * Constructs the singleton instance of the class.
     * Note: initWithContext should be called BEFORE using getInstance
     * @param context
     *              the context from which to retrieve the preferences from.
     */
    private StorageAndPrefsWrapper(Context context){
        mContext = context;
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // One editor is kept for the life of the instance and reused by every put, remove and
        // clear.
        mEditor = mSharedPrefs.edit();
        Log.d("StorageAndPrefsWrapper", "StorageAndPrefsWrapper Created");
    }

    /**
     * Destroys the class' state and nulls the instance.
     * A new instance will have to be created later on
     */
    public void destroy() {
        mContext = null;
        mSharedPrefs = null;
        // Commit writes pending edits synchronously before the editor is dropped. After destroy
        // every other method on this object throws NullPointerException.
        mEditor.commit();
        mEditor = null;
        mInstance = null;
    }


    /**
     * Resets all values stored within the wrapper to defaults.
     * This will remove was_preference_set as well, which will have to be set to true externally.
     */
    public void resetToDefaults() {
        mPrefsLock.lock();
        try {
            // Removes every key, including was_preference_set, once the change is applied.
            mEditor.clear();
            saveChanges();
        }finally {
            mPrefsLock.unlock();
        }
    }

    /**
     * Removes the preference that is stored under the provided key
     * @param key
     *          the key into the preference whose value needs to be removed
     */
    public void removeKey(String key) {
        mPrefsLock.lock();
        try {
            mEditor.remove( keyPrefix + key);
            saveChanges();
        }finally {
            mPrefsLock.unlock();
        }
    }

    public void putString(String key, String value) {
        mPrefsLock.lock();
        try {
            mEditor.putString( keyPrefix + key, value);
            saveChanges();
        }finally {
            mPrefsLock.unlock();
        }
    }

    /**
     * Retrieves the preference under specified key. May return provided default value
     * if the specified key does not have a value set.
     * @param key
     *          the key into the preferences for the value that is being requested
     * @param defValue
     *          the default value that will be returned in case no values exist
     * @return the stored string, or the default value
     */
    public String getString(String key, String defValue) {
        mPrefsLock.lock();
        String retValue = defValue;

        try{
            retValue = mSharedPrefs.getString( keyPrefix + key, defValue);
        }catch(ClassCastException cce){
            // A value stored under this key with another type throws ClassCastException; it is
            // caught, and the default is returned.
            cce.printStackTrace();
        }finally{
            mPrefsLock.unlock();
        }

        return retValue;
    }

    /**
     * An overload of the getString method that does not require an object for a default.
     * Will return an empty string instead if preference does not exist. An empty string should be
     * interpreted as 'does not exist'.
     * @param key
     *          the into the preferences where the string is stored
     * @return the stored string, or an empty string if the string does not exist
     */
    public String getString(String key) {
        mPrefsLock.lock();
        // An empty string stands for both a missing key and a stored empty string, so the two
        // cannot be told apart.
        String retValue = "";
        try{
            retValue = mSharedPrefs.getString( keyPrefix + key, "");
        }catch(ClassCastException cce){
            cce.printStackTrace();
        }finally{
            mPrefsLock.unlock();
        }

        return retValue;
    }

    public void putInt(String key, int value) {
        mPrefsLock.lock();
        try{
            mEditor.putInt( keyPrefix + key, value);
            saveChanges();
        }finally{
            mPrefsLock.unlock();
        }

    }

    public int getInt(String key) {
        mPrefsLock.lock();
        // -1 is returned for a missing key or a value of another type, so a stored -1 looks the
        // same as no value.
        int retValue = -1;

        try{
            retValue = mSharedPrefs.getInt( keyPrefix + key, -1);
        }catch(ClassCastException cce){
            cce.printStackTrace();
        }finally{
            mPrefsLock.unlock();
        }

        return retValue;
    }

    /**
     * Saves stored changes to preferences. Will check the running API level and either use the commit or the apply method
     * to store the preference
     */
    private void saveChanges() {
        // apply updates the in-memory values at once and writes to disk in the background, while
        // commit blocks until the write finishes.
        if (Build.VERSION.SDK_INT > 10) {
            mEditor.apply();
        }else {
            mEditor.commit();
        }
    }

    /**
     * Used to retrieve a boolean from preferences. Will return false if an error exists or if no value is found.
     * @param key
     *         the key for which the preference is stored
     * @return the stored preference or false
     */
    public boolean getBoolean(String key) {
        // false is returned both for a missing key and for a value of another type.
        boolean retValue = false;
        mPrefsLock.lock();
        try{
            retValue = mSharedPrefs.getBoolean( keyPrefix + key, false);
        }catch( ClassCastException cce){
            cce.printStackTrace();
        }finally{
            mPrefsLock.unlock();
        }
        return retValue;
    }

    /**
     * Puts a boolean into the preferences
     * @param key
     *         the key under which the boolean value is to be stored
     * @param value
     *         the boolean value itself
     */
    public void putBoolean(String key, boolean value) {
        mPrefsLock.lock();
        try {
            mEditor.putBoolean( keyPrefix + key, value);
            saveChanges();
        }finally {
            mPrefsLock.unlock();
        }
    }

    /**
     * Gets a boolean value for the specified key, or it returns the default value
     * either if the key is not found or if an error occurs retrieving the value
     * @param key
     * @param defValue
     * @return boolean
     */
    public boolean getBoolean(String key, boolean defValue) {
        mPrefsLock.lock();
        boolean retValue = defValue;
        try {
            retValue = mSharedPrefs.getBoolean( keyPrefix + key, defValue);
        }catch(ClassCastException cce){
            cce.printStackTrace();
        }finally {
            mPrefsLock.unlock();
        }

        return retValue;
    }


    /* ********************************************************************************************************************
     * Temporary file methods
     * --------------------------------------------------------------------------------------------------------------------
     * The following set of methods creates temporary files in the external cache folder.
     **********************************************************************************************************************/


    /**
     * Generates and returns a temporary file based on the url of the incoming resource.
     * @param url
     *          the url that the temp file is based on
     * @return a File object on which all operations can be carried, or null on failure
     */
    public File getTempFileBasedOnURL(String url){
        String fileName = null;
        File temporary = null;

        try {
            // The last path segment is the file name prefix. It must be at least three characters,
            // or createTempFile throws IllegalArgumentException; a URL without a path segment
            // gives null, and that throws NullPointerException. Both cases return null here
            // instead.
            fileName = Uri.parse(url).getLastPathSegment();
            if (fileName == null || fileName.length() < 3) return null;
            // If getExternalCacheDir returns null, createTempFile falls back to the system
            // temporary directory. A null suffix gives the file a ".tmp" ending.
            temporary = File.createTempFile(fileName, null, mContext.getExternalCacheDir());
        } catch (IOException ie){
        }

        return temporary;
    }

    /**
     * Generates and returns a temporary file, not based on any URL.
     * @return a File object on which all operations can be carried, or null on failure
     */
    public File getTempFile(){
        File temporary = null;
        try {
            // A random UUID always gives a prefix long enough for createTempFile, so only an
            // IOException can make this return null.
            temporary = File.createTempFile(UUID.randomUUID().toString(), null,  mContext.getExternalCacheDir());
        } catch (IOException ie){
            ie.printStackTrace();
        }
        return temporary;
    }
}
