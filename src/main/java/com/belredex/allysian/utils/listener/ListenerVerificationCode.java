package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Buttons of the dialog that asks for a verification or access code.
 */
public interface ListenerVerificationCode {
    void onApplyButtonListener(DialogInterface dialog, String code);

    void onCancelButtonListener(DialogInterface dialog);
}
