/*
 * Runs the app's main screen: a bottom tab bar built from white-label navigation settings, a top
 * bar, a slide-in side menu and a live-stream button. onCreate injects the presenters, connects
 * socket listeners, registers receivers and binds views in that order, and onResume builds the
 * tabs whenever the TabHost has none. Socket events from simpleListener refresh counters, update
 * the challenge, selfie and sharing-contest managers, and rebroadcast in-app pushes that
 * pushInAppReceiver shows in chatNoficationView. Live-stream state runs from a repository setting,
 * through presenter requests, back into view callbacks here that animate imgLive or open streaming
 * screens. Shared state is the static whiteLabelSettingPresenter, the items list,
 * missLoadBottomBars and the blockUI and isMenuOpened flags that gate menu clicks.
 */
package com.belredex.allysian.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.api.models.GetBadgeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.NotificationActionType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.models.EventPushNotification;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.event_bus.socket.listener.SuspendedSocketListener;
import com.belredex.allysian.live_stream.LiveStreamActivity;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.UserLogOutEvent;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.services.UpdateReceiver;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.SuspendingActivity;
import com.belredex.allysian.ui.channel.ChannelActivity;
import com.belredex.allysian.ui.chat_v2.MainChatActivity;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.HomeReferenceRepository;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.locations.LocationsActivity;
import com.belredex.allysian.ui.locations.LocationsFavoritesActivity;
import com.belredex.allysian.ui.notification.NotificationActivity;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.NetworkUtil;
import com.belredex.allysian.utils.ShareUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.WebHelper;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.socket.emitter.Emitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.GeneralHelper;

import static com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity.whiteLabelSettingPresenter;

/**
 * Acts as the presenter view for MainPresenter and SyncAddressBookPresenter, as the target of
 * white-label refresh broadcasts through ListenerUpdateWL, and as the focus listener of the in-app
 * chat banner. It extends TabActivity, so each bottom tab hosts a child activity started from an
 * Intent.
 */
public class MainActivity extends TabActivity implements MainPresenter.View, SyncAddressBookPresenter.View, ListenerUpdateWL, ChatNoficationView.ChangeFocusListener {
    public static final String TAG = "MainActivity";
    /**
     * Request code passed to Navigator.openEditInterestedTagsByMainActivity when the interests
     * screen is opened from the side menu.
     */
    public static final int MAIN_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 1;
    /**
     * These constants hold linkto values of navigation items; CHAT_WL also serves as the chat
     * tab's tag, and HOME_WL is compared in putEvent.
     */
    private static final String CHANNELS_WL = "channels";
    private static final String CHAT_WL = "chat";
    private static final String LOCATIONS_WL = "location";
    private static final String TRAINING_WL = "training";
    private static final String TAGS_WL = "tags";
    private static final String HOME_WL = "home";
    /**
     * Set from getTabHost in onCreate and nulled in onDestroy after its tabs are cleared.
     */
    public TabHost tabHost;
    @Inject
    MainPresenter mainPresenter;

    @Inject
    SyncAddressBookPresenter syncAddressBookPresenter;
    @BindView(R.id.btn_setting)
    TextView btn_setting;
    @BindView(R.id.btn_logout)
    TextView btn_logout;
    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;
    @BindView(R.id.btn_notification)
    Button btnNotification;
    @BindView(R.id.layoutNotification)
    RelativeLayout layoutNotification;
    @BindView(R.id.layoutFavorites)
    RelativeLayout layoutFavorites;
    @BindView(R.id.imageTitle)
    ImageView imageTitle;
    @BindView(R.id.txt_live_indicator)
    AppCompatTextView txt_live_indicator;
    @BindView(R.id.img_live)
    ImageView imgLive;
    /**
     * whiteLabelRepository is created once in onCreate; acrossWhiteLabelRepository is replaced by
     * a fresh instance on every live-stream config request.
     */
    private WhiteLabelRepository whiteLabelRepository, acrossWhiteLabelRepository;
    /**
     * Written asynchronously by checkLiveStreamAbility when the repository emits the live-stream
     * setting; true only for the value "on".
     */
    boolean liveStreamAbilityOn = false;
    /**
     * Makes logOutUserSubscriber act on the first UserLogOutEvent only; this class never sets it
     * back to false.
     */
    private boolean isRunning = false;
    @BindView(R.id.tvAlertNoConnection)
    TextView tvAlertNoConnection;
    private boolean isAskedToSyncAddressBook = false;
    /**
     * Read in the "home" tab case of settingWhiteLabel; while it is zero, a rebuild selects the
     * home tab instead of restoring the previous one.
     */
    private int indexTab = 0;
    /**
     * One entry per built tab, pairing its navigation item with its icon view, so icons can be
     * redrawn once the downloads finish.
     */
    private List<MissLoadingBottomBar> missLoadBottomBars = new ArrayList<>();
    /**
     * Badge view of the chat tab; set while building that tab or found lazily in
     * updateUnreadChatsCount.
     */
    TextView txtChatCount;
    /**
     * Read by runnable when the five-second timer fires; onChangeFocus sets it false while the
     * banner's reply box holds focus, which keeps the banner visible.
     */
    private boolean isHideChatNotification = true;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.versionbuild)
    TextView versionbuild;
    @BindView(R.id.versioncode)
    TextView versioncode;
    @BindView(R.id.recyclerSecondNavigation)
    RecyclerView recyclerSecondNavigation;
    private UserEntity mUser;
    /**
     * Created with the activity, so it posts to the main thread; carries the banner-hide timer and
     * the delayed menu-label refresh.
     */
    private Handler handler = new Handler();
    private boolean isShowDialogUpdateTag = false;
    private boolean isShowDialogSyncContact = true;
    private UpdateReceiver updateReceiver;
    private ProgressDialog loadingDialog;
    /**
     * Video id from the "deepLinkVideo" extra; deepLinkVideo compares each response against it,
     * ignoring case.
     */
    private String mDeepLinkVideo;

    /**
     * Hides the banner only if the flag is still true when the delay ends, so focus gained
     * meanwhile cancels the hide.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isHideChatNotification) {
                chatNoficationView.hideChatNotification();
            }
        }
    };
    private Dialog permissionDialog;
    /**
     * Set by updateInfoReceiver, cleared in onPause and checked in onResume to show the update-tag
     * dialog again.
     */
    private boolean isInfoUpdated;
    /**
     * Full main navigation list, dividers included, so its indices are not tab positions;
     * getTabPosition converts between them.
     */
    private List<WhiteLabelSettingResponse.MobileMainNavigation.Item> items;

    /**
     * A false argument means the banner lost focus, so the hide timer is restarted; true only
     * clears the flag and leaves the banner up.
     */
    @Override
    public void onChangeFocus(boolean isNotChangeTab) {
        isHideChatNotification = !isNotChangeTab;
        if (!isNotChangeTab) {
            hideChatNotification();
        }
    }

    /**
     * Removing pending callbacks first keeps a single timer. Example: pushes at 0 s and 3 s leave
     * one hide at 8 s, not two at 5 s and 8 s.
     */
    private void hideChatNotification() {
        isHideChatNotification = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Called back by the UpdateWLSetting receiver created in registerBroadcast; rebuilds the
     * side-menu list, then the logo and tabs if the static presenter exists.
     */
    @Override
    public void updateWL() {
        setupRecycleView();
        if (whiteLabelSettingPresenter != null) {
            setUpImageLogo(whiteLabelSettingPresenter);
            settingWhiteLabel();
        }
    }

    /**
     * Opens a fixed store-page address in the external browser through WebHelper.
     */
    @Override
    public void goToGooglePlay() {
        String googlePlayLink = "https://play.google.com/store/apps/details?id=com.skylab.ceo_money";
        WebHelper.openUrlByExternalBrowser(this, googlePlayLink);

    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Keeps a navigation item with the ImageView of its tab, so the download listener can redraw
     * icons whose files arrived after the tab was built.
     */
    private class MissLoadingBottomBar {
        WhiteLabelSettingResponse.MobileMainNavigation.Item item;
        ImageView imageView;
    }

    /**
     * closeMenu resets this to NONE at the end of every completed close.
     */
    private enum OpenAfterMenuClosed {
        NONE,
        SETTINGS,
        BLOG,
        HELP,
        APP
    }

    private OpenAfterMenuClosed openAfterMenuClosed;

    /**
     * menuOpenXPosition comes from R.dimen.width_menu in onCreate; menuOpenScaleY is 1.0, so the
     * scale animations of the main screen leave its size unchanged.
     */
    private float menuOpenXPosition;
    private float menuOpenScaleY;
    private Point screenSize;
    /**
     * True while a menu animation runs; click handlers return early so a second tap cannot start a
     * competing animation.
     */
    private boolean blockUI;
    private boolean isMenuOpened = false;
    /**
     * isShowBadgeView gates showBadeView and turns false when the channels tab is selected or a
     * channels or training tab is tapped.
     */
    private boolean isShowBadgeView; // is show badge text
    private boolean isShowChatBadgeView; // is show chat badgeview
    private SecondNavigationAdapter secondNavigationAdapter;
    private UpdateWLSetting broadCast;
    /**
     * Stored by both config callbacks; goToViewLiveStream passes it to LiveStreamActivity and
     * openAlertDialog reads its id when closing a stream.
     */
    private LiveConfigResponse liveConfigResponse;
    private WhiteLabelSettingPresenter.OnDownloadImageCompleteListener downloadImageCompleteListener;

    /**
     * Passed to the socket manager in listenSocketEvent; a forced logout runs the normal logout
     * path and a forced reload asks HomeActivity to reload.
     */
    public interface UserSecurityListener {
        void onForceLogoutEvent();

        void onForceReloadEvent();
    }

    private UserSecurityListener userSecurityListener = new UserSecurityListener() {
        @Override
        public void onForceLogoutEvent() {
            // tapedOnLogOut returns early while blockUI is true, so a forced logout during a menu
            // animation has no effect.
            tapedOnLogOut();
        }

        @Override
        public void onForceReloadEvent() {
            // setPackage limits the reload broadcast to receivers inside this app.
            Intent intent = HomeActivity.intentToForceReload();
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    };


    /**
     * Reads the cross-experience live-stream setting on an I/O thread and handles it on the main
     * thread. For admins only it requests the config with 1 for "on" and 0 otherwise and stores
     * "1" or "0" under ACROSS_PLANET; for other users the emission does nothing.
     */
    private void updateConfig() {
        new WhiteLabelDataRepository(this).getHaveAbilityToAddStartLiveStreamAcross()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setting -> {
                    if (UserDBEntity.get().isAdmin()) {
                        mainPresenter.getLiveStreamConfigforAdmin("on".equals(setting.value) ? 1 : 0);
                        AppSharedPreferences.getInstance().putString(this, AppSharedPreferences.PREF_KEY.ACROSS_PLANET, "on".equals(setting.value) ? "1" : "0");
                    }
                }, error -> {
                    error.printStackTrace();
                });
    }

    /**
     * Plays live_zoom_out once on imgLive. With isStart true, the end callback swaps in the live
     * icon and starts a new run with the same listener, so the pulse repeats; with false the run
     * ends on the idle icon. runOnUiThread is used because socket callbacks may call this off the
     * main thread.
     */
    private void startLiveStreamAnimation(boolean isStart) {
        if (UserDBEntity.get().isAdmin()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.live_zoom_out);
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation p0) {

                }

                @Override
                public void onAnimationEnd(Animation p0) {
                    if (isStart) {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.live_zoom_out);
                        animation.setAnimationListener(this);
                        imgLive.startAnimation(animation);
                    } else {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation p0) {

                }
            };

            // Assign the AnimationListener to the Animation object
            animation.setAnimationListener(animationListener);

            // Start the animation on the UI thread
            runOnUiThread(() -> imgLive.startAnimation(animation));
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.live_zoom_out);
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation p0) {

                }

                @Override
                public void onAnimationEnd(Animation p0) {
                    if (isStart) {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.live_zoom_out);
                        animation.setAnimationListener(this);
                        imgLive.startAnimation(animation);
                    } else {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation p0) {

                }
            };
            // Assign the AnimationListener to the Animation object
            animation.setAnimationListener(animationListener);

            // Start the animation on the UI thread
            runOnUiThread(() -> imgLive.startAnimation(animation));
        }

    }

    /**
     * Request code 103 with RESULT_OK and a true "do_open_menu" extra toggles the side menu, which
     * opens it if it is closed and not animating.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("do_open_menu", false)) {
                onMenuButtonClick();
            }
        }
    }

    /**
     * Socket callbacks; several arrive off the main thread, which is why model updates run
     * directly and view updates are posted with runOnUiThread.
     */
    private SimpleListener simpleListener = new SimpleListener() {

        // Rebroadcasts the deleted room, wrapped with Parcels under "explose_chat_room_message",
        // to receivers in this package.
        @Override
        public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
            super.onDeleteRoomEvent(chatRoomItem);
            Intent intent = new Intent();
            intent.putExtra("explose_chat_room_message", Parcels.wrap(chatRoomItem));
            intent.setAction("EXPLOSE_ROOM_CHAT");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        @Override
        public void onLikeEvent(LikeEvent event) {
            Log.d("Socket", "onLikeEvent");
            // The null check matters because onDestroy sets mainPresenter to null while the socket
            // may still deliver events.
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
        }

        @Override
        public void onCommentEvent(CommentEvent event) {
            Log.d("Socket", "onCommentEvent");
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
        }

        @Override
        public void onNewNotification(NewNotificationEvent event) {
            // CREATE_POST events, and events with show set to false, produce no in-app push. Types
            // other than like, comment, post and chat keep the launcher icon.
            if (event != null &&
                    event.t != NotificationActionType.CREATE_POST.getValue() &&
                    event.show) {
                int iconId = R.drawable.ic_launcher;

                if (event.t == NotificationActionType.LIKE.getValue()) {
                    iconId = R.drawable.icn_big_heart;
                } else if (event.t == NotificationActionType.COMMENT.getValue()) {
                    iconId = R.drawable.icn_pushnotification_comment;
                } else if (event.t == NotificationActionType.CREATE_POST.getValue()) {
                    iconId = R.drawable.icn_pushnotification_post;
                } else if (event.t == NotificationActionType.CREATE_CHAT.getValue()) {
                    iconId = R.drawable.icn_notification_chat;
                }

                EventPushNotification eventPushNotification = new EventPushNotification();
                // Takes the first entry of event.users, so the list must be non-empty; the banner
                // gets a new empty UserEntity rather than sender details.
                eventPushNotification.user_id = event.users.get(0).user_id;
                eventPushNotification.user = new UserEntity();
                eventPushNotification.message = event.message;
                eventPushNotification.type = event.t;
                eventPushNotification.icon = iconId;
                eventPushNotification.resId = event.id;

                sendPushInApp(eventPushNotification);
            }
        }

        @Override
        public void onNewMessage(NewChatMessageEvent event) {
            // Unlike the other handlers, no null checks here: event and event.message must be
            // present, and mainPresenter must not yet be nulled by onDestroy.
            Log.d("Socket", "onNewMessage");
            mainPresenter.getUnreadChatsCount();
            EventPushNotification eventPushNotification = new EventPushNotification();
            eventPushNotification.room_id = event.room_id;
            eventPushNotification.user_id = event.user_id;
            eventPushNotification.user = event.message.user;
            eventPushNotification.type = event.t;
            eventPushNotification.message = event.message.message;
            eventPushNotification.resId = event.id;
            sendPushInApp(eventPushNotification);
        }

        @Override
        public void onNewUnseenChannel() {
            super.onNewUnseenChannel();
            // Skips the badge request once the activity is destroyed.
            if (!isDestroyed()) {
                mainPresenter.getBadge();
            }
        }

        @Override
        public void onVote(String contestId, VoteEventModel voteEventModel) {
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
        }

        @Override
        public void onUploadPhoto(String contestId, UploadPhotoEventModel uploadPhotoEventModel) {
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
            // The Selfie model is updated on the socket thread; its child views are updated
            // afterwards on the main thread.
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(uploadPhotoEventModel.id);

            if (selfie != null) {
                selfie.addPhoto(uploadPhotoEventModel.photo);
            }

            runOnUiThread(() -> {
                if (selfie != null) {
                    selfie.updateChildPhotos(uploadPhotoEventModel.photo);
                    UserDBEntity userEntity = UserDBEntity.get();

                    // When the uploader is the current user, the selfie's pending photo is
                    // cleared.
                    if (userEntity != null && userEntity.user_id.equals(uploadPhotoEventModel.photo.user.user_id)) {
                        selfie.photo = null;
                    }
                }
            });
        }

        @Override
        public void onCompleteChallenge(CompleteChallenge event) {
            ChallengeManager challengeManager = ChallengeManager.getInstance();

            // Only events with is_completed true reach the manager; the model is updated first,
            // then listeners on the main thread.
            if (challengeManager != null && event.challenge.is_completed) {
                challengeManager.updateChallengeComplete(event.challenge);
                runOnUiThread(() -> {
                    challengeManager.updateListenerChallengeComplete(event.challenge);
                });
            }
        }

        @Override
        public void onCompleteChallengeStep(CompleteStep event) {
            // Both the challenge and the step must be present, since the step count and the step
            // record are updated from them.
            if (event == null || event.challenge == null || event.step == null) {
                return;
            }

            ChallengeManager challengeManager = ChallengeManager.getInstance();

            if (challengeManager != null) {
                challengeManager.updateChallengeStepCount(event.challenge);
                runOnUiThread(challengeManager::updateListenerChallengeCountStep);
                // The step is stored under its challenge id converted to a string.
                challengeManager.completeStep(String.valueOf(event.step.challenge), event.step);
                runOnUiThread(() -> challengeManager.updateChallengeStep(event.step));
            }
        }

        @Override
        public void onRedeemChallenge(RedeemChallenge event) {
            if (event == null) {
                return;
            }

            ChallengeManager challengeManager = ChallengeManager.getInstance();

            if (challengeManager != null) {
                challengeManager.updateRedeemChallenge(event.challenge);
                // The promo code travels with the redeemed challenge to the listeners on the main
                // thread.
                runOnUiThread(() -> challengeManager.updateChallengeRedeem(event.challenge, event.promo_code));
            }
        }

        @Override
        public void onRedeemStep(RedeemStep event) {
            if (event == null) {
                return;
            }

            ChallengeManager challengeManager = ChallengeManager.getInstance();

            if (challengeManager != null) {
                // Stores the step's redeemed date and promo code under the event's challenge id
                // before the listeners are notified.
                challengeManager.updateStepRedeemCode(event.challenge_id, event.step, event.step.redeemed_date, event.promo_code);
                runOnUiThread(() -> {
                    challengeManager.updateChallengeStepRedeem(event.step, event.promo_code);
                });
            }
        }

        @Override
        public void onNormalWinBadge(WinBadge winBadge) {
            if (winBadge != null) {
                Intent intent = new Intent();
                intent.putExtra("won_badge", Parcels.wrap(winBadge));
                intent.setAction("com.belredex.allysian.won_badge");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        }

        @Override
        public void onHaveSharingUser(AppSharingContestEvent event) {
            if (event != null) {
                ViralityContestItem viralityContestItem = ViralityContestManager.getsInstance().getViralityContestItem(event.contest_id);
                int newPoint = 0;

                if (viralityContestItem != null) {
                    // The action type comes from the contest when present and is a single space
                    // otherwise; updateUserList returns the points that the leaderboard then
                    // shows.
                    String type = viralityContestItem.viralityContest != null ? viralityContestItem.viralityContest.type_of_action : " ";
                    newPoint = viralityContestItem.updateUserList(event, type);
                    // Copied into an effectively final local so the lambda can capture it.
                    int finalNewPoint = newPoint;
                    runOnUiThread(() -> viralityContestItem.updateLeaderBoard(finalNewPoint));
                }
            }
        }

        @Override
        public void onCloseSharingContest(CloseAppSharingContestEvent closeAppSharingContestEvent) {
            if (closeAppSharingContestEvent != null && closeAppSharingContestEvent.contest != null) {
                ViralityContestItem viralityContestItem = ViralityContestManager.getsInstance().getViralityContestItem(closeAppSharingContestEvent.contest.id);

                if (viralityContestItem != null) {
                    // The UI is refreshed only when updateViralityContest returns a positive
                    // count.
                    if (viralityContestItem.updateViralityContest(closeAppSharingContestEvent) > 0) {
                        runOnUiThread(() -> viralityContestItem.updateUI(closeAppSharingContestEvent.contest.id));
                    }
                }
            }
        }

        @Override
        public void onLiveStreamStopEvent(LiveStreamEvent event) {
            super.onLiveStreamStopEvent(event);
            // Stream stop and start events only switch the live icon animation.
            startLiveStreamAnimation(false);
        }

        @Override
        public void onLiveStreamEvent(LiveStreamEvent event) {
            super.onLiveStreamEvent(event);
            startLiveStreamAnimation(true);
        }

        @Override
        public void onLiveConfigInsert(LiveStreamConfig data) {
            super.onLiveConfigInsert(data);
            // Config inserts and updates rerun the same request chain as a tap on the live icon.
            getLiveStreamConfig();
        }

        @Override
        public void onLiveConfigUpdate(LiveStreamConfig data) {
            super.onLiveConfigUpdate(data);
            getLiveStreamConfig();
        }
    };
    /**
     * A suspension event opens SuspendingActivity with the client admin from the event; other
     * events are ignored.
     */
    private SuspendedSocketListener suspendedSocketListener = event -> {
        if (event.getIs_suspended()) {
            SuspendingActivity.start(this, event.getClient_admin());
        }
    };
    /**
     * Returned by the socket manager for userSecurityListener and handed back to disconnect in
     * onDestroy.
     */
    private Map<String, Emitter.Listener> userSecuritySocketEvents;
    /**
     * Counts download callbacks since the last loadMainNavigationMenuIcons, which resets it to
     * zero.
     */
    private int downloadCount = 0;
    /**
     * Registered in onResume for "newNotificationAction" and "newLiveStreamNotification" and
     * removed in onPause. Live intents carrying a stop or start extra switch the icon animation;
     * any other action refreshes the unseen count.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("newLiveStreamNotification")) {
                if (intent.getExtras().containsKey("live_stream_stop")) {
                    startLiveStreamAnimation(false);
                } else if (intent.getExtras().containsKey("live_stream_start")) {
                    startLiveStreamAnimation(true);
                }
            } else {
                mainPresenter.getCountNotificationUnseen();
            }
        }
    };

    /**
     * Registered between onStart and onStop for the user-info update action; it only raises
     * isInfoUpdated for the next onResume.
     */
    private BroadcastReceiver updateInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isInfoUpdated = true;
        }
    };

    /**
     * Shows the in-app banner of a push that sendPushInApp broadcast (a chat message or a new
     * notification). It hides again after five seconds unless its reply box has the focus.
     */
    private BroadcastReceiver pushInAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The push arrives wrapped with Parcels by sendPushInApp and is unwrapped before the
            // banner shows it.
            EventPushNotification push = Parcels.unwrap(intent.getParcelableExtra("push_notification_in_app"));
            chatNoficationView.setNewChatMessageEvent(push);
            chatNoficationView.showChatNotification();
            hideChatNotification();
        }
    };
    @BindView(R.id.chatNotification)
    ChatNoficationView chatNoficationView;


    /**
     * Built once and reused across reloads. Each finished download raises downloadCount; once it
     * reaches twice the number of built tabs, every tab icon is redrawn on the main thread.
     * Example: four tabs redraw on the eighth callback and again on each later one, such as a
     * splash image arriving ninth.
     */
    private void createDownloadImageCompleteListener() {
        if (downloadImageCompleteListener != null) {
            return;
        }

        downloadImageCompleteListener = objectPath -> {

            downloadCount++;
            // onDestroy sets the list to null; recreating it lets a late callback proceed, where a
            // size of zero gives a threshold of zero and a loop over nothing.
            if (missLoadBottomBars == null) {
                missLoadBottomBars = new ArrayList<>();
            }
            if (downloadCount >= missLoadBottomBars.size() * 2) {
                runOnUiThread(() -> {
                    // Index 0 is the active color and index 1 the normal one, the order
                    // UIUtils.setImageDrawable receives here and in settingWhiteLabel.
                    int[] colors = {Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColorActive().value),
                            Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColor().value)};

                    for (MissLoadingBottomBar missLoadingBottomBar : missLoadBottomBars) {
                        String navigationPath = null;
                        // Each icon uses the downloaded file if present and the bundled default
                        // otherwise; both the normal and active paths are needed before the icon
                        // is drawn.
                        File navigationFile = whiteLabelSettingPresenter.getMainNavigation(missLoadingBottomBar.item);

                        if (navigationFile != null) {
                            navigationPath = navigationFile.getAbsolutePath();
                        } else {
                            navigationFile = whiteLabelSettingPresenter.getMainNavigationDefault(missLoadingBottomBar.item);

                            if (navigationFile != null) {
                                navigationPath = navigationFile.getAbsolutePath();
                            }
                        }

                        String navigationActivePath = null;
                        File navigationActiveFile = whiteLabelSettingPresenter.getMainNavigationActive(missLoadingBottomBar.item);

                        if (navigationActiveFile != null) {
                            navigationActivePath = navigationActiveFile.getAbsolutePath();
                        } else {
                            navigationActiveFile = whiteLabelSettingPresenter.getMainNavigationActiveDefault(missLoadingBottomBar.item);

                            if (navigationActiveFile != null) {
                                navigationActivePath = navigationActiveFile.getAbsolutePath();
                            }
                        }

                        if (missLoadingBottomBar.imageView != null && navigationPath != null && navigationActivePath != null) {
                            UIUtils.setImageDrawable(missLoadingBottomBar.imageView, navigationPath,
                                    navigationActivePath, colors);
                        }
                    }
                });
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.IS_APP_OPEN = true;
        HomeReferenceRepository.getInstance().setHomeReference(this);
        // requestWindowFeature must run before setContentView, which the platform requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_liveStream));
        whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        // Injection comes before listenSocketEvent and bindView, since the socket handlers and the
        // later calls use mainPresenter.
        SkylabApplication.getAppComponent().getMainSubComponent().inject(this);
        registerSocketUpdateWL();
        listenSocketEvent();
        registerBroadcast();
        // ButterKnife.bind has to follow setContentView so the bound views exist;
        // chatNoficationView is used right after.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        chatNoficationView.setChangeFocusListener(this);
        screenSize = GeneralHelper.getInstance().getScreenSize(this);
        menuOpenXPosition = getResources().getDimension(R.dimen.width_menu);
        menuOpenScaleY = 1.0f;
        // The view is bound before the first presenter requests so their results have somewhere to
        // go.
        mainPresenter.bindView(this);
        mainPresenter.getCountNotificationUnseen();
        mainPresenter.trackLogin();
        tabHost = getTabHost();
        // TabActivity implements TabHost.OnTabChangedListener, so onTabChanged below receives the
        // tab changes.
        tabHost.setOnTabChangedListener(this);
        isShowBadgeView = true;
        isShowChatBadgeView = true;
        checkLiveStreamAbility();
        // The icon shows only when the app-level feature is on and the last known ability value is
        // true.
        if (SkylabApplication.liveStreamFeature() && checkLiveStreamAbility()) {
            if (UserDBEntity.get().isAdmin()) {
                imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
            } else {
                imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
            }
            imgLive.setVisibility(View.VISIBLE);
        } else {
            imgLive.setVisibility(View.GONE);
        }

        setupNotification();
        syncAddressBookPresenter.bindView(this);
        syncAddressBookPresenter.getIntentUsers(getIntent());


        UserDBEntity userDBEntity = UserDBEntity.get();

        if (userDBEntity != null) {
            boolean isFilledTag = userDBEntity.required_fill_tag;
        }

        // The side menu stays hidden until openMenu makes it visible.
        findViewById(R.id.menuScreen).setVisibility(View.GONE);
        registerBroadcastConnection();
        // Registered for the logout and audio events below; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        showUpdateTag();
        // A "message_json" extra opens the matching chat through the presenter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_json"))) {
            mainPresenter.openChat(getIntent().getStringExtra("message_json"));
        }
        MainActivityPermissionsDispatcher.locationAccessWithPermissionCheck(this);
        Bundle bundle = getIntent().getExtras();
        // A non-empty "deepLinkVideo" extra is kept in mDeepLinkVideo and requested; deepLinkVideo
        // handles the answer.
        if (bundle != null && bundle.containsKey("deepLinkVideo")) {
            mDeepLinkVideo = bundle.getString("deepLinkVideo");
            if (!TextUtils.isEmpty(mDeepLinkVideo)) {
                mainPresenter.getDeepLinkVideo(mDeepLinkVideo);
            }
        }
        getLiveStreamConfigForLiveStatus();
    }

    /**
     * Requests the config used for the passive live indicator, passing 1 when the cross-experience
     * setting is "on" and 0 for any other value. Unlike updateConfig, no schedulers are set, so it
     * runs on whatever thread the repository's observable uses.
     */
    private void getLiveStreamConfigForLiveStatus() {
        acrossWhiteLabelRepository = new WhiteLabelDataRepository(getContext());
        if (acrossWhiteLabelRepository != null && acrossWhiteLabelRepository.getHaveAbilityToAddStartLiveStreamAcross() != null) {
            acrossWhiteLabelRepository.getHaveAbilityToAddStartLiveStreamAcross()
                    .subscribe(setting -> {
                        mainPresenter.getLiveStreamConfigforAdminLiveStatus("on".equals(setting.value) ? 1 : 0);
                    }, error -> {
                        error.printStackTrace();
                    });
        }
    }

    /**
     * The return value is the current value of liveStreamAbilityOn when the subscribe call returns.
     * An emission that arrives later updates it for the next call only. onCreate calls this once beforehand
     * for that reason.
     */
    private boolean checkLiveStreamAbility() {
        if (whiteLabelRepository != null && whiteLabelRepository.getHaveAbilityToAddStartLiveStream() != null) {
            whiteLabelRepository.getHaveAbilityToAddStartLiveStream()
                    .subscribe(setting -> {
                        liveStreamAbilityOn = "on".equals(setting.value);
                    }, error -> {
                        error.printStackTrace();
                    });
        }
        return liveStreamAbilityOn;
    }

    /**
     * Starts the tap path. On this side, lifeStreamConfigResponse calls fetchLiveStatus and
     * liveStreamIsLive calls getLiveVideo with the flag it derives.
     */
    private void getLiveStreamConfig() {
        acrossWhiteLabelRepository = new WhiteLabelDataRepository(getContext());
        if (acrossWhiteLabelRepository != null && acrossWhiteLabelRepository.getHaveAbilityToAddStartLiveStreamAcross() != null) {
            acrossWhiteLabelRepository.getHaveAbilityToAddStartLiveStreamAcross()
                    .subscribe(setting -> {
                        mainPresenter.getLiveStreamConfigforAdmin("on".equals(setting.value) ? 1 : 0);
                    }, error -> {
                        error.printStackTrace();
                    });
        }
    }

    /**
     * Shows the dialog only for a stored user with required_fill_tag set; its action opens the tag
     * screen through Navigator. getContext returns this activity, so the cast holds.
     */
    private void showUpdateTag() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity != null && userDBEntity.required_fill_tag) {
            Timber.e("------------->   Update tag dialog  -------------->>>>");
            DialogFactory.createUpdateTagRequireDialog((Activity) getContext(),
                    dialog -> {
                        Navigator.openUpdateTagAfterLogin(this);
                    }).show();

        }
    }

    /**
     * The contacts tab shows a text title in place of the logo image.
     */
    private void changeTitleBar(boolean isContacts) {
        imageTitle.setVisibility(isContacts ? View.GONE : View.VISIBLE);
        tv_Title.setVisibility(isContacts ? View.VISIBLE : View.GONE);
    }

    public void changeContactCount(String name) {
        tv_Title.setText(name);
    }


    /**
     * Needs the static presenter; onResume calls it again after creating one.
     */
    private void registerSocketUpdateWL() {
        if (whiteLabelSettingPresenter != null) {
            whiteLabelSettingPresenter.listenSocketEvent();
        }
    }

    /**
     * Reuses the existing UpdateWLSetting if present. unregisterBroadcast nulls the field, so
     * onResume's null check knows to register again after a pause.
     */
    private void registerBroadcast() {
        String UPDATE_ACTION = "com.belredex.allysian.update.wl";
        IntentFilter updateFilter = new IntentFilter(UPDATE_ACTION);

        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }

        registerReceiver(broadCast, updateFilter);
    }

    private void unregisterBroadcast() {
        // Unregistering a receiver that is not registered throws, so the call is wrapped and the
        // failure logged.
        try {
            if (broadCast != null) {
                unregisterReceiver(broadCast);
                broadCast = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connection changes show the no-connection banner when the status is
     * NETWORK_STATUS_NOT_CONNECTED and hide it otherwise.
     */
    private void registerBroadcastConnection() {
        if (updateReceiver == null) {
            updateReceiver = new UpdateReceiver() {
                @Override
                public void handleConnection(int status) {
                    tvAlertNoConnection.setVisibility(status == NetworkUtil.NETWORK_STATUS_NOT_CONNECTED ? View.VISIBLE : View.GONE);
                }
            };
        }

        // Listens to both wifi state and connectivity changes; registered once in onCreate and
        // removed in onDestroy.
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(updateReceiver, filter);
    }

    private void unregisterBroadcastConnection() {
        try {
            if (updateReceiver != null) {
                unregisterReceiver(updateReceiver);
                updateReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-Lollipop uses the whole code as the language. Otherwise a code is split on "-": "pt-br"
     * gives Locale("pt","BR"), and "en" alone gives Locale("en","EN"). Only languages are
     * compared, so a change of country alone leaves the configuration as it is.
     */
    private void supportLang(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<String> langSelSplit = new ArrayList<>(Arrays.asList(languageToLoad.split("-")));
            if (langSelSplit.size() == 1) {
                locale = new Locale(langSelSplit.get(0), langSelSplit.get(0).toUpperCase());
            } else if (langSelSplit.size() > 1) {
                locale = new Locale(langSelSplit.get(0), langSelSplit.get(1).toUpperCase());
            }
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        if (!locale.getLanguage().equals(config.locale.getLanguage())) {
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            // updateUI refreshes the menu labels in the new language one second later.
            handler.postDelayed(this::updateUI, 1000);
        }
    }

    /**
     * Reapplies the side-menu labels after the locale change and marks the app open again.
     */
    private void updateUI() {
        SkylabApplication.IS_APP_OPEN = true;
        btn_setting.setText(getResources().getString(R.string.txt_menu_setting));
        btn_logout.setText(getResources().getString(R.string.txt_menu_log_out));
    }

    /**
     * Builds a new adapter on each call; data is set only when the static presenter has a
     * secondary navigation list.
     */
    private void setupRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerSecondNavigation.setLayoutManager(layoutManager);
        secondNavigationAdapter = new SecondNavigationAdapter(getLayoutInflater(), this);
        recyclerSecondNavigation.setAdapter(secondNavigationAdapter);

        if (whiteLabelSettingPresenter != null) {
            if (whiteLabelSettingPresenter.mainSecondaryNavigationList() != null) {
                secondNavigationAdapter.setDataSource(whiteLabelSettingPresenter.mainSecondaryNavigationList());
            }
        }
    }

    /**
     * Order: dismiss the loading dialog, send background analytics, detach the tab listener, drop
     * the two receivers and reset isInfoUpdated before super.onPause.
     */
    @Override
    protected void onPause() {
        Timber.e("On Pause ----->");
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        SkylabApplication.IS_APP_OPEN = false;
        AltazoManager.getInstance().sendAnalytics("Launch", "", "Background");
        getTabHost().setOnTabChangedListener(null);
        // mReceiver may not be registered yet, and unregistering it would then throw.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        unregisterBroadcast();
        isInfoUpdated = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("onResume ----->");
        // The locale is applied before any tabs are built below, so their labels use it.
        getLanguageWL();

        AltazoManager.getInstance().sendAnalytics("Usage", "Home", "Loaded");
        AltazoManager.getInstance().sendAnalytics("Launch", "", "Foreground");
        SkylabApplication.IS_APP_OPEN = true;
        // Tabs are built only when none exist, on the first resume after creation.
        if (tabHost.getTabWidget().getTabCount() == 0) {
            // With no static presenter or no main navigation list, a new presenter loads settings
            // from S3 and becomes the shared static one before its broadcast and socket hooks are
            // registered.
            if (whiteLabelSettingPresenter == null || whiteLabelSettingPresenter.mainMobileNavigationList() == null) {
                WhiteLabelSettingPresenter presenter = new WhiteLabelSettingPresenter();
                presenter.setmContext(this);
                presenter.s3BucketWLSetting();
                WhiteLabelSettingActivity.whiteLabelSettingPresenter = presenter;
                registerBroadcast();
                registerSocketUpdateWL();
            }
            setUpImageLogo(whiteLabelSettingPresenter);
            setupRecycleView();
            settingWhiteLabel();
        }
        // Re-registers the white-label receiver that onPause removed.
        if (broadCast == null) {
            registerBroadcast();
        }

        // Socket listeners are connected again on every resume, in addition to onCreate.
        listenSocketEvent();
        registerReceiver(mReceiver, new IntentFilter("newNotificationAction"));
        registerReceiver(mReceiver, new IntentFilter("newLiveStreamNotification"));

        // The click mask follows the menu state, so an open menu still blocks taps on the content
        // after returning.
        findViewById(R.id.clickMask).setVisibility(this.isMenuOpened ? View.VISIBLE : View.GONE);

        TabHost tabHost = getTabHost();
        // The user image is resized to a square a sixth of the screen width after the side-menu
        // details are filled.
        fillUserDetails();
        resizingImage((ImageView) findViewById(R.id.userImage));

        versioncode.setText(getString(R.string.version, 230));
        versionbuild.setText(getString(R.string.buildversion, "3.7.0"));
        tabHost.setOnTabChangedListener(this);

        hideSoftKeyboard();
        mainPresenter.getUnreadChatsCount();
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.device = Build.MANUFACTURER;
        request.platform = "android";
        request.version = "3.7.0";
        // Returning from group info reselects the chat tab. The chat item is looked up in items,
        // the full navigation list, and its tab is selected by tag.
        if (getIntent().getBooleanExtra("is_group_info_back", false)) {
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    String titleItem = items.get(i).linkto != null ? items.get(i).linkto.value : null;
                    if (CHAT_WL.equals(titleItem)) {
                        tabHost.setCurrentTabByTag(CHAT_WL);
                        break;
                    }
                }
            }
        }

        // Shows the update-tag dialog again only if user info changed while the activity was
        // started.
        if (isInfoUpdated) {
            showUpdateTag();
        }

        // Refreshes the ability flag and the passive live indicator on each resume.
        checkLiveStreamAbility();
        getLiveStreamConfigForLiveStatus();
    }

    /**
     * Priority: the stored language code, then the white-label default, then "en". With no stored
     * code and no static presenter, nothing changes.
     */
    public void getLanguageWL() {
        String languageCode = FileUtils.getCurrentLanguageCode(this);
        if (!TextUtils.isEmpty(languageCode)) {
            supportLang(languageCode);
        } else if (whiteLabelSettingPresenter != null) {
            String languageWL = whiteLabelSettingPresenter.defaultLanguage();
            if (!TextUtils.isEmpty(languageWL)) {
                supportLang(languageWL);
            } else {
                supportLang("en");
            }
        }
    }

    /**
     * Sizes the logo, then picks a source: the downloaded file when read permission is granted,
     * else the remote branding asset without memory cache, else the default settings' logo. An
     * absent file starts a download when write permission is granted, so a later call can use it.
     */
    public void setUpImageLogo(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter != null) {
            ImageView logoTopNav = (ImageView) findViewById(R.id.imageTitle);
            resizingMainIcon(logoTopNav);
            File logoTopNavFile = whiteLabelSettingPresenter.getBrandingMobileSpecificLogoTopNav();

            if (logoTopNavFile == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                whiteLabelSettingPresenter.downloadBrandingMobileSpecificLogoTopNav();
            }
            WhiteLabelSettingResponse.BrandingMobileSpecificLogoTopNav brandingMobileSpecificLogoTopNav = whiteLabelSettingPresenter.onBrandingMobileSpecificLogoTopNav();

            if (logoTopNavFile != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Picasso.with(this).load(logoTopNavFile).into(logoTopNav);
            } else if (brandingMobileSpecificLogoTopNav != null) {
                String urlImageTopNav = AWSUtils.getUri(brandingMobileSpecificLogoTopNav.asset_path, brandingMobileSpecificLogoTopNav.asset_name).toString();
                Picasso.with(this).load(urlImageTopNav).memoryPolicy(MemoryPolicy.NO_CACHE).into(logoTopNav);
            } else {
                WhiteLabelSettingResponse response = whiteLabelSettingPresenter.getWhiteLabelSettingDefault();

                if (response != null) {
                    WhiteLabelSettingResponse.BrandingMobileSpecificLogoTopNav logoData = response.branding_mobile_specific_logo_top_nav;
                    AWSUtils.displayImageFromWhiteLabel(this, logoTopNav, null, logoData.asset_path, logoData.asset_name);
                }
            }
        }
    }

    /**
     * The counter is reset before the three downloads, which share one listener and so add up in
     * the same count.
     */
    protected void loadMainNavigationMenuIcons() {
        if (whiteLabelSettingPresenter != null) {
            downloadCount = 0;
            createDownloadImageCompleteListener();
            whiteLabelSettingPresenter.downloadMainNavigation(downloadImageCompleteListener);
            whiteLabelSettingPresenter.downloadMainNavigationActive(downloadImageCompleteListener);
            whiteLabelSettingPresenter.downloadSplashScreenImage(downloadImageCompleteListener);
        }
    }

    /**
     * Explains the need for storage access and offers to open the app's system settings.
     */
    protected void onNeverAskStoragePermission() {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.storage_permission_details))
                .setPositiveButton(getString(R.string.dialog_allow_button_title), (dialog, which) -> Navigator.openDeviceAppSetting(this))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }


    /**
     * Shows the top bar, reloads the logo and icons, colors the tab strip and rebuilds every tab
     * from the main navigation list, restoring the selected tab at the end. Without the static
     * presenter only the top bar is shown.
     */
    protected void settingWhiteLabel() {
        layoutTopBar.setVisibility(View.VISIBLE);

        if (whiteLabelSettingPresenter != null) {
            setUpImageLogo(whiteLabelSettingPresenter);
            loadMainNavigationMenuIcons();

            if (whiteLabelSettingPresenter.getMobileMainNavigationBackgroundColor() != null) {
                findViewById(android.R.id.tabs).setBackgroundColor(Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationBackgroundColor().value));
            }

            if (whiteLabelSettingPresenter.mainMobileNavigationList() != null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                items = whiteLabelSettingPresenter.mainMobileNavigationList();

                // The selected state is listed first because a ColorStateList uses the first
                // matching state; the empty array matches everything else.
                int[][] sates = new int[][]{
                        new int[]{android.R.attr.state_selected}, // selected
                        new int[0]  // default
                };

                int[] colors = new int[]{
                        Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColorActive().value),
                        Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColor().value)
                };

                ColorStateList colorStateList = new ColorStateList(sates, colors);

                // The selected tag is kept before clearAllTabs so the same tab can be selected
                // again after the rebuild.
                String currentTabTag = tabHost.getCurrentTabTag();
                tabHost.clearAllTabs();
                // Entries are rebuilt with the tabs so the icon redraw matches the new views.
                missLoadBottomBars.clear();

                for (int index = 0; index < items.size(); index++) {
                    WhiteLabelSettingResponse.MobileMainNavigation.Item item = items.get(index);

                    // Dividers get no tab and no entry; getTabPosition skips them the same way, as
                    // well as items without a linkto value.
                    if (item.linkto != null && "divider".equals(item.linkto.value)) {
                        continue;
                    }

                    Intent intent = new Intent();


                    // Items without a linkto value produce no tab, which also keeps the switch
                    // below from receiving null.
                    if (item.linkto != null && item.linkto.value != null) {
                        String navigationImagePath = null;
                        File navigationFile = whiteLabelSettingPresenter.getMainNavigation(item);
                        navigationImagePath = navigationFile != null ? navigationFile.getAbsolutePath() : null;

                        if (navigationImagePath == null) {
                            navigationFile = whiteLabelSettingPresenter.getMainNavigationDefault(item);
                            navigationImagePath = navigationFile != null ? navigationFile.getAbsolutePath() : null;
                        }

                        String navigationActiveImagePath = null;
                        File navigationActiveFile = whiteLabelSettingPresenter.getMainNavigationActive(item);
                        navigationActiveImagePath = navigationActiveFile != null ? navigationActiveFile.getAbsolutePath() : null;

                        if (navigationActiveImagePath == null) {
                            navigationActiveFile = whiteLabelSettingPresenter.getMainNavigationActiveDefault(item);
                            navigationActiveImagePath = navigationActiveFile != null ? navigationActiveFile.getAbsolutePath() : null;
                        }

                        MissLoadingBottomBar missLoadingBottomBar = new MissLoadingBottomBar();
                        missLoadingBottomBar.item = item;
                        // The tab's position, taken before it is added, in an effectively final
                        // local so the click lambdas can capture it.
                        int tabIndex = getTabWidget().getTabCount();

                        switch (item.linkto.value) {
                            case "chat": {
                                intent.setClass(this, MainChatActivity.class);
                                // The chat indicator has its own tap target, flChat, which selects
                                // the chat tab by tag through onChatTabClick.
                                View chatIndicator = layoutInflater.inflate(R.layout.tab_item_chat, null, false);
                                chatIndicator.findViewById(R.id.flChat).setOnClickListener((v) -> onChatTabClick());
                                txtChatCount = (TextView) chatIndicator.findViewById(R.id.txtChat);
                                // Tagged "chat", the value onTabChanged, onChatTabClick and
                                // onResume look for.
                                TabSpec chatTabSpec = tabHost.newTabSpec("chat").setIndicator(chatIndicator).setContent(intent);
                                ImageView chatTabImageVIew = (ImageView) chatIndicator.findViewById(R.id.ivChat);
                                missLoadingBottomBar.imageView = chatTabImageVIew;
                                if (chatTabImageVIew != null && navigationImagePath != null && navigationActiveImagePath != null) {
                                    UIUtils.setImageDrawable(chatTabImageVIew, navigationImagePath,
                                            navigationActiveImagePath, colors);
                                }
                                TextView textView = (TextView) chatIndicator.findViewById(R.id.txtChatContent);

                                if (textView != null) {
                                    textView.setText(item.title);
                                    textView.setTextColor(colorStateList);
                                }
                                String tabTag = chatTabSpec.getTag();
                                tabHost.addTab(chatTabSpec);
                                // Replaces the tab view's own click handling, so every selection
                                // also sets the top bar's visibility for that item.
                                getTabWidget().getChildAt(tabIndex).setOnClickListener((v) -> {
                                    setToolBarVisibility(item.linkto.value);
                                    tabHost.setCurrentTab(tabIndex);
                                    if (!isAskedToSyncAddressBook) {
                                        isAskedToSyncAddressBook = true;
                                    }
                                });
                                break;
                            }
                            case "channels": {
                                intent.setClass(this, ChannelActivity.class);
                                View view = layoutInflater.inflate(R.layout.tab_item_channels, null, false);
                                // Tagged "channels"; tapping the tab also hides its badge and
                                // stops showBadeView from showing it again.
                                TabSpec tabSpec = tabHost.newTabSpec("channels").setIndicator(view).setContent(intent);
                                ImageView imageView = (ImageView) view.findViewById(R.id.ivChannel);
                                missLoadingBottomBar.imageView = imageView;
                                if (imageView != null && navigationImagePath != null && navigationActiveImagePath != null) {
                                    UIUtils.setImageDrawable(imageView, navigationImagePath,
                                            navigationActiveImagePath, colors);
                                }
                                TextView textView = (TextView) view.findViewById(R.id.btnTabChannel);
                                if (textView != null) {
                                    textView.setText(item.title);
                                    textView.setTextColor(colorStateList);
                                }
                                tabHost.addTab(tabSpec);
                                getTabWidget().getChildAt(tabIndex).setOnClickListener((v) -> {
                                    setToolBarVisibility(item.linkto.value);
                                    tabHost.setCurrentTab(tabIndex);
                                    if (getTabHost() != null) {
                                        isShowBadgeView = false;
                                        TextView textChannel = (TextView) view.findViewById(R.id.txtChannel);
                                        textChannel.setVisibility(View.GONE);
                                    }
                                });
                                break;
                            }
                            case "training": {
                                intent.setClass(this, TrainingActivityNew.class);
                                View view = layoutInflater.inflate(R.layout.tab_item_training, null, false);
                                // Tagged "training"; tapping it hides the training badge the same
                                // way channels does.
                                TabSpec tabSpec = tabHost.newTabSpec("training").setIndicator(view).setContent(intent);
                                ImageView imageView = (ImageView) view.findViewById(R.id.ivTraining);
                                missLoadingBottomBar.imageView = imageView;
                                if (imageView != null && navigationImagePath != null && navigationActiveImagePath != null) {
                                    UIUtils.setImageDrawable(imageView, navigationImagePath,
                                            navigationActiveImagePath, colors);
                                }

                                TextView textView = (TextView) view.findViewById(R.id.btnTabTraining);

                                if (textView != null) {
                                    textView.setText(item.title);
                                }

                                textView.setTextColor(colorStateList);
                                tabHost.addTab(tabSpec);
                                getTabWidget().getChildAt(tabIndex).setOnClickListener((v) -> {
                                    setToolBarVisibility(item.linkto.value);
                                    tabHost.setCurrentTab(tabIndex);

                                    if (getTabHost() != null) {
                                        isShowBadgeView = false;
                                        TextView textTraining = (TextView) view.findViewById(R.id.txtTraining);
                                        textTraining.setVisibility(View.GONE);
                                    }
                                });
                                break;
                            }
                            case "location": {
                                intent.setClass(this, LocationsActivity.class);
                                View view = layoutInflater.inflate(R.layout.tab_item_locations, null, false);
                                // Tagged "locations", the tag onTabChanged uses to show the
                                // favorites button.
                                TabSpec tabSpec = tabHost.newTabSpec("locations").setIndicator(view).setContent(intent);
                                ImageView imageView = (ImageView) view.findViewById(R.id.ivLocations);

                                missLoadingBottomBar.imageView = imageView;
                                if (imageView != null && navigationImagePath != null && navigationActiveImagePath != null) {
                                    UIUtils.setImageDrawable(imageView, navigationImagePath,
                                            navigationActiveImagePath, colors);
                                }
                                TextView textView = (TextView) view.findViewById(R.id.btnTabLocations);
                                if (textView != null) {
                                    textView.setText(item.title);
                                }
                                textView.setTextColor(colorStateList);
                                tabHost.addTab(tabSpec);
                                getTabWidget().getChildAt(tabIndex).setOnClickListener((v) -> {
                                    setToolBarVisibility(item.linkto.value);
                                    tabHost.setCurrentTab(tabIndex);
                                });
                                break;
                            }
                            // The following cases intentionally fall through to the default tab setup
                            case "home":
                                // The home tab's tag is its title, so this makes the home tab the
                                // one selected after the rebuild.
                                if (indexTab == 0) {
                                    currentTabTag = item.title;
                                }
                            case "internal_url":
                                // Through fall-through, home, internal_url, set-interests and
                                // change-ecosystem items all get the ecosystem extras;
                                // internal_url and home also get url and title when linkto_url is
                                // non-empty.
                                if (!TextUtils.isEmpty(item.linkto_url)) {
                                    intent.putExtra("url", item.linkto_url);
                                    intent.putExtra("title", item.title);
                                }
                            case "set-interests":
                                intent.putExtra("key_interests", "MainActivity");
                            case "change-ecosystem": {
                                intent.putExtra("key_change_ecosystems", "MainActivity");
                                intent.putExtra(ChangeEcosystemsActivity.BUNDLE_ARG_ACTION_NAME, "");
                            }
                            default: {
                                // Tags in this branch are the item title, and the child activity
                                // class comes from getClassByLinkto.
                                intent.setClass(this, getClassByLinkto(item.linkto.value));
                                View view = layoutInflater.inflate(R.layout.tab_item_home, null, false);
                                TabSpec tabSpec = tabHost.newTabSpec(item.title)
                                        .setIndicator(view)
                                        .setContent(intent);
                                ImageView imageView = (ImageView) view.findViewById(R.id.ivHome);
                                missLoadingBottomBar.imageView = imageView;

                                if (imageView != null && navigationImagePath != null && navigationActiveImagePath != null) {
                                    UIUtils.setImageDrawable(imageView, navigationImagePath,
                                            navigationActiveImagePath, colors);
                                }
                                TextView textView = (TextView) view.findViewById(R.id.titleNavigation);
                                if (textView != null) {
                                    textView.setText(item.title);
                                    textView.setTextColor(colorStateList);
                                }

                                tabHost.addTab(tabSpec);
                                // Resolved once here so the click lambda reuses it.
                                Class<?> screenClass = getClassByLinkto(item.linkto.value);
                                // external_url items open the browser without selecting their tab;
                                // share_the_app items run putEvent without switching tabs; all
                                // others switch tabs and then run putEvent.
                                getTabWidget().getChildAt(tabIndex).setOnClickListener((v) -> {
                                    if ("external_url".equals(item.linkto.value)) {
                                        Navigator.openWebExternalURL(this, item.linkto_url);
                                    } else {
                                        setToolBarVisibility(item.linkto.value);
                                        if (!"share_the_app".equals(item.linkto.value)) {
                                            tabHost.setCurrentTab(tabIndex);
                                        }
                                        putEvent(item.linkto.value, screenClass);
                                    }
                                });


                                break;
                            }
                        }
                        missLoadBottomBars.add(missLoadingBottomBar);
                    }
                }
                // Restores the saved tag, or the home title set above.
                tabHost.setCurrentTabByTag(currentTabTag);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to MainActivityPermissionsDispatcher, which calls locationAccess or
        // accessLocationDenied.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Unknown values fall back to HomeActivity, for example "share_the_app" or "email_support".
     * The switch needs a non-null name; callers check linkto.value first.
     */
    private Class<?> getClassByLinkto(String name) {
        Class<?> c = HomeActivity.class;
        switch (name) {
            case "home":
                c = HomeActivity.class;
                break;
            case "training":
                c = TrainingActivityNew.class;
                break;
            case "tags":
                c = TagMenuActivity.class;
                break;
            case "location":
                c = LocationsActivity.class;
                break;
            case "internal_url":
            case "external_url":
                c = SkylabWebViewActivity.class;
                break;
            case "contacts":
                c = ContactsActivity.class;
                break;
            case "notification_center":
                c = NotificationActivity.class;
                break;
            case "profile":
                c = ProfileActivity.class;
                break;
            case "set-interests":
                c = UserEditInterestActivity.class;
                break;
            case "change-ecosystem":
                c = ChangeEcosystemsActivity.class;
                break;
        }

        return c;
    }

    /**
     * Maps a linkto value to an action code from 0 to 4, then acts on it. Example: "share_the_app"
     * gives 2 and runs onShareClick.
     */
    private void putEvent(String item, Class<?> screenClass) {
        int type = -1;

        final String TYPE_TASK = "task_type";
        final String TYPE_LESSON = "next_available_lesson";
        final String TYPE_SHARE = "share_the_app";
        final String TYPE_SUPPORT_EMAIL = "email_support";
        final String TYPE_COMMING_SOON = "coming";

        switch (item) {
            case TYPE_TASK:
                type = 0;
                break;
            case TYPE_LESSON:
                type = 1;
                break;
            case TYPE_SHARE:
                type = 2;
                break;
            case TYPE_SUPPORT_EMAIL:
                type = 3;
                break;
            case TYPE_COMMING_SOON:
                type = 4;
                break;
        }

        switch (type) {
            case 0:
                DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                break;

            case 1:
                mainPresenter.getNextOpenLesson();
                break;

            case 2:
                onShareClick();
                break;

            case 3:
                Navigator.openEmailActivity(this, getSupportEmail(), getSupportEmailSubject());
                break;
            case 4:
                DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                break;
            default:
                // Any other value that resolved to HomeActivity, other than "home" itself, shows
                // the coming-soon dialog; "home" or a value with its own screen does nothing more.
                if (!HOME_WL.equals(item) && screenClass.equals(HomeActivity.class)) {
                    DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                }
        }
    }

    /**
     * Both getters return null when the presenter or its value is absent, and that null is passed
     * to the email screen.
     */
    private String getSupportEmail() {
        String supportEmail = null;

        if (whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.getSupportEmail() != null) {
            supportEmail = whiteLabelSettingPresenter.getSupportEmail();
        }

        return supportEmail;
    }

    private String getSupportEmailSubject() {
        String subject = null;

        if (whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.getSupportEmailSubject() != null) {
            subject = whiteLabelSettingPresenter.getSupportEmailSubject();
        }

        return subject;
    }

    private void setToolBarVisibility(String title) {
        // Tags, external_url and internal_url screens hide the top bar; every other value shows
        // it.
        boolean isHide = "tags".equals(title) || "external_url".equals(title) || "internal_url".equals(title);
        layoutTopBar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Badge and chat counts are requested after onCreate has finished binding the view.
        mainPresenter.getBadge();
        mainPresenter.getUnreadChatsCount();

    }

    @Override
    public void showNotificationUnseen(int count) {
        // Only a positive count shows the button; it is hidden again when tapped, not by a later
        // count of zero.
        if (count > 0 && btnNotification != null) {
            btnNotification.setVisibility(View.VISIBLE);
            btnNotification.setText(String.valueOf(count));
        }
    }

    @Override
    protected void onRestart() {
        SkylabApplication.IS_APP_OPEN = true;
        super.onRestart();
    }

    @Override
    public void showBadeView(GetBadgeResponse response) {
        // Needs items to be built and the channels or training tabs to exist, since their badge
        // views are looked up by position. Example: items [home, divider, channels] put channels
        // at index 2, which is tab position 1.
        if (isShowBadgeView) {
            for (int i = 0; i < items.size(); i++) {
                WhiteLabelSettingResponse.MobileMainNavigation.Item item = items.get(i);
                if (item.key.equals("mobile_main_navigation_channels") && response.channels.text > 0) {
                    TextView badgeChannel = (TextView) getTabHost().getTabWidget().getChildTabViewAt(getTabPosition(i)).findViewById(R.id.txtChannel);
                    badgeChannel.setVisibility(View.VISIBLE);
                    badgeChannel.setText(String.valueOf(response.channels.text));
                } else if (item.key.equals("mobile_main_navigation_training") && response.training.text > 0) {
                    TextView badgeTraining = (TextView) getTabHost().getTabWidget().getChildTabViewAt(getTabPosition(i)).findViewById(R.id.txtTraining);
                    badgeTraining.setVisibility(View.VISIBLE);
                    badgeTraining.setText(String.valueOf(response.training.text));
                }
            }
        }
    }

    @Override
    public void showLearnDialogUi() {
        DialogFactory.createDialogError(this, getString(R.string.home_dialog_learn_message));
    }

    @Override
    public void updateUnreadChatsCount(int countChat) {
        // The badge is looked up lazily if the chat tab was built elsewhere; a count of zero hides
        // it.
        if (txtChatCount == null && tabHost != null) {
            txtChatCount = (TextView) tabHost.findViewById(R.id.txtChat);
        }
        if (txtChatCount != null) {
            txtChatCount.setVisibility(countChat > 0 ? View.VISIBLE : View.GONE);
            txtChatCount.setText(String.valueOf(countChat));
        }
    }

    @Override
    public void showLoadingLoginUi() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }

    @Override
    public void lifeStreamConfigResponse(LiveConfigResponse liveConfigResponse) {
        // Stores the config for later stream screens, then asks for the current live status.
        this.liveConfigResponse = liveConfigResponse;
        Timber.tag("cong").e("%s", liveConfigResponse.getId());
        mainPresenter.fetchLiveStatus();
    }

    @Override
    public void lifeStreamConfigResponseForLiveStatus(LiveConfigResponse liveConfigResponse) {
        // Same storage as above, but continues the passive status path.
        this.liveConfigResponse = liveConfigResponse;
        mainPresenter.fetchLiveStatusforBlink();
    }

    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse response) {
        // Admins start their own stream when nobody is broadcasting or the stream is not live, and
        // watch it when it is live. Other users get a notice if no admin is broadcasting, the live
        // viewer if live, and the most recent video otherwise.
        if (UserDBEntity.get().isAdmin()) {
            if (TextUtils.isEmpty(response.getAdmin()) || !response.getLive()) {
                Intent intent = new Intent(this, LiveStreamActivity.class);
                intent.putExtra("live_stream_config", liveConfigResponse);
                intent.putExtra("flag", "" + mainPresenter.mFlag);
                startActivity(intent);
            } else {
                if (response.getLive()) {
                    Intent intent = new Intent(this, ViewLiveStreamActivity.class);
                    intent.putExtra("live_stream_data", response);
                    startActivity(intent);
                }
            }
        } else {
            if (TextUtils.isEmpty(response.getAdmin())) {
                Toast.makeText(this, getResources().getString(R.string.no_liveStreamAvailable), Toast.LENGTH_LONG).show();
            } else {

                if (response.getLive()) {
                    Intent intent = new Intent(this, ViewLiveStreamActivity.class);
                    intent.putExtra("live_stream_data", response);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MostRecentVideoActivity.class);
                    intent.putExtra("live_stream_data", response);
                    startActivity(intent);
                }
            }

        }

    }

    @Override
    public void deepLinkVideo(FetchLiveStreamResponse response) {
        // All four checks require the response to match the deep-linked video id. Live in the
        // current experience (ENV_ID) opens the viewer; not live there shows the unavailable
        // notice; a different experience shows the other-experience notice whether live or not.
        if (response != null && !TextUtils.isEmpty(response.getVideoId()) && response.getVideoId().equalsIgnoreCase(mDeepLinkVideo)) {
            if (response.getLive() && response.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
                Intent intent = new Intent(this, ViewLiveStreamActivity.class);
                intent.putExtra("live_stream_data", response);
                startActivity(intent);
            }
        }
        if (response != null && !TextUtils.isEmpty(response.getVideoId()) && response.getVideoId().equalsIgnoreCase(mDeepLinkVideo)) {
            if (!response.getLive() && response.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
                Toast.makeText(this, getResources().getString(R.string.no_liveStreamAvailable), Toast.LENGTH_LONG).show();
            }

        }
        if (response != null && !TextUtils.isEmpty(response.getVideoId()) && response.getVideoId().equalsIgnoreCase(mDeepLinkVideo)) {
            if (response.getLive() && !response.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
                Toast.makeText(this, getResources().getString(R.string.livestream_belong_to_another_exp), Toast.LENGTH_LONG).show();
            }

        }
        if (response != null && !TextUtils.isEmpty(response.getVideoId()) && response.getVideoId().equalsIgnoreCase(mDeepLinkVideo)) {
            if (!response.getLive() && !response.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
                Toast.makeText(this, getResources().getString(R.string.livestream_belong_to_another_exp), Toast.LENGTH_LONG).show();
            }

        }


    }

    @Override
    public void liveStreamStatus(FetchLiveStreamResponse response) {
        // An admin who is the one broadcasting, matched by user id ignoring case, is prompted to
        // close the stream; everyone else just gets the animation matching the live flag.
        if (UserDBEntity.get().isAdmin()) {
            if (!TextUtils.isEmpty(response.getAdmin()) && response.getLive() && UserDBEntity.get().user_id.equalsIgnoreCase(response.getAdmin())) {
                openAlertDialog(response.getId(), response.getVideoId(), response.getTitle());
            } else if (response.getLive()) {
                startLiveStreamAnimation(true);
            } else {
                startLiveStreamAnimation(false);
            }
        } else if (response.getLive()) {
            startLiveStreamAnimation(true);
        } else {
            startLiveStreamAnimation(false);
        }
    }

    /**
     * OK asks the presenter to close the stream with the config id, video id, stream id and title;
     * the config must already be stored. Cancel only dismisses.
     */
    private void openAlertDialog(int id, String videoID, String title) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
        alertDialog.setMessage(getResources().getString(R.string.close_live_stream));
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                mainPresenter.closeLiveStream(liveConfigResponse.getId(), videoID, id, title);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void liveStreamCloseStatus(boolean value) {
        // The stored status is cleared only when the close succeeded; the stored stream id is
        // cleared either way.
        if (value) {
            AppSharedPreferences.getInstance().clearPrefs(this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS);
        }
        AppSharedPreferences.getInstance().clearPrefs(this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID);
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse isLive) {
        // When status is true, the presenter flag is used only if the IS_DEFAULT_EXP preference is
        // true, else 0; when false, the presenter flag is used. Example: true status outside the
        // default experience gives 0.
        int flag;
        if (isLive.getStatus()) {
            flag = AppSharedPreferences.getInstance().getBoolean(this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP) ? mainPresenter.mFlag : 0;
        } else {
            flag = mainPresenter.mFlag;
        }
        mainPresenter.getLiveVideo(flag);
    }

    @Override
    public void liveStreamIsLiveBlink(LiveStreamAcrossResponse isLive) {
        // Same flag rule as liveStreamIsLive, feeding the passive status request.
        int flag;
        if (isLive.getStatus()) {
            flag = AppSharedPreferences.getInstance().getBoolean(this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP) ? mainPresenter.mFlag : 0;
        } else {
            flag = mainPresenter.mFlag;
        }
        mainPresenter.getLiveVideoStatus(flag);
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOutUserSubscriber(UserLogOutEvent event) {
        // Repeated logout events are ignored once the first has started the logout.
        if (!isRunning) {
            isRunning = true;
            tapedOnLogOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completedAudioPostCast(EventAudioPlayerUpdateButton eventAudioPlayerUpdateButton) {
        Timber.e("Audio was completed.....");
        mainPresenter.updateAudioPost(eventAudioPlayerUpdateButton);
    }

    /**
     * The name line is hidden only when both names are empty. Each part is trimmed and joined with
     * a space, so a first name alone ends with a trailing space.
     */
    private void fillUserDetails() {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) {
            return;
        }
        TextView txtNavMenuName = (TextView) findViewById(R.id.txtNavMenuName);
        boolean shouldHide = TextUtils.isEmpty(user.first_name) && TextUtils.isEmpty(user.last_name);
        txtNavMenuName.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        txtNavMenuName.setText(String.format("%s %s",
                user.first_name != null ? user.first_name.trim() : "",
                user.last_name != null ? user.last_name.trim() : ""));


        ImageView imgView = (ImageView) findViewById(R.id.userImage);
        AWSUtils.displayUserThumbnail(this, imgView, DataMapper.getUser(user));
    }

    /**
     * Makes a square a sixth of the screen width: 1080 px gives 180 by 180.
     */
    private void resizingImage(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = screenSize.x / 6;
        params.height = screenSize.x / 6;
        imageView.setLayoutParams(params);
    }

    /**
     * Sizes the logo to half the screen width by an eighth: 1080 px gives 540 by 135.
     */
    private void resizingMainIcon(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = screenSize.x / 2;
        params.height = screenSize.x / 8;
        imageView.setLayoutParams(params);
    }

    /**
     * Over 300 ms the main screen slides right by the menu width while the menu slides in from
     * -150 and narrows from double width. blockUI holds during the run; end and cancel both mark
     * the menu open and show the click mask.
     */
    private void openMenu() {
        final View mainScreen = this.findViewById(R.id.mainScreen);
        final View menuScreen = this.findViewById(R.id.menuScreen);
        menuScreen.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mainScreen, "translationX", 0, menuOpenXPosition),
                ObjectAnimator.ofFloat(mainScreen, "scaleX", 1f, menuOpenScaleY),
                ObjectAnimator.ofFloat(mainScreen, "scaleY", 1f, menuOpenScaleY),
                ObjectAnimator.ofFloat(menuScreen, "translationX", -150f, 0),
                ObjectAnimator.ofFloat(menuScreen, "translationY", -150f, 0),
                ObjectAnimator.ofFloat(menuScreen, "scaleX", 2f, 1f),
                ObjectAnimator.ofFloat(menuScreen, "scaleY", 1f, 1f)

        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                blockUI = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                View clickMask = findViewById(R.id.clickMask);
                blockUI = false;
                isMenuOpened = true;
                clickMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                View clickMask = findViewById(R.id.clickMask);
                blockUI = false;
                isMenuOpened = true;
                clickMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(300).start();
    }

    /**
     * Reverses openMenu over 300 ms. On normal end it resets openAfterMenuClosed and hides the
     * menu and mask; a cancel also hides them and clears the open flag.
     */
    public void closeMenu() {
        final View mainScreen = this.findViewById(R.id.mainScreen);
        final View menuScreen = this.findViewById(R.id.menuScreen);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mainScreen, "x", menuOpenXPosition, 0),
                ObjectAnimator.ofFloat(mainScreen, "scaleX", menuOpenScaleY, 1f),
                ObjectAnimator.ofFloat(mainScreen, "scaleY", menuOpenScaleY, 1f),
                ObjectAnimator.ofFloat(menuScreen, "translationX", 0, -100f),
                ObjectAnimator.ofFloat(menuScreen, "translationY", 0, -100f),
                ObjectAnimator.ofFloat(menuScreen, "scaleX", 1f, 1f),
                ObjectAnimator.ofFloat(menuScreen, "scaleY", 1f, 1f)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                blockUI = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                blockUI = false;
                isMenuOpened = false;
                findViewById(R.id.clickMask).setVisibility(View.GONE);
                if (openAfterMenuClosed == null) {
                    openAfterMenuClosed = OpenAfterMenuClosed.NONE;
                }
                openAfterMenuClosed = OpenAfterMenuClosed.NONE;
                menuScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                blockUI = false;
                View clickMask = findViewById(R.id.clickMask);
                isMenuOpened = false;
                clickMask.setVisibility(View.GONE);
                menuScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(300).start();
    }

    /**
     * Hides the keyboard when something has focus, then picks header buttons by tag: chat hides
     * both, locations shows favorites, any other tag shows notifications. Badge flags are off for
     * the tab being viewed.
     */
    @Override
    public void onTabChanged(String tabId) {
        Log.d(TAG, "tabId: " + tabId);
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }

        switch (tabId) {
            case "chat":
                boolean hasChats = false;
                if (txtChatCount != null) {
                    hasChats = txtChatCount.getVisibility() == View.VISIBLE;
                }
                layoutNotification.setVisibility(View.GONE);
                layoutFavorites.setVisibility(View.GONE);
                break;
            case "locations":
                layoutNotification.setVisibility(View.GONE);
                layoutFavorites.setVisibility(View.VISIBLE);
                break;
            default:
                layoutNotification.setVisibility(View.VISIBLE);
                layoutFavorites.setVisibility(View.GONE);
        }

        changeTitleBar("contacts".equals(tabId));
        isShowChatBadgeView = !"chat".equals(tabId);
        isShowBadgeView = !"channels".equals(tabId);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Back closes an open menu; otherwise it asks through the logout dialog.
        if (this.isMenuOpened) {
            this.closeMenu();
        } else {
            this.exitApp();
        }
    }

    @Override
    public void onSupportEmailClick(String to, String subject) {
        Navigator.openEmailActivity(this, to, subject);
    }

    @Override
    public void onInterestsClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        // The interests screen opens first; if a main tab matches the item, the menu also closes,
        // that tab is selected and the top bar hides.
        Navigator.openEditInterestedTagsByMainActivity(this, MAIN_ACTIVITY_OPEN_USER_EDIT_INTERESTS);
        boolean shouldHide = openScreenFromNav(item);

        if (shouldHide) {
            layoutTopBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        String title = item != null ? item.title : "";
        Navigator.openUserChangeEcosystems(this, title);
        closeMenu();
    }

    /**
     * Connects three listeners; only the security one returns the event map kept for disconnecting
     * in onDestroy.
     */
    private void listenSocketEvent() {
        userSecuritySocketEvents = Dependencies.getSocketManager().connect(userSecurityListener);
        Dependencies.getSocketManager().connect(simpleListener);
        Dependencies.getSocketManager().connect(suspendedSocketListener);
    }

    /**
     * The broadcast is limited to this package; pushInAppReceiver listens for it only between
     * onStart and onStop, so banners show only while the activity is started.
     */
    private void sendPushInApp(EventPushNotification eventPushNotification) {
        Intent intent = new Intent();
        intent.putExtra("push_notification_in_app", Parcels.wrap(eventPushNotification));
        intent.setAction("com.belredex.allysian.new.message");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void exitApp() {
        DialogFactory.createLogoutDialog(this).show();
    }


    private void setupNotification() {
        // Registration runs only until the "sentTokenToServer" flag in NOTIFICATION_PRE is true.
        SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
        boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);

        if (!sentToken) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.setAction("com.google.android.gms.gcm.NOTIFICATION_OPEN");
            RegistrationIntentService.enqueueWork(this, intent);
        }
    }

    /**
     * Selects the chat tab by its tag, whatever position it holds.
     */
    private void onChatTabClick() {
        indexTab = 0;
        getTabHost().setCurrentTabByTag(CHAT_WL);
    }

    /**
     * Counts the tab-producing items before itemIndex, applying the same rule as settingWhiteLabel
     * so the result is the tab position.
     */
    private int getTabPosition(int itemIndex) {
        int position = 0;
        for (int i = 0; i < itemIndex; i++) {
            WhiteLabelSettingResponse.MobileMainNavigation.Item item = items.get(i);
            if (item.linkto != null && item.linkto.value != null && !"divider".equals(item.linkto.value)) {
                position++;
            }
        }
        return position;
    }

    @OnClick(R.id.btn_notification)
    public void onNotificationButtonClick() {
        // The unseen badge hides on opening notifications and returns only with a positive count.
        Navigator.openNotificationActivity(this);
        btnNotification.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_favorite)
    public void onFavoriteClicked() {
        startActivity(new Intent(getContext(), LocationsFavoritesActivity.class));
    }

    @OnClick(R.id.toggleMenu)
    public void onMenuButtonClick() {
        // Taps during a menu animation are ignored.
        if (blockUI) {
            return;
        }

        if (!isMenuOpened) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public boolean isMenuOpen() {
        return this.isMenuOpened;
    }

    @OnClick(R.id.clickMask)
    public void onMaskClick() {
        if (blockUI) {
            return;
        }

        // Tapping the mask clears any pending action and closes the menu.
        openAfterMenuClosed = OpenAfterMenuClosed.NONE;

        closeMenu();
    }

    @Override
    public void onHomeListener() {
        Navigator.openHomeActivity(this);
    }

    @Override
    public void tapedOnContact(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        // Side-menu entries act only while the menu is open and not animating.
        if (blockUI) {
            return;
        }

        if (!isMenuOpened) {
            return;
        }

        Navigator.openContacts(this);
    }

    @Override
    public void tapedOnStore(String url, String title, WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        if (blockUI) {
            return;
        }

        if (!isMenuOpened) {
            return;
        }

        // External items open in the browser; others open in the in-app web view with the given
        // url and title.
        if ("external_url".equals(item.linkto.value)) {
            Navigator.openWebExternalURL(this, item.linkto_url);
        } else {
            Navigator.openSkyLabWebView(this, url, title);
        }
    }

    @Override
    protected void onStop() {
        // Paired with registerBroadcastChat in onStart.
        unregisterBroadcastChat();
        super.onStop();
    }

    @Override
    public void ignore() {

    }

    @Override
    public void showLoadingSyncUi() {

    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showErrorSyncUi(Throwable exception) {

    }

    @Override
    public void onComingSoonListener() {
        DialogFactory.showSimpleDialog(this, getString(R.string.message_coming_soon));
    }

    @Override
    public void onChannelClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        // Closes the menu and selects the tab whose tag equals the item's linkto value.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        layoutTopBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTrainingClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        layoutTopBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChatClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        layoutTopBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShareClick() {
        // ShareUtils runs the presenter's shareApp callback as part of sharing.
        new ShareUtils(getContext()).shareTheApp(() -> mainPresenter.shareApp());
    }

    @Override
    public void onSelfieClick() {
        DialogFactory.showSimpleDialog(this, getText(R.string.message_coming_soon).toString());
    }

    @Override
    public void onNotificationCenter() {
        Navigator.openNotificationActivity(this);
    }

    @Override
    public void onNextAvailableLesson() {
        mainPresenter.getNextOpenLesson();
    }

    @Override
    public void onProfileClick() {
        UserDBEntity user = UserDBEntity.get();

        if (user == null) {
            return;
        }

        Navigator.openUserProfile(getContext(), user.user_id);
    }

    @Override
    public void onTagsListener(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        // If the item matches an enabled main tab, that tab is shown and the top bar hides;
        // otherwise the tag menu opens as a separate screen.
        boolean shouldHide = openScreenFromNav(item);

        if (shouldHide) {
            layoutTopBar.setVisibility(View.GONE);
            return;
        }

        Navigator.openTagMenuActivity(getApplicationContext());
    }

    private boolean openScreenFromNav(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        // Needs items to be built; only main items whose value is "on" and whose linkto value
        // equals the item's count as a match.
        for (WhiteLabelSettingResponse.MobileMainNavigation.Item mainItem : items) {
            if ("on".equals(mainItem.value) && item.linkto != null && mainItem.linkto != null && item.linkto.value.equals(mainItem.linkto.value)) {
                closeMenu();
                tabHost.setCurrentTabByTag(item.linkto.value);
                return true;
            }
        }

        return false;
    }

    @OnClick(R.id.btn_logout)
    public void tapedOnLogOut() {
        if (this.blockUI) return;
        // Ignored while a menu animation runs; otherwise the presenter handles logout.
        mainPresenter.processLogout(this); // logout
    }

    @OnClick(R.id.btn_setting)
    public void tapedOnSetting() {
        Navigator.openSettingActivity(this);
        closeMenu();
    }

    @OnClick(R.id.userImage)
    public void tapedOnAvatar() {
        if (blockUI) {
            return;
        }

        // The avatar works only while the menu is open; it closes the menu, then opens the stored
        // user's profile.
        if (!isMenuOpened) {
            return;
        }
        closeMenu();
        UserDBEntity user = UserDBEntity.get();

        if (user == null) {
            return;
        }

        Navigator.openUserProfile(getContext(), user.user_id);
    }


    @Override
    public void hideSoftKeyboard() {
        // Posted to the root view so hiding runs after pending layout work.
        getWindow().getDecorView().getRootView().post(() -> {
            UIUtils.hideSoftKeyboard(this);
        });
    }

    @Override
    public void updateChecked(String nextVersion, boolean alertUpdate, boolean requiredUpdate) {
        // The dialog appears only for an optional or a required update; a null next version falls
        // back to the current build string, and mainContainer is the view blurred behind it.
        if (alertUpdate || requiredUpdate) {
            Bundle bundle = new Bundle();
            bundle.putString("current_version", nextVersion == null ? "3.7.0" : nextVersion);
            bundle.putBoolean("alert_update", alertUpdate);
            bundle.putBoolean("required_update", requiredUpdate);
            bundle.putInt("blur_id", R.id.mainContainer);
            DialogFactory.showUpdateDialog(getFragmentManager(), bundle, this);
        }
    }

    /**
     * Closes any open permission dialog once location access is granted.
     */
    protected void locationAccess() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        Timber.d("Access Location Granted");
    }

    void accessLocationDenied() {
        Timber.d("Access Location Denied");
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        // On denial the dialog is closed and location access is requested again through the
        // dispatcher.
        MainActivityPermissionsDispatcher.locationAccessWithPermissionCheck(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the user-info and in-app push receivers; onStop removes them.
        registerBroadcastChat();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: event bus, socket listeners and white-label socket events, then tabs,
        // presenters and views, then receivers, with the last references dropped after
        // super.onDestroy.
        SkylabApplication.IS_APP_OPEN = false;
        EventBus.getDefault().unregister(this);
        Dependencies.getSocketManager().disconnect();
        Dependencies.getSocketManager().disconnect(userSecuritySocketEvents);
        Dependencies.getSocketManager().offUpdateWL();
        tabHost.clearAllTabs();
        tabHost = null;

        if (syncAddressBookPresenter != null) {
            syncAddressBookPresenter.unbindView(this);
            syncAddressBookPresenter = null;
        }

        secondNavigationAdapter = null;
        permissionDialog = null;
        downloadImageCompleteListener = null;
        mainPresenter = null;
        if (missLoadBottomBars != null) {
            missLoadBottomBars.clear();
            missLoadBottomBars = null;
        }
        txtChatCount = null;
        // Releases drawables of the whole content view through WhiteLabelSettingActivity.
        WhiteLabelSettingActivity.unbindDrawables(findViewById(android.R.id.content));
        unregisterBroadcast();
        unregisterBroadcastConnection();
        super.onDestroy();
        updateInfoReceiver = null;
        simpleListener = null;
        System.gc();
    }

    private void registerBroadcastChat() {
        String UPDATE_ACTION = "com.belredex.allysian.update.info.user";
        IntentFilter updateFilter = new IntentFilter(UPDATE_ACTION);
        // The receiver field may be null after onDestroy, so unregisterBroadcastChat checks it
        // before removing.
        getContext().registerReceiver(updateInfoReceiver, updateFilter);
        getContext().registerReceiver(pushInAppReceiver, new IntentFilter("com.belredex.allysian.new.message"));
    }

    private void unregisterBroadcastChat() {
        try {
            if (updateInfoReceiver != null) {
                getContext().unregisterReceiver(updateInfoReceiver);
            }
            // Removal is wrapped because unregistering a receiver that is not registered throws.
            getContext().unregisterReceiver(pushInAppReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_live)
    public void onViewClicked() {
        // A tap on the live icon starts the config request that ends in goToViewLiveStream.
        getLiveStreamConfig();
    }

    @OnClick(R.id.imageTitle)
    public void onChangeViralityContest() {

    }
}
