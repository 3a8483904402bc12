package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * The two buttons of a confirmation dialog.
 */
public interface Listener {
    void onPositiveButtonListener(DialogInterface dialog);

    void onNegativeButtonListener(DialogInterface dialog);
}
