/*
 * Runs MainActivity.locationAccess only when both coarse and fine location are granted. If they
 * are already held it runs at once; otherwise the permissions are requested. The activity must
 * forward its permission result to onRequestPermissionsResult, which runs locationAccess if every
 * permission was granted.
 */
package com.belredex.allysian.ui.main;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * Request code that ties the permission request to its result. Any other code is ignored.
     */
    private static final int REQUEST_LOCATIONACCESS = 0xb;

    private static final String[] PERMISSION_LOCATIONACCESS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private MainActivityPermissionsDispatcher() {
    }

    static void locationAccessWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONACCESS)) {
            target.locationAccess();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONACCESS, REQUEST_LOCATIONACCESS);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATIONACCESS:
                // Every entry in grantResults must be granted. On any denial, nothing happens.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.locationAccess();
                }
                break;
            default:
                break;
        }
    }
}
