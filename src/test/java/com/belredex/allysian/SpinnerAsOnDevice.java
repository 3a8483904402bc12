package com.belredex.allysian;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;

/**
 * Robolectric calls the selection listener on every setSelection; a device does so only when
 * the selection changes (the go-live form's listeners select the item they are told of).
 * Registered for every test in robolectric.properties, so that no sandbox holds two shadows of AbsSpinner.
 */
@Implements(AbsSpinner.class)
public class SpinnerAsOnDevice extends ShadowAbsSpinner {
    @RealObject
    AbsSpinner spinner;

    @Implementation
    protected void setSelection(int position) {
        if (spinner.getSelectedItemPosition() != position) super.setSelection(position);
    }
}
