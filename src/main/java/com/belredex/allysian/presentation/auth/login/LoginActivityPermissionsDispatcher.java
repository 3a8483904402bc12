/*
 * Makes loginPresenter.callLogin wait on two storage permissions and fine location. If all three
 * are already held, the login runs at once. Otherwise the credentials are stored in a static
 * pending request and the system is asked for the permissions. The result callback either grants
 * that request, which logs in with the stored values, or calls onDeniedStoragePermission, which
 * logs in with the fields' current text. The pending request is then cleared. Only one request is
 * kept at a time, so a second request made before the result replaces the first.
 */
package com.belredex.allysian.presentation.auth.login;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    /**
     * Links the permission request to its result in onRequestPermissionsResult.
     */
    private static final int REQUEST_PROCESSLOGIN = 10;

    private static final String[] PERMISSION_PROCESSLOGIN = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Static, so it is shared by every LoginActivity instance and outlives a single screen.
     */
    private static GrantableRequest PENDING_PROCESSLOGIN;

    private LoginActivityPermissionsDispatcher() {
    }

    static void processLoginWithPermissionCheck(LoginActivity target, String email, String password) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PROCESSLOGIN)) {
            target.processLogin(email, password);
        } else {
            PENDING_PROCESSLOGIN = new LoginActivityProcessLoginPermissionRequest(target, email, password);
            ActivityCompat.requestPermissions(target, PERMISSION_PROCESSLOGIN, REQUEST_PROCESSLOGIN);
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PROCESSLOGIN:
                // PermissionUtils.verifyPermissions passes only if every grant result is granted.
                // If even one of the three is denied, the denied path runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_PROCESSLOGIN != null) {
                        PENDING_PROCESSLOGIN.grant();
                    }
                } else {
                    target.onDeniedStoragePermission();
                }
                // Cleared after both outcomes so that stored credentials are not reused by a later
                // result.
                PENDING_PROCESSLOGIN = null;
                break;
            // Results for other request codes are left to other handlers.
            default:
                break;
        }
    }

    /**
     * Keeps only a weak reference to the activity, so the pending request does not keep it alive.
     * Each of the three methods does nothing once the activity has been collected.
     */
    private static final class LoginActivityProcessLoginPermissionRequest implements GrantableRequest {
        private final WeakReference<LoginActivity> weakTarget;
        private final String email;
        private final String password;



        private LoginActivityProcessLoginPermissionRequest(LoginActivity target, String email, String password) {
            this.weakTarget = new WeakReference(target);
            this.email = email;
            this.password = password;

        }

        /**
         * Asks for the same permissions again with the same request code.
         */
        @Override
        public void proceed() {
            LoginActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_PROCESSLOGIN, REQUEST_PROCESSLOGIN);
            }
        }

        @Override
        public void cancel() {
            LoginActivity target = this.weakTarget.get();
            if (target != null) {
                target.onDeniedStoragePermission();
            }
        }

        @Override
        public void grant() {
            LoginActivity target = this.weakTarget.get();
            if (target != null) {
                target.processLogin(this.email, this.password);
            }
        }
    }
}
