/*
 * Clips the drawn image to a rounded rectangle whose four corner radii are given in dp and stored
 * in pixels. setCornerRadiiDP fills the radii array and asks for a redraw. onDraw rebuilds the
 * path from the current size on every draw, so radii set before layout still apply.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose four corners can each be rounded (radii in dp).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Holds an x and a y radius per corner, clockwise from top left, as Path.addRoundRect expects.
     * They stay zero, giving square corners, until they are set.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadiiDP(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        float density = getResources().getDisplayMetrics().density;
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Both radii of a corner get the same value, so each corner is circular: 8 dp at
            // density 2.0 gives 16 px.
            radii[2 * i] = radii[2 * i + 1] = corners[i] * density;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Restoring to this save count limits the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
