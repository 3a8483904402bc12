/*
 * Wraps the camera launch in a CAMERA runtime permission check for UserProfileFragment. If the
 * permission is already held, intentToCamera runs at once. Otherwise a pending request is stored
 * in a static field and the fragment asks for the permission with code 16. The fragment forwards
 * its permission results here; a grant runs the pending request, a denial with no rationale shows
 * the never-ask dialog, and the pending request is cleared in every case.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class UserProfileFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_INTENTTOCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_INTENTTOCAMERA = 16;

  /**
   * Holds at most one pending camera request; each new check replaces it, and any result for code
   * 16 clears it.
   */
  private static GrantableRequest PENDING_INTENTTOCAMERA;

  private UserProfileFragmentPermissionsDispatcher() {
  }

  static void intentToCameraWithPermissionCheck(@NonNull UserProfileFragment target, Context context) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INTENTTOCAMERA)) {
      target.intentToCamera(context);
    } else {
      PENDING_INTENTTOCAMERA = new UserProfileFragmentIntentToCameraPermissionRequest(target, context);
      target.requestPermissions(PERMISSION_INTENTTOCAMERA, REQUEST_INTENTTOCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull UserProfileFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INTENTTOCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INTENTTOCAMERA != null) {
            PENDING_INTENTTOCAMERA.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INTENTTOCAMERA)) {
          target.neverAskCameraPermissionsSelected();
        }
        PENDING_INTENTTOCAMERA = null;
        break;
      default:
        break;
    }
  }

  private static final class UserProfileFragmentIntentToCameraPermissionRequest implements GrantableRequest {
    /**
     * Weak so the pending request does not keep a destroyed fragment alive; proceed and grant do
     * nothing once it has been collected.
     */
    private final WeakReference<UserProfileFragment> weakTarget;

    private final Context context;

    private UserProfileFragmentIntentToCameraPermissionRequest(@NonNull UserProfileFragment target, Context context) {
      this.weakTarget = new WeakReference<>(target);
      this.context = context;
    }

    @Override
    public void proceed() {
      UserProfileFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_INTENTTOCAMERA, REQUEST_INTENTTOCAMERA);
    }

    @Override
    public void grant() {
      UserProfileFragment target = weakTarget.get();
      if (target == null) return;
      target.intentToCamera(context);
    }

    @Override
    public void cancel() {
    }
  }
}
