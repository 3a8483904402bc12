/*
 * Drives the self-tagging screen through WhoAreYouView. It loads and filters tag lists, saves the
 * chosen tag and group ids, and checks tag verification codes. Each request first shows the
 * loading UI, runs on the io scheduler and delivers on the main thread. It is added to the base
 * presenter's subscriptions. Set both flags before calling loadOnboardingSelfTagging.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.GetProfileTagListResponseForSignUp;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the self-tagging tags, saves the chosen ones and checks tag verification codes.
 */
class WhoAreYouPresenter extends Presenter<WhoAreYouView> {

    private final TagsDataRepository tagsDataRepository;
    private final ServerAPI serverAPI;
    /**
     * True in the sign-up steps: the onboarding list. Otherwise the user's own tags are edited.
     */
    private boolean showOnboarding = true;
    /**
     * True when only the required groups are to be filled.
     */
    private boolean requiredTagsSelection;

    WhoAreYouPresenter(TagsDataRepository tagsDataRepository) {
        this.tagsDataRepository = tagsDataRepository;
        // The repository is passed in, while the server API comes from Dependencies when the
        // presenter is built.
        serverAPI = Dependencies.getServerAPI();
    }

    void setShowOnboarding(boolean showOnboarding) {
        this.showOnboarding = showOnboarding;
    }

    void setRequiredTagsSelection(boolean requiredTagsSelection) {
        this.requiredTagsSelection = requiredTagsSelection;
    }

    void loadOnboardingSelfTagging() {
        // showOnboarding picks the source when this is called. requiredTagsSelection is read as
        // each tag is filtered, so its value when the response arrives counts. With it true, a tag
        // without a group or with a non-required group is dropped; with it false every tag is
        // kept.
        loadTags(showOnboarding ? tagsDataRepository.getOnboardingSelfTagging()
                        : tagsDataRepository.getOnboardingSelfTaggingForEditProfile(),
                tag -> !requiredTagsSelection || (tag.tag_group != null && tag.tag_group.is_required));
    }

    /**
     * The user's tags of the ecosystem groups.
     */
    void loadListTagChangeEcosystems() {
        // Always uses the edit-profile source, whatever showOnboarding says; tags without a group
        // are dropped.
        loadTags(tagsDataRepository.getOnboardingSelfTaggingForEditProfile(),
                tag -> tag.tag_group != null && tag.tag_group.is_ecosystem_group);
    }

    private void loadTags(Observable<GetProfileTagListResponseForSignUp> request, Func1<TagForSignUp, Boolean> shown) {
        // The view is read once here and captured by the callbacks. If it is null now, none of the
        // results below are shown.
        WhoAreYouView view = view();
        if (view != null) {
            view.showLoadingUI();
        }
        subscriptions.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response or null results still reaches the view, as an empty list.
                    List<TagForSignUp> tags = new ArrayList<>();
                    if (response != null && response.results != null) {
                        for (TagForSignUp tag : response.results) {
                            if (shown.call(tag)) {
                                tags.add(tag);
                            }
                        }
                    }
                    if (view != null) {
                        view.showListTagForSelfTagging(tags);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorLoadingUI(error);
                    }
                }));
    }

    void saveTagsList(List<Integer> tagIds, List<Integer> groupIds) {
        WhoAreYouView view = view();
        if (view != null) {
            view.showLoadingUI();
        }
        // The tag ids and group ids go into the request as given.
        subscriptions.add(serverAPI.assignSelfTagging(new AssignTagRequestForSignUp(tagIds, groupIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) {
                        view.hideLoadingUI();
                        view.assignedSelftTags();
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoadingUI();
                        view.showErrorAssigned();
                    }
                }));
    }

    void verifyTagCode(VerifyTagRequest request, boolean isMultiple) {
        WhoAreYouView view = view();
        if (view != null) {
            view.showLoadingUI();
        }
        subscriptions.add(serverAPI.verifyTag(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoadingUI();
                    // A null response counts as not verified.
                    boolean verified = response != null && response.verified;
                    // isMultiple only chooses which view callback gets the result.
                    if (isMultiple) {
                        view.showResultVerifyCodeForMultiple(verified);
                    } else {
                        view.showResultVerifyCodeForNotMultiple(verified);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorLoadingUI(error);
                    }
                }));
    }
}
