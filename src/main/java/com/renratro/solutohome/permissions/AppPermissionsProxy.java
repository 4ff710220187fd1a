package com.renratro.solutohome.permissions;

import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.telephony.SimInfoProvider;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Takes care of checking what's the state of under different permissions and displaying alerts
 * that request them was nessesary.
 */
public class AppPermissionsProxy {

    private final DangerousPermissionRequestManager mDangerousPermissionRequestManager;

    private DangerousPermissionsStateGetter mDangerousPermissionsStateGetter;

    private SimInfoProvider mSimInfoProvider;

    public AppPermissionsProxy(
            DangerousPermissionRequestManager dangerousPermissionRequestManager,
            DangerousPermissionsStateGetter dangerousPermissionsStateGetter,
            SimInfoProvider simInfoProvider
            ) {
        mDangerousPermissionRequestManager = dangerousPermissionRequestManager;
        mDangerousPermissionsStateGetter = dangerousPermissionsStateGetter;
        mSimInfoProvider = simInfoProvider;
    }

    /**
     * Already granted means true at once, with no alert. Otherwise the result comes from the alert
     * flow.
     */
    private Observable<Boolean> askForAccessToPermission(
            DangerousPermissionGroupType permissionType) {

        return mDangerousPermissionsStateGetter.isPermissionGranted(permissionType)
            ? Observable.just(true)
            : mDangerousPermissionRequestManager.showPermissionAlert(permissionType);
    }

    /**
     * If any permission in the list is missing, the alert is raised for the whole list, including
     * entries already granted.
     */
    private Observable<Boolean> askForAccessToPermissions(List<DangerousPermissionGroupType> permissionTypes) {
        return mDangerousPermissionsStateGetter.areAllPermissionsGranted(permissionTypes)
            ? Observable.just(true)
            : mDangerousPermissionRequestManager.showPermissionAlert(permissionTypes);
    }

    /**
     * Checks if the storage permission was either accepted or denied
     */
    public Observable<Boolean> askForAccessToStoragePermission() {
        return askForAccessToPermission(DangerousPermissionGroupType.Storage);
    }

    /**
     * Checks if the user specifically determined the sate of the permission
     */
    public Observable<Boolean> didUserDeterminedPermissions() {
        // Always emits false. No stored user decision is consulted.
        return Observable.just(false);
    }

    /**
     * Checks if the user specifically determined access to push notifications
     */
    public Observable<Boolean> didUserDetermineAccessToPushNotifications() {
        // Always emits false, whatever the user chose.
        return Observable.just(false);
    }

    /**
     * Requests access to the microphone, and also to the phone when the device
     * has SIM hardware support.
     */
    public Observable<Boolean> askForAccessToVoipPermissions() {
        // Phone is requested only on devices with SIM hardware; otherwise microphone alone. The
        // result is true only if every requested permission ends up granted.
        return (mSimInfoProvider.hasSimHardwareSupport())
                ? askForAccessToPermissions(Arrays.asList(
                        DangerousPermissionGroupType.Microphone,
                        DangerousPermissionGroupType.Phone))
                : askForAccessToPermissions(Arrays.asList(
                        DangerousPermissionGroupType.Microphone));
    }

    /**
     * Checks if the microphone permission was either accepted or denied
     */
    public Observable<Boolean> askForAccessToMicrophonePermission() {
        return askForAccessToPermission(DangerousPermissionGroupType.Microphone);
    }

    /**
     * Checks if the phone permission was either accepted or denied
     */
    public Observable<Boolean> askForAccessToPhonePermission() {
        return askForAccessToPermission(DangerousPermissionGroupType.Phone);
    }
}
