package com.belredex.allysian.live_stream;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.api.services.youtube.YouTubeScopes;

/**
 * What going live needs: the camera, the microphone and the device's Google accounts, and the
 * YouTube scope of the Google token.
 */
public class PermissionUtils {

    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.GET_ACCOUNTS};

    public static final String[] SCOPES = {YouTubeScopes.YOUTUBE};

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
