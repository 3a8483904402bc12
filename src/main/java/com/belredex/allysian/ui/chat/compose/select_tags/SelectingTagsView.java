/*
 * Callbacks through which SelectingTagsPresenter drives the tag selection screen: loading and
 * progress states, tag lists per category, user counts, errors and branding color.
 */
package com.belredex.allysian.ui.chat.compose.select_tags;

import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.MvpView;

import java.util.List;

interface SelectingTagsView extends MvpView {
    void showLoadingTagsUI();
    void showLoadingTagsProgressUI();

    /**
     * Receives the target-user response from getTargetUsers, while allUsersLoaded receives the
     * same type from getTargetAllUsers.
     */
    void showUserCount(GetTargetUsersResponse getTargetUsersResponse);

    void showContentTagsUI(List<Tags> tagsEntityList, String category);

    void showTitleAndNumber(Tags tagsEntity);

    void showErrorLoadingUI(Throwable e);

    void hideLoadingTagsUI();
    void hideLoadingTagsProgressUI();

    void setBrandingColor(String brandingColor);

    void allUsersLoaded(GetTargetUsersResponse response);
}
