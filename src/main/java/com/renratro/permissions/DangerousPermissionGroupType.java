/*
 * Maps each permission group used by the app to one representative Android runtime permission, and
 * back again. The reverse lookup only works for that single representative permission.
 */
package com.renratro.permissions;

import android.Manifest;

public enum DangerousPermissionGroupType {
    Storage(Manifest.permission.READ_EXTERNAL_STORAGE),
    Phone(Manifest.permission.READ_PHONE_STATE),
    Location(Manifest.permission.ACCESS_FINE_LOCATION),
    Microphone(Manifest.permission.RECORD_AUDIO),
    Sms(Manifest.permission.SEND_SMS),
    Contacts(Manifest.permission.READ_CONTACTS);

    private final String mPermissionName;

    DangerousPermissionGroupType(String permissionName) {
        mPermissionName = permissionName;
    }

    public String getPermissionName() {
        return mPermissionName;
    }

    /**
     * Scans the values in declaration order for an exact, case-sensitive match and returns null
     * when none matches. A null argument throws NullPointerException.
     */
    public static DangerousPermissionGroupType fromPermissionName(String permissionName) {
        for (DangerousPermissionGroupType permission : DangerousPermissionGroupType.values()) {
            if (permissionName.equals(permission.getPermissionName())) {
                return permission;
            }
        }

        return null;
    }

    /**
     * For example, RECORD_AUDIO gives "Microphone", while WRITE_EXTERNAL_STORAGE, which is not a
     * listed representative, gives an empty string.
     */
    public static String getGroupTypeName(String permissionName) {
        DangerousPermissionGroupType permissionGroupType = fromPermissionName(permissionName);
        return permissionGroupType != null ? permissionGroupType.name() : "";
    }
}
