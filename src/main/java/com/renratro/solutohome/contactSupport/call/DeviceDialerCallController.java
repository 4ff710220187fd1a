/*
 * CallController that places calls through the device's phone app. An empty number or an unusable
 * SIM on a non-CDMA phone is reported as an Observable error. Otherwise it sends a call or dial
 * intent from the parent activity and returns an Observable that completes at once. It never
 * reports itself as live.
 */
package com.renratro.solutohome.contactSupport.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.permissions.DangerousPermissionsStateGetter;

import rx.Observable;

public class DeviceDialerCallController implements CallController {
    private Activity parentActivity;

    private DangerousPermissionsStateGetter mDangerousPermissionsStateGetter;

    public DeviceDialerCallController(Activity activity, DangerousPermissionsStateGetter dangerousPermissionsStateGetter)
    {
        this.parentActivity = activity;
        this.mDangerousPermissionsStateGetter = dangerousPermissionsStateGetter;
    }

    @Override
    public Observable call(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber))
        {
            // For an empty or null number, no intent is sent and the failure travels only through
            // the Observable.
            return Observable.error(new Exception("Invalid phone number", new Throwable()));
        }
        else
        {
            // a non-CDMA phone needs a ready SIM to place a call
            TelephonyManager tm = (TelephonyManager) parentActivity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA &&
                tm.getSimState() != TelephonyManager.SIM_STATE_READY)
            {
                // Callers can recognise this exception type, and CallResult.Error turns it into
                // the "SimInvalid" code.
                return Observable.error(new SimInvalidException());
            }
            else
            {
                // Call directly when the phone permission is granted, otherwise just open the dialer
                String action = (mDangerousPermissionsStateGetter.isPermissionGranted(DangerousPermissionGroupType.Phone)) ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
                Intent intent = new Intent(action);
                // Uri.encode escapes characters such as '#' and spaces, so the whole number
                // reaches the dialer and is not cut at a URI delimiter.
                intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                parentActivity.startActivity(intent);

                // Completing with no items is the success signal. The call itself is then handled
                // by the phone app, outside this Observable.
                return Observable.empty();
            }
        }
    }

    @Override
    public boolean getIsLive() {
        // Calls made through the device dialer are never reported as live.
        return false;
    }
}
