/*
 * Requests Knox MDM rights by activating a license key through EnterpriseLicenseManager. It then
 * listens for a LICENSE_ACTION broadcast and maps its IsEnabled extra to the result. When the
 * stream is unsubscribed, it sends the user to the home screen if a process whose name contains
 * "com.sec" is listed first. shouldEndSession returns true only for this permission type.
 */
package com.renratro.permissions;

import android.app.ActivityManager;
import android.app.enterprise.license.EnterpriseLicenseManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.permissions.request.knox.KnoxLicenseReceiver;
import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class KnoxPermission extends Permission {

    private final String mLicenseKey;

    public KnoxPermission(Context context, AnalyticsDispatcher analyticsDispatcher, String licenseKey) {
        super(context, analyticsDispatcher, "Knox");
        mLicenseKey = licenseKey;
    }

    @Override
    protected Observable<Boolean> requestPermission() {
        // A null or empty key gives an error, which onPermission logs as "Error" and turns into
        // false.
        if (mLicenseKey == null || mLicenseKey.equalsIgnoreCase("")) {
            return Observable.error(new Exception("KNOX License key is missing"));
        }
        // The license call runs on subscription. Its null result is then replaced by a broadcast
        // stream that has no first or timeout step of its own; onPermission's first() ends it
        // after one broadcast.
        return Observable.fromCallable((new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                EnterpriseLicenseManager elmMgr = EnterpriseLicenseManager.getInstance(mContext);
                elmMgr.activateLicense(mLicenseKey);
                return null;
            }
        })).flatMap(new Func1<Void, Observable<Intent>>() {
            @Override
            public Observable<Intent> call(Void aVoid) {
                return BroadcastObservable.fromBroadcast(mContext, new IntentFilter(KnoxLicenseReceiver.LICENSE_ACTION));
            }
        })
        .map(new Func1<Intent, Boolean>() {
            @Override
            public Boolean call(Intent intent) {
                return intent.getBooleanExtra("IsEnabled", false);
            }
        })
        .doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                if (isSamsungKnoxScreenInForeground()) {
                    goToHome();
                }
            }
        });
    }

    @Override
    public boolean isPermitted() {
        // Permission is judged only by whether this app holds the
        // "android.permission.sec.MDM_REMOTE_CONTROL" permission.
        return mContext.checkCallingOrSelfPermission("android.permission.sec.MDM_REMOTE_CONTROL") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean shouldEndSession() {
        return true;
    }

    private void goToHome() {
        Intent goToHome = new Intent(Intent.ACTION_MAIN);
        goToHome.addCategory(Intent.CATEGORY_HOME);
        goToHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(goToHome);
    }

    private boolean isSamsungKnoxScreenInForeground() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry of getRunningAppProcesses is examined.
        ActivityManager.RunningAppProcessInfo process = am.getRunningAppProcesses().get(0);
        return process.processName.toLowerCase().contains("com.sec");
    }
}
