package com.belredex.allysian.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (the screen behind a popup) under an overlay colour. The
 * blur comes from drawing the view at a fraction of its size and scaling that back up with
 * filtering. Nothing is drawn until a view is set; invalidate() redraws from its current state.
 */
public class BlurringView extends View {
    private static final int DOWNSAMPLE = 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private int overlayColor = Color.argb(0x99, 0xFF, 0xFF, 0xFF);
    /** Set while the blurred view draws, in case this view is inside it. */
    private boolean drawing;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) return;
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
            int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
            Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            smallCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            drawing = true;
            blurredView.draw(smallCanvas);
            drawing = false;
            canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            small.recycle();
        }
        canvas.drawColor(overlayColor);
    }
}
