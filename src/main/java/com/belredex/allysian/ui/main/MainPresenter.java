/*
 * Drives the main screen: it fetches badges, unseen notification counts, live-stream state and the
 * next open lesson from ServerAPI and hands each result to the bound View on the main thread.
 * bindView must run first. It starts the unread-chat LiveData observer, the socket connection
 * whose location events trigger location uploads, and OneSignal registration, and unbindView
 * removes that observer again. Most requests run on the io scheduler, are added to the base
 * Presenter's subscriptions and read the current environment id from AppSharedPreferences. The
 * admin live-stream config calls store the chosen planet id in preferences, where closeLiveStream
 * later reads it back.
 */
package com.belredex.allysian.ui.main;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.widget.TabHost;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetBadgeResponse;
import com.belredex.allysian.data.api.models.GetCountNotificationResponse;
import com.belredex.allysian.data.api.models.LocationUpdateEventRequest;
import com.belredex.allysian.data.api.models.NextOpenLessonResponse;
import com.belredex.allysian.data.api.models.OneSignalRegistrationRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.entities.ContentRequest;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.socket.LocationEvent;
import com.belredex.allysian.event_bus.socket.listener.LocationSocketListener;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.media.audio.AudioModel;

public class MainPresenter extends Presenter<MainPresenter.View> implements OSSubscriptionObserver {

    /**
     * Holds the planet id passed to the most recent admin live-stream config call.
     */
    public int mFlag;
    private String planet_id = "";
    private TrackLogin trackLogin;
    private ServerAPI serverAPI;
    private IViralityStatsRepository repository;
    private UserLogOut userLogOut;
    /**
     * The single loading dialog of getNextOpenLesson; showProgressDialog replaces it and
     * dismissProgressDialog closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept together with the observer below so unbindView can detach exactly the observer that
     * listenUnreadMessagesCount registered.
     */
    private LiveData<List<MessageEntity>> unreadMessagesLiveData;
    private Observer<List<MessageEntity>> unreadMessagesObserver;
    private ChatRoomsRepository chatRoomsRepository;
    private IChatRepository chatRepository;
    private IChatManager chatManager;
    private FusedLocationProviderClient fusedLocationClient;
    private UserProfileRepository userProfileRepository;
    private UserSecurityRepository userSecurityRepository;
    private UserEntity mUser;


    /**
     * Only the network and chat collaborators are injected; the virality, security and profile
     * repositories are built here over the same ServerAPI, and the user is read once from
     * DataMapper.
     */
    @Inject
    public MainPresenter(ServerAPI serverAPI, TrackLogin trackLogin, UserLogOut userLogOut, ChatRoomsRepository chatRoomsRepository, IChatRepository chatRepository, IChatManager chatManager) {
        this.trackLogin = trackLogin;
        this.serverAPI = serverAPI;
        this.repository = new ViralityStatsRepository(serverAPI);
        this.userLogOut = userLogOut;
        this.chatRoomsRepository = chatRoomsRepository;
        this.chatRepository = chatRepository;
        this.chatManager = chatManager;
        this.mUser = DataMapper.getUser();
        this.userSecurityRepository = new UserSecurityDataRepository(serverAPI);
        this.userProfileRepository = new UserProfileDataRepository(serverAPI);
    }


    @Override
    public void bindView(View view) {
        // The base bind runs first so view() is set before the unread observer, which may deliver
        // a current value at once, looks for a view.
        super.bindView(view);
        listenUnreadMessagesCount();
        // Every location event from the socket leads to one upload attempt in updateLocationEvent.
        Dependencies.getSocketManager().connect((LocationSocketListener) locationEvent -> updateLocationEvent(locationEvent));
        // Send the OneSignal player id to the server
        OneSignal.addSubscriptionObserver(this);
        // Sends whatever player id is already stored; the observer registered above covers an id
        // that only appears later.
        sendOneSignalPlayerId(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID));
    }

    /**
     * Uploads the device's last known position for a socket location event. It returns without
     * doing anything when no view is bound or fine location permission is not granted; the
     * location client is created on first use and then reused.
     */
    private void updateLocationEvent(LocationEvent event) {
        if (view() == null) {
            return;
        } else {
            if (ContextCompat.checkSelfPermission(view().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            } else {

                if (fusedLocationClient == null) {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(view().getContext());
                }
            }
        }

        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(((MainActivity) view().getContext()), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            LocationUpdateEventRequest request;
                            Integer special_user = event.getSpecial_user();
                            // A special_user of 0 is sent as null; any other value, e.g. 3, is
                            // sent unchanged along with the task completion id.
                            if (special_user == 0)
                                special_user = null;
                            request = new LocationUpdateEventRequest(location.getLatitude(), location.getLongitude(), event.getTask_completion_id(), special_user);
                            serverAPI.locationUpdateEvent(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> {
                                                Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>    SUCCESS LOCATION UPDATE");
                                            }
                                            , Throwable::printStackTrace);
                        } else
                            Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>    LOCATION NULL");
                    }
                });
    }


    /**
     * observeForever is not bound to a lifecycle, so the observer has to be removed here or it
     * keeps receiving updates after the view is gone.
     */
    @Override
    public void unbindView() {
        if (unreadMessagesObserver != null) {
            unreadMessagesLiveData.removeObserver(unreadMessagesObserver);
        }
        super.unbindView();
    }

    public void getUnreadChatsCount() {
    }

    /**
     * Loads one live stream by id for the current environment and opens it. Unlike most methods
     * here it returns at once when no view is bound, so no request is made. The id is sent as
     * text, e.g. 7 becomes "7".
     */
    public void getLiveVideo(int id) {
        final MainPresenter.View view = view();
        if (view == null) {
            return;
        }
        subscriptions.add(serverAPI.fetLiveStream(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID), id + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showLoadingLoginUi())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideLoadingLoginUi();
                    view.goToViewLiveStream(response);
                }, e -> {
                    view.hideLoadingLoginUi();
                    Log.d("Error-->>", e.toString());
                    view.hideLoadingLoginUi();
                }));


    }

    /**
     * Fetches the video for a deep-link id. The view is read once here, and each callback checks
     * it for null because the request is sent even when nothing is bound.
     */
    public void getDeepLinkVideo(String id) {
        final MainPresenter.View view = view();
        subscriptions.add(serverAPI.deeplinkVideo(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        view.deepLinkVideo(response);
                    }
                }, e -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        Log.d("Error-->>", e.toString());
                        view.hideLoadingLoginUi();
                    }
                }));
    }

    /**
     * Same request as getLiveVideo, but the response goes to liveStreamStatus instead of opening
     * the stream, and no loader is shown when it starts.
     */
    public void getLiveVideoStatus(int id) {
        final MainPresenter.View view = view();
        subscriptions.add(serverAPI.fetLiveStream(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID), id + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        view.liveStreamStatus(response);
                    }

                }, e -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        Log.d("Error-->>", e.toString());
                        view.hideLoadingLoginUi();
                    }
                }));


    }

    /**
     * Asks whether the environment is live and reports it through liveStreamIsLive; with no bound
     * view nothing is requested.
     */
    public void fetchLiveStatus() {
        final MainPresenter.View view = view();
        if (view == null) {
            return;
        }
        subscriptions.add(serverAPI.isChildLive(AppSharedPreferences.getInstance().
                getString(AppSharedPreferences.PREF_KEY.ENV_ID))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.liveStreamIsLive(response);

                }, e -> {
                    view.hideLoadingLoginUi();
                    Log.d("Error-->>", e.toString());
                    view.hideLoadingLoginUi();
                }));
    }

    /**
     * Variant of fetchLiveStatus whose result goes to liveStreamIsLiveBlink and which still sends
     * the request when no view is bound.
     */
    public void fetchLiveStatusforBlink() {
        final MainPresenter.View view = view();
        subscriptions.add(serverAPI.isChildLive(AppSharedPreferences.getInstance().
                getString(AppSharedPreferences.PREF_KEY.ENV_ID))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.liveStreamIsLiveBlink(response);
                    }

                }, e -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        Log.d("Error-->>", e.toString());
                    }
                }));
    }

    /**
     * Ends an admin live stream. The body marks the stream as not live, with chat and super chat
     * off, and carries the given config and title, the current user's id, the environment id and
     * orientation 1. The second path value is the planet id stored by a live-stream config call.
     * Success or failure is reported through liveStreamCloseStatus.
     */
    public void closeLiveStream(int config, String streamId, int planetId, String title) {
        MainPresenter.View view = view();
        HashMap<String, Object> data = new HashMap<>();
        UserEntity userData = DataMapper.getUser();
        // Clears every request tracked so far before the close request is added.
        subscriptions.clear();
        data.put(Constants.VIDEO_ID, streamId);
        data.put(Constants.ADMIN_ID, userData.user_id);
        data.put(Constants.EXPERIENCE_ID, AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID));
        data.put(Constants.TITLE, title);
        data.put(Constants.IS_LIVE, false);
        data.put(Constants.IS_CHAT, false);
        data.put(Constants.IS_SuperCHAT, false);
        data.put(Constants.CONFIG, config);
        data.put(Constants.ORIENTATION, 1);

        subscriptions.add(serverAPI.closeLLiveStream(planetId + "", AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ACROSS_PLANET), data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        view.liveStreamCloseStatus(true);
                    }
                }, e -> {
                    if (view != null) {
                        Log.d("Error-->>", e.toString());
                        view.hideLoadingLoginUi();
                        view.liveStreamCloseStatus(false);
                    }
                }));
    }


    /**
     * Each call replaces the stored LiveData and observer pair, and unbindView removes only the
     * pair stored last.
     */
    public void listenUnreadMessagesCount() {
        unreadMessagesLiveData = chatRepository.getUnreadMessagesCount();
        unreadMessagesObserver = getMessagesCountObserver();
        unreadMessagesLiveData.observeForever(unreadMessagesObserver);
    }

    private Observer<List<MessageEntity>> getMessagesCountObserver() {
        // The count is the size of the unread message list, and a null list counts as 0. view() is
        // read on each change, so updates go to whichever view is bound at that moment.
        return roomEntities -> {
            MainPresenter.View view = view();
            if (view != null) {
                view.updateUnreadChatsCount(roomEntities != null ? roomEntities.size() : 0);
            }
        };
    }

    /**
     * Shows the unseen notification count when a view was bound at call time; failures are only
     * printed.
     */
    void getCountNotificationUnseen() {
        MainPresenter.View view = view();
        subscriptions.add(serverAPI.getCountNotificationUnseen(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetCountNotificationResponse response) -> {
                    if (view != null) {
                        view.showNotificationUnseen(response.count);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Records the planet id in mFlag and in the ACROSS_PLANET preference before fetching its
     * live-stream config, e.g. 42 is stored as "42". With no bound view it returns before storing
     * anything. The loader is hidden here only on error; on success the response goes to
     * lifeStreamConfigResponse.
     */
    public void getLiveStreamConfigforAdmin(int planetId) {
        mFlag = planetId;
        MainPresenter.View view = view();
        if (view == null) {
            return;
        }
        AppSharedPreferences.getInstance().putString(view.getContext(), AppSharedPreferences.PREF_KEY.ACROSS_PLANET, planetId + "");
        subscriptions.add(serverAPI.fetLiveStreamConfig(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID), planetId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.lifeStreamConfigResponse(response);

                }, e -> {
                    Log.d("Error-->>", e.toString());
                    view.hideLoadingLoginUi();
                }));
    }

    /**
     * Same as getLiveStreamConfigforAdmin, but it stores the planet id through the application
     * context, so it also runs without a bound view, and it passes the response to
     * lifeStreamConfigResponseForLiveStatus.
     */
    public void getLiveStreamConfigforAdminLiveStatus(int planetId) {
        mFlag = planetId;
        MainPresenter.View view = view();
        AppSharedPreferences.getInstance().putString(SkylabApplication.getInstance().getApplicationContext(), AppSharedPreferences.PREF_KEY.ACROSS_PLANET, planetId + "");
        subscriptions.add(serverAPI.fetLiveStreamConfig(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID), planetId + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null)
                        view.lifeStreamConfigResponseForLiveStatus(response);

                }, e -> {
                    if (view != null) {
                        Log.d("Error-->>", e.toString());
                        view.hideLoadingLoginUi();
                    }
                }));
    }


    public void shareApp() {
        // Reports one share. The result is ignored, and failures are only printed.
        subscriptions.add(repository.increaseShareCountStats(1)


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, Throwable::printStackTrace));
    }


    public void processLogout(Context context) {
        userLogOut.logOutUser();
    }

    /**
     * Passes the badge data to showBadeView; errors are only printed.
     */
    void getBadge() {
        MainPresenter.View view = view();
        subscriptions.add(serverAPI.getBadge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetBadgeResponse response) -> {
                    if (view != null) {
                        view.showBadeView(response);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Opens the next open lesson in the training post screen, using the response's level id, tier
     * id and tier title and its own id. A non-cancelable dialog is shown at subscription and
     * dismissed on both paths. On error, a 404 HTTP response or any non-HTTP failure shows the
     * learn dialog, while other HTTP codes such as 500 show nothing.
     */
    void getNextOpenLesson() {
        MainPresenter.View view = view();
        subscriptions.add(serverAPI.getNextOpenLesson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        showProgressDialog(view.getContext().getString(R.string.message_loading));
                    }
                })
                .subscribe((NextOpenLessonResponse response) -> {
                    if(view != null) {
                        if (response != null) {
                            Navigator.openTrainingPostDetail(view.getContext(), response.level.id, response.tier.id, response.tier.title, response.id);
                        } else view.showLearnDialogUi();
                    }
                    dismissProgressDialog();
                }, (Throwable e) -> {
                    if (view != null) {
                        if (e instanceof HttpException) {
                            final HttpException ex = (HttpException) e;
                            int errorCode = ex.code();
                            if (errorCode == 404) {
                                view.showLearnDialogUi();
                            }
                        }else view.showLearnDialogUi();

                    }
                    dismissProgressDialog();
                }));
    }

    private void showProgressDialog(String message) {
        // Dismissing first means at most one dialog is open; because the new one is not
        // cancelable, it stays until dismissProgressDialog runs.
        dismissProgressDialog();
        View view = view();
        if (view != null) {
            progressDialog = new ProgressDialog(view.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        // Any exception from dismiss, including the case where no dialog has been created yet, is
        // printed and not rethrown.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the login tracking use case on a new thread after an 8000 ms (8 second) delay. Any
     * exception, including an interruption of the sleep, is caught and discarded.
     */
    void trackLogin() {
        new Thread(() -> {
            try {
                Thread.sleep(8000);
                trackLogin.execute(new DefaultSubscriber<>());
            }catch (Exception e){
                e.getMessage();
            }
        }).start();
    }

    /**
     * Reports an audio post as fully completed (progress 100) for its post and content ids,
     * wrapped in a one-item list; audio already marked completed is skipped. This request is not
     * added to subscriptions.
     */
    void updateAudioPost(EventAudioPlayerUpdateButton event) {
        Log.d("MainPresenter ", "Call updateCompletionContent");
        AudioModel audioModel = event.getAudioModel();
        if(audioModel.completed)
            return;
        ContentRequest contentRequest = new ContentRequest(audioModel.postId,audioModel.contentId, 100);
        List<ContentRequest> contentRequestList = new ArrayList<>();
        contentRequestList.add(contentRequest);
        PostCompleteContentRequest postCompleteContentRequest = new PostCompleteContentRequest(contentRequestList);
        serverAPI.updateCompletionContent(postCompleteContentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    Timber.e("Updated !!!");
                }, error -> {
                    error.printStackTrace();
                    Timber.e("Something was wrong !!!");
                });
    }

    public void openChat(String chatId) {
        chatManager.openChatByNotification(chatId);
    }

    /**
     * Acts only on a change from unsubscribed to subscribed: the new player id is saved in
     * preferences and sent to the server. Every other change is only logged.
     */
    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges osSubscriptionStateChanges) {
        if (!osSubscriptionStateChanges.getFrom().getSubscribed() &&
                osSubscriptionStateChanges.getTo().getSubscribed()) {
            String oneSignalId = osSubscriptionStateChanges.getTo().getUserId();
            Log.e("MainPresenter", "Splash screen onOSSubscriptionChanged ----------> " + "true");
            Log.e("MainPresenter", "PLAYER ID ----------> " + oneSignalId);

            AppSharedPreferences.getInstance().putString(SkylabApplication.getInstance().getApplicationContext(), AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID, oneSignalId);
            sendOneSignalPlayerId(oneSignalId);
        } else {
            Log.e("MainPresenter", "MainPresenter onOSSubscriptionChanged ----------> false");
        }
        Log.i("Debug", "onOSPermissionChanged: " + osSubscriptionStateChanges);
    }

    /**
     * Registers the player id with the server; the response is ignored and errors are printed.
     */
    private void sendOneSignalPlayerId(String playerId) {
        subscriptions.add(serverAPI.sendNewOneSignalUser(new OneSignalRegistrationRequest(playerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                },
                        Throwable::printStackTrace));
    }

    /**
     * Callbacks the presenter drives. An implementation also serves as the tab change listener and
     * as the second-navigation adapter's listener.
     */
    public interface View extends MvpView, TabHost.OnTabChangeListener, SecondNavigationAdapter.Listener {

        void showBadeView(GetBadgeResponse response);

        void updateUnreadChatsCount(int count);

        void showNotificationUnseen(int count);

        void liveStreamStatus(FetchLiveStreamResponse response);

        void goToViewLiveStream(FetchLiveStreamResponse response);

        void showLoadingLoginUi();

        void deepLinkVideo(FetchLiveStreamResponse response);

        void liveStreamIsLive(LiveStreamAcrossResponse response);

        void liveStreamIsLiveBlink(LiveStreamAcrossResponse response);

        void liveStreamCloseStatus(boolean isClose);

        void hideLoadingLoginUi();

        void lifeStreamConfigResponse(LiveConfigResponse response);

        void lifeStreamConfigResponseForLiveStatus(LiveConfigResponse response);

        void showLearnDialogUi();

    }

}
