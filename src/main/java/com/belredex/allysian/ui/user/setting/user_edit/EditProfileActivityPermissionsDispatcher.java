/*
 * Gates EditProfileActivity.updateUserLocation behind the fine and coarse location permissions.
 * The check-and-call entry runs it at once when both are held; otherwise it requests them under
 * request code 15. The activity's permission-result callback has to forward to
 * onRequestPermissionsResult here, or a later grant is never acted on.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs updateUserLocation only once both location permissions are held, asking for them first
 * when needed. A denial with "don't ask again" reaches neverAskCameraPermissionsSelected.
 */
final class EditProfileActivityPermissionsDispatcher {
  private static final int REQUEST_UPDATEUSERLOCATION = 15;

  private static final String[] PERMISSION_UPDATEUSERLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private EditProfileActivityPermissionsDispatcher() {
  }

  static void updateUserLocationWithPermissionCheck(EditProfileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATEUSERLOCATION)) {
      target.updateUserLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_UPDATEUSERLOCATION, REQUEST_UPDATEUSERLOCATION);
    }
  }

  static void onRequestPermissionsResult(EditProfileActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_UPDATEUSERLOCATION:
      // verifyPermissions needs every entry granted. After a denial with no rationale to show, the
      // refusal is permanent and neverAskCameraPermissionsSelected runs. An ordinary denial does
      // nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.updateUserLocation();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPDATEUSERLOCATION)) {
        target.neverAskCameraPermissionsSelected();
      }
      break;
      // Results for any other request code are ignored here.
      default:
      break;
    }
  }
}
