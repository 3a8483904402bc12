/*
 * Tells the screen whether a password-reset request succeeded, or failed with its error.
 */
package com.belredex.allysian.ui.setting.setting_recover;

import com.belredex.allysian.ui.base.MvpView;

public interface RecoverPasswordView extends MvpView {
    void showSuccessfulPasswordReset();

    void showErrorPasswordReset(Throwable e);
}
