/*
 * Runs ProfileActivity's phone call only once the CALL_PHONE permission is held, asking the system
 * for it first when needed. If the permission is missing, the call and its number wait in a single
 * static pending slot until onRequestPermissionsResult arrives with request code 14.
 */
package com.belredex.allysian.ui.user.profile;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfileActivityPermissionsDispatcher {
  private static final int REQUEST_INITIATEPHONECALL = 14;

  private static final String[] PERMISSION_INITIATEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * There is one slot for all activities. A second request made before the result replaces the
   * first, and the slot is cleared after every result for this code.
   */
  private static GrantableRequest PENDING_INITIATEPHONECALL;

  private ProfileActivityPermissionsDispatcher() {
  }

  static void initiatePhoneCallWithPermissionCheck(ProfileActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIATEPHONECALL)) {
      target.initiatePhoneCall(phone);
    } else {
      PENDING_INITIATEPHONECALL = new ProfileActivityInitiatePhoneCallPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }
  }

  static void onRequestPermissionsResult(ProfileActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIATEPHONECALL:
        // The call is placed only when every requested permission was granted. A denial just
        // clears the pending request.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INITIATEPHONECALL != null) {
            PENDING_INITIATEPHONECALL.grant();
          }
        }
        PENDING_INITIATEPHONECALL = null;
        break;
      default:
        break;
    }
  }

  private static final class ProfileActivityInitiatePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * The activity is held weakly so a pending request does not keep a finished activity alive.
     * grant and proceed do nothing once it has been collected.
     */
    private final WeakReference<ProfileActivity> weakTarget;

    private final String phone;

    private ProfileActivityInitiatePhoneCallPermissionRequest(ProfileActivity target, String phone) {
      this.weakTarget = new WeakReference<ProfileActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }

    @Override
    public void grant() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      target.initiatePhoneCall(phone);
    }

    @Override
    public void cancel() {
    }
  }
}
