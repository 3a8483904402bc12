/*
 * Callbacks that WhoAreYouPresenter makes on the main thread. They cover the loading state, the
 * filtered tag list, the save outcome and the code check, whose result goes to one of two methods
 * depending on the caller's isMultiple flag.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import com.belredex.allysian.data.database.homedata.TagForSignUp;

import java.util.List;

interface WhoAreYouView {
    void showLoadingUI();

    void hideLoadingUI();

    void showErrorLoadingUI(Throwable error);

    void showListTagForSelfTagging(List<TagForSignUp> listTags);

    /**
     * The chosen tags were saved.
     */
    void assignedSelftTags();

    void showErrorAssigned();

    void showResultVerifyCodeForMultiple(boolean isSuccess);

    void showResultVerifyCodeForNotMultiple(boolean isSuccess);
}
