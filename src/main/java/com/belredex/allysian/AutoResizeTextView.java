package com.belredex.allysian;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Text view whose text shrinks to fit its size, from the text size it is given down to a minimum.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Smallest text size in sp that the text may shrink to.
     */
    public void setMinTextSize(int minSp) {
        float density = getResources().getDisplayMetrics().scaledDensity;
        int maxSp = Math.max(minSp + 1, Math.round(getTextSize() / density));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSp, maxSp, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
