/*
 * Fetches the item behind a notification from the server and tells the view which screen to open.
 * Each method starts one RxJava request on the io scheduler and switches to the main thread. On
 * success it calls the matching navigation method on the view with the loaded item, and on failure
 * most methods call showMessageError. Each subscription goes into the presenter's subscriptions.
 * Most methods capture the view when the request starts, but getSelfieDatas and getBadgeResource
 * look it up again when the result arrives. Selfie contest results are stored in the shared
 * VotingContestManager before navigation.
 */
package com.belredex.allysian.ui.notification;

import android.util.Log;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.ContactItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The presenter keeps no results itself, and every outcome reaches the screen through View
 * callbacks.
 */
class ResourceNotificationPresenter extends Presenter<ResourceNotificationPresenter.View> {
    /**
     * Callbacks the presenter drives, each called on the main thread because of observeOn.
     */
    public interface View extends MvpView {
        void goToViewLiveStream(FetchLiveStreamResponse response);

        void goToActivityCardDetail(ActivityItem activityItem);

        void goToPostDetail(PostItem postItem, String postId);

        void goToChatDetail(ChatRoomItem chatRoom);

        void showMessageError();

        void goToChannelDetail(ChannelItem channelItem);

        void gotoContactDetail(ContactItem contactItem);

        void gotoSelfieContest();

        void liveStreamIsLive(LiveStreamAcrossResponse response);

        void showPopupBadge(BadgeEntity badgeEntity);
    }

    /**
     * Taken from the shared Dependencies when the presenter is built, while the contests
     * repository is passed in by the caller.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private ContestsRepository mContestsRepository;

    ResourceNotificationPresenter(ContestsRepository mContestsRepository) {
        this.mContestsRepository = mContestsRepository;
    }

    void getLiveVideo(String resourceType, String resourceIdKey, String resourceEventKey, String userEnvId, String streamId) {
        // Captured before subscribing, so the callbacks use the view attached at call time, and a
        // null view means the result is not shown.
        View view = view();
        subscriptions.add(
                serverAPI.fetLiveStream(userEnvId, streamId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.goToViewLiveStream(response);
                            }
                        }, error -> {
                            if (view != null) {
                                // The error is logged only when a view is attached.
                                Log.d("Error-->>", error.toString());
                                view.showMessageError();
                            }
                        }));
    }

    /**
     * Asks the server whether the child for the stored env id is live, reading the env id from
     * shared preferences at call time.
     */
    void fetchLiveStatus() {
        View view = view();
        subscriptions.add(
                serverAPI.isChildLive(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Only the success path reaches the view, because the error handler
                            // below does nothing.
                            if (view != null) {
                                view.liveStreamIsLive(response);
                            }
                        }, error -> {
                        })
        );
    }

    void getActivityResource(String resourceType, String resourceId) {
        View view = view();
        subscriptions.add(
                serverAPI.getActivityResource(resourceType, resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(activityItem -> {
                            if (view != null) {
                                view.goToActivityCardDetail(activityItem);
                            }
                        }, error -> {
                            if (view != null) {
                                view.showMessageError();
                            }
                        })
        );
    }

    void getPostResource(String resourceType, String resourceId) {
        View view = view();
        subscriptions.add(
                serverAPI.getPostResource(resourceType, resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(postItem -> {
                            if (view != null) {
                                // resourceId is passed to the view along with the loaded post.
                                view.goToPostDetail(postItem, resourceId);
                            }
                        }, error -> {
                            if (view != null) {
                                view.showMessageError();
                            }
                        })
        );
    }

    void getChatResource(String resourceType, String resourceId) {
        View view = view();
        subscriptions.add(
                serverAPI.getChatResource(resourceType, resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(chatRoomItem -> {
                            if (view != null) {
                                view.goToChatDetail(chatRoomItem);
                            }
                        }, error -> {
                            if (view != null) {
                                view.showMessageError();
                            }
                        }));
    }

    void getChannelResource(String resourceType, String resourceId) {
        View view = view();
        subscriptions.add(
                serverAPI.getChannelResource(resourceType, resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(channelItem -> {
                            // Without braces, the null check guards only the navigation call.
                            if (view != null)
                                view.goToChannelDetail(channelItem);
                        }, error -> {
                            // Logged through Timber before the view check, so the error is
                            // recorded even when no view is attached.
                            Timber.e("Error message: " + error.getMessage());
                            if (view != null) {
                                view.showMessageError();
                            }
                        })
        );
    }

    void getContactResource(String resourceType, String resourceId) {
        View view = view();
        subscriptions.add(
                serverAPI.getContactResource(resourceType, resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contactItem -> {
                            if (view != null) {
                                view.gotoContactDetail(contactItem);
                            }
                        }, error -> {
                            error.printStackTrace();
                            if (view != null) {
                                view.showMessageError();
                            }
                        })
        );
    }

    /**
     * Loads the selfie contests, stores a non-empty result in VotingContestManager, and then opens
     * the selfie contest screen.
     */
    void getSelfieDatas(String resourceId) {
        subscriptions.add(mContestsRepository.getSelfieContests()
                .map(response -> {
                    // A null response, null results or an empty list skips the store but still
                    // goes on to navigation below.
                    if (response != null && response.results != null && response.results.size() > 0) {
                        VotingContestManager.getsInstance().addSelfies(response);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orgResponse -> {
                    // countDownSelfies runs on the main thread for every successful response,
                    // including one that was not stored.
                    VotingContestManager.getsInstance().countDownSelfies();
                    // Looked up when the result arrives, so a view detached during the request is
                    // skipped.
                    View view = view();
                    if (view != null) {
                        view.gotoSelfieContest();
                    }
                }, error -> {
                    // Errors are only printed, and the view is not told.
                    error.printStackTrace();
                }));
    }

    /**
     * Loads a badge and shows it in a popup, passing on only response.badge.
     */
    void getBadgeResource(String resourceType, String resourceId) {
        subscriptions.add(
                serverAPI.getBadgeResource(resourceType, resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            View view = view();
                            if (view != null) {
                                view.showPopupBadge(response.badge);
                            }
                        }, error -> {
                            error.printStackTrace();
                            // Read again at error time, the same way as in the success handler.
                            View view = view();
                            if (view != null) {
                                view.showMessageError();
                            }
                        })
        );
    }
}
