/*
 * Turns a touch on the preview into two effects: a frame around the touch point on the linked
 * DrawingView, and a callback that carries the raw MotionEvent. Both collaborators are optional
 * and set after construction, and a missing one is skipped.
 */
package com.belredex.allysian.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * Camera preview surface. A touch is handed to the listener (tap to focus) and marked on the
 * drawing view laid over the preview.
 */
public class PreviewSurfaceView extends SurfaceView {
    /**
     * Half the side of the frame in view pixels, which gives a 200 by 200 square centred on the
     * touch.
     */
    private static final int TOUCH_AREA_HALF = 100;

    private TouchCameraCallback listener;
    private DrawingView drawingView;

    public PreviewSurfaceView(Context context) {
        super(context);
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(TouchCameraCallback listener) {
        this.listener = listener;
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (drawingView != null) {
                // A touch at (50, 300) gives Rect(-50, 200, 150, 400); the part past the view's
                // edge is clipped when drawn.
                drawingView.setTouchArea(new Rect(x - TOUCH_AREA_HALF, y - TOUCH_AREA_HALF,
                        x + TOUCH_AREA_HALF, y + TOUCH_AREA_HALF));
            }
            if (listener != null) {
                listener.getTouchCameraArea(event);
            }
        }
        // Every event is consumed, not just ACTION_DOWN, so the whole gesture keeps coming to this
        // view; moves and lifts do nothing.
        return true;
    }
}
