/*
 * Wraps PdfViewActivity's openPdf and downloadPdf in runtime permission checks. Each check runs
 * the activity method at once when the permission is held, and otherwise requests it with its own
 * request code. The activity forwards the result to onRequestPermissionsResult, which runs the
 * action only when the request was granted. Because openPdf needs a file, that call is parked in a
 * static pending request that holds the activity weakly until the result arrives.
 */
package com.belredex.allysian.ui.pdf;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PdfViewActivityPermissionsDispatcher {
    /**
     * The request codes let the result handler tell the two flows apart.
     */
    private static final int REQUEST_DOWNLOADPDF = 12;

    private static final String[] PERMISSION_DOWNLOADPDF = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_OPENPDF = 13;

    private static final String[] PERMISSION_OPENPDF = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Shared across activity instances, so a newer open request replaces an older one.
     */
    private static GrantableRequest PENDING_OPENPDF;

    private PdfViewActivityPermissionsDispatcher() {
    }

    static void openPdfWithPermissionCheck(PdfViewActivity target, File localFile) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPDF)) {
            target.openPdf(localFile);
        } else {
            PENDING_OPENPDF = new PdfViewActivityOpenPdfPermissionRequest(target, localFile);
            ActivityCompat.requestPermissions(target, PERMISSION_OPENPDF, REQUEST_OPENPDF);
        }
    }

    static void downloadPdfWithPermissionCheck(PdfViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADPDF)) {
            target.downloadPdf();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADPDF, REQUEST_DOWNLOADPDF);
        }
    }

    static void onRequestPermissionsResult(PdfViewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOWNLOADPDF:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // downloadPdf takes no arguments, so nothing has to be kept while the
                    // permission dialog is shown.
                    target.downloadPdf();
                }
                break;
            case REQUEST_OPENPDF:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_OPENPDF != null) {
                        PENDING_OPENPDF.grant();
                    }
                }
                // Cleared after any open result, granted or denied, so the file is not kept.
                PENDING_OPENPDF = null;
                break;
            default:
                break;
        }
    }

    private final static class PdfViewActivityOpenPdfPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the pending request does not keep a destroyed activity alive, and grant
         * does nothing once the activity is gone.
         */
        private final WeakReference<PdfViewActivity> weakTarget;

        private final File localFile;

        private PdfViewActivityOpenPdfPermissionRequest(PdfViewActivity target, File localFile) {
            this.weakTarget = new WeakReference<>(target);
            this.localFile = localFile;
        }

        @Override
        public void proceed() {
            PdfViewActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Asks again for the same read permission with the open request code.
            ActivityCompat.requestPermissions(target, PERMISSION_OPENPDF, REQUEST_OPENPDF);
        }

        @Override
        public void grant() {
            PdfViewActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.openPdf(localFile);
        }

        /**
         * Denial needs no cleanup here, because the result handler clears the pending request.
         */
        @Override
        public void cancel() {
        }
    }
}
