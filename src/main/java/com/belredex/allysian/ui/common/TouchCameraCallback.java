package com.belredex.allysian.ui.common;

import android.view.MotionEvent;

/**
 * Told by PreviewSurfaceView where the user touched the preview, so the camera can focus there.
 */
public interface TouchCameraCallback {
    void getTouchCameraArea(MotionEvent event);
}
