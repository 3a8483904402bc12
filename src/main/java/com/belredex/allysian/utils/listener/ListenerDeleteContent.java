package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Buttons of the delete-content dialog; the delete button also gives the id of the content.
 */
public interface ListenerDeleteContent {
    void onDeleteButtonListener(DialogInterface dialog, String contentId);

    void onCancelButtonListener(DialogInterface dialog);

    void onSaveImageToLocal(DialogInterface dialog);
}
