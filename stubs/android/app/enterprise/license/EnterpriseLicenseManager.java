package android.app.enterprise.license;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Samsung Knox SDK's EnterpriseLicenseManager (a vendor download, on no registry),
 * acting as the licence server: it knows no valid licence, so every activation is refused. The
 * answer comes back the way Knox reports it, as an asynchronous broadcast
 * "edm.intent.action.license.status" to the activating app, with status "fail" and a non-zero
 * error code.
 */
public class EnterpriseLicenseManager {

    private static final String ACTION_LICENSE_STATUS = "edm.intent.action.license.status";
    private static final String EXTRA_LICENSE_STATUS = "edm.intent.extra.license.status";
    private static final String EXTRA_LICENSE_ERROR_CODE = "edm.intent.extra.license.errorcode";
    private static final String EXTRA_LICENSE_RESULT_TYPE = "edm.intent.extra.license.result_type";
    private static final int ERROR_INVALID_LICENSE = 201;
    private static final int LICENSE_RESULT_TYPE_ACTIVATION = 800;

    private static EnterpriseLicenseManager instance;

    private final Context mContext;

    private EnterpriseLicenseManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Get the instance of the class.
     *
     * @param context the caller's context; the result is sent to its package
     * @return the instance of the class.
     */
    public static synchronized EnterpriseLicenseManager getInstance(Context context) {
        if (instance == null) {
            instance = new EnterpriseLicenseManager(context);
        }
        return instance;
    }

    /**
     * Asks for the licence to be activated. Returns at once; the refusal is broadcast afterwards.
     *
     * @param licenseKey the licence key to activate
     */
    public void activateLicense(String licenseKey) {
        Intent status = new Intent(ACTION_LICENSE_STATUS);
        status.setPackage(mContext.getPackageName());
        status.putExtra(EXTRA_LICENSE_STATUS, "fail");
        status.putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE);
        status.putExtra(EXTRA_LICENSE_RESULT_TYPE, LICENSE_RESULT_TYPE_ACTIVATION);
        mContext.sendBroadcast(status);
    }
}
