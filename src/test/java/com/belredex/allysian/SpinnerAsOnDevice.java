package com.belredex.allysian;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric calls the selection listener on every setSelection without moving the selection; a
 * device moves it, and calls the listener at the next layout only when it changed (the go-live
 * form's listeners select the item they are told of).
 * Registered for every test in robolectric.properties, so that no sandbox holds two shadows of AbsSpinner.
 */
@Implements(AbsSpinner.class)
public class SpinnerAsOnDevice extends ShadowAbsSpinner {
    @RealObject
    AbsSpinner spinner;

    @Implementation
    protected void setSelection(int position) {
        reflector(Device.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface Device {
        @Direct
        void setSelection(int position);
    }
}
