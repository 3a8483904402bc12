/*
 * Gates the activity's phone call behind the CALL_PHONE runtime permission. When the permission is
 * already held, initiatePhoneCallWithPermissionCheck calls straight through. Otherwise it stores a
 * pending request holding the number and asks the system for the permission.
 * onRequestPermissionsResult, which the activity must forward, runs that pending request on a
 * grant and clears it in every case.
 */
package com.belredex.allysian.ui.locations;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationDetailsActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; results with other codes are ignored.
     */
    private static final int REQUEST_INITIATEPHONECALL = 8;

    private static final String[] PERMISSION_INITIATEPHONECALL = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Static, so only one call can be pending at a time; a new request replaces an older one.
     */
    private static GrantableRequest PENDING_INITIATEPHONECALL;

    private LocationDetailsActivityPermissionsDispatcher() {

    }

    static void initiatePhoneCallWithPermissionCheck(@NonNull LocationDetailsActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIATEPHONECALL)) {
            target.initiatePhoneCall(phone);
        } else {
            // The pending request is stored before asking, so the result callback can find the
            // number.
            PENDING_INITIATEPHONECALL = new LocationDetailsActivityInitiatePhoneCallPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
        }
    }

    static void onRequestPermissionsResult(@NonNull LocationDetailsActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITIATEPHONECALL:
                // The pending call runs only when PermissionUtils reports the permission as
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_INITIATEPHONECALL != null) {
                        PENDING_INITIATEPHONECALL.grant();
                    }
                }
                // The pending request is cleared after a denial too, so a later grant cannot
                // replay an old number.
                PENDING_INITIATEPHONECALL = null;
                break;
            default:
                break;
        }
    }

    private static final class LocationDetailsActivityInitiatePhoneCallPermissionRequest implements GrantableRequest {
        /**
         * The weak reference keeps a pending request from holding the activity alive. proceed and
         * grant do nothing once the activity is gone.
         */
        private final WeakReference<LocationDetailsActivity> weakTarget;
        private final String phone;

        private LocationDetailsActivityInitiatePhoneCallPermissionRequest(@NonNull LocationDetailsActivity target,
                                                                          String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            LocationDetailsActivity target = this.weakTarget.get();
            if (target == null) return;
            // Asks for the permission again with the same request code, so the result is routed
            // back here.
            ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
        }

        @Override
        public void grant() {
            LocationDetailsActivity target = this.weakTarget.get();
            if (target == null) return;
            target.initiatePhoneCall(this.phone);
        }

        @Override
        public void cancel() {
        }
    }
}
