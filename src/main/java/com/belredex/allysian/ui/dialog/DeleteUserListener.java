package com.belredex.allysian.ui.dialog;

/**
 * Hears the confirm button of its DialogFactory dialog.
 */
public interface DeleteUserListener {
    void onClick();
}
