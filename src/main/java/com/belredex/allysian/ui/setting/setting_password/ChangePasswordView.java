/*
 * Callbacks of the change-password screen: the loading state, its failure or success, and the
 * result of a password reset.
 */
package com.belredex.allysian.ui.setting.setting_password;

import com.belredex.allysian.ui.base.MvpView;

interface ChangePasswordView extends MvpView {
    void showLoadingUI();

    void hideLoadingUI();

    void showErrorLoadingUI(Throwable e);

    void showSuccessfulUI();

    void showSuccessfulPasswordReset();

    void showErrorPasswordReset(Throwable e);
}
