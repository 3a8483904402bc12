package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Buttons of the location consent dialog.
 */
public interface ListenerLocation {
    void onAgreeButtonListener(DialogInterface dialog);

    void onCancelButtonListener(DialogInterface dialog);
}
