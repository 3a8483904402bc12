/*
 * Adds a tap-to-clear icon to an edit text. Every constructor runs init, which loads the
 * platform's clear-cancel drawable at the text size and installs a watcher that shows the icon in
 * the end slot while there is text. onTouchEvent treats a finger lifted over the icon as a clear,
 * and the watcher then hides the icon again.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A search field with a clear icon at its end. The icon shows while the field holds text, and a
 * tap on it empties the field (the text watchers then hear the empty text).
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The drawable may be null; the end slot then stays empty and taps never clear.
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // A compound drawable draws within its own bounds, so they must be set; 42px text
            // gives a 42×42 icon.
            int size = (int) getTextSize();
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearIcon(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A field built empty gets no text-change callback, so the icon starts hidden here.
        showClearIcon(false);
    }

    private void showClearIcon(boolean visible) {
        // Slots are start, top, end and bottom; the other three are passed back so only the end
        // slot changes.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot holds something only while the icon shows, so a tap on an empty field falls
        // through.
        Drawable end = getCompoundDrawablesRelative()[2];
        // For example, width 600, right padding 16 and a 42-wide icon make any lift at x ≥ 542
        // clear the field.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            // Consuming the lift keeps the base class from handling it as well.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
