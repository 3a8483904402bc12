/*
 * Callbacks of the change-email screen: loading and its failure or success, opening verification
 * for the new address, and password-reset results.
 */
package com.belredex.allysian.ui.setting.setting_email;

import com.belredex.allysian.ui.base.MvpView;

interface ChangeEmailView extends MvpView {
    void showLoadingUI();

    void hideLoadingUI();

    void showErrorLoadingUI(Throwable e);

    void showSuccessfulUI();

    void openVerificationScreen(String newEmail);

    void showSuccessfulPasswordReset();

    void showErrorPasswordReset(Throwable throwable);
}
