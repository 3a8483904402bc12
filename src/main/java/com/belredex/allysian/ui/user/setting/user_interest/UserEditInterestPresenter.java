/*
 * Drives the interest-editing screen through the view() it gets from Presenter. It first loads the
 * white-label colours, then the interest tags, and later sends the chosen tag and group ids back.
 * Each server call runs on the io scheduler, delivers on the main thread and is added to
 * subscriptions. Each callback re-reads view() and skips its screen updates when that is null.
 * tagsListSelected and listSelectedIdentity are replaced by each successful load, never merged.
 */
package com.belredex.allysian.ui.user.setting.user_interest;

import android.app.Activity;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the interest tags (the self-tags whose group is shown in the "interest" tab) and the
 * user's identity tags, and sends the chosen tags with PUT self-tags.
 */
class UserEditInterestPresenter extends Presenter<UserEditInterestView> {
    /**
     * Compared with tag_group.shown_in_tab using equals, so the match is exact and case-sensitive.
     */
    private static final String INTEREST_TAB = "interest";

    private final GetUserEditInterest getUserEditInterest;
    private final TagsDataRepository tagsRepository;

    /**
     * The interest tags the user holds, as the last load reported them.
     */
    List<TagForSignUp> tagsListSelected = new ArrayList<>();
    /**
     * The user's identity tags, kept so a save does not drop them.
     */
    List<Tags> listSelectedIdentity = new ArrayList<>();

    UserEditInterestPresenter(GetUserEditInterest getUserEditInterest, TagsDataRepository tagsRepository,
                              UserProfileDataRepository userProfileRepository) {
        this.getUserEditInterest = getUserEditInterest;
        this.tagsRepository = tagsRepository;
    }

    /**
     * The colours come first (null when the settings give none), then the tags.
     */
    void getColorFromWhiteLabelSetting(boolean isOpenInterestsByMain) {
        // Whether the colours load or fail, the tags are loaded next. If the view is gone by then,
        // neither the colours nor the tags are requested for it.
        getUserEditInterest.execute(new DefaultSubscriber<UserEditInterestWL>() {
            @Override
            public void onNext(UserEditInterestWL userEditInterestWL) {
                UserEditInterestView view = view();
                if (view != null) {
                    view.getColorFromWhiteLabelSetting(userEditInterestWL);
                    getTagsInterests(isOpenInterestsByMain);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the base subscriber's error handling before the screen falls
                // back to null colours.
                super.onError(e);
                UserEditInterestView view = view();
                if (view != null) {
                    view.getColorFromWhiteLabelSetting(null);
                    getTagsInterests(isOpenInterestsByMain);
                }
            }
        });
    }

    void getTagsInterests(boolean isOpenInterestsByMain) {
        UserEditInterestView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }
        subscriptions.add(tagsRepository.getOnboardingSelfTaggingForEditProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<TagForSignUp> interests = new ArrayList<>();
                    List<TagForSignUp> selected = new ArrayList<>();
                    // A null response or null result list leaves both lists empty. The screen then
                    // shows no tags, and the earlier selection is cleared rather than kept.
                    if (response != null && response.results != null) {
                        for (TagForSignUp tag : response.results) {
                            // A tag counts only when its group exists and shows in "interest". For
                            // example, of three results with groups "interest" (tagged),
                            // "interest" (not tagged) and "identity", two go to interests and one
                            // to selected.
                            if (tag.tag_group != null && INTEREST_TAB.equals(tag.tag_group.shown_in_tab)) {
                                interests.add(tag);
                                if (tag.tagged) {
                                    selected.add(tag);
                                }
                            }
                        }
                    }
                    // Replaced on each successful load, so it reflects the latest server answer.
                    tagsListSelected = selected;
                    // view() is read again because the view may have detached while the request
                    // ran.
                    if (view() != null) {
                        view().hideLoadingTagsUI();
                        view().showContentTagsUI(interests);
                    }
                }, error -> {
                    if (view() != null) {
                        view().showErrorLoadingUI(error);
                    }
                }));
    }

    void loadTagList() {
        // Without a stored user there is no id to ask for, so nothing loads and
        // listSelectedIdentity keeps its previous value.
        UserDBEntity user = UserDBEntity.get();
        if (user == null) {
            return;
        }
        subscriptions.add(tagsRepository.getIdentityTags(user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null result list is stored as an empty list, so readers of this field
                    // never see null.
                    listSelectedIdentity = response.results != null ? response.results : new ArrayList<>();
                    if (view() != null) {
                        view().showSuccessLoadTagList();
                    }
                }, error -> {
                    if (view() != null) {
                        view().showErrorLoadingUI(error);
                    }
                }));
    }

    /**
     * Opened from a screen that waits for the result, the screen closes with RESULT_OK once the
     * tags are saved; opened as a tab of the main screen, it reloads the tags and stays.
     */
    void editAssignSelfTagging(List<Integer> tagIds, List<Integer> tagGroupIds, boolean isOpenInterestsByMain) {
        UserEditInterestView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }
        subscriptions.add(Dependencies.getServerAPI().editAssignSelfTagging(new AssignTagRequestForSignUp(tagIds, tagGroupIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The result value itself is not read; only success or failure matters here.
                    UserEditInterestView current = view();
                    if (current == null) {
                        return;
                    }
                    current.hideLoadingTagsUI();
                    if (isOpenInterestsByMain) {
                        // Reloading after the save refreshes tagsListSelected and the shown tags
                        // from the server.
                        getTagsInterests(true);
                    } else {
                        // Precondition: when the screen was not opened from the main screen, the
                        // view must be an Activity, since it is cast here to set the result and
                        // finish.
                        Activity activity = (Activity) current;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }, error -> {
                    if (view() != null) {
                        view().showErrorLoadingUI(error);
                    }
                }));
    }

    void verifyTagCode(VerifyTagRequest request) {
        subscriptions.add(Dependencies.getServerAPI().verifyTag(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) {
                        // A null response counts as not verified.
                        view().showResultVerifyCodeForMultiple(response != null && response.verified);
                    }
                }, error -> {
                    if (view() != null) {
                        view().showErrorLoadingUI(error);
                    }
                }));
    }
}
