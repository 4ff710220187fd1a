/*
 * Requests device-admin rights for this app's AdminAppReceiver component. It shows the system
 * add-admin screen through PermissionRequest, then waits for an ADMIN_ENABLED_ACTION broadcast to
 * learn the user's choice. Permission.onPermission calls requestPermission only when isPermitted
 * is false. deactivate removes the admin and logs a "Disabled" event.
 */
package com.renratro.permissions;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.permissions.request.PermissionRequest;
import com.renratro.permissions.request.admin.AdminAppReceiver;
import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public class AdminPermission extends Permission {

    public AdminPermission(@ForApplication Context context, AnalyticsDispatcher analyticsDispatcher) {
        super(context, analyticsDispatcher, "Admin");
    }

    @Override
    protected Observable<Boolean> requestPermission() {
        // The resource is the request id returned by PermissionRequest.start. Because the eager
        // flag is true, PermissionRequest.stop runs for that id before the result or error reaches
        // the subscriber.
        return Observable.using(new Func0<String>() {
            @Override
            public String call() {
                Bundle extras = new Bundle();
                extras.putParcelable("PERMISSION_INTENT", getAdminPermissionIntent());
                return PermissionRequest.start(mContext, extras);
            }
        }, new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(String s) {
                // Takes the first matching broadcast and fails with a TimeoutException after two
                // minutes. It ends early when the request's onStop stream emits, and in that case
                // defaultIfEmpty turns the empty result into false.
                return BroadcastObservable.fromBroadcast(mContext, new IntentFilter(AdminAppReceiver.ADMIN_ENABLED_ACTION))
                        .first()
                        .timeout(2L, TimeUnit.MINUTES)
                        .takeUntil(PermissionRequest.onStop(mContext, s))
                        .map(new Func1<Intent, Boolean>() {
                            @Override
                            public Boolean call(Intent intent) {
                                return intent.getExtras().getBoolean("IsAdminEnabled", false);
                            }
                        })
                        .defaultIfEmpty(false);
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
                PermissionRequest.stop(mContext, s);
            }
        }, true);
    }

    @Override
    public boolean isPermitted() {
        DevicePolicyManager policyManager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Admin status is read from DevicePolicyManager for the same component that the request
        // intent names.
        return policyManager.isAdminActive(new ComponentName(mContext, AdminAppReceiver.class));
    }

    @Override
    public boolean shouldEndSession() {
        return false;
    }

    public void deactivate() {
        DevicePolicyManager policyManager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Removes the admin status first and only then dispatches the analytics event.
        policyManager.removeActiveAdmin(new ComponentName(mContext, AdminAppReceiver.class));
        getAnalyticsBuilder().dispatch("Disabled");
    }

    private Intent getAdminPermissionIntent() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        // The component must match the one that isPermitted and deactivate check, or the granted
        // admin would not be detected.
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(mContext, AdminAppReceiver.class));
        return intent;
    }
}
