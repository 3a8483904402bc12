/*
 * An AppCompatImageView subclass that adds no behaviour; its three constructors pass straight to
 * the superclass, so it serves as a named image view type in layouts.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CirclePhoto extends AppCompatImageView {

    public CirclePhoto(Context context) {
        super(context);
    }

    public CirclePhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
