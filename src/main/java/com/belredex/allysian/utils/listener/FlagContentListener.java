package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Buttons of the content flagging dialogs (report, delete, save image, cancel).
 */
public interface FlagContentListener {
    void onReportButtonListener(DialogInterface dialog);

    void onDeleteButtonListener(DialogInterface dialog);

    void onSaveImageToLocal(DialogInterface dialog);

    void onCancelButtonListener(DialogInterface dialog);
}
