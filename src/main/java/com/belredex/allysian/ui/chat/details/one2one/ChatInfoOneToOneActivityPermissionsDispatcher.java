/*
 * Places a phone call from the one-to-one info screen only once CALL_PHONE is held. If the
 * permission is already granted, the call starts at once. Otherwise the number is kept in a
 * pending request and the system is asked for the permission. The activity must forward its result
 * to onRequestPermissionsResult, which starts the call only when every result is granted and
 * clears the pending request either way.
 */
package com.belredex.allysian.ui.chat.details.one2one;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ChatInfoOneToOneActivityPermissionsDispatcher {
  private static final int REQUEST_INITIATEPHONECALL = 0;

  private static final String[] PERMISSION_INITIATEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * One static slot shared by all instances: a second request made before the answer replaces the
   * first.
   */
  private static GrantableRequest PENDING_INITIATEPHONECALL;

  private ChatInfoOneToOneActivityPermissionsDispatcher() {
  }

  static void initiatePhoneCallWithPermissionCheck(ChatInfoOneToOneActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIATEPHONECALL)) {
      target.initiatePhoneCall(phone);
    } else {
      PENDING_INITIATEPHONECALL = new ChatInfoOneToOneActivityInitiatePhoneCallPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }
  }

  static void onRequestPermissionsResult(ChatInfoOneToOneActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIATEPHONECALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INITIATEPHONECALL != null) {
            PENDING_INITIATEPHONECALL.grant();
          }
        }
        // Cleared even on denial so a later grant cannot dial a stale number.
        PENDING_INITIATEPHONECALL = null;
        break;
      default:
        break;
    }
  }

  private static final class ChatInfoOneToOneActivityInitiatePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; proceed and grant
     * do nothing once it is gone.
     */
    private final WeakReference<ChatInfoOneToOneActivity> weakTarget;

    private final String phone;

    private ChatInfoOneToOneActivityInitiatePhoneCallPermissionRequest(ChatInfoOneToOneActivity target, String phone) {
      this.weakTarget = new WeakReference<ChatInfoOneToOneActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      ChatInfoOneToOneActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }

    @Override
    public void grant() {
      ChatInfoOneToOneActivity target = weakTarget.get();
      if (target == null) return;
      target.initiatePhoneCall(phone);
    }

    @Override
    public void cancel() {
    }
  }
}
