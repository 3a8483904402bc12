package com.belredex.allysian.ui.user.change_ecosystems;

/**
 * The change-ecosystem screen as its presenter drives it: loading while the tags are sent, then
 * the reload of the user's environment.
 */
interface ChangeEcosystemsView {

    void showLoadingTagsUI();

    void hideLoadingTagsUI();

    void showErrorLoadingUI(Throwable throwable);

    void updateUserEnv();
}
