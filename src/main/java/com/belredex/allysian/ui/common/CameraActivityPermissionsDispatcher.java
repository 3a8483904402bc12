/*
 * Guards CameraActivity's initCamera and takePhoto with the CAMERA permission. Each check method
 * runs its action at once if the permission is already held, and otherwise asks for it under its
 * own request code. The activity must forward its permission result here, which runs the action
 * only when every result is granted. A denial does nothing.
 */
package com.belredex.allysian.ui.common;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraActivityPermissionsDispatcher {
    private static final int REQUEST_INITCAMERA = 0;

    /**
     * Both actions need the same single permission but keep separate arrays and request codes, so
     * the result can be routed to the right action.
     */
    private static final String[] PERMISSION_INITCAMERA = new String[]{"android.permission.CAMERA"};

    private static final int REQUEST_TAKEPHOTO = 1;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA"};

    private CameraActivityPermissionsDispatcher() {
    }

    static void initCameraWithPermissionCheck(CameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
            target.initCamera();
        } else {
            // The action is not run now; it waits for the forwarded result.
            ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
        }
    }

    static void takePhotoWithPermissionCheck(CameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(CameraActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITCAMERA:
                // Runs initCamera only when every returned result is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initCamera();
                }
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                }
                break;
            // Request codes that do not belong to these two actions are ignored.
            default:
                break;
        }
    }
}
