/*
 * Asks the user for Android runtime permissions and reports the outcome as an RxJava
 * Observable<Boolean>. showPermissionAlert tags each request with a random code and listens for a
 * broadcast whose action carries that code. On subscription it logs view analytics and calls
 * requestPermissions on the main activity. The broadcast's extras go to
 * handlePermissionAlertResult, which logs an Accept or Deny click for each permission, broadcasts
 * a state-change intent for each granted one, and combines the grants into one result.
 */
package com.renratro.solutohome.permissions;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.solutohome.MainActivityProvider;
import com.google.common.primitives.Ints;
import com.googlecode.ralnotor.Pair;
import com.googlecode.ralnotor.Sequence;
import com.googlecode.ralnotor.Sequences;
import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Responsible for showing and request a permission alert to the user
 */
public class DangerousPermissionRequestManager {

    private static final Logger logger = LoggerFactory.getLogger(DangerousPermissionRequestManager.class);

    /**
     * Produces the request codes that give each permission request its own broadcast action.
     */
    Random randomGenerator = new SecureRandom();

    private MainActivityProvider mMainActivityProvider;

    private final AnalyticsDispatcher mAnalyticsDispatcher;

    public DangerousPermissionRequestManager(MainActivityProvider mainActivityProvider, AnalyticsDispatcher analyticsDispatcher) {
        mMainActivityProvider = mainActivityProvider;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Show the permission alert for the corresponding dangerous permission
     * @param permissions The list of permission groups to be shown to the user.
     * @return result of whether or not dangerous permissions were approved.
     */
    public Observable<Boolean> showPermissionAlert(final List<DangerousPermissionGroupType> permissions) {

        // Below API 23 permissions are granted at install time, so no dialog is shown, no
        // analytics are sent, and the result is true at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(Boolean.TRUE);
        }

        // nextInt(Integer.MAX_VALUE) yields a code from 0 to Integer.MAX_VALUE - 1. The code is
        // chosen once per call, so resubscribing to the returned observable repeats the request
        // under the same action name.
        final int randomPermissionRequestCode = randomGenerator.nextInt(Integer.MAX_VALUE);
        // A result is matched by action only. The broadcast must be "PermissionRequest_" plus the
        // same code, carrying the requested names under "PermissionsRequested" and the int results
        // under "GrantResults".
        return BroadcastObservable.fromBroadcast(mMainActivityProvider.get(), new IntentFilter("PermissionRequest_" + randomPermissionRequestCode))
                .map(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent intent) {
                        // Defaults to false so a malformed broadcast still gives a definite
                        // answer; first() downstream takes only this one value and then completes.
                        Boolean didUserGrantPermission = Boolean.FALSE;

                        final String[] permissionsRequested = intent.getStringArrayExtra("PermissionsRequested");
                        final int[] grantResults = intent.getIntArrayExtra("GrantResults");

                        if (permissionsRequested != null && grantResults != null) {
                            didUserGrantPermission = handlePermissionAlertResult(permissionsRequested, grantResults);
                        } else {
                            logger.warn("permissionsRequested or grantResults are null");
                        }

                        return didUserGrantPermission;
                    }
                }).first()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // These side effects happen on subscription, not when showPermissionAlert
                        // returns, so nothing is shown until a subscriber arrives.
                        sendViewPermissionAlertAnalytics(permissions);
                        String[] permissionNames = getPermissionNames(permissions);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mMainActivityProvider.get().requestPermissions(permissionNames, randomPermissionRequestCode);
                        }
                    }
                });
    }

    /**
     * Given a list of permissions, grabs the names of those permissions.
     * @param permissionGroupTypes list of permission group types
     * @return the permission names, in the same order.
     */
    private String[] getPermissionNames(List<DangerousPermissionGroupType> permissionGroupTypes) {
        String[] permissionNames = new String[permissionGroupTypes.size()];
        int i = 0;
        for (DangerousPermissionGroupType permission : permissionGroupTypes) {
            permissionNames[i++] = permission.getPermissionName();
        }
        return permissionNames;
    }

    /**
     * Show the permission alert for the corresponding dangerous permission
     * @param permission The dangerous permission shown on an android alert
     */
    public Observable<Boolean> showPermissionAlert(DangerousPermissionGroupType permission) {
        // Wraps the single permission in a one-element list so both overloads share one code path.
        return showPermissionAlert(Arrays.asList(permission));
    }

    /**
     * Returns true only when every reported result is PERMISSION_GRANTED. For example, results
     * [GRANTED, DENIED] send Accept and then Deny analytics, broadcast a state change for the
     * first permission only, and return false.
     */
    public Boolean handlePermissionAlertResult(String[] permissionsRequested, int[] grantResults) {

        // Android returns empty arrays when the request is interrupted, and that case counts as
        // not granted.
        if (grantResults.length == 0 || permissionsRequested.length == 0) {
            return false;
        }

        boolean permissionAlertResult = true;

        // Pairs each permission name with the grant result at the same index.
        Sequence<Pair<String, Integer>> resultPerPermissionList = Sequences.zip(Sequences.sequence(permissionsRequested), Ints.asList(grantResults));
        for (Pair<String, Integer> resultPerPermission : resultPerPermissionList) {
            boolean didUserGrantPermission = resultPerPermission.getValue()
                    == PackageManager.PERMISSION_GRANTED;

            sendClickOnAlertButtonAnalytics(resultPerPermission.getKey(), didUserGrantPermission);

            if (didUserGrantPermission)
            {
                sendPermissionStateChangeIntent(resultPerPermission.getKey());
            }

            // The conjunction is evaluated after the analytics and broadcast calls, so a denial
            // does not stop later permissions from being reported.
            permissionAlertResult = permissionAlertResult && didUserGrantPermission;
        }

        return permissionAlertResult;
    }

    private void sendViewPermissionAlertAnalytics(final DangerousPermissionGroupType permission) {
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .withExtra("PermissionType", permission.name())
                .dispatch("PermissionsPopUp_View");
    }

    private void sendViewPermissionAlertAnalytics(final List<DangerousPermissionGroupType> permissions) {
        for (DangerousPermissionGroupType permission : permissions) {
            sendViewPermissionAlertAnalytics(permission);
        }
    }


    private void sendClickOnAlertButtonAnalytics(final String permissionName, final boolean grantedPermission) {
        final String actionId =  grantedPermission ? "Accept" : "Deny";
        AnalyticsBuilder.from(mAnalyticsDispatcher)
            .withExtra("PermissionType", DangerousPermissionGroupType.getGroupTypeName(permissionName))
            .withExtra("ActionId", actionId)
            .dispatch("PermissionsPopUp_Click");
    }

    private void sendPermissionStateChangeIntent(final String permissionName)
    {
        final String permissionTypeName = DangerousPermissionGroupType.getGroupTypeName(permissionName);
        // Listeners on this action learn which permission group has just been granted; the
        // broadcast is sent through the main activity's context.
        Intent permissionStateChangeIntent = new Intent("com.renratro.permissions.action.StateChanged");
        permissionStateChangeIntent.putExtra("DangerousPermission", permissionTypeName);
        mMainActivityProvider.get().sendBroadcast(permissionStateChangeIntent);
    }
}
