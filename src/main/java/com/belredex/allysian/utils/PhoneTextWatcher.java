/*
 * Reformats the whole field after every edit. The text is fed afresh, character by character,
 * through a phone formatter for the default locale's country. The result is written back with the
 * cursor at the end, and a flag stops the write-back from starting the loop again.
 */
package com.belredex.allysian.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Formats a phone number while it is typed, in the style of the device's country.
 */
public class PhoneTextWatcher implements TextWatcher {

    private final EditText editText;
    private final AsYouTypeFormatter formatter;
    /**
     * True only while this watcher replaces the text, so the nested afterTextChanged call that the
     * replace causes returns at once.
     */
    private boolean selfChange;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
        this.formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(Locale.getDefault().getCountry());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) return;
        // Clearing first rebuilds from the full text each time, so deletions and pastes in the
        // middle are handled too.
        formatter.clear();
        String formatted = "";
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A plus is kept only as the first character, and all other signs are dropped and
            // recomputed: "+1 (555" feeds +, 1, 5, 5, 5.
            if (Character.isDigit(c) || (c == '+' && i == 0)) {
                formatted = formatter.inputDigit(c);
            }
        }
        // Text with no digit leaves formatted empty, so the field is cleared.
        if (!formatted.equals(s.toString())) {
            selfChange = true;
            s.replace(0, s.length(), formatted);
            editText.setSelection(s.length());
            selfChange = false;
        }
    }
}
