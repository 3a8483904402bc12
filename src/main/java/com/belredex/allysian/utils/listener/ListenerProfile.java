package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Buttons of the profile options dialog.
 */
public interface ListenerProfile {
    void onStatusButtonListener(DialogInterface dialog);

    void onUnblockButtonListener(DialogInterface dialog);

    void onDeleteButtonListener(DialogInterface dialog);

    void onCancelButtonListener(DialogInterface dialog);
}
