package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Buttons of the dialog that asks for an e-mail address (password recovery and the like).
 */
public interface ListenerForgotPassword {
    void onRecoverPasswordButtonListener(DialogInterface dialog, String email);

    void onCancelButtonListener(DialogInterface dialog);
}
