package com.belredex.allysian.ui.user.setting.user_identity;

/**
 * The identity-tag screen as its presenter drives it while the chosen tags are sent.
 */
interface UserEditIdentityView {

    void showLoadingTagsUI();

    void hideLoadingTagsUI();

    void showErrorLoadingUI(Throwable e);
}
