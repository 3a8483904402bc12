/*
 * Builds and fires the Intents that open each screen of the app, putting each screen's extras
 * under the literal string keys that screen reads. Most methods start a screen directly, start it
 * for a result with a request code the caller's onActivityResult matches, or, for the result
 * helpers, set RESULT_OK with extras and finish the current screen. Methods taking a Context go
 * through start, which adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity. The
 * class keeps no state beyond its constants. The last methods open other apps, the system
 * settings, or send broadcasts limited to this package.
 */
package com.belredex.allysian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;

import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Contact;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.presentation.audioplayer.AudioFullScreenActivity;
import com.belredex.allysian.presentation.auth.SelectingPlanetActivity;
import com.belredex.allysian.presentation.auth.SyncAddressBookActivity;
import com.belredex.allysian.presentation.auth.UpdateTagAfterLoginActivity;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouActivity;
import com.belredex.allysian.presentation.auth.signup.SignUpActivity;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.channel.ChannelCommentActivity;
import com.belredex.allysian.ui.channel.details.ChannelDetailsActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.chat.compose.ComposeChatActivity;
import com.belredex.allysian.ui.chat.compose.SelectedContactsActivity;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity;
import com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity;
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.chat.conversations.PhotosManagerActivity;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;
import com.belredex.allysian.ui.chat.details.one2one.ChatInfoOneToOneActivity;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity;
import com.belredex.allysian.ui.common.CameraActivity;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.common.comment.CommentsActivity;
import com.belredex.allysian.ui.common.comment.PostCommentActivity;
import com.belredex.allysian.ui.common.liker.LikerActivity;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.contacts.find_existing_users.AddContactsActivity;
import com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity;
import com.belredex.allysian.ui.contacts.invite_friends.InviteFriendsActivity;
import com.belredex.allysian.ui.contacts.invite_friends.NewMessageActivity;
import com.belredex.allysian.ui.contacts.invite_friends.SelectPrivateTagsActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.contests.appsharing.AppSharingContestActivity;
import com.belredex.allysian.ui.home.contests.badges.seeall.BadgesActivity;
import com.belredex.allysian.ui.home.contests.badges.seeall.group.BadgeGroupActivity;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeStepActivity;
import com.belredex.allysian.ui.home.contests.voting.VotingContestActivity;
import com.belredex.allysian.ui.leaderboard.SpotlightActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.notification.NotificationActivity;
import com.belredex.allysian.ui.rankings.view.RankingsActivity;
import com.belredex.allysian.ui.setting.DebugInfoActivity;
import com.belredex.allysian.ui.setting.SettingActivity;
import com.belredex.allysian.ui.setting.SignInProfileActivity;
import com.belredex.allysian.ui.setting.language.LanguageSelectorActivity;
import com.belredex.allysian.ui.setting.setting_email.ChangeEmailActivity;
import com.belredex.allysian.ui.setting.setting_password.ChangePasswordActivity;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.tags.AssignTagActivity;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;
import com.belredex.allysian.ui.top_user.TopUserActivity;
import com.belredex.allysian.ui.training.comment.TrainingCommentActivity;
import com.belredex.allysian.ui.training.details.TrainingDetailsActivity;
import com.belredex.allysian.ui.training.post.CongratulationActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity;
import com.belredex.allysian.ui.user.profile.DeleteUserActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.UserSettingsActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.user.setting.user_identity.UserEditIdentityActivity;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestActivity;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.parceler.Parcels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ul.helpers.imagepicker.MediaItem;

/**
 * Opens the app's screens: one method per screen, with the extras that screen reads.
 */
public class Navigator {

    // request codes the calling screens handle in onActivityResult
    public static final int REQUEST_IMAGE_VIEWER = 1;
    /**
     * Private and used only by openDirectionCamera, whose result therefore arrives as request 10.
     */
    private static final int REQUEST_CAMERA = 10;
    public static final int REQUEST_ADD_COMMENT = 1;
    public static final int REQUEST_ADD_CONTACTS = 14;
    public static final int REQUEST_SELECT_PRIVATE_TAGS = 15;
    public static final int REQUEST_EXISTING_USERS = 16;
    public static final int REQUEST_EDIT_PROFILE = 20;
    /**
     * Shared by the change-email, sign-in-profile and change-password screens, each started for a
     * result with this code.
     */
    private static final int REQUEST_SETTING = 1;
    /**
     * Used by openChatDetail, and through it by openChatGroupDetail.
     */
    private static final int REQUEST_CHAT_INFO = 11;
    /**
     * Used only by openEditParticipant.
     */
    private static final int REQUEST_EDIT_PARTICIPANT = 1;
    public static final int REQUEST_PHOTOS_MANAGER = 21;
    /**
     * The code openCropImage starts the cropper with.
     */
    public static final int REQUEST_CROP = 30;

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from an application or service
     * context, so the flag is added only then; Activity callers keep normal back-stack behaviour.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ start and sign-up

    /**
     * The e-mail check of a new account.
     */
    public static void navigateToVerificationEmailActivity(Context context, String email) {
        Intent intent = new Intent(context, VerificationEmailActivity.class);
        intent.putExtra("user_email", email);
        // VerificationEmailActivity tells the two checks apart by this string;
        // navigateToVerificationChangeEmailActivity sends "CHANGE_EMAIL_EMAIL_VERIFICATION"
        // instead.
        intent.putExtra("verification_type", "NEW_USER_EMAIL_VERIFICATION");
        // Going through start lets a non-Activity context open the check as well.
        start(context, intent);
    }

    /**
     * The e-mail check of a changed address.
     */
    public static void navigateToVerificationChangeEmailActivity(Activity activity, String email) {
        Intent intent = new Intent(activity, VerificationEmailActivity.class);
        intent.putExtra("user_email", email);
        intent.putExtra("verification_type", "CHANGE_EMAIL_EMAIL_VERIFICATION");
        // ChangeEmailActivity keeps the new address when this returns RESULT_OK as VERIFY_EMAIL_CODE
        activity.startActivityForResult(intent, ChangeEmailActivity.VERIFY_EMAIL_CODE);
    }

    /**
     * First sign-up step; clearTask drops the screens below it (login, e-mail check), whose way
     * back is the log-out of that step.
     */
    public static void navigateToLocationActivity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LocationActivity.class);
        if (clearTask) {
            // NEW_TASK with CLEAR_TASK empties the existing task before LocationActivity starts,
            // so Back cannot return to the earlier screens; without clearTask the screen is pushed
            // on the stack as usual.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // When clearTask is true NEW_TASK is already set, so start's own flag changes nothing.
        start(context, intent);
    }

    /**
     * The welcome screen on a new task, with nothing left under it (after a log-out).
     */
    public static void openWelcome(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // Calls context.startActivity directly, since NEW_TASK is set here for every context
        // anyway.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Plain push on the caller's stack, with no extras and no result.
     */
    public static void navigateToUserProfileActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserProfileActivity.class));
    }

    /**
     * The main screen when the profile is complete, else the first profile settings. The extras
     * of the given intent (a push, a link) go along to the main screen.
     */
    public static void openMainOrSettingProfile(Activity activity, Intent from) {
        // A null result (no stored user) is handled by the else branch, the same as an incomplete
        // profile.
        UserDBEntity user = UserDBEntity.get();
        Intent intent;
        // Only FILLED goes to MainActivity; every other status, and a missing user, goes to the
        // profile settings.
        if (user != null && user.userInfoStatus == UserInfoStatus.FILLED) {
            intent = new Intent(activity, MainActivity.class);
            // Copies every extra of the incoming intent, such as a push payload, so MainActivity
            // can act on it; the settings branch drops them.
            if (from != null && from.getExtras() != null) {
                intent.putExtras(from.getExtras());
            }
        } else {
            intent = new Intent(activity, UserSettingsActivity.class);
            // The same "arg_is_edit_mode" key that openEditProfile sets, here false.
            intent.putExtra("arg_is_edit_mode", false);
        }
        // Applied to both branches: the new screen replaces the whole task, so Back leaves the app
        // instead of returning to the screen that called this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * The main screen, which plays the shared video once it is up.
     */
    public static void openLiveStreamOrMain(String videoId, Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The video id travels as "deepLinkVideo"; the flags are the same as in openMainNewTask.
        intent.putExtra("deepLinkVideo", videoId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * A stream that is live now, played with its chat.
     */
    public static void openViewLiveStreamActivity(Activity activity, Serializable stream) {
        Intent intent = new Intent(activity, ViewLiveStreamActivity.class);
        // Sent as a Serializable under "live_stream_data", so the receiver must cast it back to
        // its own type.
        intent.putExtra("live_stream_data", stream);
        activity.startActivity(intent);
    }

    /**
     * The same flags as openMainOrSettingProfile but with no profile check and no extras.
     */
    public static void openMainNewTask(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void openUpdateTagAfterLogin(Activity activity) {
        activity.startActivity(new Intent(activity, UpdateTagAfterLoginActivity.class));
    }

    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void openSignUp(Activity activity) {
        activity.startActivity(new Intent(activity, SignUpActivity.class));
    }

    /**
     * The tenant's access code; a verified code restarts the splash on that tenant.
     */
    public static void openSelectingPlanet(Activity activity, String toSignUp) {
        Intent intent = new Intent(activity, SelectingPlanetActivity.class);
        // toSignUp is passed through unchanged under "to_sign_up".
        intent.putExtra("to_sign_up", toSignUp);
        activity.startActivity(intent);
    }

    /**
     * isView "ARG_LOGIN" or "ARG_SIGN": where the screen goes when it is closed.
     */
    public static void openSyncAddressBook(Activity activity, String isView) {
        Intent intent = new Intent(activity, SyncAddressBookActivity.class);
        intent.putExtra("IS_VIEW", isView);
        activity.startActivity(intent);
    }

    /**
     * Self-tagging step of the sign-up, with these tags chosen already.
     */
    public static void navigateToWhoAreYouActivity(Activity activity, ArrayList<Integer> tagIds) {
        Intent intent = new Intent(activity, WhoAreYouActivity.class);
        // A null tagIds is stored as a null extra rather than an empty list.
        intent.putIntegerArrayListExtra("tag_ids", tagIds);
        activity.startActivity(intent);
    }

    // ------------------------------------------------------------------ main, home and tabs

    public static void openHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    public static void openNotificationActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationActivity.class));
    }

    public static void openContacts(Context context) {
        // Takes a Context, so callers outside an Activity can use it through start.
        start(context, new Intent(context, ContactsActivity.class));
    }

    public static void openTagMenuActivity(Context context) {
        start(context, new Intent(context, TagMenuActivity.class));
    }

    public static void openSettingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public static void openRankingsActivity(Context context) {
        start(context, new Intent(context, RankingsActivity.class));
    }

    public static void openSpotlightDetails(Context context, Serializable spotlight, ArrayList<Integer> filterTags) {
        Intent intent = new Intent(context, SpotlightActivity.class);
        intent.putExtra("spotlight_data", spotlight);
        // Either extra may be null; both are stored as given.
        intent.putIntegerArrayListExtra("filter_tags", filterTags);
        start(context, intent);
    }

    /**
     * A selfie contest held by VotingContestManager, on its tab: 0 most recent, 1 leaderboard,
     * 2 my photos, 3 winners.
     */
    public static void openSelfieContestActivity(Context context, int tab, String contestId) {
        Intent intent = new Intent(context, VotingContestActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("contest_id", contestId);
        start(context, intent);
    }

    /**
     * The steps of a challenge of ChallengeManager's current category.
     */
    public static void openChallengeSteps(Context context, String challengeId) {
        Intent intent = new Intent(context, ChallengeStepActivity.class);
        intent.putExtra("challenge_id", challengeId);
        start(context, intent);
    }

    /**
     * The 50 most engaged users, limited to the given tags when there are any.
     */
    public static void openTopUser(Context context, List<Integer> tagIds, String tagOperator) {
        Intent intent = new Intent(context, TopUserActivity.class);
        // The extra needs an ArrayList, so the list is copied; a null list stays null instead of
        // throwing in the copy constructor.
        intent.putIntegerArrayListExtra("tags", tagIds == null ? null : new ArrayList<>(tagIds));
        intent.putExtra("tag_operator", tagOperator);
        start(context, intent);
    }

    public static void openAppSharingContest(Activity activity, int contestId) {
        Intent intent = new Intent(activity, AppSharingContestActivity.class);
        // An int under a hyphenated key, unlike the String ids elsewhere, so the receiver must
        // read it with getIntExtra.
        intent.putExtra("virality-contest-id", contestId);
        activity.startActivity(intent);
    }

    public static void navigateToBadgeDashboard(Context context, int position, String userId) {
        Intent intent = new Intent(context, BadgesActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("user_id", userId);
        // Both position and userId are passed through unchanged under "position" and "user_id".
        start(context, intent);
    }

    public static void navigateToBadgeGroup(Context context, String hashKey, String userId, String title) {
        Intent intent = new Intent(context, BadgeGroupActivity.class);
        // Three String extras; any of them may be null.
        intent.putExtra("hash_key", hashKey);
        intent.putExtra("user_id", userId);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * The camera for a selfie task; the photo is written to output and handed back as request 10.
     */
    public static void openDirectionCamera(Activity activity, Uri output, int cameraFacing, Parcelable task) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // MediaStore.EXTRA_OUTPUT is the standard key for where a camera writes its image, so
        // output must be a Uri the camera screen can write to.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Stored under the literal key "android.intent.extras.CAMERA_FACING", which CameraActivity
        // has to read with that same string.
        intent.putExtra("android.intent.extras.CAMERA_FACING", cameraFacing);
        // The task goes under "task_id" even though it is a Parcelable object, not an id.
        intent.putExtra("task_id", task);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    // ------------------------------------------------------------------ cards and comments

    public static void openActivityCardDetail(Context context, ActivityItem item) {
        Intent intent = new Intent(context, CardDetailsActivity.class);
        // Parcels.wrap turns the Parceler-annotated ActivityItem into a Parcelable; the receiver
        // needs Parcels.unwrap to get the object back.
        intent.putExtra("arg_activity_obj", Parcels.wrap(item));
        start(context, intent);
    }

    /**
     * The same card screen; its comments are part of it.
     */
    public static void openActivityCardDetailToComment(Context context, ActivityItem item) {
        openActivityCardDetail(context, item);
    }

    /**
     * The card of the selfie that is being uploaded from the file at path.
     */
    public static void openSelfiewActivityCardDetail(Context context, String path) {
        Intent intent = new Intent(context, CardDetailsActivity.class);
        // Only the file path is sent; "arg_activity_obj" is absent here, unlike
        // openActivityCardDetail.
        intent.putExtra("photo_file_path", path);
        start(context, intent);
    }

    public static void openLikerActivity(Context context, String userId, String activityId) {
        Intent intent = new Intent(context, LikerActivity.class);
        intent.putExtra("arg_user_id", userId);
        intent.putExtra("arg_activity_id", activityId);
        start(context, intent);
    }

    /**
     * Every comment of the activity, newest first.
     */
    public static void openCommentsActivity(Context context, String userId, String activityId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        // The same two keys as openLikerActivity.
        intent.putExtra("arg_user_id", userId);
        intent.putExtra("arg_activity_id", activityId);
        start(context, intent);
    }

    /**
     * The picture at path cropped to a square, returned as request 30 under "path".
     */
    public static void openCropImage(Activity activity, String path) {
        Intent intent = new Intent(activity, CropperActivity.class);
        intent.putExtra("path", path);
        // Started for a result so the caller receives the cropped file's path.
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static void openSkyLabWebView(Context context, String url) {
        // Passes an empty title rather than null, so the web screen always receives a string.
        openSkyLabWebView(context, url, "");
    }

    /**
     * The page at url inside the app, titled title.
     */
    public static void openSkyLabWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, SkylabWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * The members of tag; tags are the tag's siblings (or null), isProfile when opened from a
     * profile.
     */
    public static void openTagDetails(Activity activity, Tags tag, List<Tags> tags, boolean isProfile) {
        Intent intent = new Intent(activity, TagDetailsActivity.class);
        intent.putExtra("arg_tag_obj", Parcels.wrap(tag));
        // The sibling list is left out when tags is null, so the receiver sees no key at all
        // rather than a wrapped null.
        if (tags != null) {
            intent.putExtra("arg_list_tag_obj", Parcels.wrap(tags));
        }
        intent.putExtra("is_profile", isProfile);
        activity.startActivity(intent);
    }

    /**
     * The tag editor: assigns the given (private) tags to contacts.
     */
    public static void openEditPrivateTags(Activity activity, List<Tags> tags) {
        Intent intent = new Intent(activity, AssignTagActivity.class);
        // A list goes under "arg_tag_obj", the key openTagDetails uses for a single tag, so this
        // receiver must unwrap it as a list.
        intent.putExtra("arg_tag_obj", Parcels.wrap(tags));
        activity.startActivity(intent);
    }

    /**
     * A new comment on a channel post, returned as request 1.
     */
    public static void openAddComment(Activity activity, String channelId, String postId) {
        Intent intent = new Intent(activity, PostCommentActivity.class);
        // The lesson overload below sends LEVEL_ID_KEY and TIER_ID_KEY in place of CHANNEL_ID_KEY;
        // both share POST_ID_KEY and request code 1.
        intent.putExtra("CHANNEL_ID_KEY", channelId);
        intent.putExtra("POST_ID_KEY", postId);
        activity.startActivityForResult(intent, REQUEST_ADD_COMMENT);
    }

    /**
     * A new comment on a lesson, returned as request 1.
     */
    public static void openAddComment(Activity activity, String levelId, String tierId, String postId) {
        Intent intent = new Intent(activity, PostCommentActivity.class);
        intent.putExtra("LEVEL_ID_KEY", levelId);
        intent.putExtra("TIER_ID_KEY", tierId);
        intent.putExtra("POST_ID_KEY", postId);
        activity.startActivityForResult(intent, REQUEST_ADD_COMMENT);
    }

    /**
     * Editing reuses PostCommentActivity with COMMENT_ID and the current TEXT, and uses the
     * caller's requestCode rather than the fixed code of the add overloads.
     */
    public static void openEditComment(Activity activity, String postId, String commentId, String text,
                                       int requestCode, String parentType) {
        Intent intent = new Intent(activity, PostCommentActivity.class);
        intent.putExtra("POST_ID_KEY", postId);
        intent.putExtra("COMMENT_ID", commentId);
        intent.putExtra("TEXT", text);
        intent.putExtra("PARENT_TYPE", parentType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A photo by its stored path and name; the viewer reports deletes and reports as request 1.
     */
    public static void openImageViewerActivity(Activity activity, String path, String name, String fromScreen) {
        // Passes null user and activity ids, so those two extras are present but null.
        openImageViewerActivity(activity, path, name, fromScreen, null, null);
    }

    /**
     * As above, also handing the viewer the user and activity ids its report and delete use.
     */
    public static void openImageViewerActivity(Activity activity, String path, String name, String fromScreen, String userId, String activityId) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("ImageViewerActivity.PHOTO_PATH", path);
        intent.putExtra("ImageViewerActivity.PHOTO_NAME", name);
        intent.putExtra("ImageViewerActivity.OPEN_FROM_TAG_NAME_ACTIVITY", fromScreen);
        // The user id goes under a key named CONTACT_ID.
        intent.putExtra("ImageViewerActivity.CONTACT_ID", userId);
        intent.putExtra("ImageViewerActivity.ACTIVITY_ID", activityId);
        activity.startActivityForResult(intent, REQUEST_IMAGE_VIEWER);
    }

    /**
     * Shows a remote image by URL and, unlike the overloads above, waits for no result.
     */
    public static void openImageViewerActivity(Context context, String url) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("ImageViewerActivity.PHOTO_URL", url);
        start(context, intent);
    }

    // ------------------------------------------------------------------ channels and lessons

    public static void openChannelDetail(Context context, String channelId) {
        Intent intent = new Intent(context, ChannelDetailsActivity.class);
        // The key is "channelid" here but "channel_id" on the post screen below.
        intent.putExtra("channelid", channelId);
        start(context, intent);
    }

    /**
     * From a card, the home screen or a profile once the linked post was found published: its
     * channel (the callers hand the channel id first, then its title or the post key, then the post).
     */
    public static void openChannelDetail(Context context, String channelId, String title, String postId) {
        // Delegates to the one-argument overload with channelId.
        openChannelDetail(context, channelId);
    }

    public static void openChannelPostDetail(Context context, String channelId, String postId, String channelTitle) {
        Intent intent = new Intent(context, ChannelPostDetailsActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("post_id", postId);
        intent.putExtra("channel_title", channelTitle);
        start(context, intent);
    }

    public static void openChannelComment(Activity activity, String channelId, String postId) {
        // false opens the comments without the add-comment form.
        openChannelComment(activity, channelId, postId, false);
    }

    public static void openChannelComment(Activity activity, String channelId, String postId, boolean openAddComment) {
        Intent intent = new Intent(activity, ChannelCommentActivity.class);
        intent.putExtra("ChannelId", channelId);
        intent.putExtra("post_id", postId);
        intent.putExtra("openPostComment", openAddComment);
        activity.startActivity(intent);
    }

    public static void openTrainingDetailsActivity(Context context, String tierHash, String levelId) {
        Intent intent = new Intent(context, TrainingDetailsActivity.class);
        intent.putExtra("tierhash", tierHash);
        intent.putExtra("level_id", levelId);
        start(context, intent);
    }

    public static void openTrainingPostDetail(Context context, String levelId, String tierId, String tierTitle, String postId) {
        // Shares trainingPost with the overload below; this one sets no "post_completed" extra.
        start(context, trainingPost(context, levelId, tierId, tierTitle, postId));
    }

    public static void openTrainingPostDetail(Context context, String levelId, String tierId, String tierTitle, String postId,
                                              boolean completed) {
        Intent intent = trainingPost(context, levelId, tierId, tierTitle, postId);
        // Only this overload adds "post_completed".
        intent.putExtra("post_completed", completed);
        start(context, intent);
    }

    /**
     * Builds the four extras both openTrainingPostDetail overloads need, so they differ only in
     * the completed flag.
     */
    private static Intent trainingPost(Context context, String levelId, String tierId, String tierTitle, String postId) {
        Intent intent = new Intent(context, TrainingPostDetailActivity.class);
        intent.putExtra("level_id", levelId);
        intent.putExtra("tier_id", tierId);
        intent.putExtra("tier_title", tierTitle);
        intent.putExtra("post_id", postId);
        return intent;
    }

    /**
     * Uses the same LEVEL_ID_KEY, TIER_ID_KEY and POST_ID_KEY names as the lesson openAddComment,
     * plus "add_comment".
     */
    public static void openTrainningComment(Activity activity, String levelId, String tierId, String postId, boolean openAddComment) {
        Intent intent = new Intent(activity, TrainingCommentActivity.class);
        intent.putExtra("LEVEL_ID_KEY", levelId);
        intent.putExtra("TIER_ID_KEY", tierId);
        intent.putExtra("POST_ID_KEY", postId);
        intent.putExtra("add_comment", openAddComment);
        activity.startActivity(intent);
    }

    public static void openCompletionCongratulation(Activity activity) {
        activity.startActivity(new Intent(activity, CongratulationActivity.class));
    }

    public static void openFullScreenAudio(Context context, Parcelable audio) {
        Intent intent = new Intent(context, AudioFullScreenActivity.class);
        // A null audio leaves "audio_data" out, so the screen gets no track passed in.
        if (audio != null) {
            intent.putExtra("audio_data", audio);
        }
        start(context, intent);
    }

    // ------------------------------------------------------------------ chat

    public static void openConversation(Activity activity, ChatRoomItem room) {
        Intent intent = new Intent(activity, ConversationActivitySkylab.class);
        // Every chat method here uses this same "ARG_CHAT_ROM_ITEM_OBJ" literal, and the receiver
        // reads by that exact string.
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(room));
        activity.startActivity(intent);
    }

    /**
     * A room that is created when the conversation opens, with the photos to send in it.
     */
    public static void openConversation(Activity activity, CreateChatRoomRequest request, ArrayList<MediaItem> photos,
                                        ChatRoomItem room) {
        Intent intent = new Intent(activity, ConversationActivitySkylab.class);
        intent.putExtra("arg_create_room", Parcels.wrap(request));
        // The photos use the PhotosManagerActivity.MEDIA_LIST key that openPhotosManager also
        // sends.
        intent.putParcelableArrayListExtra("PhotosManagerActivity.MEDIA_LIST", photos);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(room));
        activity.startActivity(intent);
    }

    /**
     * The room's info; the conversation reads its result (history deleted, participant count).
     */
    public static void openChatDetail(Activity activity, ChatRoomItem room) {
        Intent intent = new Intent(activity, ChatInfoOneToOneActivity.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(room));
        // Started for a result with REQUEST_CHAT_INFO, 11.
        activity.startActivityForResult(intent, REQUEST_CHAT_INFO);
    }

    /**
     * A group room's info: the same screen, which shows the room's participants or tags. The title
     * being edited stays with the conversation.
     */
    public static void openChatGroupDetail(Activity activity, ChatRoomItem room, String title) {
        openChatDetail(activity, room);
    }

    /**
     * The photos picked for a message, with a caption; returned under PhotosManagerActivity.MEDIA_LIST
     * and MEDIA_CAPTION.
     */
    public static void openPhotosManager(Activity activity, ArrayList<MediaItem> photos) {
        Intent intent = new Intent(activity, PhotosManagerActivity.class);
        // Started for a result with REQUEST_PHOTOS_MANAGER, 21.
        intent.putParcelableArrayListExtra("PhotosManagerActivity.MEDIA_LIST", photos);
        activity.startActivityForResult(intent, REQUEST_PHOTOS_MANAGER);
    }

    /**
     * The contacts picked on the compose screen; the ones left ticked come back under the same key.
     */
    public static void openSelectedContacts(Activity activity, ArrayList<ChatContactItem> contacts, int requestCode) {
        Intent intent = new Intent(activity, SelectedContactsActivity.class);
        // Goes through putExtra(String, Serializable) as an ArrayList, so every ChatContactItem
        // must be serializable or the launch fails.
        intent.putExtra("SELECTED_CONTACTS", contacts);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCreateChatScreen(Activity activity, String mode) {
        Intent intent = new Intent(activity, CreateChatActivity.class);
        // mode is passed through unchanged; openComposeChatHome uses the same key for
        // ComposeChatActivity.
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    /**
     * The participants of a group chat (read-only list whatever editMode says).
     */
    public static void openListParticipantFromChatInfo(Activity activity, Integer channelKey, String clientGroupId,
                                                       boolean editMode) {
        Intent intent = new Intent(activity, ParticipantListAvtivity.class);
        // Passed as the boxed Integer, so a null channelKey does not throw here.
        intent.putExtra("CHANNEL_KEY", channelKey);
        intent.putExtra("CLIENT_GROUP_ID", clientGroupId);
        activity.startActivity(intent);
    }

    /**
     * Adds contacts to a group room; RESULT_OK makes the group info reload.
     */
    public static void openEditParticipant(Activity activity, ChatRoomItem room, List<UserEntity> participants) {
        Intent intent = new Intent(activity, EditParticipantActivity.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(room));
        // The participant list is wrapped as one Parcelable under "arg_user_obj", the key the
        // contact screens also use.
        intent.putExtra("arg_user_obj", Parcels.wrap(participants));
        activity.startActivityForResult(intent, REQUEST_EDIT_PARTICIPANT);
    }

    public static void openComposeChatHome(Activity activity, String mode, int requestCode) {
        Intent intent = new Intent(activity, ComposeChatActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The tag picker; it returns the chosen ids and operator as requestCode.
     */
    public static void openSelectingTags(Activity activity, List<Integer> selectedIds, String filter, int requestCode,
                                         boolean broadcast) {
        // nonFriendRestrict defaults to false.
        openSelectingTags(activity, selectedIds, filter, requestCode, broadcast, false);
    }

    public static void openSelectingTags(Activity activity, List<Integer> selectedIds, String filter, int requestCode,
                                         boolean broadcast, boolean nonFriendRestrict) {
        Intent intent = new Intent(activity, SelectingTagsActivity.class);
        // new ArrayList<>(selectedIds) throws on a null list, so callers must pass an empty list
        // for no selection.
        intent.putIntegerArrayListExtra("SelectingTagsActivity.SELECTED_TAGS_IDS", new ArrayList<>(selectedIds));
        intent.putExtra("SelectingTagsActivity.FILTER", filter);
        intent.putExtra("SelectingTagsActivity.BROADCAST", broadcast);
        intent.putExtra("non_friend_restrict", nonFriendRestrict);
        // The caller's requestCode lets one screen open several pickers and tell their results
        // apart.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openListParticipantOfTagActivity(Activity activity, List<Integer> tagIds, String operator,
                                                        boolean nonFriendRestrict) {
        Intent intent = new Intent(activity, ListParticipantOfTagActivity.class);
        // tagIds must not be null, for the same copy-constructor reason as in openSelectingTags.
        intent.putIntegerArrayListExtra("selected_tags_id", new ArrayList<>(tagIds));
        intent.putExtra("operator", operator);
        intent.putExtra("non_friend_restrict", nonFriendRestrict);
        // Started without a result, unlike the tag picker.
        activity.startActivity(intent);
    }

    // ------------------------------------------------------------------ contacts

    public static void openExistingUser(Activity activity, List<String> contacts) {
        Intent intent = new Intent(activity, ExistingUsersActivity.class);
        // contacts must not be null; it is copied into the ArrayList the extra needs.
        intent.putStringArrayListExtra("contacts", new ArrayList<>(contacts));
        activity.startActivityForResult(intent, REQUEST_EXISTING_USERS);
    }

    public static void openAddContacts(Activity activity, List<UserEntity> users) {
        Intent intent = new Intent(activity, AddContactsActivity.class);
        intent.putExtra("arg_user_obj", Parcels.wrap(users));
        activity.startActivityForResult(intent, REQUEST_ADD_CONTACTS);
    }

    public static void openInviteFriends(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    public static void openNewMessage(Activity activity, List<Contact> contacts) {
        Intent intent = new Intent(activity, NewMessageActivity.class);
        // The contact list goes under "arg_user_obj", like the user lists.
        intent.putExtra("arg_user_obj", Parcels.wrap(contacts));
        activity.startActivity(intent);
    }

    public static void openSelectPrivateTags(Activity activity, UserEntity user) {
        Intent intent = new Intent(activity, SelectPrivateTagsActivity.class);
        intent.putExtra("arg_user_obj", Parcels.wrap(user));
        // Started for a result with REQUEST_SELECT_PRIVATE_TAGS, 15.
        activity.startActivityForResult(intent, REQUEST_SELECT_PRIVATE_TAGS);
    }

    /**
     * Hands the chosen users back to the screen that opened this one, and closes it.
     */
    public static void openResultUsers(Activity activity, List<UserEntity> users) {
        finishWith(activity, "arg_user_obj", Parcels.wrap(users));
    }

    public static void openResultContactNewTag(Activity activity, List<UserEntity> users) {
        // Same key and result as openResultUsers.
        finishWith(activity, "arg_user_obj", Parcels.wrap(users));
    }

    public static void openResultUser(Activity activity, UserEntity user) {
        finishWith(activity, "arg_user_obj", Parcels.wrap(user));
    }

    public static void openResultUserAndTags(Activity activity, UserEntity user, List<Tags> tags) {
        // Carries two extras, so it builds its result here instead of using finishWith.
        Intent result = new Intent();
        result.putExtra("arg_user_obj", Parcels.wrap(user));
        result.putExtra("arg_tag_obj", Parcels.wrap(tags));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * The single-extra result helpers share this: RESULT_OK with one Parcelable, then finish, so
     * the opener's onActivityResult receives it under the code it used.
     */
    private static void finishWith(Activity activity, String key, Parcelable value) {
        Intent result = new Intent();
        result.putExtra(key, value);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    // ------------------------------------------------------------------ profile and settings

    public static void openUserProfile(Context context, String userId) {
        openUserProfile(context, userId, false);
    }

    public static void openUserProfile(Context context, String userId, boolean isTagProfile) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userId", userId);
        // The flag goes under the bare key "tag".
        intent.putExtra("tag", isTagProfile);
        start(context, intent);
    }

    public static void openEditProfile(Activity activity, boolean editMode) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        intent.putExtra("arg_is_edit_mode", editMode);
        // Request 20; openMainOrSettingProfile sends the same "arg_is_edit_mode" key to
        // UserSettingsActivity.
        activity.startActivityForResult(intent, REQUEST_EDIT_PROFILE);
    }

    /**
     * The deleted/deactivated-user notice.
     */
    public static void navigateToUserSecurityDialog(Activity activity, Parcelable message) {
        Intent intent = new Intent(activity, DeleteUserActivity.class);
        // The Parcelable message goes under the key "name".
        intent.putExtra("name", message);
        activity.startActivity(intent);
    }

    public static void openEditIdentityTags(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditIdentityActivity.class));
    }

    public static void openEditInterestedTags(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditInterestActivity.class));
    }

    /**
     * The interests, opened from the main or home screen (named in the extra); the result comes
     * back as requestCode.
     */
    public static void openEditInterestedTagsByMainActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserEditInterestActivity.class);
        // The caller's simple class name, such as "MainActivity" or "HomeActivity", tells the
        // interests screen where it was opened from.
        intent.putExtra("key_interests", activity.getClass().getSimpleName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The screen's title is actionName; the extra names the opening screen.
     */
    public static void openUserChangeEcosystems(Context context, String actionName) {
        Intent intent = new Intent(context, ChangeEcosystemsActivity.class);
        // getSimpleName of the context's class; for an application context this names the
        // application class, not a screen.
        intent.putExtra("key_change_ecosystems", context.getClass().getSimpleName());
        intent.putExtra("action_name", actionName);
        start(context, intent);
    }

    /**
     * Returns the new sign-in e-mail and password as request 1 (to the sign-in check, which hands them on to
     * the settings).
     */
    public static void openChangeEmailActivity(Activity activity) {
        // Started for a result with REQUEST_SETTING.
        activity.startActivityForResult(new Intent(activity, ChangeEmailActivity.class), REQUEST_SETTING);
    }

    /**
     * The current password asked again before the e-mail form; hands that form's result on as request 1.
     */
    public static void openSignInProfile(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SignInProfileActivity.class), REQUEST_SETTING);
    }

    public static void openChangePasswordActivity(Activity activity) {
        // Also started for a result with REQUEST_SETTING.
        activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), REQUEST_SETTING);
    }

    public static void openLanguageSelectorActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LanguageSelectorActivity.class));
    }

    public static void openDebugInfo(Activity activity) {
        activity.startActivity(new Intent(activity, DebugInfoActivity.class));
    }

    /**
     * Hands the (new) sign-in e-mail and the stored password digest back to the settings screen, and closes this one.
     */
    public static void openBackForMenuSetting(Activity activity, String email, String password) {
        // Mirrors finishWith but carries two String extras.
        Intent result = new Intent();
        result.putExtra("setting_email", email);
        result.putExtra("setting_password", password);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    // ------------------------------------------------------------------ outside the app

    public static void openWebExternalURL(Context context, String url) {
        // An empty url opens nothing.
        if (StringUtil.isEmptyString(url)) return;
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    public static void openCallNumber(Activity activity, String number) {
        if (StringUtil.isEmptyString(number)) return;
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openEmailActivity(Activity activity, String email, String subject) {
        // ACTION_SENDTO with a mailto: Uri limits the chooser to e-mail apps; the subject also
        // serves as the chooser's title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static void openMap(Activity activity, String latitude, String longitude, String label) {
        // Uses the point as both centre and query, with the label in brackets: latitude "1.5",
        // longitude "2.5" and label "Home" give geo:1.5,2.5?q=1.5,2.5(Home). Uri.encode escapes
        // the label, and a null label gives empty brackets.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(label == null ? "" : label) + ")");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The app's page in the system settings (to grant a refused permission).
     */
    public static void openDeviceAppSetting(Context context) {
        // fromParts builds a package: Uri for this app, which the settings action needs to open
        // this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    // ------------------------------------------------------------------ broadcasts

    /**
     * Tells the open screens that the white-label settings changed.
     */
    public static void sendBroadUpdateWL(Context context) {
        Intent intent = new Intent("com.belredex.allysian.update.wl");
        // setPackage keeps the broadcast inside this app, so only its own receivers get it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Tells the open screens that an activity card was deleted.
     */
    public static void sendBroadDeleteActivity(Context context) {
        Intent intent = new Intent("com.belredex.allysian.delete.activity");
        // Limited to this package, like sendBroadUpdateWL.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
