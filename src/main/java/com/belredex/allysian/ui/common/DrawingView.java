/*
 * Draws one white outline rectangle, the last one handed in through setTouchArea, and nothing
 * else; PreviewSurfaceView supplies the rectangle on each touch-down.
 */
package com.belredex.allysian.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view over the camera preview that frames the area last touched to focus.
 */
public class DrawingView extends View {
    /**
     * The paint is stroke-only, so only the rectangle's border is drawn and the preview shows
     * through inside it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect touchArea;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The width is 2 density-independent pixels, which is 6 physical pixels at a density of
        // 3.0.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTouchArea(Rect touchArea) {
        this.touchArea = touchArea;
        // invalidate schedules onDraw so the new frame appears; passing null erases the frame on
        // that redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchArea != null) {
            canvas.drawRect(touchArea, paint);
        }
    }
}
