/*
 * Opens the screen a notification points to, working from intent extras. When "video_id" is
 * present, the type is forced to live video, the resource id to that action type's value, and the
 * message to the video id. Otherwise the resource id, type and message come from their own extras.
 * onCreate binds a ResourceNotificationPresenter and, when both type and id are set, starts one
 * request chosen by type. The presenter then calls back into the View methods here, which
 * navigate. A schedule notification instead shows a confirm dialog whose click returns to
 * MainActivity.
 */
package com.belredex.allysian.ui.notification;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.ContactItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.enums.NotificationActionType;
import com.belredex.allysian.data.enums.NotificationResourceType;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.voting.VotingContestActivity;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

public class ResourceNotificationActivity extends BaseActivity implements ResourceNotificationPresenter.View, DialogInterface.OnClickListener {
    /**
     * Intent extra keys for the resource id and resource type; the type is expected as a decimal
     * number in string form.
     */
    public static final String RESOURCE_ID_KEY = "RESOURCE_ID_KEY";
    public static final String RESOURCE_TYPE_KEY = "RESOURCE_TYPE_KEY";

    private ResourceNotificationPresenter resourceNotificationPresenter;
    private String mResourceId;
    private String mTypeId;
    private String mMessage;
    private ProgressDialog progressDialog;
    /**
     * Environment id read from preferences at creation and later passed to the live-video request.
     */
    private String userEnvId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_notification);

        userEnvId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID);
        Log.e("EnvID", userEnvId);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // A "video_id" extra overrides the generic keys entirely, so RESOURCE_ID_KEY and
            // RESOURCE_TYPE_KEY are ignored for live-video launches.
            if (data.containsKey("video_id")){
                mTypeId = NotificationResourceType.LIVE_VIDEO.getString();
                // The resource id becomes the numeric value of the LIVE_VIDEO action type, written
                // as a string.
                mResourceId = NotificationActionType.LIVE_VIDEO.getValue() + "";
                if (data.containsKey("video_id")) {
                    mMessage = data.getString("video_id");
                }
            } else {
                if (data.containsKey(RESOURCE_ID_KEY)) {
                    mResourceId = data.getString(RESOURCE_ID_KEY);
                }
                if (data.containsKey(RESOURCE_TYPE_KEY)) {
                    mTypeId = data.getString(RESOURCE_TYPE_KEY);
                }
                if (data.containsKey("message")) {
                    mMessage = data.getString("message");
                }
            }
        }

        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContestsDataRepository contestsRepository = new ContestsDataRepository(serverAPI);
        resourceNotificationPresenter = new ResourceNotificationPresenter(contestsRepository);
        // The view must be bound before any request below starts so that the presenter's callbacks
        // reach this activity.
        resourceNotificationPresenter.bindView(this);

        // Without both a type and an id, no request is made.
        if (mTypeId != null && mResourceId != null) {
            // The type is parsed before any branch runs, so mTypeId must be a decimal integer
            // string whatever its type.
            int selfieType = Integer.valueOf(mTypeId);
            if (mTypeId.equals(NotificationResourceType.ACTIVITY.getString())) {
                resourceNotificationPresenter.getActivityResource(mTypeId, mResourceId);
            } else  if(mTypeId.equals(NotificationResourceType.LIVE_VIDEO.getString())){
                // Live video first fetches the live status; the flow continues in
                // liveStreamIsLive.
                resourceNotificationPresenter.fetchLiveStatus();
            } else if (mTypeId.equals(NotificationResourceType.POST.getString())) {
                resourceNotificationPresenter.getPostResource(mTypeId, mResourceId);
            } else if (mTypeId.equals(NotificationResourceType.CHANNEL.getString())) {
                resourceNotificationPresenter.getChannelResource(mTypeId, mResourceId);
            } else if (mTypeId.equals(NotificationResourceType.CHAT.getString())) {
                resourceNotificationPresenter.getChatResource(mTypeId, mResourceId);
            } else if (mTypeId.equals(NotificationResourceType.CONTACT.getString())) {
                resourceNotificationPresenter.getContactResource(mTypeId, mResourceId);
            } else if (mTypeId.equals(NotificationResourceType.SCHEDULE.getString())) {
                // dismissProgressDialog does nothing when no dialog was ever created, which is the
                // case here.
                dismissProgressDialog();
                DialogFactory.showConfirmDialog(this, getString(R.string.title_information), mMessage, this).show();
            } else if (mTypeId.equals(NotificationResourceType.SELFIE_WIN_HAS_BADGE.getString())) {
                resourceNotificationPresenter.getBadgeResource(mTypeId, mResourceId);
            }else if (selfieType >= NotificationResourceType.SELFIE_VOTE.getValue() && selfieType < NotificationResourceType.SELFIE_WIN_HAS_BADGE.getValue()) {
                handleSelfie(selfieType);
            }
        }
    }

    /**
     * Acts only for SELFIE_VOTE and SELFIE_WIN_NO_BADGE; any other value in the range does
     * nothing. When the voting screen is already current, it just finishes. Otherwise it opens a
     * cached selfie directly or asks the presenter to fetch contest data first.
     */
    private void handleSelfie(int selfieType) {
        if (selfieType == NotificationResourceType.SELFIE_VOTE.getValue() || selfieType == NotificationResourceType.SELFIE_WIN_NO_BADGE.getValue()) {
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(mResourceId);
            // The "current_activity" preference is compared with VotingContestActivity.TAG to
            // detect whether the voting screen is already showing.
            String currentActivity = PreferencesManager.getPreferenceByKey(getApplicationContext(), "current_activity");
            if( !currentActivity.equals(VotingContestActivity.TAG)) {
                if (selfie != null) {
                    Navigator.openSelfieContestActivity(this, 0 , mResourceId);
                } else {
                    resourceNotificationPresenter.getSelfieDatas(mResourceId);
                }
            }else {
                finish();
            }
        }
    }

    @Override
    public void showPopupBadge(BadgeEntity badgeEntity) {
        // Any progress dialog is closed before the badge detail dialog opens for the badge id.
        dismissProgressDialog();
        DialogFactory.showBadgeDetailDialog(badgeEntity.id, getSupportFragmentManager());
    }

    /**
     * Creates a new non-cancelable dialog on each call and keeps only the latest one in
     * progressDialog.
     */
    private void showProgressDialog(String messenger) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(messenger);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void goToActivityCardDetail(ActivityItem activityItem) {
        Navigator.openActivityCardDetail(this, activityItem);
    }

    /**
     * A post with a channelId opens as a channel post. Otherwise it opens as a training post using
     * its level, tier and tier title.
     */
    @Override
    public void goToPostDetail(PostItem postItem, String postId) {
        if (postItem.channelId != null) {
            Navigator.openChannelPostDetail(getContext(), postItem.channelId, postId, postItem.channelTitle);
        } else {
            Navigator.openTrainingPostDetail(getContext(), postItem.levelId, postItem.tierId, postItem.tierTitle, postId);
        }
    }

    @Override
    public void goToChatDetail(ChatRoomItem chatRoomItem) {
        Navigator.openConversation(this, chatRoomItem);
        // Unlike the other destinations, opening a chat also finishes this activity.
        finish();
    }

    @Override
    public void showMessageError() {
        Toast.makeText(this, getString(R.string.message_error_occur), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToChannelDetail(ChannelItem channelItem) {
        Navigator.openChannelDetail(this, channelItem.channel_id);
    }

    /**
     * When no white-label presenter is stored yet, one is created, its settings are loaded, and
     * the profile opens only in the user-env callback. If a presenter is already stored, the
     * profile opens at once.
     */
    @Override
    public void gotoContactDetail(ContactItem contactItem) {
        Log.e(">>>>", "This is the action");
        if(whiteLabelSettingPresenter == null) {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);
            whiteLabelSettingPresenter.s3BucketWLSetting();
            whiteLabelSettingPresenter.callWhiteLabelUserEnv(isSuccess -> {
                // Storing the presenter in the class-level field lets later contact notifications
                // skip the setup step.
                ResourceNotificationActivity.whiteLabelSettingPresenter = whiteLabelSettingPresenter;
                ResourceNotificationActivity.whiteLabelSettingPresenter.s3BucketWLSetting();
                Navigator.openUserProfile(getContext(), contactItem.initiator.user_id);
            });
        } else {
            Navigator.openUserProfile(getContext(), contactItem.initiator.user_id);
        }
    }

    @Override
    public void dismissBadgeDialog() {
        // Closing the badge dialog also closes this activity.
        super.dismissBadgeDialog();
        finish();
    }

    @Override
    public void gotoSelfieContest() {
        // Navigates only when the manager already holds a selfie for mResourceId; otherwise
        // nothing happens.
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(mResourceId);
        if (selfie != null) {
            Navigator.openSelfieContestActivity(this, 0 , mResourceId);
        }
    }

    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse data) {
        Navigator.openViewLiveStreamActivity(this, data);
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse entity) {
        // When the stream status is true, the channel id is the ACROSS_PLANET preference if
        // IS_DEFAULT_EXP is set, and "0" if it is not. When the status is false, it is always
        // ACROSS_PLANET. For example, status true with IS_DEFAULT_EXP false gives "0".
        String channelId = entity.getStatus() ? (AppSharedPreferences.getInstance().getBoolean(this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP) ? AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ACROSS_PLANET) : String.valueOf(0)) : (AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ACROSS_PLANET));

        resourceNotificationPresenter.getLiveVideo(mTypeId, mResourceId, mMessage, userEnvId, channelId);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button on the schedule confirm dialog opens MainActivity and closes this screen.
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }
}
