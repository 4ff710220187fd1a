/*
 * Records, for each DangerousPermissionGroupType value, whether that group is granted, as one
 * telemetry record keyed by DangerousPermissions. collect() walks every enum constant, asks the
 * injected state getter through isPermissionGranted, and stores the boolean under the constant's
 * name().
 */
package com.renratro.telemetrycollection.collectors.permissions;

import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

public class DangerousPermissionsTelemetryCollector implements TelemetryCollector {

    private DangerousPermissionsStateGetter mDangerousPermissionsState;

    public DangerousPermissionsTelemetryCollector(DangerousPermissionsStateGetter dangerousPermissionsStateGetter) {
        mDangerousPermissionsState = dangerousPermissionsStateGetter;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        DangerousPermissionsTelemetry dangerousPermissionsTelemetry = new DangerousPermissionsTelemetry();

        // Keys are enum constant names, so renaming a constant changes the reported key, and
        // adding a constant adds an entry with no change here.
        for (DangerousPermissionGroupType permissionGroupType : DangerousPermissionGroupType.values()) {
            // This relies on DangerousPermissionsTelemetry having already created
            // PermissionsState, since it is used here without being set.
            dangerousPermissionsTelemetry.PermissionsState.put(permissionGroupType.name(), isPermissionGranted(permissionGroupType));
        }

        ArrayList<Telemetry> telemetries = new ArrayList<>();
        telemetries.add(dangerousPermissionsTelemetry);
        return telemetries;
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.DangerousPermissions;
    }

    private boolean isPermissionGranted(DangerousPermissionGroupType permissionGroupType) {
        return mDangerousPermissionsState.isPermissionGranted(permissionGroupType);
    }
}
