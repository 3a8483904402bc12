/*
 * Presenter for a user profile screen. It loads the viewed user's relationship to the logged-in
 * user, their tags, activity feed, streak, action stats, virtual office, admin roles and post
 * publication state, and pushes each result to the attached View. Almost every request runs on the
 * Rx io scheduler, is delivered on the Android main thread, and is kept in the inherited
 * subscriptions. setUserId must come before any fetch, because requests and the own-profile checks
 * read userId. Tag results flow from loadTagList into tagsList, privateTag and smartTag, which
 * filterTags and getIntentData read later. loadUserSelected fills userEntity, which the planet and
 * world grant/revoke calls read.
 */
package com.belredex.allysian.ui.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.home.DeleteActivity;
import com.belredex.allysian.domain.model.UserSecurityEnvResponse;
import com.belredex.allysian.domain.model.UserSecurityResponse;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.user.UserDetailsLayout;
import com.belredex.allysian.ui.user.tags.ProfileTagsLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * View is the nested interface below, obtained through view(); callbacks check it for null before
 * touching UI, since a response can arrive after the screen has detached.
 */
@ActivityScope
public class ProfilePresenter extends Presenter<ProfilePresenter.View> {
    /**
     * Taken from Dependencies rather than injected; it serves the paged activity feed and the
     * repository built inside deleteActivity.
     */
    private ServerAPI serverAPI;
    private UserProfileRepository userProfileRepository;
    private IChatManager chatManager;
    /**
     * Zero-based page index for the activity feed, ten items per page; updateCurrentPage resets it
     * to 0 on refresh and moves it forward on load-more.
     */
    private int currentPage = 0;
    /**
     * Id of the profile being shown; compared with currentUser.user_id to tell the own profile
     * from someone else's.
     */
    private String userId;
    /**
     * Last tag filter chosen in filterTags; getIntentData reuses it when re-rendering merged tags,
     * and it starts as "tag".
     */
    private String kindTag = "tag";
    /**
     * Tags of the last successful loadTagList after zero-count and formatted-identity entries are
     * dropped; created empty so getIntentData can merge into it before any load finishes.
     */
    private List<Tags> tagsList;
    /**
     * Entries of tagsList whose type is "tag", rebuilt on each tag load; null until the first one.
     */
    private List<Tags> privateTag;
    /**
     * Entries of tagsList whose type is "smart_tag", rebuilt on each tag load; filterTags narrows
     * it further by category title.
     */
    private List<Tags> smartTag;
    private ContactsRepository contactsRepository;
    private UserSecurityRepository userSecurityRepository;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;
    /**
     * Logged-in user, read once at construction; loadUserSelected overwrites its admin_planet and
     * admin_world flags on this same object.
     */
    private UserDBEntity currentUser;
    /**
     * Set from the friend-status response; while true, loadProfileActivities returns without a
     * request.
     */
    private boolean isBlocked;
    /**
     * Viewed user's profile with world, planet and admin fields merged in by loadUserSelected;
     * null until that succeeds.
     */
    private UserEntity userEntity;

    /**
     * Built by injection; the server API and the logged-in user are fetched here directly instead
     * of being passed in, and privateTag and smartTag stay null until tags load.
     */
    @Inject
    public ProfilePresenter(IChatManager chatManager, ContactsRepository contactsRepository, UserProfileRepository userProfileRepository, TrainingRepository trainingRepository, ChannelRepository channelRepository, UserSecurityRepository userSecurityRepository) {
        this.chatManager = chatManager;
        this.serverAPI = Dependencies.getServerAPI();
        tagsList = new ArrayList<>();
        this.userSecurityRepository = userSecurityRepository;
        this.contactsRepository = contactsRepository;
        this.userProfileRepository = userProfileRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        currentUser = UserDBEntity.get();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Segmented tag controls are shown only for another user's profile, so the call passes true
     * exactly when the two ids differ.
     */
    void isShowSegmentedTags() {
        View view = view();
        if (view != null) {
            view.showProfileSegmentedTagsUi(!currentUser.user_id.equals(userId));
        }
    }

    /**
     * For another user it asks the contacts repository for the relationship and picks one of three
     * status layouts: blocked shows the friend layout and loads tags, friend shows the friend
     * wrapper and loads tags, anything else shows add-friend and calls userStatus(false) without
     * loading tags. On the own profile nothing is requested; the "none" status is shown and tags
     * load with kind "Location". Errors are only printed.
     */
    void checkFriendStatus() {
        if (!currentUser.user_id.equals(userId)) {
            subscriptions.add(contactsRepository.checkFriendStatus(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        View view = view();
                        if (view != null) {
                            // isBlocked is recorded only inside the attached-view branch;
                            // loadProfileActivities reads it to decide whether to fetch.
                            isBlocked = response.isBlocked;
                            view.isBlocked(response.isBlocked, response.isBlockedMe);
                            if (response.isBlocked) {
                                view.showFriendStatusUi(R.id.user_details_friend);
                                loadTagList("tag");
                            } else if (response.isFriend) {
                                view.showFriendStatusUi(R.id.user_details_friend_wrapper);
                                loadTagList("tag");
                            } else {
                                view.showFriendStatusUi(R.id.user_details_add_friend);
                                view.userStatus(false);
                            }
                        }
                    }, Throwable::printStackTrace));
        } else {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_none);
                loadTagList("Location");
            }
        }
    }

    /**
     * Failures are swallowed by the empty error handler, so the view only ever hears of a
     * successful response.
     */
    void getVirtualOffice() {
        subscriptions.add(userProfileRepository.getVirtualOffice(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View view = view();
                    if (view != null) {
                        view.showVirtualOfficeResponseUi(response);
                    }
                }, error -> {
                }));
    }

    /**
     * Fetches the tags shared between the logged-in user and the viewed user, refreshes the shared
     * ProfileActivity.listLocation, prunes and splits the result, then hands the full list and the
     * caller's kind to the view. Callers pass "tag" for another user, "Location" for the own
     * profile and "smart_tag" after adding a friend. Any error shows the tags_none status.
     */
    private void loadTagList(String kind) {
        // The static list is replaced at once, before the request, so other readers see it empty
        // until the response arrives.
        ProfileActivity.listLocation = new ArrayList<>();
        subscriptions.add(userProfileRepository.getTagsWithMe(currentUser.user_id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.tagsList = response.results;
                    if (this.tagsList != null) {
                        // Location tags are collected before the zero-count pruning below, so a
                        // Location tag with userCount 0 still lands in listLocation though it
                        // leaves tagsList.
                        for (Tags t : tagsList) {
                            if (t.tag_category.title.equals("Location")) {
                                ProfileActivity.listLocation.add(t);
                            }
                        }
                    }

                    // Removal works in place on response.results, the same list object tagsList
                    // already points to; for user counts 3, 0 and -1 only the first tag stays.
                    Iterator<Tags> itTags = response.results.iterator();
                    while (itTags.hasNext()) {
                        if (itTags.next().userCount <= 0) {
                            itTags.remove();
                        }
                    }
                    this.tagsList = (response.results);
                    // Formatted-identity tags are removed before the split, so neither privateTag
                    // nor smartTag ever holds them.
                    filterTagsFormatIdentity();
                    privateTag = getFilterTags("tag");
                    smartTag = getFilterTags("smart_tag");
                    View view = view();
                    if (view != null) {
                        view.showProfileTagList(this.tagsList, kind);
                    }
                }, error -> {
                    View view = view();
                    if (view != null) {
                        view.showTagsStatus(R.id.tags_none);
                    }
                }));
    }

    /**
     * Sends a one-id add-contact request unless the profile is the user's own, showing a loading
     * status first. Success shows the friend wrapper and reloads tags as "smart_tag". Failure
     * restores the add-friend layout, and only an HTTP error also shows a toast.
     */
    void callAddFriend() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }
            List<String> listUserId = new ArrayList<>();
            listUserId.add(userId);
            subscriptions.add(contactsRepository.callAddContacts(currentUser.user_id, new AddContactsRequest(listUserId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                View viewSubcribe = view();
                                if (viewSubcribe != null) {
                                    viewSubcribe.showFriendStatusUi(R.id.user_details_friend_wrapper);
                                    loadTagList("smart_tag");
                                }
                            },
                            error -> {
                                View viewSubcribe = view();
                                if (viewSubcribe != null) {

                                    viewSubcribe.showFriendStatusUi(R.id.user_details_add_friend);
                                    if (error instanceof HttpException) {
                                        // Response code 800 selects the block-specific message;
                                        // any other HTTP code gets the generic add-friend error.
                                        if (((HttpException) error).response().code() == 800) {
                                            Toast.makeText(viewSubcribe.getContext(), R.string.error_add_friend_block, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(viewSubcribe.getContext(), viewSubcribe.getContext().getString(R.string.user_error_add_friend), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                    ));
        }
    }

    /**
     * Blocks the viewed user after showing a loading status. Both callbacks use the view captured
     * when the call began, not a fresh view(). Success shows the friend layout with the tag area,
     * failure shows a toast and falls back to the friend wrapper.
     */
    void callBlockContacts() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }
            List<String> listUserId = new ArrayList<>();
            listUserId.add(userId);
            subscriptions.add(contactsRepository.blockUserContact(currentUser.user_id, new LockContactRequest(listUserId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (view != null) {
                                    view.showFriendStatusUi(R.id.user_details_friend);
                                    view.showTagsStatus(R.id.lnTags);
                                }
                                // Re-querying friend status after a block updates isBlocked and
                                // the status layout from the server; it runs whether or not a view
                                // is attached.
                                checkFriendStatus();
                            },
                            error -> {
                                if (view != null) {
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_block_contacts), Toast.LENGTH_SHORT).show();
                                    view.showFriendStatusUi(R.id.user_details_friend_wrapper);
                                }
                            }
                    ));
        }
    }

    /**
     * Unblocks the viewed user. On success it also reloads action stats and friend status so
     * counts, isBlocked and tags follow the new state. On failure it returns to the blocked friend
     * layout with a toast.
     */
    void callUnblockContacts() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }
            subscriptions.add(contactsRepository.unblockUserContact(currentUser.user_id, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                View viewSubcribe = view();
                                if (viewSubcribe != null) {
                                    viewSubcribe.showFriendStatusUi(R.id.user_details_friend_wrapper);
                                    viewSubcribe.showTagsStatus(R.id.lnTags);
                                }
                                getActionStats();
                                checkFriendStatus();
                            },
                            error -> {
                                View viewSubcribe = view();
                                if (viewSubcribe != null) {
                                    Toast.makeText(viewSubcribe.getContext(), viewSubcribe.getContext().getString(R.string.user_error_unblock_contacts), Toast.LENGTH_SHORT).show();
                                    viewSubcribe.showFriendStatusUi(R.id.user_details_friend);
                                }
                            }
                    ));
        }
    }

    /**
     * Removes the viewed user from contacts through the repository's callDeleteTag call with a
     * one-id list. Success shows add-friend with no tags and does not reload tags, and failure
     * restores the friend wrapper with a toast.
     */
    void callDeleteContacts() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }
            List<String> listUserId = new ArrayList<>();
            listUserId.add(userId);
            subscriptions.add(contactsRepository.callDeleteTag(currentUser.user_id, listUserId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                View viewSubcribe = view();
                                if (viewSubcribe != null) {
                                    viewSubcribe.showFriendStatusUi(R.id.user_details_add_friend);
                                    viewSubcribe.showTagsStatus(R.id.tags_none);
                                }
                            },
                            error -> {
                                View viewSubcribe = view();
                                if (viewSubcribe != null) {
                                    Toast.makeText(viewSubcribe.getContext(), viewSubcribe.getContext().getString(R.string.user_error_delete_contacts), Toast.LENGTH_SHORT).show();
                                    viewSubcribe.showFriendStatusUi(R.id.user_details_friend_wrapper);
                                }
                            }
                    ));
        }
    }

    /**
     * Returns a new list of tagsList entries whose type equals the argument, in original order; a
     * null or empty tagsList yields an empty list, never null.
     */
    private List<Tags> getFilterTags(String type) {
        List<Tags> tags = new ArrayList<>();
        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tag : tagsList) {
                if (tag.type.equals(type)) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /**
     * Drops in place every tag whose category hashkey is "formatted_identity"; tagsList must be
     * non-null when this runs.
     */
    private void filterTagsFormatIdentity() {
        Iterator<Tags> itTags = tagsList.iterator();
        while (itTags.hasNext()) {
            Tags t = itTags.next();
            if (t.tag_category.hashkey.equals("formatted_identity")) {
                itTags.remove();
            }
        }
    }

    /**
     * Stores the chosen kind, then shows a filtered tag list and the tag area. For "tag" it passes
     * privateTag itself, not a copy. Any other kind picks smart tags whose category title equals
     * it, so kind "Location" shows only smart tags titled Location. With no match, or before tags
     * load, an empty list is shown.
     */
    void filterTags(String kindTag) {
        this.kindTag = kindTag;
        List<Tags> tags = new ArrayList<>();
        if (kindTag.equals("tag")) {
            if (privateTag != null && privateTag.size() > 0) {
                tags =privateTag;
            }
        } else {
            if (smartTag != null && smartTag.size() > 0) {
                for (Tags tag : smartTag) {
                    if (tag.tag_category.title.equals(kindTag)) {
                        tags.add(tag);
                    }
                }
            }
        }
        View view = view();
        if (view != null) {
            view.showProfileTagList(tags);
            view.showTagsStatus(R.id.lnTags);
        }
    }

    /**
     * Fetches one ten-item page of the viewed user's activity feed unless they are blocked. A
     * refresh resets to page 0 and asks for 0 to 10; the next load-more moves to page 1 and asks
     * for 10 to 20. The page counter moves before the request, whatever its outcome.
     */
    void loadProfileActivities(boolean isPullToRefresh) {
        if (isBlocked) return;
        updateCurrentPage(isPullToRefresh);
        int from = currentPage * 10;
        int to = from + 10;
        View view = view();
        subscriptions.add(serverAPI.getProfileActivities(userId, from, to)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null && isPullToRefresh) {
                        view.showLoadingProfileActivities();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showProfileActivities(response.activityItems, isPullToRefresh);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorProfileActivities(error);
                    }
                }));
    }

    /**
     * Refresh restarts at page 0; anything else moves one page forward.
     */
    private void updateCurrentPage(boolean isPullToRefresh) {
        if (isPullToRefresh) {
            currentPage = 0;
        } else {
            currentPage++;
        }
    }

    /**
     * Shows the viewed user's streak info on success; errors are only printed.
     */
    void getStreakProfile() {
        View view = view();
        subscriptions.add(userProfileRepository.getStreakProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showStreakInformationUi(response.userStreakInfo);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * The same stats list goes to both bind and show calls, in that order; errors are only
     * printed.
     */
    void getActionStats() {
        View view = view();
        subscriptions.add(userProfileRepository.getActionStats(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.bindActionsStatsUi(response.userActionStats);
                        view.showActionStatsUi(response.userActionStats);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Opens a one-to-one chat through the chat manager, by entity when one is given and by the
     * stored userId otherwise; no view interaction happens here.
     */
    public void checkExistRoom(UserEntity user) {

        if (user != null) {
            chatManager.openOneToOneChat(user);
        } else {
            chatManager.openOneToOneChat(userId);
        }

    }

    /**
     * Checks that a channel post and its channel are both published before navigating.
     * Integer.parseInt runs before subscribing, so a non-numeric id throws NumberFormatException
     * to the caller. postKey is only passed through to goToChannels. An error whose message
     * contains "404" counts as unpublished; any other error shows the generic toast.
     */
    void checkChannelsPublished(String channelsId, String postKey, String postsId) {
        View view = view();
        subscriptions.add(channelRepository.getChannelPostDetails(Integer.parseInt(channelsId), Integer.parseInt(postsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (view != null) {
                        if (response.is_published && response.channel.is_published) {
                            view.goToChannels(channelsId, postKey, postsId);
                        } else {
                            view.showUnPublished();
                        }

                    }
                }, error -> {
                    if (view != null) {
                        if (error.getMessage() != null && error.getMessage().contains("404")) {
                            view.showUnPublished();
                        } else {
                            Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                        }

                    }

                }));
    }

    /**
     * Navigates to a training post only when the first returned item, its level and its tier are
     * all published; otherwise it reports unpublished. tierId is not part of the request and is
     * only forwarded to goToTraining. Every error shows the generic toast.
     */
    void checkTrainingPublished(String levelId, String postType, String tierId, String postsId) {
        View view = view();
        subscriptions.add(trainingRepository.getTrainingPostDetail(levelId, postType, postsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (view != null) {
                        if (response.get(0).is_published && response.get(0).level.is_published && response.get(0).tier.is_published) {
                            view.goToTraining(levelId, postType, tierId, postsId);
                        } else {
                            view.showUnPublished();
                        }

                    }
                }, error -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * The view's context is cast to Activity, so the View must be implemented by an Activity for
     * this to work.
     */
    void clearIntent() {
        View view = view();
        if (view != null) {
            FileUtils.clearIntent(((Activity) view.getContext()).getIntent());
        }
    }

    /**
     * Reads the boolean extra "tag" from the hosting Activity's intent; returns false when no view
     * is attached, the intent has no extras, or the key is absent.
     */
    public boolean isTag() {
        View view = view();
        if (view != null) {
            Activity activity = (Activity) view.getContext();
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("tag")) {
                    return bundle.getBoolean("tag");
                }
            }
        }
        return false;
    }


    /**
     * Merges tags returned under "arg_tag_obj" into tagsList. A non-empty list appends each tag
     * not already present, using equals. An empty list removes every entry of type "tag". The
     * result is then shown with the last kindTag. privateTag and smartTag are not recomputed here,
     * so filterTags keeps showing the lists from the last load.
     */
    public void getIntentData(Intent mIntent) {
        View view = view();
        if (view == null) {
            return;
        }
        Bundle b = mIntent.getExtras();

        if (b != null && b.containsKey("arg_tag_obj")) {
            List<Tags> tags = Parcels.unwrap(b.getParcelable("arg_tag_obj"));
            if (tags != null) {
                if (tags.size() > 0) {
                    for (Tags tag : tags) {
                        if (!tagsList.contains(tag)) {
                            tagsList.add(tag);
                        }
                    }
                } else {
                    Iterator<Tags> itTags = tagsList.iterator();
                    while (itTags.hasNext()) {
                        Tags t = itTags.next();
                        if (t.type.equals("tag")) {
                            itTags.remove();
                        }
                    }
                }
                view.showProfileTagList(tagsList, kindTag);
            }
        }
    }

    /**
     * Deactivates the viewed user behind the progress bar; failure reports through
     * deleteUserError, the same callback deleteUser uses.
     */
    void deactivateUser() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.deactivateUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.deactivatedUser();
                        view.hideProgressBar();
                    }
                }, e -> {
                    if (view != null) {
                        view.hideProgressBar();
                        view.deleteUserError();

                    }
                }));
    }

    /**
     * Deletes the viewed user; the view hears deletedUser before the progress bar hides.
     */
    void deleteUser() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.deleteUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.deletedUser();
                        view.hideProgressBar();
                    }
                }, e -> {
                    if (view != null) {
                        view.hideProgressBar();
                        view.deleteUserError();
                    }
                }));
    }

    /**
     * Builds the full admin view of the selected user. It runs only when WhiteLabelSettingActivity
     * holds a presenter with a user environment; otherwise it requests nothing and does not hide
     * the progress bar it just showed. The chain is sequential: environment, then the viewed
     * profile, then the viewed user's admin role, then the logged-in user's role, each step using
     * data from earlier ones.
     */
    void loadUserSelected() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv() != null) {
                UserEnv userEnv = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv();
                subscriptions.add(userSecurityRepository.getUserEnv(userEnv.user_env_id)
                        .flatMap(new Func1<UserSecurityEnvResponse, Observable<UserEntity>>() {
                            @Override
                            public Observable<UserEntity> call(UserSecurityEnvResponse response) {
                                return userProfileRepository.getUserProfile(userId).flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                                    @Override
                                    public Observable<UserEntity> call(UserEntity entity) {
                                        // World and planet ids come from the environment response,
                                        // not the profile; the grant and revoke calls later read
                                        // them from userEntity.
                                        entity.world_id = response.world.id;
                                        entity.planet_id = response.planet.id;

                                        return userSecurityRepository.getAdminRole(entity.user_id, userEnv.user_env_id).flatMap(new Func1<UserSecurityResponse, Observable<UserEntity>>() {
                                            @Override
                                            public Observable<UserEntity> call(UserSecurityResponse response1) {
                                                entity.admin_planet = response1.admin_planet;
                                                entity.admin_world = response1.admin_world;
                                                // A second role lookup, for the logged-in user,
                                                // updates the shared currentUser so setCurrentUser
                                                // below receives the fresh admin flags.
                                                return userSecurityRepository.getAdminRole(currentUser.user_id, userEnv.user_env_id).map(new Func1<UserSecurityResponse, UserEntity>() {
                                                    @Override
                                                    public UserEntity call(UserSecurityResponse response2) {
                                                        currentUser.admin_planet = response2.admin_planet;
                                                        currentUser.admin_world = response2.admin_world;

                                                        return entity;
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            // userEntity is stored even if no view is attached, so later admin
                            // calls still have ids to send.
                            userEntity = entity;
                            if (view != null) {
                                view.setCurrentUser(currentUser);
                                view.setupUserSelected(userEntity);
                                view.showSharesResponseUi(userEntity);
                                view.showProfileInformationUi(userEntity);
                                view.hideProgressBar();
                            }
                        }, e -> {
                            Timber.e("User profile Error : " + e.getMessage());
                            if (view != null) {
                                view.hideProgressBar();
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            }
                        }));
            }
        }
    }

    /**
     * Builds a new DeleteActivity use case on each call with its own repository and executors; it
     * is not added to subscriptions. The constructor takes activityId before contactId, the
     * reverse of this method's parameter order. Each callback runs the base behaviour first, then
     * reports to the view.
     */
    public void deleteActivity(String contactId, String activityId) {
        DeleteActivity useCase = new DeleteActivity(activityId, contactId, new UserSecurityDataRepository(serverAPI), new JobExecutor(), new UIThread());
        useCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                View view = ProfilePresenter.this.view();
                if (view != null) {
                    view.deletedActivity();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                View view = ProfilePresenter.this.view();
                if (view != null) {
                    view.showErrorDeleteActivity();
                }
            }
        });
    }

    /**
     * Grants planet admin to the viewed user using userEntity's planet_id and user_id, so
     * loadUserSelected must have succeeded first. Success marks the user as planet admin, and
     * failure reports through giveOrRemoveAccessError.
     */
    void giveAccessToPlanet() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.giveAdminAccessToPlanet(userEntity.planet_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if (view != null) {
                        view.hideProgressBar();
                        view.userAdminPlanet(true);
                    }
                }, e -> {
                    Timber.e("User profile Error : " + e.getMessage());
                    if (view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();

                    }
                }));
    }

    /**
     * Mirror of giveAccessToPlanet using the revoke call; success marks the user as no longer
     * planet admin.
     */
    void revokeAccessToPlanet() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.revokeAdminAccessToPlanet(userEntity.planet_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if (view != null) {
                        view.hideProgressBar();
                        view.userAdminPlanet(false);
                    }
                }, e -> {
                    Timber.e("User profile Error : " + e.getMessage());
                    if (view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Grants world admin using userEntity's world_id and user_id, which are only set after
     * loadUserSelected succeeds.
     */
    void giveAccessToWorld() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.giveAdminAccessToWorld(userEntity.world_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if (view != null) {
                        view.hideProgressBar();
                        view.userAdminWorld(true);
                    }
                }, e -> {
                    Timber.e("User profile Error : " + e.getMessage());
                    if (view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Mirror of giveAccessToWorld using the revoke call; success marks the user as no longer world
     * admin.
     */
    void revokeAccessToWorld() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.revokeAdminAccessToWorld(userEntity.world_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if (view != null) {
                        view.hideProgressBar();
                        view.userAdminWorld(false);
                    }
                }, e -> {
                    Timber.e("User profile Error : " + e.getMessage());
                    if (view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Contract for the screen this presenter drives. It also extends the listener interfaces for
     * feed items, tag layout, pull-to-refresh, load-more, scroll feedback, image-load callbacks
     * and app bar offset, so one implementation handles all of them.
     */
    public interface View extends MvpView, HomeAdapter.Listener,
            ProfileTagsLayout.Listener, SwipeRefreshLayout.OnRefreshListener,
            EndlessRecyclerViewAdapter.RequestToLoadMoreListener, UserDetailsLayout.Listener, ScrollFeedbackRecyclerView.Callbacks, Callback, AppBarLayout.OnOffsetChangedListener {

        /**
         * statusId is a layout view id such as R.id.user_details_friend_wrapper or
         * R.id.user_details_add_friend, selecting which relationship block is shown.
         */
        void showFriendStatusUi(int statusId);

        void showProfileSegmentedTagsUi(boolean isShow);

        void showVirtualOfficeResponseUi(VirtualOfficeResponse response);

        void showProfileInformationUi(UserEntity user);

        /**
         * Overload without a kind, used by filterTags once a filter has been chosen.
         */
        void showProfileTagList(List<Tags> tagsList);

        void bindActionsStatsUi(List<ActionStatsResponse.UserActionStat> actionStats);

        void showActionStatsUi(List<ActionStatsResponse.UserActionStat> actionStats);

        /**
         * statusId is a view id; this presenter passes R.id.lnTags to show the tag area and
         * R.id.tags_none for the empty state.
         */
        void showTagsStatus(int statusId);

        void showStreakInformationUi(StreakProfileResponse.UserStreakInfo streakInfo);

        void showLoadingProfileActivities();

        void showProfileActivities(List<ActivityItem> activityItems, boolean isPullToRefresh);

        void showErrorProfileActivities(Throwable error);

        void showProgressBar();

        void openChatRoom(ChatRoomItem chatRoomItem);

        void showUnPublished();

        void goToChannels(String channelsId, String postKey, String postsId);

        void goToTraining(String levelId, String postType, String tierId, String postsId);

        void userAdminPlanet(boolean isAdmin);

        void userAdminWorld(boolean isAdmin);

        void hideProgressBar();

        void setCurrentUser(UserDBEntity currentUser);

        void setupUserSelected(UserEntity user);

        void showSharesResponseUi(UserEntity user);

        void deactivatedUser();

        void deleteUserError();

        void deletedUser();

        void deletedActivity();

        void showErrorDeleteActivity();

        /**
         * Overload with a kind, used after a tag load and after getIntentData merges tags.
         */
        void showProfileTagList(List<Tags> tagList, String type);

        /**
         * Called here only with false, when the viewed user is neither friend nor blocked.
         */
        void userStatus(boolean b);

        void giveOrRemoveAccessError();

        /**
         * Carries both directions of blocking: whether the logged-in user blocked the viewed user,
         * and whether the viewed user blocked them.
         */
        void isBlocked(boolean isBlocked, boolean isBlockedMe);
    }
}
