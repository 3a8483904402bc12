/*
 * Loads tag lists for the current user, counts the users that a chosen set of tags reaches, and
 * pushes the results to the attached SelectingTagsView. getTags starts three repository requests
 * whose results fill per-category lists. filterTags later reads those lists, and for Location it
 * polls every second until location tags exist. getTargetUsers and getTargetAllUsers join the
 * checked tag ids and query the server API, and they differ only in which view callback gets the
 * response. The tag and target-user requests run on the io scheduler, deliver on the main thread,
 * and return early when UserDBEntity.get() gives no user.
 */
package com.belredex.allysian.ui.chat.compose.select_tags;

import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class SelectingTagsPresenter extends Presenter<SelectingTagsView> {

    List<Tags> tagsList;
    private List<Tags> tagsPrivate = new ArrayList<>();
    /**
     * Each response replaces the whole list rather than appending to it. The lists start empty so
     * filterTags has something to show before any response arrives.
     */
    private List<Tags> tagsLocation = new ArrayList<>();
    private List<Tags> tagsIdentity = new ArrayList<>();
    private List<Tags> tagsPerformance = new ArrayList<>();

    /**
     * The current location-poll subscription, kept on its own so a later filterTags call can stop
     * an earlier poll.
     */
    private Subscription subscription;

    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private TagsRepository tagsRepository;
    private GetBrandingColor getBrandingColor;

    SelectingTagsPresenter(GetBrandingColor getBrandingColor, TagsRepository tagsRepository) {
        this.tagsRepository = tagsRepository;
        this.getBrandingColor = getBrandingColor;
    }

    public void getTags() {
        // The view is read once and the captured reference is used in the callbacks. Their null
        // checks test that value, not whether a view is attached when the response arrives.
        SelectingTagsView selectingTagsView = view();
        if (selectingTagsView != null) {
            selectingTagsView.showLoadingTagsUI();
        }
        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }

        // Only the identity response drives the UI, through initTags, which hides the loading
        // state and shows the identity list. An exception thrown there is logged, because
        // otherwise RxJava would pass it to the error handler and show the tags error toast.
        subscriptions.add(tagsRepository.getIdentityTags(currentUser.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTagsListResponse -> {
                    tagsIdentity = getTagsListResponse.results;
                    if (selectingTagsView != null) {
                        try{
                            initTags();
                        }catch (Exception ex){
                            Log.d("TAG", "getTags: " + ex.toString());
                        }

                    }
                }, throwable -> {
                    if (selectingTagsView != null) {
                        Toast.makeText(selectingTagsView.getContext(), com.belredex.allysian.R.string.error_get_tags, Toast.LENGTH_SHORT).show();
                        selectingTagsView.showErrorLoadingUI(throwable);
                    }
                }));

        // The location and behaviour results are only stored for filterTags. On failure the stack
        // trace is printed and the previous list stays.
        subscriptions.add(tagsRepository.getLocalTags(currentUser.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTagsListResponse -> tagsLocation = getTagsListResponse.results, Throwable::printStackTrace));

        subscriptions.add(tagsRepository.getBehaviorTags(currentUser.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTagsListResponse -> tagsPerformance = getTagsListResponse.results, Throwable::printStackTrace));
    }

    public void getBrandingColor() {
        // The color arrives asynchronously through GetBrandingColorSubscriber, not as a return
        // value.
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    void getTargetUsers(List<Tags> tagsList, boolean anyTags, boolean isIncludeInactive) {
        SelectingTagsView selectingTagsView = view();
        if (selectingTagsView != null) {
            selectingTagsView.showLoadingTagsUI();
        }
        // Joins the ids of checked tags with commas in list order; for example, checked ids 4 and
        // 9 give "4,9". With nothing checked the string is empty and is still sent.
        StringBuilder tagIds = new StringBuilder();
        for (Tags tagsEntity : tagsList) {
            if (tagsEntity.isChecked) {
                if (tagIds.length() == 0) {
                    tagIds.append(tagsEntity.tagId);
                } else {
                    tagIds.append(",").append(tagsEntity.tagId);
                }
            }
        }
        Timber.d("tag Ids: %s", tagIds.toString());
        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }

        // anyTags chooses the operator string sent to the server and isIncludeInactive is sent as
        // 1 or 0. On success the loading state is hidden and the response goes to showUserCount;
        // on failure only showErrorLoadingUI is called.
        subscriptions.add(serverAPI.getTargetUsers(
                currentUser.user_id,
                tagIds.toString(),
                anyTags ? "AND" : "OR",
                0,
                isIncludeInactive ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTargetUsersResponse -> {
                    if (selectingTagsView != null) {
                        selectingTagsView.hideLoadingTagsUI();
                        selectingTagsView.showUserCount(getTargetUsersResponse);
                    }
                }, throwable -> {
                    if (selectingTagsView != null) {
                        selectingTagsView.showErrorLoadingUI(throwable);
                    }
                }));
    }

    /**
     * Builds the same request as getTargetUsers; only the success callback differs, handing the
     * response to allUsersLoaded.
     */
    void getTargetAllUsers(List<Tags> tagsList, boolean anyTags, boolean isIncludeInactive) {
        SelectingTagsView selectingTagsView = view();
        if (selectingTagsView != null) {
            selectingTagsView.showLoadingTagsUI();
        }
        StringBuilder tagIds = new StringBuilder();
        for (Tags tagsEntity : tagsList) {
            if (tagsEntity.isChecked) {
                if (tagIds.length() == 0) {
                    tagIds.append(tagsEntity.tagId);
                } else {
                    tagIds.append(",").append(tagsEntity.tagId);
                }
            }
        }
        Timber.d("tag Ids: %s", tagIds.toString());
        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }
        subscriptions.add(serverAPI.getTargetUsers(
                currentUser.user_id,
                tagIds.toString(),
                anyTags ? "AND" : "OR",
                0,
                isIncludeInactive ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTargetUsersResponse -> {
                    if (selectingTagsView != null) {
                        selectingTagsView.hideLoadingTagsUI();
                        selectingTagsView.allUsersLoaded(getTargetUsersResponse);
                    }
                }, throwable -> {
                    if (selectingTagsView != null) {
                        selectingTagsView.showErrorLoadingUI(throwable);
                    }
                }));
    }

    private void initTags() {
        SelectingTagsView selectingTagsView = view();
        if (selectingTagsView != null) {
            selectingTagsView.hideLoadingTagsUI();
            selectingTagsView.showContentTagsUI(tagsIdentity, "");
        }
    }

    private void initFilterTags() {
        tagsPrivate = new ArrayList<>();
        tagsLocation = new ArrayList<>();
        tagsIdentity = new ArrayList<>();
        tagsPerformance = new ArrayList<>();
        SelectingTagsView selectingTagsView = view();
        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tagsEntity : tagsList) {
                if (tagsEntity.type.equals("tag")) {
                    if (tagsEntity.tag_category != null) {
                        tagsPrivate.add(tagsEntity);
                    }
                } else if (tagsEntity.type.equals("smart_tag")) {
                    if (tagsEntity.tag_category != null) {
                        switch (tagsEntity.tag_category.title) {
                        case "Location":
                            tagsLocation.add(tagsEntity);
                            break;
                        case "Identity":
                            tagsIdentity.add(tagsEntity);
                            break;
                        case "Performance":
                            tagsPerformance.add(tagsEntity);
                            break;
                        }
                    }
                }
                if (selectingTagsView != null) {
                    if (tagsEntity.title.equals("All Contacts")) {
                        selectingTagsView.showTitleAndNumber(tagsEntity);
                    } else if (tagsEntity.title.equals("All Users")) {
                        selectingTagsView.showTitleAndNumber(tagsEntity);
                    }
                }
            }
        }

        if (selectingTagsView != null) {
            selectingTagsView.hideLoadingTagsUI();
            selectingTagsView.showContentTagsUI(tagsIdentity, "");
        }
    }

    /**
     * Shows the cached list for a category name. Any name other than Location or Identity,
     * including an unknown one, shows the performance list. Nothing happens when no user is stored
     * or no view is attached.
     */
    void filterTags(String category) {
        SelectingTagsView selectingTagsView = view();
        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }
        if (selectingTagsView == null) {
            return;
        }
        List<Tags> tagsEntityList;
        switch (category) {
        case "Location":
            // Stops a poll still running from an earlier Location selection before a new one
            // starts.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            selectingTagsView.showLoadingTagsProgressUI();
            // A fresh empty list, so the showContentTagsUI call after the switch clears the
            // displayed tags while the poll waits for data.
            tagsEntityList = new ArrayList<>();
            // Poll the location tags every second until some arrive, then show them
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> tagsRepository.getLocalTags(currentUser.user_id)
                            .subscribe(getTagsListResponse -> tagsLocation = getTagsListResponse.results, Throwable::printStackTrace)).doOnUnsubscribe(() -> {
                        // Runs whenever the poll ends, whether it stopped itself after data
                        // arrived or was cancelled by another category choice. It shows the
                        // location tags if there are any and always hides the progress indicator.
                        if (tagsLocation.size() > 0) {
                            selectingTagsView.showContentTagsUI(tagsLocation, category);
                        }
                        selectingTagsView.hideLoadingTagsProgressUI();
                    }).subscribe(aLong -> {
                        // On each tick doOnNext first fires a new location request, then this
                        // check runs. Once tagsLocation is non-empty the poll unsubscribes itself,
                        // which triggers the handler above. If getTags already filled
                        // tagsLocation, this happens on the first tick, one second after the call.
                        if (tagsLocation.size() > 0) {
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }
                    }, Throwable::printStackTrace);
            subscriptions.add(subscription);
            break;
        case "Identity":
            tagsEntityList = tagsIdentity;
            // Cancelling the poll fires its unsubscribe handler, which may show the location tags.
            // The showContentTagsUI call after the switch runs afterwards and replaces them with
            // the chosen list.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            break;
        default:
            tagsEntityList = tagsPerformance;
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        selectingTagsView.showContentTagsUI(tagsEntityList, category);
    }

    /**
     * Returns null when no user is stored.
     */
    public String getUserId() {
        UserDBEntity currentUser = UserDBEntity.get();
        return currentUser != null ? currentUser.user_id : null;
    }

    /**
     * Forwards the branding color string to the view when one is attached; errors get only the
     * base class handling.
     */
    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            super.onNext(s);
            SelectingTagsView selectingTagsView = view();
            if (selectingTagsView != null) {
                selectingTagsView.setBrandingColor(s);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }
    }
}
