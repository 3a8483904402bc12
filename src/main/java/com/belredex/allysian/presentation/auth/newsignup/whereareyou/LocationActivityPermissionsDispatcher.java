/*
 * Wraps LocationActivity's permission-dependent calls. Each WithPermissionCheck method runs its
 * target method at once when both coarse and fine location are granted; otherwise it requests them
 * with its own request code. The activity forwards onRequestPermissionsResult here, and the
 * request code picks which method to run once every requested permission was granted. A denial or
 * an unknown code does nothing.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocationActivityPermissionsDispatcher {
  /**
   * The two request codes differ so that onRequestPermissionsResult can tell which request a
   * result belongs to.
   */
  private static final int REQUEST_GETLOCATION = 6;

  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_NEVERASKCAMERAPERMISSIONSSELECTED = 7;

  private static final String[] PERMISSION_NEVERASKCAMERAPERMISSIONSSELECTED = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Holds static helpers only, so the constructor is private and no instances are made.
   */
  private LocationActivityPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(LocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void neverAskCameraPermissionsSelectedWithPermissionCheck(LocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEVERASKCAMERAPERMISSIONSSELECTED)) {
      target.neverAskCameraPermissionsSelected();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEVERASKCAMERAPERMISSIONSSELECTED, REQUEST_NEVERASKCAMERAPERMISSIONSSELECTED);
    }
  }

  static void onRequestPermissionsResult(LocationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getLocation();
      }
      break;
      case REQUEST_NEVERASKCAMERAPERMISSIONSSELECTED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.neverAskCameraPermissionsSelected();
      }
      break;
      default:
      break;
    }
  }
}
