/*
 * Takes a photo with the legacy android.hardware.Camera API and writes it as JPEG to the file
 * named by the caller's MediaStore.EXTRA_OUTPUT URI. On first start onStart registers a
 * SurfaceView callback, and its surfaceCreated asks CameraActivityPermissionsDispatcher to run
 * initCamera. initCamera opens the camera, sizes the surface, picks focus and flash state and
 * starts the preview, and onStop releases the camera again. Touches on the surface come back
 * through getTouchCameraArea and are mapped by the shared matrix into camera focus coordinates. A
 * shot goes through takePhoto and onPictureTaken, which saves on a worker thread held in
 * saveResultThread; rotatePicture, onOk and the cancel paths all check that thread.
 */
package com.belredex.allysian.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.LevelListDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.common.collect.Lists;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CameraActivity extends Activity implements Camera.PictureCallback, TouchCameraCallback {
    /**
     * Applied once per rotatePicture call, so each press turns the saved photo a quarter turn
     * counterclockwise, and four presses bring it back to its first orientation.
     */
    private static final float ROTATE_DEGREE = -90.0F;
    @BindView(R.id.takePicture)
    protected View btnTakePicture;
    @BindView(R.id.cameraFlash)
    protected ImageView btnCameraFlash;
    @BindView(R.id.imgPreview)
    protected ImageView imgPreview;
    @BindView(R.id.switchCamera)
    protected View btnSwitchCamera;
    @BindView(R.id.btnDone)
    protected View btnOk;
    @BindView(R.id.btnRotatePicture)
    protected View btnRotatePicture;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.surfaceFrame)
    protected View surfaceFrame;
    @BindView(R.id.textView2)
    protected TextView title;
    @BindView(R.id.surface)
    protected PreviewSurfaceView surface;
    /**
     * Non-null while the surface callback is registered; surfaceDestroyed clears it, so the next
     * onStart registers the callback again instead of going straight to the permission check.
     */
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private Camera.Size mPreviewSize;
    private List<Camera.Size> mSupportedPreviewSizes;
    private boolean cameraIsFocusing;
    /**
     * Index passed to Camera.open; it stays 0 unless the intent's facing extra or switchCamera
     * changes it.
     */
    private int cameraId;
    private AudioManager audioMngr;
    /**
     * Maps surface pixel coordinates into the camera's -1000..1000 focus-area space; it stays
     * identity until surfaceChanged calls setMatrix, so taps before that pass on raw pixels.
     */
    private Matrix matrix;
    /**
     * Clockwise degrees from getCameraOrientation, used for the preview and, when non-zero, for
     * rotating the saved JPEG.
     */
    private int cameraOrientation;
    private DrawingView drawingView;
    /**
     * Set once surfaceChanged sees a camera reporting at least one metering area; it is never
     * reset, even after switching cameras.
     */
    private boolean meteringAreaSupported;
    /**
     * Parameters read in initCamera and reused by the flash toggle, which edits and re-applies
     * this same object rather than reading fresh ones.
     */
    private Camera.Parameters cameraParams;

    /**
     * Pairs a Camera flash-mode string with the icon drawable shown for it on the flash button.
     */
    private static class FlashState {
        private final String stateName;
        private final int drawableResId;

        FlashState(String stateName, int drawableResId) {
            this.stateName = stateName;
            this.drawableResId = drawableResId;
        }

        /**
         * Linear search for the index of the first state whose name equals name, or -1 when none
         * does, which includes a null name since equals(null) is false.
         */
        static int findByName(List<FlashState> states, String name) {
            for (int i = 0; i < states.size(); i++) {
                FlashState flashState = states.get(i);
                if (flashState.stateName.equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Supported flash modes limited to on, off and auto, in the order the camera reported them;
     * switchFlashMode cycles through this order.
     */
    private List<FlashState> flashStates = new ArrayList<>();
    private int width;
    private int height;
    private File resultFile;

    /**
     * Worker that writes or rotates the JPEG; non-null only while a write is running, and each
     * worker clears it on the UI thread when done.
     */
    private Thread saveResultThread;
    private MediaActionSound shotSound;
    /**
     * Passed to autoFocus after a touch focus; it ignores the result, so a tap never triggers a
     * shot.
     */
    Camera.AutoFocusCallback myAutoFocusCallback = (success, cam) -> {
    };
    /**
     * Side of the square tap region in surface pixels, before the coefficient is applied.
     */
    private float focusAreaSize = 300;

    /**
     * Reads the extras and sets the first control visibility; the camera itself is opened later,
     * from onStart.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // Takes the presenter from a static field on WhiteLabelSettingActivity, so it is whatever
        // that screen left there and may be null.
        whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        audioMngr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // new File(URI) accepts only absolute hierarchical file: URIs; if the extra is missing or
        // fails to parse, resultFile stays null and onPictureTaken and rotatePicture write
        // nothing.
        if (getIntent().hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Uri uriFromIntent = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try {
                resultFile = new File(new URI(uriFromIntent.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // The "task_id" extra carries a whole TaskTypeResponse, and only a non-empty title
        // replaces the layout's heading text.
        if (getIntent().hasExtra("task_id")) {
            taskTypeResponse = getIntent().getParcelableExtra("task_id");
            if (taskTypeResponse != null) {
                if (!TextUtils.isEmpty(taskTypeResponse.title)) {
                    title.setText((taskTypeResponse.title));
                }
            }
        }
        // Must run before the camera is opened, because openCamera and getCameraOrientation both
        // read cameraId.
        initCameraId();
        matrix = new Matrix();
        // OK and rotate stay hidden until a picture is taken; the OK button's visibility later
        // doubles as the flag read by pictureIsTaken.
        btnOk.setVisibility(View.INVISIBLE);
        btnRotatePicture.setVisibility(View.INVISIBLE);
        // Switch is offered only with two or more cameras; the flash button's visibility here
        // comes from the device feature and is refined by initFlashIconStateDrawables once
        // parameters are known.
        btnSwitchCamera.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.INVISIBLE);
        btnCameraFlash.setVisibility(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ? View.VISIBLE : View.INVISIBLE);
        imgPreview.setVisibility(View.GONE);
    }

    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;
    private TaskTypeResponse taskTypeResponse;

    /**
     * Sets the title from every dashboard button that links to "task_type" with data equal to id,
     * so with several matches the last one wins; nothing changes if the presenter or its list is
     * null.
     */
    private void setCameraTitle(int id) {
        if (whiteLabelSettingPresenter != null) {
            if (whiteLabelSettingPresenter.getActionsDashboardButtons() != null) {
                for (WhiteLabelSettingResponse.ActionsDashboardButtons object : whiteLabelSettingPresenter.getActionsDashboardButtons()) {
                    if ("task_type".equals(object.linkto.value)) {
                        if (object.linkto_data.value == id) {
                            title.setText(object.title);
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the highest camera id whose facing matches the extra, e.g. with id 0 back and id 1
     * front, a facing of 1 gives cameraId 1; with one camera, no extra or no match, cameraId keeps
     * its value.
     */
    private void initCameraId() {
        if (getIntent().hasExtra("android.intent.extras.CAMERA_FACING")) {
            int facing = getIntent().getIntExtra("android.intent.extras.CAMERA_FACING", 0);
            if (Camera.getNumberOfCameras() > 1) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                    Camera.getCameraInfo(id, info);
                    if (info.facing == facing) {
                        cameraId = id;
                    }
                }
            }
        }
    }

    private void onShowProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void onHideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first start registers the surface callback, which requests the camera once the
        // surface exists; later starts reuse the live surface and request the camera directly,
        // since onStop released it.
        if (surfaceHolder == null) {
            initSurfaceView();
        } else {
            CameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(CameraActivity.this);
        }
    }

    /**
     * Rebuilds flashStates from cameraParams; with no parameters yet the list stays empty and the
     * button is hidden.
     */
    @SuppressLint({"NewApi", "InlinedApi"})
    private void initFlashIconStateDrawables() {
        List<String> flashModes;
        if (cameraParams != null) {
            flashModes = cameraParams.getSupportedFlashModes();
        } else {
            flashModes = new ArrayList<>();
        }
        // The button first gets this empty level-list drawable; initCamera then sets the icon for
        // the current mode when that mode is one of the listed states.
        LevelListDrawable iconDrawable = new LevelListDrawable();
        // Cleared so that after switching cameras no modes from the previous camera remain.
        flashStates.clear();
        // getSupportedFlashModes returns null on cameras without flash-mode support, hence the
        // null check.
        if (flashModes != null && !flashModes.isEmpty()) {
            for (String flashMode : flashModes) {
                if (Camera.Parameters.FLASH_MODE_ON.equals(flashMode)) {
                    flashStates.add(new FlashState(Camera.Parameters.FLASH_MODE_ON, R.drawable.icn_camera_flash_on));
                    continue;
                }
                if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                    flashStates.add(new FlashState(Camera.Parameters.FLASH_MODE_OFF, R.drawable.icn_camera_flash_off));
                    continue;
                }
                if (Camera.Parameters.FLASH_MODE_AUTO.equals(flashMode)) {
                    flashStates.add(new FlashState(Camera.Parameters.FLASH_MODE_AUTO, R.drawable.icn_camera_flash_auto));
                }
            }
        }

        if (flashStates.isEmpty()) {
            btnCameraFlash.setVisibility(View.INVISIBLE);
        } else {
            btnCameraFlash.setVisibility(View.VISIBLE);
            btnCameraFlash.setImageDrawable(iconDrawable);
        }
    }

    /**
     * Hands the request result to CameraActivityPermissionsDispatcher so the calls made through it
     * can complete.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Releases the camera so it can be opened again; initCamera reopens it on the next start
     * because camera is null again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The shutter sound outlives onStop and is freed only here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shotSound != null) {
            shotSound.release();
            shotSound = null;
        }
    }

    /**
     * Opens the camera if needed, then sizes the surface, sets the display orientation, chooses a
     * focus mode and starts the preview; any failure inside is only logged.
     */
    @SuppressLint("NewApi")
    protected void initCamera() {
        if (camera == null) {
            camera = openCamera();
        }
        if (camera != null) {
            // fullScreen true scales the surface to cover the screen, as traced in setPreviewSize.
            setPreviewSize(true);
            try {
                cameraOrientation =
                        getCameraOrientation(getWindowManager().getDefaultDisplay().getRotation(), cameraId);
                camera.setDisplayOrientation(cameraOrientation);
                cameraParams = camera.getParameters();
                // Stops any running preview before the new parameters and the display holder are
                // applied.
                camera.stopPreview();

                List<String> mSupportedFocusModes = cameraParams.getSupportedFocusModes();

                // Focus preference is continuous-picture, then auto, then infinity, else the first
                // listed mode; with a null or empty list the camera's default stays.
                if (mSupportedFocusModes != null
                        && mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (mSupportedFocusModes != null && mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (mSupportedFocusModes != null && mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                    cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                } else if (mSupportedFocusModes != null && !mSupportedFocusModes.isEmpty()) {
                    cameraParams.setFocusMode(mSupportedFocusModes.get(0));
                }
                camera.setParameters(cameraParams);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when openCamera returned null, in which case it uses the cameraParams left
        // from an earlier camera, or none on first start.
        initFlashIconStateDrawables();
        if (!flashStates.isEmpty()) {
            // Shows the icon for the camera's current flash mode; a mode outside on, off and auto
            // leaves the icon as it was.
            String flashMode = cameraParams.getFlashMode();
            int stateIndex = FlashState.findByName(flashStates, flashMode);
            if (stateIndex != -1) {
                FlashState flashState = flashStates.get(stateIndex);
                btnCameraFlash.setImageResource(flashState.drawableResId);
            }
        }
    }

    /**
     * Sizes the SurfaceView so the preview keeps its aspect ratio; in portrait the preview size is
     * swapped to match the display's long side. With fullScreen the display is fitted into the
     * preview and the inverse applied: display 1080x1920 with preview 640x480 gives rectPreview
     * 480x640, fit scale min(480/1080, 640/1920)=1/3, inverse 3, surface 1440x1920, wider than the
     * screen so it covers it.
     */
    @SuppressLint("NewApi")
    void setPreviewSize(boolean fullScreen) {

        // получаем размеры экрана
        Display display = getWindowManager().getDefaultDisplay();
        boolean widthIsMax = display.getWidth() > display.getHeight();

        // определяем размеры превью камеры
        Camera.Size size = camera.getParameters().getPreviewSize();

        RectF rectDisplay = new RectF();
        RectF rectPreview = new RectF();

        // RectF экрана, соотвествует размерам экрана
        rectDisplay.set(0, 0, display.getWidth(), display.getHeight());

        // RectF первью
        if (widthIsMax) {
            // превью в горизонтальной ориентации
            rectPreview.set(0, 0, size.width, size.height);
        } else {
            // превью в вертикальной ориентации
            rectPreview.set(0, 0, size.height, size.width);
        }

        Matrix matrix = new Matrix();
        // подготовка матрицы преобразования
        if (!fullScreen) {
            // превью будет "втиснут" в экран
            matrix.setRectToRect(rectPreview, rectDisplay,
                    Matrix.ScaleToFit.START);
        } else {
            // экран будет "втиснут" в превью
            matrix.setRectToRect(rectDisplay, rectPreview,
                    Matrix.ScaleToFit.START);
            // Inverting in place turns the display-to-preview fit into a preview-to-display scale,
            // so mapRect scales the preview up instead of down.
            matrix.invert(matrix);
        }
        // преобразование
        matrix.mapRect(rectPreview);

        // установка размеров surface из получившегося преобразования
        surface.getLayoutParams().height = (int) (rectPreview.bottom);
        surface.getLayoutParams().width = (int) (rectPreview.right);

    }

    /**
     * Sets one focus area at the top weight of 1000 without changing the focus mode or starting
     * autofocus; the rect must already be in camera coordinates, -1000..1000.
     */
    public void doTouchFocus(Rect tfocusRect) {
        Timber.i("TouchFocus");
        try {
            List<Camera.Area> focusList = new ArrayList<Camera.Area>();
            Camera.Area focusArea = new Camera.Area(tfocusRect, 1000);
            focusList.add(focusArea);

            Camera.Parameters p = camera.getParameters();
            p.setFocusAreas(focusList);
            camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.i("Unable to autofocus");
        }
    }

    /**
     * Cancels any focus run, then focuses on a 300 px square around the tap and meters on a 450 px
     * one, both mapped by calculateTapArea. Switching to FOCUS_MODE_AUTO keeps later shots on
     * takePhoto's autofocus branch until cameraParams, which still holds the initial mode, is
     * applied again by switchFlashMode or initCamera.
     */
    protected void focusOnTouch(MotionEvent event) {
        if (camera != null) {
            camera.cancelAutoFocus();
            Rect focusRect =
                    calculateTapArea(event.getX(), event.getY(), 1f);
            Rect meteringRect =
                    calculateTapArea(event.getX(), event.getY(), 1.5f);

            Camera.Parameters parameters = null;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                Timber.e(e);
            }
            if (parameters != null) {
                parameters
                        .setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                parameters
                        .setFocusAreas(Lists.newArrayList(new Camera.Area(focusRect, 1000)));

                // Metering areas are set only on cameras that reported support in surfaceChanged.
                if (meteringAreaSupported) {
                    parameters
                            .setMeteringAreas(Lists.newArrayList(new Camera.Area(
                                    meteringRect, 1000)));
                }

                try {
                    camera.setParameters(parameters);
                    camera.autoFocus(myAutoFocusCallback);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Builds a square of focusAreaSize*coefficent pixels centred on the tap, clamped inside the
     * surface, then maps it through matrix. E.g. on a 1080x1920 surface with a tap at 540,960 and
     * coefficent 1: area 300, left 390, top 810, and mapping gives x -278..278 and y -156..156.
     */
    private Rect calculateTapArea(float x, float y, float coefficent) {
        int areaSize = Float.valueOf(focusAreaSize * coefficent).intValue();
        // Clamping keeps the whole square on the surface: a tap at x 20 gives left 0 rather than
        // -130.
        int left = clamp((int) x - areaSize / 2, 0, surface.getWidth() - areaSize);
        int top = clamp((int) y - areaSize / 2, 0, surface.getHeight() - areaSize);

        RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);
        matrix.mapRect(rectF);

        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * The upper bound is checked first, so if max is below min, a value above max returns max.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * Registers the surface lifecycle callback and makes this activity the touch listener of the
     * preview surface, with drawingView handed to it.
     */
    @SuppressLint("NewApi")
    private void initSurfaceView() {
        getWindowManager().getDefaultDisplay();

        surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            // The camera is requested only once the surface exists, because initCamera passes the
            // holder to setPreviewDisplay.
            public void surfaceCreated(SurfaceHolder holder) {
                CameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(CameraActivity.this);
            }

            // Recomputes the tap matrix for the new size and records metering support for
            // whichever camera is open at that moment.
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Timber.e("surfaceChanged ------> : " + width + "   " + height);
                setMatrix(width, height);
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    int max =
                            params.getMaxNumMeteringAreas();
                    if (max > 0) {
                        meteringAreaSupported = true;
                    }
                }
            }

            // Clearing the holder makes the next onStart register a new callback.
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
            }
        });
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Touches on the surface reach focusOnTouch through getTouchCameraArea.
        surface.setListener(this);
        drawingView = findViewById(R.id.drawing_surface);
        surface.setDrawingView(drawingView);
    }

    /**
     * Builds the map from camera focus coordinates to surface pixels, scaling by size/2000 then
     * shifting by half the size, and stores its inverse in the shared matrix. E.g. with width
     * 1080, x -1000 maps to 0, 0 to 540 and 1000 to 1080.
     */
    private void setMatrix(int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
        matrix.invert(this.matrix);
    }

    /**
     * Returns null when opening fails; Camera.open() without an id, which opens the first
     * back-facing camera, is used only when the indexed overload is missing.
     */
    private Camera openCamera() {
        Camera camera = null;
        try {
            Timber.d("Camera ID: " + cameraId);

            camera = Camera.open(cameraId);
        } catch (NoSuchMethodError e) {
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * Converts the display rotation to degrees and combines it with the sensor mounting angle.
     * Back camera: (orientation - degrees + 360) % 360, e.g. sensor 90 with ROTATION_90 gives 0.
     * Front camera: the sum is negated to undo the mirrored preview, e.g. sensor 270 with
     * ROTATION_0 gives 270, then 90. An unknown rotation counts as 0, and missing CameraInfo
     * support yields 0.
     */
    private int getCameraOrientation(int rotation, int cameraId) {
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                result = (info.orientation - degrees + 360) % 360;
            }
        } catch (NoSuchMethodError e) {
            result = 0;
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Releases the current camera and steps to the next id, wrapping to 0, so with two cameras it
     * alternates 0, 1, 0; the new camera opens through initCamera, which also rebuilds the flash
     * list.
     */
    @OnClick(R.id.switchCamera)
    protected void switchCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        if (++cameraId >= Camera.getNumberOfCameras()) {
            cameraId = 0;
        }
        CameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
    }

    /**
     * Advances to the next flash state and wraps: with states off, auto, on and current mode on,
     * index 2+1=3 wraps to 0, off. A mode not in the list gives -1+1=0, the first state. Autofocus
     * is cancelled before the whole cached cameraParams is re-applied.
     */
    @OnClick(R.id.cameraFlash)
    protected void switchFlashMode() {
        if (camera == null) {
            return;
        }
        if (!flashStates.isEmpty()) {
            try {
                String flashMode = cameraParams.getFlashMode();
                int stateIndex = FlashState.findByName(flashStates, flashMode) + 1;
                if (stateIndex >= flashStates.size()) {
                    stateIndex = 0;
                }
                FlashState state = flashStates.get(stateIndex);
                btnCameraFlash.setImageResource(state.drawableResId);
                camera.cancelAutoFocus();
                cameraParams.setFlashMode(state.stateName);
                camera.setParameters(cameraParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown when camera permission is denied for good; Allow opens the app's system settings
     * through Navigator, and Disable only closes the dialog while the activity stays open.
     */
    protected void neverAskCameraPermissionsSelected() {
        new AlertDialog.Builder(this)
                .setMessage("To continue using camera please enable Camera permissions.")
                .setPositiveButton("Allow",
                        (dialog, which) -> Navigator.openDeviceAppSetting(CameraActivity.this))
                .setNegativeButton("Disable",
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .create()
                .show();
    }

    /**
     * The same dialog for storage permission, with the same two actions.
     */
    protected void neverAskStoragePermission() {
        new AlertDialog.Builder(this)
                .setMessage("To continue using camera please enable Storage permissions.")
                .setPositiveButton("Allow",
                        (dialog, which) -> Navigator.openDeviceAppSetting(CameraActivity.this))
                .setNegativeButton("Disable",
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .create()
                .show();
    }

    /**
     * Capture is requested through the dispatcher instead of calling takePhoto directly.
     */
    @OnClick(R.id.takePicture)
    protected void onTakePhotoClick() {
        CameraActivityPermissionsDispatcher.takePhotoWithPermissionCheck(CameraActivity.this);
    }

    /**
     * In continuous-picture mode the shot is taken at once. Otherwise the first press starts
     * autofocus and shoots only if focus succeeds; a failed focus just clears the flag so the next
     * press retries. A press while focus is still running cancels it and shoots immediately.
     */
    protected void takePhoto() {
        if (camera != null) {
            String focusMode = camera.getParameters().getFocusMode();
            if (focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                camera.takePicture(null, null, this);
            } else if (!cameraIsFocusing) {
                cameraIsFocusing = true;
                camera.autoFocus((success, cam) -> {
                    cameraIsFocusing = false;
                    if (success) {
                        cam.takePicture(null, null, CameraActivity.this);
                    }
                });
            } else {
                camera.cancelAutoFocus();
                cameraIsFocusing = false;
                camera.takePicture(null, null, this);
            }
        }
    }

    /**
     * Greys the shutter on touch and returns false so the touch is not consumed and the click
     * still reaches onTakePhotoClick; discardTakenPicture restores the ring background.
     */
    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(R.id.takePicture)
    protected boolean changTakeIcon() {
        btnTakePicture.setBackgroundResource(R.drawable.circle_gray);
        return false;
    }

    /**
     * Receives the JPEG bytes, switches the UI to review state at once and saves on a worker
     * thread; because btnOk becomes visible here, pictureIsTaken is true even while the save is
     * still running.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        saveResultThread = new Thread(() -> {
                    Bitmap imgPhoto = null;
                    boolean saveFailed = false;
                    try {
                        // Any existing file is deleted first so the new shot replaces it
                        // completely.
                        if (resultFile != null) {
                            if (resultFile.exists()) {
                                resultFile.delete();
                            }
                            try (OutputStream outputStream = new FileOutputStream(resultFile)) {
                            boolean isSaved = false;
                            // A non-zero orientation means the bytes are rotated before writing;
                            // with 0 the raw JPEG is written as is and decoded only for the
                            // preview.
                            if (cameraOrientation != 0) {
                                isSaved = saveRotatedImage(data, outputStream);
                            } else {
                                imgPhoto = BitmapFactory.decodeByteArray(data, 0, data.length);
                            }

                            // If rotation did not succeed, the unrotated bytes are written
                            // instead; on success the preview is decoded back from the written
                            // file.
                            if (!isSaved) {
                                outputStream.write(data);
                            } else {
                                imgPhoto = BitmapFactory.decodeFile(resultFile.getAbsolutePath());
                            }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        saveFailed = true;
                    }
                    // Effectively final copies are needed for use inside the UI lambda.
                    Bitmap finalImgPhoto = imgPhoto;
                    boolean finalSaveFailed = saveFailed;
                    runOnUiThread(() -> {
                        // Any exception while saving returns the screen to live preview with the
                        // shutter enabled again.
                        if (finalSaveFailed) {
                            onHideProgress();
                            saveResultThread = null;
                            discardTakenPicture();
                            return;
                        }
                        imgPreview.setImageBitmap(finalImgPhoto);
                        imgPreview.setVisibility(View.VISIBLE);
                        btnTakePicture.setVisibility(View.INVISIBLE);
                        btnRotatePicture.setVisibility(View.VISIBLE);
                        onHideProgress();
                        saveResultThread = null;
                    });
                }
        );
        // These UI changes run before the worker finishes; the shutter stays disabled until
        // discardTakenPicture.
        onShowProgress();
        saveResultThread.start();
        btnOk.setVisibility(View.VISIBLE);
        btnSwitchCamera.setVisibility(View.INVISIBLE);
        btnCameraFlash.setVisibility(View.INVISIBLE);
        btnTakePicture.setEnabled(false);
        playShotSound();
    }

    /**
     * Decodes the shot, rotates it and writes it as quality-100 JPEG; returns false when decoding
     * yields null or anything throws. Back camera: a plain rotation by cameraOrientation. Front
     * camera: 270 when cameraOrientation is 90, 180 when it is 0, none for other values, then a
     * horizontal mirror from the -1 x scale.
     */
    private boolean saveRotatedImage(byte[] data, OutputStream outputStream) {
        try {
            // получаем из байтового массив bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                Matrix matrix = new Matrix();

                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
                    Matrix matrixMirrorY = new Matrix();
                    matrixMirrorY.setValues(mirrorY);
                    if (cameraOrientation == 0) {
                        matrix.postRotate(180);
                    } else if (cameraOrientation == 90) {
                        matrix.postRotate(270);
                    }
                    matrix.postConcat(matrixMirrorY);

                } else {
                    matrix.setRotate(cameraOrientation);
                }
                // создаем новый битмап
                Bitmap rotatedBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix, false);
                // The source bitmap is freed as soon as the rotated copy exists, so only the copy
                // stays in memory while compressing.
                bitmap.recycle();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ignored while a save or rotation is running, so writes to the file never overlap. Otherwise
     * the file is decoded, rotated by ROTATE_DEGREE and rewritten in full as JPEG on a worker
     * thread, so each press re-encodes the image once more.
     */
    @OnClick(R.id.btnRotatePicture)
    protected void rotatePicture() {
        if (saveResultThread != null) {
            return;
        }
        onShowProgress();
        saveResultThread = new Thread(() -> {
                    Bitmap bitmap = null;
                    try {
                        if (resultFile != null) {
                            Bitmap finalImgPhoto = BitmapFactory.decodeFile(resultFile.getAbsolutePath());
                            if (finalImgPhoto != null) {
                                Matrix matrix = new Matrix();
                                matrix.setRotate(ROTATE_DEGREE);
                                bitmap = Bitmap.createBitmap(finalImgPhoto, 0, 0, finalImgPhoto.getWidth(), finalImgPhoto.getHeight(), matrix, false);
                                finalImgPhoto.recycle();
                                try (OutputStream outputStream = new FileOutputStream(resultFile)) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Bitmap imgPreviewBitmap = bitmap;
                    runOnUiThread(() -> {
                        // On failure the preview keeps its previous image, but the progress bar
                        // and the thread field are still reset.
                        if (imgPreviewBitmap != null) {
                            imgPreview.setImageBitmap(imgPreviewBitmap);
                            imgPreview.setVisibility(View.VISIBLE);
                        }
                        onHideProgress();
                        saveResultThread = null;
                    });
                }
        );
        saveResultThread.start();
    }

    /**
     * Joins the save thread on the UI thread so the file is complete before the result is
     * returned; the result carries no data, and the photo is in the EXTRA_OUTPUT file.
     */
    @OnClick(R.id.btnDone)
    protected void onOk() {
        if (saveResultThread != null) {
            try {
                saveResultThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * In review state it returns to live preview instead of leaving, and the written file is not
     * deleted. Otherwise any running save is interrupted and the activity finishes with
     * RESULT_CANCELED.
     */
    @OnClick(R.id.btnCancel)
    protected void onCancel() {
        if (pictureIsTaken()) {
            discardTakenPicture();
        } else {
            if (saveResultThread != null) {
                saveResultThread.interrupt();
                saveResultThread = null;
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Back follows the same rule as cancel but leaves finishing to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (pictureIsTaken()) {
            discardTakenPicture();
        } else {
            if (saveResultThread != null) {
                saveResultThread.interrupt();
                saveResultThread = null;
            }
            super.onBackPressed();
        }
    }

    /**
     * Restores the live-camera controls and restarts the preview, so camera must be non-null when
     * this runs.
     */
    private void discardTakenPicture() {
        btnOk.setVisibility(View.INVISIBLE);
        btnSwitchCamera.setVisibility(View.VISIBLE);
        btnCameraFlash.setVisibility(View.VISIBLE);
        btnRotatePicture.setVisibility(View.INVISIBLE);
        btnTakePicture.setVisibility(View.VISIBLE);
        btnTakePicture.setEnabled(true);
        btnTakePicture.setBackgroundResource(R.drawable.ring_gray);
        imgPreview.setImageBitmap(null);
        imgPreview.setVisibility(View.GONE);
        camera.startPreview();
    }

    /**
     * The OK button is visible only between a shot and its discard or finish, so its visibility
     * serves as the review-state flag.
     */
    private boolean pictureIsTaken() {
        return btnOk.getVisibility() == View.VISIBLE;
    }

    /**
     * Plays the shutter click only when the notification stream is not muted; the player is
     * created on first use and kept until onDestroy.
     */
    private void playShotSound() {
        if (audioMngr.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
            if (shotSound == null) {
                shotSound = new MediaActionSound();
            }
            shotSound.play(MediaActionSound.SHUTTER_CLICK);
        }
    }

    /**
     * Entry point for touches reported through TouchCameraCallback; each one is routed to
     * focusOnTouch.
     */
    @Override
    public void getTouchCameraArea(MotionEvent event) {
        focusOnTouch(event);
    }
}
