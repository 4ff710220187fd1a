/*
 * Requests the draw-over-other-apps permission by opening the system overlay settings page for
 * this package through PermissionRequest. After that screen returns, it checks
 * Settings.canDrawOverlays again rather than reading the returned intent.
 */
package com.renratro.permissions;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.permissions.request.PermissionRequest;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

@TargetApi(23)
public class DrawPermission extends Permission {

    public DrawPermission(Context context, AnalyticsDispatcher analyticsDispatcher) {
        super(context, analyticsDispatcher, "Draw");
    }

    @Override
    protected Observable<Boolean> requestPermission() {
        Bundle extras = new Bundle();
        extras.putParcelable("PERMISSION_INTENT", getOverlayPermissionIntent());
        // The returned intent's content is ignored; the map step queries the real setting again.
        // The two-minute limit is passed to PermissionRequest.start, and a timeout error from
        // there is reported as "Timeout" by Permission.
        return PermissionRequest.start(mContext, extras, 2, TimeUnit.MINUTES)
                .map(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent i) {
                        return isPermitted();
                    }
                });
    }

    @Override
    public boolean isPermitted() {
        // Below API 23 there is no overlay permission to grant, so this returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mContext));
    }

    @Override
    public boolean shouldEndSession() {
        return false;
    }

    private Intent getOverlayPermissionIntent() {
        // Builds a URI of the form "package:<this app's package>" so the settings screen opens for
        // this app only.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(String.format("package:%s", mContext.getPackageName())));
    }
}
