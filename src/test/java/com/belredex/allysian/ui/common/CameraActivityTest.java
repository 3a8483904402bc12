/*
 * Runs CameraActivity under Robolectric with a paused main looper and a shadow camera. Each test
 * registers one back-facing camera with ShadowCamera before the activity is built, then calls the
 * surface holder callbacks by hand, since no real surface comes into being. The first test grants
 * the camera permission and sets continuous-picture focus, takes a picture and checks it lands in
 * the EXTRA_OUTPUT file; the second leaves the permission ungranted and checks that surface
 * creation and resizing leave the screen open.
 */
package com.belredex.allysian.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;

import com.belredex.allysian.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo taken with the in-app camera is written to the file the caller named.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CameraActivityTest {
    @After
    public void rearmClicks() {
        // ButterKnife's click debouncing re-arms through the main looper
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void photoIsTakenAndHandedBackInTheNamedFile() throws Exception {
        // the device: one back camera focusing continuously
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The camera is opened only to reach its parameters, given continuous-picture as its
        // single supported focus mode, and released again before the activity opens it.
        Camera device = Camera.open(0);
        Camera.Parameters parameters = device.getParameters();
        shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        device.release();
        // Granted on the application shadow before the activity is built, so the activity finds
        // the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.jpg");
        // The output is a file URI in the cache directory; the second extra requests the back
        // camera by its facing constant.
        Intent intent = new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo))
                .putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        PreviewSurfaceView surface = camera.findViewById(R.id.surface);
        SurfaceHolder holder = surface.getHolder();
        // Each callback the activity registered on the fake holder gets surfaceCreated by hand,
        // which is what starts it using the surface.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        camera.findViewById(R.id.takePicture).performClick();
        // Idles the looper so work queued by the shutter click has run before the Done button is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.btnDone).getVisibility());
        camera.findViewById(R.id.btnDone).performClick();
        // Done must hand back RESULT_OK, finish the activity and leave the photo written at the
        // requested path.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        assertTrue(photo.exists());
    }

    @Test
    public void firstLaunchWaitingForTheCameraPermissionDoesNotCrash() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // the camera permission is not granted yet: its dialog is still up when the surface is laid out
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.jpg");
        // No camera-facing extra is passed here, unlike the first test.
        Intent intent = new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        PreviewSurfaceView surface = camera.findViewById(R.id.surface);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            // surfaceChanged at 1080 by 1920 follows creation, as a layout pass would deliver it.
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        ShadowLooper.idleMainLooper();
        // With the permission still pending, the activity must stay open and keep the shutter
        // button visible.
        assertFalse(camera.isFinishing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.takePicture).getVisibility());
    }
}
