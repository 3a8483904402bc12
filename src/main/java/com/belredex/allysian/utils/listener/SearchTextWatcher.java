package com.belredex.allysian.utils.listener;

import android.text.Editable;

/**
 * Calls onSearch with the field's whole text after every change.
 */
public abstract class SearchTextWatcher extends SimpleTextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
        onSearch(s.toString());
    }

    public abstract void onSearch(String keyword);
}
