/*
 * Checks whether runtime permissions are granted for this app's Context, one group type at a time
 * or a whole list at once, through ContextCompat.
 */
package com.renratro.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.renratro.diframework.ForApplication;

import java.util.List;

public class DangerousPermissionsStateGetter {

    private final Context mContext;

    public DangerousPermissionsStateGetter(@ForApplication Context context) {
        mContext = context;
    }

    public boolean isPermissionGranted(DangerousPermissionGroupType permissionGroupType) {
        int permissionResult = ContextCompat.checkSelfPermission(mContext, permissionGroupType.getPermissionName());
        return permissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty list returns true. After the first denial, short-circuit evaluation skips any
     * further checks, but the loop still walks the rest of the list.
     */
    public boolean areAllPermissionsGranted(List<DangerousPermissionGroupType> permissionGroupTypes) {
        boolean allPermissionsGranted = true;

        for (DangerousPermissionGroupType permissionGroupType : permissionGroupTypes) {
            allPermissionsGranted = allPermissionsGranted && isPermissionGranted(permissionGroupType);
        }

        return allPermissionsGranted;
    }

}
