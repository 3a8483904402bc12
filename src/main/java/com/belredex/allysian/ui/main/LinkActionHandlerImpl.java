/*
 * Turns link strings into ActionType codes and carries out the chosen action. getActionType maps
 * the string, and processLinkAction then opens screens, shares the app, or switches tabs. Every
 * action that runs goes through an IActionPerformListener, which supplies the calling activity and
 * shows progress and errors. addActionPerformListener must be called before any action runs.
 * removeActionPerformListener drops the listener and cancels the two pending requests: the
 * share-count update and the next-lesson lookup.
 */
package com.belredex.allysian.ui.main;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.NextOpenLessonResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.LinkToData;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.event_bus.rxbus.RxBusPublishBehavior;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.home.FinishChannelEvent;
import com.belredex.allysian.ui.home.FinishTrainingEvent;
import com.belredex.allysian.ui.home.HomeReferenceRepository;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ShareUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LinkActionHandlerImpl implements LinkActionHandler {
    private Context context;
    private ServerAPI serverAPI;
    private IActionPerformListener listener;
    /**
     * Holds only the latest share-count request; each new share cancels the previous one before
     * replacing it.
     */
    private Subscription subscription;
    /**
     * Holds the next-lesson request so removeActionPerformListener can cancel it.
     */
    private Subscription lessonSubscription;
    private IViralityStatsRepository repository;

    public LinkActionHandlerImpl(Context context, ServerAPI serverAPI) {
        this.context = context;
        this.serverAPI = serverAPI;
        // The virality repository is built on the same ServerAPI used for lesson lookups.
        repository = new ViralityStatsRepository(serverAPI);
    }

    @Override
    public void processLinkAction(int actionType, LinkToData item) {
        // With no listener attached, every action is ignored, even those such as OPEN_CONTACTS
        // that only need the context.
        if (listener == null) {
            return;
        }

        // A new placeholder navigation item is built on each call. Only its linkto.value is filled
        // in, and only for the channel, training and chat cases, before it goes to the home
        // reference.
        WhiteLabelSettingResponse response = new WhiteLabelSettingResponse();
        WhiteLabelSettingResponse.MobileSecondaryNavigation mobileSecondaryNavigation = response.new MobileSecondaryNavigation();
        WhiteLabelSettingResponse.MobileSecondaryNavigation.Item itemNav = mobileSecondaryNavigation.new Item();
        itemNav.linkto = new WhiteLabelSettingResponse.Linkto();

        switch (actionType) {
            case ActionType.OPEN_SET_INTERESTS:
                Navigator.openEditInterestedTagsByMainActivity(listener.getActionCallActivity(), listener.getRequestCode());
                break;
            case ActionType.OPEN_NEXT_AVAILABLE_LESSONS:
                checkNextAvailableLessonAndOpen();
                break;
            case ActionType.SHARE_APP:
                ShareUtils shareUtils = new ShareUtils(context);
                // Runs once sharing completes. It cancels any earlier pending stats request, then
                // posts an increase of 1 on the io scheduler. The result is ignored and errors are
                // only printed.
                shareUtils.shareTheApp(() -> {
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                    subscription = repository.increaseShareCountStats(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    }, Throwable::printStackTrace);
                });
                break;
            case ActionType.JUMP_BRANDED_EXPERIENCES:
                // A null item opens the ecosystem screen with an empty title.
                Navigator.openUserChangeEcosystems(context, item != null ? item.getTitle() : "");
                break;
            case ActionType.OPEN_CONTACTS:
                Navigator.openContacts(context);
                break;
            case ActionType.CHANNEL_TYPE:
                itemNav.linkto.value = "channels";
                // The home reference switches to channels, a FinishTrainingEvent is published on
                // the bus, and the calling activity is finished. The training case mirrors this
                // with FinishChannelEvent.
                HomeReferenceRepository.getInstance().getHomeReference().onChannelClick(itemNav);
                RxBusPublishBehavior.getInstance().send(new FinishTrainingEvent());
                listener.getActionCallActivity().finish();
                break;
            case ActionType.TRAINING_TYPE:
                itemNav.linkto.value = "training";
                HomeReferenceRepository.getInstance().getHomeReference().onTrainingClick(itemNav);
                RxBusPublishBehavior.getInstance().send(new FinishChannelEvent());
                listener.getActionCallActivity().finish();
                break;
            case ActionType.CHAT_TYPE:
                itemNav.linkto.value = "chat";
                HomeReferenceRepository.getInstance().getHomeReference().onChatClick(itemNav);
                // For chat, the event depends on the calling activity's class. Activities that are
                // neither training nor channel post details publish no event but are still
                // finished.
                if (listener.getActionCallActivity() instanceof TrainingPostDetailActivity) {
                    RxBusPublishBehavior.getInstance().send(new FinishTrainingEvent());
                } else if (listener.getActionCallActivity() instanceof ChannelPostDetailsActivity) {
                    RxBusPublishBehavior.getInstance().send(new FinishChannelEvent());
                }
                listener.getActionCallActivity().finish();
                break;
            // Codes with no case here, such as TASK_TYPE, HOME_TYPE, PROFILE_TYPE, PLACES_TYPE and
            // UNDEFINED, do nothing.
            default:
                break;
        }
    }

    @Override
    public int getActionType(String actionOpenLink) {
        // A null or empty link maps to UNDEFINED.
        if (TextUtils.isEmpty(actionOpenLink)) {
            return ActionType.UNDEFINED;
        }

        // Matching is exact and case-sensitive, and the keys mix hyphens and underscores. For
        // example "Chat" or "set_interests" both fall to UNDEFINED.
        switch (actionOpenLink) {
            case "set-interests":
                return ActionType.OPEN_SET_INTERESTS;
            case "next_available_lesson":
                return ActionType.OPEN_NEXT_AVAILABLE_LESSONS;
            case "share_the_app":
                return ActionType.SHARE_APP;
            case "change-ecosystem":
                return ActionType.JUMP_BRANDED_EXPERIENCES;
            case "contacts":
                return ActionType.OPEN_CONTACTS;
            case "task_type":
                return ActionType.TASK_TYPE;
            case "channels":
                return ActionType.CHANNEL_TYPE;
            case "chat":
                return ActionType.CHAT_TYPE;
            case "training":
                return ActionType.TRAINING_TYPE;
            case "home":
                return ActionType.HOME_TYPE;
            case "notification_center":
                return ActionType.NOTIFICATION_TYPE;
            case "profile":
                return ActionType.PROFILE_TYPE;
            case "tags":
                return ActionType.TAGS_TYPE;
            case "places":
                return ActionType.PLACES_TYPE;
            default:
                return ActionType.UNDEFINED;
        }
    }

    @Override
    public void addActionPerformListener(IActionPerformListener listener) {
        // Only one listener is held, and a second call replaces the first.
        this.listener = listener;
    }

    @Override
    public void removeActionPerformListener() {
        // The share-count and next-lesson subscriptions are cancelled here.
        listener = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (lessonSubscription != null && !lessonSubscription.isUnsubscribed()) {
            lessonSubscription.unsubscribe();
        }
    }

    private void checkNextAvailableLessonAndOpen() {
        // Progress is shown before the request and dismissed in both the success and the error
        // callbacks.
        listener.showLoadingProgress();
        Observable<NextOpenLessonResponse> observable = serverAPI.getNextOpenLesson();
        lessonSubscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        next -> {
                            listener.dismissLoadingProgress();

                            // A lesson opens its training post detail using the level id, tier id,
                            // tier title and lesson id. A null result shows the learn message
                            // instead.
                            if (next != null) {
                                Navigator.openTrainingPostDetail(
                                        context,
                                        next.level.id,
                                        next.tier.id,
                                        next.tier.title,
                                        next.id);
                            } else {
                                listener.showErrorMessage(context.getString(R.string.home_dialog_learn_message));
                            }
                        },
                        e -> {
                            // Among HTTP errors, only 404 shows the learn message, and other
                            // status codes just dismiss progress. Non-HTTP errors, such as network
                            // failures, always show the message.
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException)e;

                                if (exception.code() == 404) {
                                    listener.showErrorMessage(context.getString(R.string.home_dialog_learn_message));
                                }
                            } else {
                                listener.showErrorMessage(context.getString(R.string.home_dialog_learn_message));
                            }

                            listener.dismissLoadingProgress();
                        }
                );
    }
}
