/*
 * Holds one shared instance that, given an activity, reads the permissions its package declares
 * and sorts each into GRANTED, DENIED or NOT_FOUND. It then asks the system once for the DENIED
 * ones. The request goes out under REQUEST_CODE, so the activity's onRequestPermissionsResult
 * receives the answer. Nothing here tracks requests or results, and the manager keeps no state
 * between calls.
 */
package com.lc.huozhishop.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for the permissions the manifest declares and that are not granted yet.
 */
public class PermissionsManager {

    /**
     * Sent with every request; it is private, so an activity that matches results has to repeat
     * the value 1 itself.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PermissionsManager mInstance = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return mInstance;
    }

    /**
     * Requests every manifest permission whose state is DENIED in one system dialog. If none is,
     * action (may be null) is told at once.
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> denied = new ArrayList<>();
        // Granted and NOT_FOUND permissions are both skipped, so a manifest that lists only such
        // entries reaches onGranted without any dialog.
        for (String permission : getManifestPermissions(activity)) {
            if (getState(activity, permission) == Permissions.DENIED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        // action is not called on this path, not even after the user answers the dialog.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
    }

    private String[] getManifestPermissions(Activity activity) {
        try {
            // GET_PERMISSIONS is what fills requestedPermissions; without that flag the field is
            // null.
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A package that declares no permissions leaves the array null, so the caller gets the
            // empty array below instead.
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only printed; the empty array returned below then makes the
            // caller call onGranted as if nothing were missing.
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * NOT_FOUND: the system does not know the permission (it cannot be requested).
     */
    private Permissions getState(Activity activity, String permission) {
        try {
            // The returned PermissionInfo is discarded; the call only tests whether the system
            // defines the permission.
            activity.getPackageManager().getPermissionInfo(permission, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return Permissions.NOT_FOUND;
        }
        // Any result other than PERMISSION_GRANTED counts as DENIED.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                ? Permissions.GRANTED : Permissions.DENIED;
    }
}
