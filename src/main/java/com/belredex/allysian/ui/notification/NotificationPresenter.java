/*
 * Loads pages of notifications from the server, drops entries that have no message text, and turns
 * a tap on a notification into a view callback chosen by the string type of its action_object.
 * Each request is added to the presenter's subscriptions, runs on the io scheduler and delivers
 * its result on the Android main thread. Most methods capture the view once at call time and
 * null-check it in every callback. A tap with status 0 first reports the notification as opened
 * and routes only after the server answers with success. Any other status routes at once, and for
 * a badge win it fetches a JSON array of resources that linkTo opens one by one.
 */
package com.belredex.allysian.ui.notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.OpenNotificationRequest;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.enums.NotificationResourceType;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.utils.Navigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NotificationPresenter extends Presenter<NotificationPresenter.View> {

    /**
     * Taken from Dependencies in the constructor and used for every request except the selfie
     * contest list.
     */
    private ServerAPI serverAPI;

    /**
     * Source of selfie contest data, used only by getSelfieDatas.
     */
    private ContestsRepository contestsRepository;

    NotificationPresenter(ContestsRepository contestsRepository) {
        serverAPI = Dependencies.getServerAPI();
        this.contestsRepository = contestsRepository;
    }

    /**
     * Keeps only non-null items whose message_structure has non-null, non-empty content_text,
     * preserving order. For example, [A with "hi", null, B with "", C with null message_structure]
     * becomes [A].
     */
    private List<NotificationItem> filterList(List<NotificationItem> notifications) {
        List<NotificationItem> result = new ArrayList<>();
        for(NotificationItem item: notifications) {
                if (item != null && item.message_structure != null && item.message_structure.content_text != null &&
                        !item.message_structure.content_text.isEmpty())
                    result.add(item);
        }
        return result;
    }

    /**
     * Page 1 is the only page that drives the loading and complete views, so later pages append
     * without a full-screen loader. Category 0 requests types "0,1" and any other category
     * requests "2".
     */
    void getListNotification(int page, int category) {
        // The view is read once here, and all callbacks below use this captured reference rather
        // than calling view() again.
        final View view = view();
        subscriptions.add(
                serverAPI.getListNotification(String.valueOf(page), category == 0 ? "0,1" : "2")
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe( () -> {
                            // Only the first page shows the loading view, so load-more requests
                            // leave the current list visible.
                            if (view != null && page == 1)
                                view.showLoadingView();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // If the response carries no notifications list, nothing is shown, and
                            // on page 1 showCompleteView is not called either.
                            if (response.notifications != null && view != null) {
                                // is_next is passed through as the has-next-page flag that drives
                                // further load-more requests.
                                view.showNotificationList(filterList(response.notifications), response.is_next);
                                if (page == 1)
                                    view.showCompleteView();
                            }
                        }, error -> {
                            if (view != null) {
                                // On failure the error message is shown and, for the first page,
                                // the loading view is cleared as well.
                                view.showMessageError();
                                if (page == 1)
                                    view.showCompleteView();
                            }
                        })
        );
    }

    /**
     * With status 0 the tap is first sent to the server as an open event and routing waits for its
     * reply. Any other status routes immediately on the calling thread.
     */
    void updateNotification(NotificationItem item, int status) {
        final View view = view();
        if (status == 0) {
            OpenNotificationRequest request = new OpenNotificationRequest();
            // The request carries only the item's user_notification_ids.
            request.user_notification_ids = item.user_notification_ids;
            subscriptions.add(
                    serverAPI.updateOpenNotification(request)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(() -> {
                                if (view != null) {
                                    view.showProgressDialog();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if (view != null) {
                                    view.hideProgressDialog();
                                    // When success is false, the progress dialog is hidden and
                                    // nothing opens.
                                    if (response.success) {
                                        // Types are matched against each enum constant's string
                                        // form in a fixed order; a type matching none of them does
                                        // nothing. SCHEDULE shows the content text in a plain
                                        // dialog instead of navigating.
                                        if (item.action_object.type.equals(NotificationResourceType.ACTIVITY.getString())) {
                                            view.tapedOnActivityNotification(item);
                                        } else if (item.action_object.type.equals(NotificationResourceType.CHANNEL.getString())) {
                                            view.tapedOnChannelNotification(item);
                                        } else if (item.action_object.type.equals(NotificationResourceType.POST.getString())) {
                                            view.tapedOnPostNotification(item);
                                        } else if (item.action_object.type.equals(NotificationResourceType.CHAT.getString())) {
                                            view.tapedOnChatNotification(item);
                                        } else if (item.action_object.type.equals(NotificationResourceType.CONTACT.getString())) {
                                            view.tapedOnContactNotification(item);
                                        } else if (item.action_object.type.equals(NotificationResourceType.SCHEDULE.getString())) {
                                            DialogFactory.showSimpleDialog(view.getContext(), view.getContext().getString(R.string.title_information), item.message_structure.content_text);
                                        } else if (item.action_object.type.equals(NotificationResourceType.SELFIE_VOTE.getString())) {
                                            view.goToSelfieContest(String.valueOf(item.action_object.id));
                                        } else if (item.action_object.type.equals(NotificationResourceType.SELFIE_WIN_HAS_BADGE.getString())) {
                                            // In this branch a badge win only calls tapedWinBadge
                                            // and does not fetch resources through getResource.
                                            view.tapedWinBadge(item);
                                        }
                                    }
                                }
                            }, error -> {
                                // A failed open request only hides the progress dialog and shows
                                // no error message.
                                if (view != null) {
                                    view.hideProgressDialog();
                                }
                            })

            );
        } else {
            // With no bound view there is nothing to route to, so the tap is ignored.
            if (view == null) return;
            if (item.action_object.type.equals(NotificationResourceType.ACTIVITY.getString())) {
                view.tapedOnActivityNotification(item);
            } else if (item.action_object.type.equals(NotificationResourceType.CHANNEL.getString())) {
                view.tapedOnChannelNotification(item);
            } else if (item.action_object.type.equals(NotificationResourceType.POST.getString())) {
                view.tapedOnPostNotification(item);
            } else if (item.action_object.type.equals(NotificationResourceType.CHAT.getString())) {
                view.tapedOnChatNotification(item);
            } else if (item.action_object.type.equals(NotificationResourceType.CONTACT.getString())) {
                view.tapedOnContactNotification(item);
            } else if (item.action_object.type.equals(NotificationResourceType.SCHEDULE.getString())) {
                DialogFactory.showSimpleDialog(view.getContext(), view.getContext().getString(R.string.title_information), item.message_structure.content_text);
            } else if (item.action_object.type.equals(NotificationResourceType.SELFIE_VOTE.getString())) {
                view.goToSelfieContest(String.valueOf(item.action_object.id));
            } else if (item.action_object.type.equals(NotificationResourceType.SELFIE_WIN_HAS_BADGE.getString())) {
                // The progress dialog shown here is hidden by getResource's success or error
                // callback.
                view.showProgressDialog();
                view.tapedWinBadge(item);
                getResource(item);
            }
        }
    }

    /**
     * Fetches the selfie contest list and caches non-empty results in the VotingContestManager
     * singleton inside map, so caching runs on the io thread before delivery. On the main thread
     * it then calls countDownSelfies and navigates to the contest for resourceId. Errors are only
     * printed.
     */
    void getSelfieDatas(final String resourceId) {
        subscriptions.add(
                contestsRepository.getSelfieContests()
                        .map(selfieResponse -> {
                            // A null or empty result is not cached, but the subscribe callback
                            // below still counts down and navigates.
                            if (selfieResponse != null && selfieResponse.results != null && selfieResponse.results.size() > 0) {
                                VotingContestManager.getsInstance().addSelfies((selfieResponse));
                            }
                            return selfieResponse;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(selfieResponse -> {
                            VotingContestManager.getsInstance().countDownSelfies();
                            // Unlike the other methods, the view is read when the result arrives
                            // rather than when the request starts.
                            View view = view();
                            if (view != null) {
                                view.goToSelfieContest(resourceId);
                            }
                        }, Throwable::printStackTrace)
        );
    }

    /**
     * Fetches the activity record using the item's action type and numeric id, shows progress
     * while loading, and opens the activity card detail. Errors only hide the progress dialog.
     */
    void getActivityResource(NotificationItem item) {
        final View view = view();
        subscriptions.add(
                serverAPI.getActivityResource(item.action_object.type, Integer.toString(item.action_object.id))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null)
                                view.showProgressDialog();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                view.goToActivityCardDetail(response, item);
                            }
                        }, error -> {
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                        })

        );
    }

    /**
     * Unlike its siblings, this request shows no progress dialog when it subscribes, yet it hides
     * one on completion, so the caller is expected to have shown it already.
     */
    void getBadgeResource(String typeId, String message) {
        final View view = view();
        subscriptions.add(
                serverAPI.getBadgeResource(typeId, message)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                // The response's badge entity is passed directly to the badge
                                // popup.
                                view.showPopupBadge(response.badge);
                            }
                        }, error -> {
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                        })
        );

    }

    /**
     * Same flow as getActivityResource but for posts: progress while loading, then post detail
     * with the originating item.
     */
    void getPostResource(NotificationItem item) {
        final View view = view();
        subscriptions.add(
                serverAPI.getPostResource(item.action_object.type, Integer.toString(item.action_object.id))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null)
                                view.showProgressDialog();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                view.goToPostDetail(response, item);
                            }
                        }, error -> {
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                        })

        );
    }
    /**
     * Same flow as the other resource loaders, except that a failure here also shows an error
     * message.
     */
    void getChatResource(NotificationItem item) {
        final View view = view();
        subscriptions.add(
                serverAPI.getChatResource(item.action_object.type, Integer.toString(item.action_object.id))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null)
                                view.showProgressDialog();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                view.goToChatDetail(response, item);
                            }
                        }, error -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                view.showMessageError();
                            }
                        })

        );
    }
    /**
     * Fetches a raw response body for the badge-win path and parses it as a JSON array. Each
     * element is handed in order to linkTo, which may open a screen for it. Read and parse
     * failures are only printed.
     */
    private void getResource(NotificationItem item) {
        final View view = view();
        subscriptions.add(
                serverAPI.getPostResourceGeneral(item.action_object.type, Integer.toString(item.action_object.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                            // The progress dialog is hidden before parsing, so it closes even if
                            // the body cannot be parsed.
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                            try {
                                // The whole body is read into a string before parsing.
                                String jsonString = responseBody.string();
                                JSONArray result = new JSONArray(jsonString);
                                for (int i = 0; i < result.length(); i++) {
                                    linkTo(result.getJSONObject(i), item);
                                }
                                result.get(0);

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }

                        }, error -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                view.showMessageError();
                            }
                        })

        );
    }

    /**
     * Chooses a destination from the element's "type_scheduler" field, which defaults to "" so
     * that an element without it matches nothing. "post" and "lesson" are both deserialized with
     * Gson as PostItem. "channel" opens by the "id" field, and "course" opens training details by
     * "hashkey" and "level".
     */
    private void linkTo(JSONObject resource, NotificationItem item) {
        String type = resource.optString("type_scheduler", "");
        String resourceJson = resource.toString();
        // A new Gson instance is created for each element.
        Gson gson = new Gson();
        // The view is read again here because linkTo runs once per array element from within
        // getResource's callback.
        View view = view();
        if (view != null) {
            if ("post".equals(type)) {
                PostItem post = gson.fromJson(resourceJson, PostItem.class);
                view.goToPostDetail(post, item);
            } else if ("lesson".equals(type)) {
                PostItem lesson = gson.fromJson(resourceJson, PostItem.class);
                view.goToPostDetail(lesson, item);
            } else if ("channel".equals(type)) {
                String id = resource.optString("id");
                if (id != null) {
                    Navigator.openChannelDetail(view.getContext(), id);
                }
            } else if ("course".equals(type)) {
                String level = resource.optString("level");
                String hashkey = resource.optString("hashkey");
                if (level != null && hashkey != null) {
                    Navigator.openTrainingDetailsActivity(view.getContext(), hashkey, level);
                }
            }
        }
    }

    /**
     * Same flow as the other resource loaders, ending in the channel detail screen; errors only
     * hide the progress dialog.
     */
    void getChannelResource(NotificationItem item) {
        final View view = view();
        subscriptions.add(
                serverAPI.getChannelResource(item.action_object.type, Integer.toString(item.action_object.id))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null)
                                view.showProgressDialog();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.hideProgressDialog();
                                view.goToChannelDetail(response, item);
                            }
                        }, error -> {
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                        })

        );
    }


    /**
     * The view also serves as the swipe-refresh, load-more and deep-link listener, so one
     * implementation handles refresh, paging and deep links as well as these presenter callbacks.
     */
    public interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener,
            EndlessRecyclerViewAdapter.RequestToLoadMoreListener , NotificationAdapter.DeepLinkListener {
        void showNotificationList(List<NotificationItem> datas, boolean isHasNextPage);
        void showLoadingView();
        void showEmptyNotifications(boolean status);
        void showCompleteView();
        void showMessageError();
        void showProgressDialog();
        void hideProgressDialog();
        void tapedOnActivityNotification(NotificationItem item);
        void tapedOnChannelNotification(NotificationItem item);
        void tapedOnPostNotification(NotificationItem item);
        void tapedOnChatNotification(NotificationItem item);
        void tapedOnContactNotification(NotificationItem item);
        void goToActivityCardDetail(ActivityItem activityItem, NotificationItem item);
        void goToChannelDetail(ChannelItem channelItem, NotificationItem item);
        void goToPostDetail(PostItem postItem, NotificationItem item);
        void goToChatDetail(ChatRoomItem chatRoomItem, NotificationItem item);
        void showPopupBadge(BadgeEntity badgeEntity);
        void tapedWinBadge(NotificationItem item);
        void goToSelfieContest(String resourceId);
    }
}
