package com.belredex.allysian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Request codes of the photo pickers, the file a camera photo goes to, and opening another app.
 */
public class ImagePickerUtil {

    public static final int CAMERA_REQUEST_CODE = 101;
    public static final int GALLERY_REQUEST_CODE = 102;
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 103;
    public static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 104;

    /**
     * A new file for a camera photo in the app's pictures folder; null when the folder cannot be
     * made.
     */
    public static File getOutputMediaFile(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "pictures");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Opens the app with packageName when it is installed, else its web page in the browser.
     */
    public static void openApp(String packageName, String webUrl, String appName, Context context) {
        if (context == null) return;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, appName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
