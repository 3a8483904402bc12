package com.belredex.allysian.ui.user.setting.user_interest;

import com.belredex.allysian.data.database.homedata.TagForSignUp;

import java.util.List;

/**
 * The interest screen as its presenter drives it: the tenant's tag colours, the interest tags to
 * choose from, the loading state, and the result of a tag's verification code.
 */
interface UserEditInterestView {

    void getColorFromWhiteLabelSetting(UserEditInterestWL dataWL);

    void showContentTagsUI(List<TagForSignUp> tags);

    void showSuccessLoadTagList();

    void showResultVerifyCodeForMultiple(boolean valid);

    void showLoadingTagsUI();

    void hideLoadingTagsUI();

    void showErrorLoadingUI(Throwable e);
}
