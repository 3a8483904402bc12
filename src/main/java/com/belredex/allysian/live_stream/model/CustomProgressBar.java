package com.belredex.allysian.live_stream.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar of a pinned paid chat: the share of its show time still left (0-100), drawn in
 * the chat's first colour over a track in its second colour.
 */
public class CustomProgressBar extends View {

    private final Paint fillPaint = new Paint();
    private final Paint trackPaint = new Paint();
    private int value;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.DKGRAY);
        trackPaint.setColor(Color.LTGRAY);
    }

    public void setColors(String fillColor, String trackColor) {
        fillPaint.setColor(Color.parseColor(fillColor));
        trackPaint.setColor(Color.parseColor(trackColor));
        invalidate();
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        canvas.drawRect(0, 0, getWidth() * value / 100f, getHeight(), fillPaint);
    }
}
