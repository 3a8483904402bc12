/*
 * Shows one activity card and its comments, and can also show a selfie that is still uploading.
 * onCreate reads the launch extras, which are a parceled ActivityItem, a contest_id/photo_id pair
 * or a photo_file_path, then builds the repositories and a CardDetailsPresenter, binds to it and
 * registers socket listeners. onResume asks the presenter to load data unless a selfie path is
 * pending. The presenter answers through the View callbacks, such as showActivityContentUi,
 * showComments, addNewComment, updateLikeUi and the upload-state callbacks. listComments holds the
 * full comment list, and the adapter only gets a leading slice of it. The upload state in
 * currentState decides whether back navigation and posting finish at once or first show a cancel
 * dialog.
 */
package com.belredex.allysian.ui.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.event_bus.broadcast.DeleteActivityBroadcastReceiver;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.event_bus.socket.listener.DeleteActivityListener;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.activitycard.BadgeActivityCardBackgroundLayout;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.ActionListForActionIconsListener;
import com.belredex.allysian.utils.listener.EndlessRecyclerViewScrollListener;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcels;

import timber.log.Timber;

public class CardDetailsActivity extends BaseActivity
        implements CardDetailsPresenter.View, ListenerDeleteContent, TaskAdapter.Listener {

    /**
     * Request code given to Navigator.openEditComment; onActivityResult skips its image-extras
     * handling for results carrying this code.
     */
    private static final int REQUEST_EDIT_COMMENT = 2;

    /**
     * Tags passed to Navigator.openImageViewerActivity by onImageCoverClick, chosen from the
     * card's source model, highlight or report state.
     */
    private static final String TAG_NAME_ACTION = "CardDetailsActivityAction";
    private static final String TAG_NAME_RECOMMENDED = "CardDetailsActivityRecommended";
    private static final String TAG_NAME_REPORTED = "CardDetailsActivityReported";

    public static final String TAG_NAME_COMMENT = "CardDetailsActivityComment";
    /**
     * Also used as the prefix of the IMAGE_PATH and IMAGE_NAME extra keys below.
     */
    public static final String TAG_NAME = "CardDetailsActivity";

    /**
     * Result extra keys read in onActivityResult; with the prefix they are
     * "CardDetailsActivity.IMAGE_PATH" and "CardDetailsActivity.IMAGE_NAME".
     */
    public static final String IMAGE_PATH = TAG_NAME + ".IMAGE_PATH";
    public static final String IMAGE_NAME = TAG_NAME + ".IMAGE_NAME";

    public static final int REQUEST_INFO = 1;
    /**
     * Static, so its value outlives any one instance; onCreate resets it to "". showOptionIcon
     * sets it to "selfie" or "user_highlight", and onPhotoOption reads it to choose which report
     * call the presenter gets.
     */
    public static String contentReport;
    /**
     * Static; reset in onCreate and then overwritten from the loaded item in
     * showActivityContentUi.
     */
    public static boolean bad_flagged_by_me;
    /**
     * Set true once a user-highlight report has replaced the image, either from the success dialog
     * or from onActivityResult. Afterwards the item's image fields are swapped for the stored
     * highlight image, the option icon stays hidden and a cover tap opens the reported viewer.
     */
    private boolean isReportUserHighLight = false;
    @BindView(R.id.root_card_detail_layout)
    LinearLayout rootCardDetailLayout;
    @BindView(R.id.card_detail_avatar)
    ImageView ivAvatar;
    @BindView(R.id.card_detail_name)
    AppCompatTextView txtName;
    @BindView(R.id.card_detail_link_details)
    AppCompatTextView txtLinkDetail;
    @BindView(R.id.card_detail_cover)
    ImageView ivCoverImage;
    @BindView(R.id.card_detail_action)
    LinearLayout actionWrapper; // layout action
    @BindView(R.id.card_detail_action_text)
    AppCompatTextView txtActionContent; // text action
    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummary;
    @BindView(R.id.separatorView)
    View separator;
    @BindView(R.id.card_detail_rv_actions)
    RecyclerView rvActions;
    @BindView(R.id.badge_activity_card_layout)
    BadgeActivityCardBackgroundLayout badgeActivityCardBackgroundLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarImage)
    ProgressBar progressBarImage;
    // start play youtube
    @BindView(R.id.fullscreenLayout)
    FrameLayout fullscreenLayout;
    @BindView(R.id.ivMinToMax)
    ImageView ivMinToMax;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtubeView;
    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayer;
    @BindView(R.id.halfScreenLayout)
    LinearLayout halfScreenLayout;
    // end play youtube
    @BindView(R.id.card_detail_summary)
    AppCompatTextView txtSummary;
    @BindView(R.id.card_detail_rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.card_detail_iv_photo_option)
    ImageView ivOption;
    @BindView(R.id.card_detail_iv_photo_option_delete_comment)
    ImageView ivOption_delete_comment;
    @BindView(R.id.card_detail_action_flag)
    ImageView iv_action_flag;
    @BindView(R.id.card_detail_cbx_like)
    AppCompatCheckBox cbxLike;
    @BindView(R.id.card_detail_like_count)
    TextView txtLikeCount;
    @BindView(R.id.card_detail_more_comments)
    AppCompatTextView txtMoreComment;
    @BindView(R.id.card_detail_comments_animator)
    BetterViewAnimator commentAnimator;
    @BindView(R.id.card_detail_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.card_detail_pb_post_comment)
    ProgressBar pbPostComment;
    @BindView(R.id.card_detail_new_comment)
    AppCompatEditText edtNewComment;
    @BindView(R.id.btnPostComment)
    AppCompatTextView btnPostComment;
    @BindView(R.id.uploadProgressBar)
    ProgressBar uploadProgressBar;
    @BindView(R.id.btnCTA)
    AppCompatButton buttonCTA;

    @BindView(R.id.txtTapAnyIconTitle)
    TextView txtTapAnyIconTitle;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.comment_divider)
    View commentsDivider;
    private CommentAdapter commentAdapter;
    private AlertDialog alertDialog;
    private CardDetailsPresenter presenter;
    private ActivityItem activityItem;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * How many comments the endless scroll listener exposes. It starts at 5 and grows by 4 on each
     * load-more, so 5 becomes 9, then 13.
     */
    private int numberComments = 5;
    /**
     * Card id and author id. Both are filled from the parceled item in onCreate or from the loaded
     * item in showActivityContentUi. userId is compared with the current user's id to decide
     * owner-only actions.
     */
    private String activityId;
    private String userId;
    private String valueColorWLS;
    /**
     * A non-empty value swaps the cover image for the YouTube players and hides the CTA button.
     */
    private String video_id;
    private String contest_id, photo_id;
    private UserDBEntity currentUser;
    private String myId;
    /**
     * Image that replaces the card's own image after a user-highlight report; see
     * isReportUserHighLight.
     */
    private String image_path_user_highlight, image_name_user_highlight;
    /**
     * Launch extras, kept so onSaveInstanceState can store them under "saved".
     */
    private Bundle bundle;
    /**
     * Set when a comment is submitted; cleared if the user picks continue in the cancel dialog.
     * postComplited posts the field's text only while this is still true.
     */
    private boolean isPostReady;

    /**
     * Local image path; when non-empty the screen runs in upload mode. showActivityContentUi
     * clears it once server content arrives.
     */
    private String selfieFilePath;
    /**
     * Last state given to updateUploadState. The uploading and resize states make back press and
     * the post button show the cancel dialog instead of acting.
     */
    private int currentState = SelfieUploadingState.UNDEFINED_STATE.getValue();
    /**
     * True only when opened with a selfie path; back navigation then also opens the main screen as
     * a new task.
     */
    private boolean isGoToMainOnClose = false;

    /**
     * Counts words for the CTA title layout check. A letter sets a flag; a space seen while the
     * flag is set counts one word and clears it. A letter in the last position counts one, and so
     * does a last character that is not a letter, digit or space. Example "Sign up today": two
     * spaces after letters give 2, and the final "y" gives 3. An empty string returns 0, and
     * digits never set the flag.
     */
    private static int countWords(String s) {
        int wordCount = 0;

        boolean word = false;
        int endOfLine = s.length() - 1;
        // Case-insensitive match for one character outside letters, digits and space; it is only
        // tried on the final position through region(i, i + 1).
        Matcher matcher = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(s);
        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;
                // if char is a space and there have been letters before,
                // counter goes up.
            } else if (Character.isSpaceChar(s.charAt(i)) && word) {
                wordCount++;
                word = false;
                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                wordCount++;
            } else if (i == endOfLine && matcher.region(i, i + 1).find()) {//check special characters
                wordCount++;
            }
        }
        return wordCount;
    }

    /**
     * Receiver for the delete-activity broadcast action; registered in onCreate and unregistered
     * in onDestroy.
     */
    private DeleteActivityBroadcastReceiver broadCast;

    /**
     * Socket callback for a deleted activity: the screen closes only when the deleted id is this
     * card and the viewer is not the card's author. Any null id skips the check.
     */
    private DeleteActivityListener listener = new DeleteActivityListener() {
        @Override
        public void onDeleteActivity(String aId) {
            // Re-read on each event so the comparison uses the current user's id.
            myId = currentUser.user_id;
            if (activityId != null && aId != null && myId != null && userId != null) {
                if (activityId.equals(aId) && !myId.equals(userId)) {
                    finish();
                }
            }
        }
    };

    /**
     * Stops the presenter's event subscriptions while the screen is hidden; showComments calls
     * listenSocketEvent again after each comment load.
     */
    @Override
    protected void onPause() {
        presenter.unSubscribeEvents();
        super.onPause();
    }

    /**
     * Full comment list, with comments reported by this user removed. The adapter only ever
     * receives a leading slice of it through setComments or setMoreComments.
     */
    private List<Comment> listComments = new ArrayList<>();

    /**
     * Socket callbacks for comment changes on this post. Each one first checks isDestroyed so that
     * nothing touches views after teardown.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent response) {
            if (!CardDetailsActivity.this.isDestroyed()) {
                // The list and adapter are changed on the UI thread, where they are also rendered.
                CardDetailsActivity.this.runOnUiThread(() -> {
                    // The id arrives as a string and is parsed to match the int Comment.id;
                    // non-numeric text makes Integer.parseInt throw NumberFormatException.
                    int index = getIndexComment(Integer.parseInt(response.deleted_comment_id));
                    // -1 means the comment is not in the list, so nothing changes.
                    if (index >= 0) {
                        listComments.remove(index);
                        setComments();
                    }
                });
            }
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent response) {
            if (!CardDetailsActivity.this.isDestroyed()) {
                checkCommentIdAndRefresh(response.comment_id);
            }
        }

        @Override
        public void onHideUserContent(String response) {
            if (!CardDetailsActivity.this.isDestroyed()) {
                checkCommentUserIdAndRefresh(response);
            }
        }
    };

    /**
     * Scans only the comments the adapter currently shows. The first comment whose first user
     * matches the hidden user id triggers one reload, and the break prevents more than one reload
     * per event.
     */
    private void checkCommentUserIdAndRefresh(String userId) {
        List<Comment> listOfAllComments = commentAdapter.getDataSource();
        for (Comment comment : listOfAllComments) {
            if (String.valueOf(comment.users.get(0).user_id).equals(userId)) {
                if (presenter != null)
                    this.runOnUiThread(() -> presenter.loadComments(false));
                break;
            }
        }
    }

    /**
     * Same single-reload scan as above, but matching the edited comment's id against each shown
     * comment.
     */
    private void checkCommentIdAndRefresh(String commendId) {
        List<Comment> listOfAllComments = commentAdapter.getDataSource();
        for (Comment comment : listOfAllComments) {
            if (String.valueOf(comment.id).equals(commendId)) {
                if (presenter != null)
                    this.runOnUiThread(() -> presenter.loadComments(false));
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so a delete broadcast is heard from the start.
        registerBroadcast();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_card_details);
        // init socket
        Dependencies.getSocketManager().connect(listener);
        setupUi();
        settingWhiteLabel();
        AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Loaded");
        // The "commenting" badge key goes to the base activity; addNewComment later calls
        // getBadgeList after each new comment.
        List<String> keys = new ArrayList<>();
        keys.add("commenting");
        setBadgeKeys(keys);
        // The report fields are static and would otherwise keep values from a previous card.
        contentReport = "";
        bad_flagged_by_me = false;
        isReportUserHighLight = false;
        currentUser = UserDBEntity.get();
        bundle = getIntent().getExtras();
        // The first extra that matches picks the launch mode: a parceled item, then a
        // contest/photo pair, then a selfie file path.
        if (bundle.containsKey("arg_activity_obj")) {
            ActivityItem item = Parcels.unwrap(bundle.getParcelable("arg_activity_obj"));
            activityId = item.activityId;
            // The first user in the item's list is taken as the card's author.
            userId = item.users.get(0).user_id;
            video_id = item.video_id;
        } else {
            if (bundle.containsKey("contest_id") && bundle.containsKey("photo_id")) {
                contest_id = bundle.getString("contest_id");
                photo_id = bundle.getString("photo_id");

            } else {
                // activityId has not been assigned on this branch, so only the presence of
                // photo_file_path decides upload mode.
                if (TextUtils.isEmpty(activityId) && bundle.containsKey("photo_file_path")) {
                    selfieFilePath = bundle.getString("photo_file_path");
                    isGoToMainOnClose = true;
                }
            }
        }
        // currentState still holds its UNDEFINED initial value here, so the upload bar starts
        // hidden.
        uploadProgressBar.setVisibility(
                currentState == SelfieUploadingState.UNDEFINED_STATE.getValue() ?
                        View.GONE : View.VISIBLE);
        final ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository trainingDataRepo = new TrainingDataRepository(serverAPI);
        ContestsDataRepository contestDataRepo = new ContestsDataRepository(serverAPI);
        ChannelDataRepository channelsDataRepo = new ChannelDataRepository(serverAPI);
        UserActivitiesDataRepository actionsDataRepo = new UserActivitiesDataRepository(serverAPI);
        UserProfileDataRepository profileDataRepo = new UserProfileDataRepository(serverAPI);
        // userId and activityId are null in the contest and selfie modes; the presenter then
        // relies on setDataFromContest or the selfie path.
        presenter = new CardDetailsPresenter(
                userId,
                activityId,
                trainingDataRepo,
                contestDataRepo,
                channelsDataRepo,
                actionsDataRepo,
                profileDataRepo,
                selfieFilePath);
        presenter.setDataFromContest(contest_id, photo_id);
        presenter.bindView(this);
        Dependencies.getSocketManager().connect(postDetailListener);

        // Only a non-empty video id shows the players. Constants.ScreenOrientation 1 goes with the
        // half-screen portrait player and 2 with the full-screen landscape one.
        if (video_id != null) {
            if (video_id.length() > 0) {
                youtubeView.setVisibility(View.VISIBLE);
                youtubePlayer.setVisibility(View.VISIBLE);
                ivCoverImage.setVisibility(View.GONE);
                if (Constants.ScreenOrientation == 1) {
                    fullscreenLayout.setVisibility(View.GONE);
                    halfScreenLayout.setVisibility(View.VISIBLE);
                    playYoutubeVideo(video_id);

                } else {
                    fullscreenLayout.setVisibility(View.VISIBLE);
                    halfScreenLayout.setVisibility(View.GONE);
                    playFullScreenYoutubeVideo(video_id);
                }

            }else{
                youtubeView.setVisibility(View.GONE);
                youtubePlayer.setVisibility(View.GONE);
                ivCoverImage.setVisibility(View.VISIBLE);
            }
        }else {
            youtubeView.setVisibility(View.GONE);
            youtubePlayer.setVisibility(View.GONE);
            ivCoverImage.setVisibility(View.VISIBLE);
        }
        // Opens the card scrolled to the top.
        rootCardDetailLayout.scrollTo(0, 0);
    }

    /**
     * Loads the video from 0 seconds once the half-screen player is ready and installs the default
     * player controls with their UI hidden. Entering full screen records orientation 2, asks for
     * landscape (0 is SCREEN_ORIENTATION_LANDSCAPE), swaps to the full-screen layout and toggles
     * the view.
     */
    private void playYoutubeVideo(String video_id){
        youtubeView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(video_id, 0);
            }
        });

        youtubeView.getYouTubePlayerWhenReady(player -> {
            DefaultPlayerUiController uiController = new DefaultPlayerUiController(youtubeView, player);
            uiController.showUi(false);
            youtubeView.setCustomPlayerUi(uiController.getRootView());
        });
        // Starts in the half-screen state before the full-screen listener is attached.
        youtubeView.exitFullScreen();
        youtubeView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Constants.ScreenOrientation = 2;
                setRequestedOrientation(0);
                fullscreenLayout.setVisibility(View.VISIBLE);
                halfScreenLayout.setVisibility(View.GONE);
                youtubeView.toggleFullScreen();
            }
            @Override
            public void onYouTubePlayerExitFullScreen() { }
        });
    }

    /**
     * Used when the screen opens in the landscape state. The video is loaded into youtubeView, and
     * the full-screen toggle goes to youtubePlayer. Leaving full screen records orientation 1,
     * asks for portrait, swaps to the half-screen layout and plays the video there again.
     */
    private void playFullScreenYoutubeVideo(String video_id){

        youtubeView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(video_id, 0);
            }
        });
        youtubePlayer.toggleFullScreen();
        youtubePlayer.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Constants.ScreenOrientation = 1;
                setRequestedOrientation(1);
                fullscreenLayout.setVisibility(View.GONE);
                halfScreenLayout.setVisibility(View.VISIBLE);
                playYoutubeVideo(video_id);
                youtubeView.exitFullScreen();
                youtubePlayer.exitFullScreen();
            }
        });
    }

    /**
     * Runs on every resume, so returning from another screen reloads the card. In upload mode it
     * instead shows the local file and disables liking and options until server content arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(selfieFilePath)) {
            presenter.loadData();
        } else {
            Glide.with(this).load("file://" + selfieFilePath)
                    .apply(new RequestOptions().placeholder(android.R.color.white)
                            .fitCenter()
                            .error(R.color.place_holder_gray))
                    .into(ivCoverImage);
            buttonCTA.setVisibility(View.GONE);
            ivOption.setEnabled(false);
            cbxLike.setEnabled(false);
            txtLikeCount.setEnabled(false);
            // The like count shows "0" because no server likes exist yet for an uploading selfie.
            txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, "0"));
        }
    }

    private void setupUi() {
        // The bottom padding spaces the comment rows. Nested scrolling is off because the list
        // sits inside the NestedScrollView.
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.decoration_padding_bottom_comment);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.addItemDecoration(new SpaceItemDecoration(0, 0, 0, paddingBottom));
        rvComments.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(getLayoutInflater(), this);
        rvComments.setAdapter(commentAdapter);
        // Treats the keyboard as open when the root view is taller than the scroll view by more
        // than 35% of the screen height, then scrolls to the bottom and focuses the comment box.
        // Example: on a 2000px screen the threshold is 700, so a gap of 900 triggers it.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = scrollView.getRootView().getHeight() - scrollView.getHeight();
            int contentViewTop =
                    UIUtils.getScreenHeight(this)*35/100;
            if (heightDiff > contentViewTop) {
                scrollView.fullScroll(View.FOCUS_DOWN);
                edtNewComment.requestFocus();
            }
        });
        // Each load-more adds 4 to numberComments and shows that many comments from listComments
        // without a new request.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                numberComments += 4;
                setMoreComments(numberComments);
            }
        };
        rvComments.addOnScrollListener(scrollListener);
        // Copies the field's existing filters and appends one, so filters already set on the
        // field, such as a length limit, still apply.
        InputFilter[] currentFilters = edtNewComment.getFilters();
        InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
        System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
        // Capitalizes typed text. A character right after '.', '!' or '?' inside the inserted text
        // is upper-cased. The first inserted character is upper-cased at the field start or right
        // after such punctuation in the existing text. Example: "a" into an empty field gives "A",
        // and "x" after "ok." gives "X", but after "ok. " the previous character is a space, so
        // nothing changes.
        newFilters[currentFilters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                char[] v = new char[end - start];
                boolean isCapitalize = false;
                for (int i = start; i < end; i++) {
                    v[i] = isCapitalize ? Character.toUpperCase(source.charAt(i)) : source.charAt(i);
                    isCapitalize = source.charAt(i) == '.' || source.charAt(i) == '!' || source.charAt(i) == '?';
                }
                if (source.length() > 0) {
                    if (dstart > 0) {
                        char prev = dest.charAt(dstart - 1);
                        isCapitalize = prev == '.' || prev == '!' || prev == '?';
                    } else {
                        isCapitalize = true;
                    }
                    if (isCapitalize) {
                        v[0] = Character.toUpperCase(v[0]);
                    }
                }
                String result = new String(v);
                // Copies any spans from the source onto the rewritten text so styled input keeps
                // its spans.
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(result);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return result;
                }
            }
        };
        edtNewComment.setFilters(newFilters);
    }

    /**
     * Clears the empty-comment error as soon as the text changes.
     */
    @OnTextChanged(R.id.card_detail_new_comment)
    public void changeText(CharSequence s) {
        edtNewComment.setError(null);
    }

    /**
     * Lays the task icons out in a grid whose column count comes from getCountColumn.
     */
    private void setupActionsUi() {
        rvActions.setLayoutManager(new GridLayoutManager(this, getCountColumn(activityItem.user_tasks.size())));
        TaskAdapter taskAdapter = new TaskAdapter(getLayoutInflater(), R.layout.item_card_details_task, this);
        rvActions.setAdapter(taskAdapter);
        taskAdapter.setDataSource(activityItem.user_tasks);
    }

    /**
     * Maps the task count to a column count: up to 3 stays as is, 4 gives 4, 5 or 6 give 3, and 7
     * or more give 4. The only caller passes a count above 0, since a grid needs at least one
     * span.
     */
    private int getCountColumn(int size) {
        if (size > 3) {
            if (size == 4 || size >= 7) {
                size = 4;
            } else {
                size = 3;
            }
        }
        return size;
    }

    @Override
    public void showLoadingActivityUi() {

    }

    /**
     * Shows the "more" link once 5 or more comments arrive. An empty result re-renders the current
     * list and hides the comment area. In every case, socket events are subscribed again
     * afterwards.
     */
    @Override
    public void showComments(List<Comment> commentList) {
        if (commentList.size() > 0) {
            commentAnimator.setVisibility(View.VISIBLE);
            commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
            int commentLoadNumber = 5;
            txtMoreComment.setVisibility(commentList.size() >= commentLoadNumber ? View.VISIBLE : View.GONE);
            // Removal happens in place on the list the presenter passed, which then becomes
            // listComments.
            listComments = hideCommentActivityReportedByMe(commentList);
            setComments();
        } else {
            if (listComments != null) {
                setComments();
            }
            commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
            commentAnimator.setVisibility(View.GONE);
        }
        presenter.listenSocketEvent();
    }

    /**
     * Trims the text first, so whitespace-only input counts as empty. Text must be shorter than
     * 2000 characters: 1999 is posted and 2000 is rejected with a toast. During an upload the text
     * is kept in the field for postComplited to post.
     */
    @OnClick(R.id.btnPostComment)
    void onClickPostComment() {
        String commentText = edtNewComment.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            edtNewComment.setError(getString(R.string.enter_your_comment));
        } else {
            if (commentText.length() < 2000) {
                isPostReady = true;
                if (currentState == SelfieUploadingState.UPLOADING_STATE.getValue()
                        || currentState == SelfieUploadingState.RESIZE_STATE.getValue()) {
                    showCancelPostDialog();
                } else {
                    edtNewComment.setText("");
                    presenter.postComment(commentText);
                }
            } else {
                Toast.makeText(this, String.format(getString(R.string.limit_char_comment),
                        2000), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancel post cancels the upload and leaves through the base class's back handling, skipping
     * this class's override so the dialog does not show again. Continue only clears isPostReady
     * and dismisses. The dialog is kept in alertDialog so postComplited can tell whether it is
     * showing.
     */
    private void showCancelPostDialog() {
        alertDialog = DialogFactory.showSimpleYesNoDialog(this, getString(R.string.cool_pic),
                getString(R.string.uploading_text_message),
                getString(R.string.cancel_post), getString(R.string.continue_text),
                (dialog, which) -> {
                    presenter.cancelPost();
                    super.onBackPressed();
                }, (dialog, which) -> {
                    isPostReady = false;
                    dialog.dismiss();
                });
        alertDialog.show();
    }

    /**
     * Always shows the first five comments, whatever numberComments has grown to. The "more" link
     * shows when 5 or more exist.
     */
    private void setComments() {
        int commentLoadNumber = 5;
        txtMoreComment.setVisibility(listComments.size() >= commentLoadNumber ? View.VISIBLE : View.GONE);
        if (listComments.size() < commentLoadNumber) {
            commentAdapter.setDataSource(listComments);
        } else {
            commentAdapter.setDataSource(listComments.subList(0, commentLoadNumber));
        }
    }

    /**
     * Example: with number 9 and 12 comments, 9 are shown and the link stays visible. With 7
     * comments all are shown and the link hides, because 7 is less than 9.
     */
    private void setMoreComments(int number) {
        txtMoreComment.setVisibility(listComments.size() >= number ? View.VISIBLE : View.GONE);
        if (listComments.size() < number) {
            commentAdapter.setDataSource(listComments);
        } else {
            commentAdapter.setDataSource(listComments.subList(0, number));
        }
    }

    /**
     * After a removal the index steps back so that the next element, now shifted into the same
     * slot, is checked. Example: [flagged, flagged, ok] becomes [ok].
     */
    private List<Comment> hideCommentActivityReportedByMe(List<Comment> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).bad_flagged_by_me == true) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.delete.activity");
        // Reuses one receiver instance across calls.
        if (broadCast == null) {
            broadCast = new DeleteActivityBroadcastReceiver(this);
        }
        registerReceiver(broadCast, filter);
    }

    private void unregisterBroadcast() {
        // Clearing the field makes a second call do nothing.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    /**
     * Only runs when the white-label presenter exists. It then styles the CTA button with the main
     * color as text and a 2px border on a white rounded rectangle. Color.parseColor expects a form
     * such as "#RRGGBB".
     */
    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            valueColorWLS = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            //set style main color white label
            buttonCTA = (AppCompatButton) findViewById(R.id.btnCTA);
            buttonCTA.setTextColor(Color.parseColor(valueColorWLS));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(20);
            shape.setColor(Color.WHITE);
            shape.setStroke(2, Color.parseColor(valueColorWLS));
            buttonCTA.setBackgroundDrawable(shape);
        }
    }

    @Override
    public void showActivityContentUi(ActivityItem item) {
        // Clearing the selfie path makes later resumes load server data instead of the local file.
        selfieFilePath = null;
        ivOption.setEnabled(true);
        cbxLike.setEnabled(true);
        txtLikeCount.setEnabled(true);

        activityItem = item;
        activityId = activityItem.activityId;
        userId = activityItem.users.get(0).user_id;
        // Copies the item's flag into the static field that the report dialogs share.
        bad_flagged_by_me = activityItem.bad_flagged_by_me;

        UserEntity user = item.users.get(0);

        txtName.setText(String.format("%s %s", user.first_name, user.last_name));


        // set image
        ActionIconImageLoader avatarLoader = new ActionIconImageLoader(ivAvatar, this);
        avatarLoader.setImageInIconImageView(item);

        // The swap has to happen before setupRelatedObject, so the cover shows the replacement
        // image.
        if (isReportUserHighLight) {
            item.image_name = image_name_user_highlight;
            item.image_path = image_path_user_highlight;
        }

        setupRelatedObject();

        txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, item.likes));
        // Any positive userLiked value means the viewer has liked the card; the heart drawable
        // follows the checked state.
        if (item.userLiked > 0) {
            cbxLike.setChecked(true);
            cbxLike.setButtonDrawable(getResources().getDrawable(R.drawable.icn_big_heart));
        } else {
            cbxLike.setChecked(false);
            cbxLike.setButtonDrawable(getResources().getDrawable(R.drawable.icn_big_heart_empty));
        }


        // The summary is shown in dark gray followed by the timestamp in light gray. The summary
        // is inserted as HTML, so markup inside it is interpreted.
        String html = "<font color=#333333>" + item.summary + "</font> <font color=#9b9b9b>"
                + DateUtils.getDisplayTime(this, item.timestamp, DateUtils.DATE_TIME_SERVER_FORMAT_2) + "</font>";
        txtSummary.setText(Html.fromHtml(html));

        setActionCommentType(item);
        setupDeepLinks(item);
        // A card shows either its task icon grid or a single summary icon. The summary icon loads
        // only when both its path and its name are set.
        if (item.user_tasks != null && item.user_tasks.size() > 0) {
            setupActionsUi();
            ivSummary.setVisibility(View.GONE);
            txtLinkDetail.setVisibility(View.GONE);
        } else {
            rvActions.setVisibility(View.GONE);
            if (txtTapAnyIconTitle != null) {
                txtTapAnyIconTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.summaryIconPath) && !TextUtils.isEmpty(item.summary_icon_name)) {
                Picasso.with(this)
                        .load(AWSUtils.getUri(item.summaryIconPath, item.summary_icon_name))
                        .fit()
                        .centerCrop()
                        .priority(Picasso.Priority.LOW)
                        .into(ivSummary);
            } else {
                ivSummary.setVisibility(View.GONE);
            }
        }
        showOptionIcon();
        // Hides the image spinner if it is still showing.
        if (progressBarImage != null) {
            if (progressBarImage.getVisibility() == View.VISIBLE) {
                progressBarImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides whether the option icon shows and which report kind it offers. The first condition
     * reduces to photo_verify > 0 with no flag from this user and sets "selfie". An unverified
     * user highlight that is not yet reported sets "user_highlight". Admins see the icon when
     * showOptions holds. Badge cards hide it in every case, because that check runs last.
     */
    private void showOptionIcon() {
        if ((activityItem.photo_verify > 0 && !activityItem.bad_flagged_by_me && "user".equals(activityItem.highlight))
                || (activityItem.photo_verify > 0 && !activityItem.bad_flagged_by_me)) {
            ivOption.setVisibility(View.VISIBLE);
            contentReport = "selfie";
        }
        if ("user".equals(activityItem.highlight) && !activityItem.bad_flagged_by_me && activityItem.photo_verify == 0 && !isReportUserHighLight) {
            ivOption.setVisibility(View.VISIBLE);
            contentReport = "user_highlight";
        }
        if (activityItem.showOptions() && currentUser.isAdmin()) {
            ivOption.setVisibility(View.VISIBLE);
        }
        if(!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            ivOption.setVisibility(View.GONE);
        }
    }

    /**
     * Badge-type related objects draw the badge layout instead of the cover, and a tap opens the
     * badge dialog. Any other card loads its image into the cover with the image spinner.
     */
    private void setupRelatedObject() {
        if (activityItem.related_object != null) {
            if (activityItem.related_object.isBadgeType()) {
                ivCoverImage.setVisibility(View.GONE);
                badgeActivityCardBackgroundLayout.setVisibility(View.VISIBLE);
                badgeActivityCardBackgroundLayout.bind(activityItem.related_object.object_data);
                badgeActivityCardBackgroundLayout
                        .setOnClickListener(v -> showBadge());
            } else {
                AWSUtils.displayImage(this, ivCoverImage, progressBarImage, activityItem.image_path, activityItem.image_name);
            }
        } else {
            AWSUtils.displayImage(this, ivCoverImage, progressBarImage, activityItem.image_path, activityItem.image_name);
        }
    }

    /**
     * Wraps the related object's data in a BadgeEntity so the badge detail dialog can show it.
     */
    private void showBadge() {
        BadgeEntity badgeEntity = new BadgeEntity();
        badgeEntity.data = activityItem.related_object.object_data;
        DialogFactory.showBadgeDetailDialog(new Badge(badgeEntity)
                , getSupportFragmentManager());
    }

    /**
     * With a link the CTA shows unless a video is present. Titles of more than 2 counted words are
     * split on whitespace: 3 parts become "A B\nC", 4 parts become "A B\nC D", and other counts
     * stay on one line. Example: "Sign up today" becomes "Sign up\ntoday". Without a link the
     * summary gets a fixed width and the CTA hides.
     */
    private void setupDeepLinks(ActivityItem item) {
        if (item.linkto != null) {
            if (video_id != null && video_id.length() > 0) {
                buttonCTA.setVisibility(View.GONE);
            } else {
                buttonCTA.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.linkto.title)) {
                int buttonTextLength = 2;
                if (countWords(item.linkto.title) > buttonTextLength) {
                    String[] array = item.linkto.title.split("\\s+");
                    switch (array.length) {
                        case 3:
                            buttonCTA.setText(array[0] + " " + array[1] + "\n" + array[2]);
                            break;
                        case 4:
                            buttonCTA.setText(array[0] + " " + array[1] + "\n" + array[2] + " " + array[3]);
                            break;
                        default:
                            buttonCTA.setText(item.linkto.title);
                            break;
                    }
                } else {
                    buttonCTA.setText(item.linkto.title);
                }

            }
        } else {
            ViewGroup.LayoutParams params = txtSummary.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.text_view_width_recognition_wall);
            txtSummary.setLayoutParams(params);
            buttonCTA.setVisibility(View.GONE);
        }
    }

    /**
     * Post cards whose summary lacks "Recommended" show the action block; for the author, the flag
     * icon is replaced by the delete icon. Every other card hides the action block, summary icon,
     * link text and separator.
     */
    private void setActionCommentType(ActivityItem item) {
        if ("post".equals(item.source_model) && !item.summary.contains("Recommended")) {
            actionWrapper.setVisibility(View.VISIBLE);
            if (item.actionDescription != null && !TextUtils.isEmpty(item.actionDescription)) {
                txtActionContent.setText(item.actionDescription);
            }
            myId = currentUser.user_id;
            if (myId.equals(userId)) {
                iv_action_flag.setVisibility(View.GONE);
                ivOption_delete_comment.setVisibility(View.VISIBLE);
            }
        } else {
            actionWrapper.setVisibility(View.GONE);
            ivSummary.setVisibility(View.GONE);
            txtLinkDetail.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToChannels(String channelId, String title, String postId) {
        Navigator.openChannelDetail(this, channelId, title, postId);
    }

    @Override
    public void goToTraining(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    @Override
    public void showLoadingCommentUi() {
        // Guarded so a call with no bound animator is ignored.
        if (commentAnimator != null)
            commentAnimator.setDisplayedChildId(R.id.card_detail_pb_comments);
    }

    @Override
    public void showErrorCommentUi(Throwable throwable) {
        commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
        Toast.makeText(this, R.string.message_error_comment, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCommentUi(String message) {
        commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorActivityUi(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_activity_details, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingPostComment(boolean isLoading) {
        if (pbPostComment != null)
            pbPostComment.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the UI thread. A new comment clears the input and spinner, while an edit leaves them
     * alone. A comment whose id is already in the list is replaced in place; otherwise it is
     * inserted at the top. The list is then re-rendered, scrolled to the bottom and the badges
     * refreshed.
     */
    @Override
    public void addNewComment(Comment comment, boolean isEditComment) {
        runOnUiThread(() -> {
            if (!isEditComment) {
                edtNewComment.setText("");
                pbPostComment.setVisibility(View.GONE);
            }
            // A null scroll view means the views are not bound, so the list is left unchanged.
            if (scrollView != null) {
                commentAnimator.setVisibility(View.VISIBLE);
                commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
                int commentLoadNumber = 5;
                txtMoreComment.setVisibility(commentAdapter.getItemCount() >= commentLoadNumber ? View.VISIBLE : View.GONE);
                int index = getIndexComment(comment.id);
                if (index < 0) {
                    listComments.add(0, comment);
                } else {
                    listComments.set(index, comment);
                }
                setComments();
                scrollView.fullScroll(View.FOCUS_DOWN);
                getBadgeList();
            }
        });
    }

    /**
     * Linear search by id that returns the first match, or -1 when no comment matches.
     */
    private int getIndexComment(int commentId) {
        for (int i = 0; i < listComments.size(); i++) {
            Comment comment = listComments.get(i);
            if (comment.id == commentId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ignores empty like counts. The count text is always updated, but the checkbox, heart and
     * analytics change only when isLiked is true. The checked state comes from the server's
     * userLiked, which overrides the early toggle made in onLikeClick.
     */
    @Override
    public void updateLikeUi(boolean isLiked, String likes, int userLiked) {
        runOnUiThread(() -> {
            if (activityItem != null && !TextUtils.isEmpty(likes) && txtLikeCount != null) {
                activityItem.likes = likes;
                txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, activityItem.likes));
                if (isLiked) {
                    activityItem.userLiked = userLiked;
                    cbxLike.setChecked(userLiked > 0);

                    if (cbxLike.isChecked()) {
                        AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Liked");
                        cbxLike.setButtonDrawable(getResources().getDrawable(R.drawable.icn_big_heart));
                    } else {
                        AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Unliked");
                        cbxLike.setButtonDrawable(getResources().getDrawable(R.drawable.icn_big_heart_empty));
                    }
                }
            }
        });
    }

    @Override
    public void showCommentUI() {
        // Forces the keyboard visible only when the comment box actually took focus.
        if (edtNewComment.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void errorLike(Throwable throwable) {
        Toast.makeText(getContext(), getString(R.string.message_error_like), Toast.LENGTH_SHORT).show();
    }

    /**
     * On the success dialog, the report button leaves the screen and save stores the card image
     * locally.
     */
    @Override
    public void showFlagContentSuccess() {
        AlertDialog alertDialog = DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                onBackPressed();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
            }
        });
        alertDialog.show();
    }

    @Override
    public void showReportCommentSuccess() {
        AlertDialog alertDialog = DialogFactory.createReportContentSuccessDialog(getContext(), null);
        alertDialog.show();
    }

    /**
     * Reporting tells the presenter and also removes the comment from the adapter at once, then
     * shows either the list or the empty view. Cancel closes the row's report button. The third
     * dialog argument is whether the card has a video.
     */
    @Override
    public void onCommentReport(CommentAdapter.CommentHolder holder, Comment comment) {
        AlertDialog alertDialog = DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(), !TextUtils.isEmpty(video_id), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                presenter.reportComment(comment.id);
                commentAdapter.removeComment(comment);
                if (commentAdapter.getItemCount() > 0) {
                    commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
                } else {
                    commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
                }
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                holder.closeReportButton();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                presenter.deleteComment(activityId, String.valueOf(comment.id));
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
            }
        });
        alertDialog.show();
    }

    /**
     * Opens the edit screen only when the activity id, comment id and comment text are all
     * non-empty. The result comes back under REQUEST_EDIT_COMMENT.
     */
    @Override
    public void onCommentEdit(CommentAdapter.CommentHolder holder, Comment comment) {
        String activityIDEdit = activityId;
        String commentIdEdit = String.valueOf(comment.id);
        String commentContentEdit = comment.text;
        String typeEdit = "activity";
        if (!StringUtil.isEmptyString(activityIDEdit)
                && !StringUtil.isEmptyString(commentIdEdit)
                && !StringUtil.isEmptyString(commentContentEdit)) {
            Navigator.openEditComment(this,
                    activityId,
                    commentIdEdit,
                    commentContentEdit,
                    REQUEST_EDIT_COMMENT,
                    typeEdit);
        }
    }

    @Override
    public void onCommentDelete(CommentAdapter.CommentHolder holder, Comment comment) {
        // Passing this activity as the listener routes the dialog's delete button to
        // onDeleteButtonListener below with the comment id.
        AlertDialog alertDialog = DialogFactory.createDeleteContentDialog(this, this, String.valueOf(comment.id));
        alertDialog.show();
    }

    /**
     * Toggles the checkbox at once, then asks the presenter. updateLikeUi later sets the final
     * state. Before the card loads, activityItem is null and taps do nothing.
     */
    @OnClick(value = {R.id.card_detail_cbx_like, R.id.card_detail_like})
    public void onLikeClick() {
        if (listener != null && activityItem != null) {
            cbxLike.setChecked(!cbxLike.isChecked());
            presenter.likeActivity();
        }
    }

    @OnClick(R.id.card_detail_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.card_detail_more_comments)
    public void onMoreCommentClick() {
        presenter.openCommentsActivity();
    }

    @OnClick(R.id.card_detail_like_count)
    public void onLikeCountClick() {
        presenter.openLikerActivity();
    }

    @OnClick(R.id.card_detail_action_flag)
    public void onFlagCommentClick() {
        // Flag dialog for the whole card: report sends a report for the activity, and delete
        // removes the activity through the presenter.
        AlertDialog alertDialog = DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(), !TextUtils.isEmpty(video_id), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                presenter.reportActivity();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                presenter.deleteActivity();
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
            }
        });
        alertDialog.show();
    }

    @OnClick(R.id.card_detail_iv_photo_option_delete_comment)
    public void onDeleteCommentClick() {
        // Only the card's author gets the delete dialog; taps from anyone else do nothing.
        if (currentUser.user_id.equals(userId)) {
            AlertDialog alertDialog = DialogFactory.createDeleteContentDialog((Activity) getContext(), new ListenerDeleteContent() {
                @Override
                public void onDeleteButtonListener(DialogInterface dialog, String content_id) {
                    presenter.deleteActivity();
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {
                    Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                }
            }, activityId);
            alertDialog.show();
        }
    }

    /**
     * The author gets a delete dialog; anyone else gets the flag dialog. There, report uses the
     * kind stored in contentReport by showOptionIcon. Any other value, such as the "" set in
     * onCreate, makes report do nothing.
     */
    @OnClick(R.id.card_detail_iv_photo_option)
    public void onPhotoOption() {
        if (currentUser.user_id.equals(userId)) {
            AlertDialog alertDialog = DialogFactory.createDeleteContentDialog((Activity) getContext(), new ListenerDeleteContent() {
                @Override
                public void onDeleteButtonListener(DialogInterface dialog, String content_id) {
                    presenter.deleteActivity();
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {
                    Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                }
            }, activityId);
            alertDialog.show();
        } else {
            AlertDialog alertDialog = DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(), !TextUtils.isEmpty(video_id), new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {
                    if (contentReport.equals("selfie")) {
                        presenter.reportActivity();
                    } else if (contentReport.equals("user_highlight")) {
                        presenter.reportUserHighlightActivity();
                    }
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {
                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {
                    presenter.deleteActivity();
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {
                    Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * The first matching rule picks the viewer tag. A related object never opens the viewer, and
     * badges show the badge dialog. Reported cards use REPORTED. Otherwise the source model
     * decides, with "comment" and unknown models passing the user and activity ids. With no source
     * model, highlight "action" gives ACTION and any other highlight gives nothing. A
     * "Recommended" summary gives RECOMMENDED.
     */
    @OnClick(R.id.card_detail_cover)
    public void onImageCoverClick() {
        if ( activityItem==null ){
            return;
        }
        if (activityItem.related_object != null) {
            if (activityItem.related_object.isBadgeType()) {
                showBadge();
            }
            return;
        }
        if (activityItem.bad_flagged_by_me || isReportUserHighLight) {
            Navigator.openImageViewerActivity(this, activityItem.image_path,
                    activityItem.image_name, TAG_NAME_REPORTED);
        } else {
            if (activityItem.source_model != null) {
                if ("comment".equals(activityItem.source_model)) {
                    Navigator.openImageViewerActivity(this, activityItem.image_path,
                            activityItem.image_name, TAG_NAME_COMMENT, userId, activityId);
                } else if ("post".equals(activityItem.source_model)) {
                    Navigator.openImageViewerActivity(this, activityItem.image_path,
                            activityItem.image_name, TAG_NAME_ACTION);
                } else {
                    Navigator.openImageViewerActivity(this, activityItem.image_path,
                            activityItem.image_name, TAG_NAME, userId, activityId);
                }
            } else {
                if (activityItem.highlight != null) {
                    if (activityItem.highlight.equals("action")) {
                        Navigator.openImageViewerActivity(this, activityItem.image_path,
                                activityItem.image_name, TAG_NAME_ACTION);
                    }
                } else if (activityItem.summary.contains("Recommended")) {
                    Navigator.openImageViewerActivity(this, activityItem.image_path,
                            activityItem.image_name, TAG_NAME_RECOMMENDED);
                } else {
                    Navigator.openImageViewerActivity(this, activityItem.image_path,
                            activityItem.image_name, TAG_NAME, userId, activityId);
                }
            }
        }
    }

    /**
     * External links open the web view. Channel and training posts first go to the presenter to
     * check they are published. A plain channel opens directly.
     */
    @OnClick(R.id.card_detail_link_details)
    public void onLinkDetailClick() {
        if ( activityItem==null ){
            Toast.makeText(this, R.string.whoops_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityItem.ObjectID objectID = activityItem.object_id;
        if (objectID!=null) {
            if (objectID.isExternalLink()) {
                Navigator.openSkyLabWebView(this, activityItem.object_id.url);
            } else if (objectID.isChannelPost()) {
                presenter.checkChannelsPublished(objectID.channel_id, objectID.channel_title, objectID.post_id);
            } else if (objectID.isTrainingPost()) {
                presenter.checkTrainingPublished(objectID.level_id, objectID.tier_id, objectID.tier_title, objectID.post_id);
            } else if (objectID.isChannel()) {
                Navigator.openChannelDetail(this, objectID.channel_id);
            }
        }
    }

    @OnClick(R.id.btnCTA)
    public void onCTADetailClick() {
        if ( activityItem==null ){
            return;
        }
        // Cards with a related object send the CTA to the badge dashboard for the card's first
        // user before any link checks.
        if ( activityItem.hasRelatedObject() ){
            String badgeUserId = activityItem.users.get(0).user_id;
            Navigator.navigateToBadgeDashboard(getContext(),2,badgeUserId);
            return;
        }
        ActivityItem.ObjectID objectID = activityItem.object_id;
        ActivityItem.LinkTo linkto = activityItem.linkto;
        // The first matching link kind wins. Channel links need a channel-post object id, and
        // plain "channel" links need a channel object id.
        if(linkto!=null) {
            if(linkto.isExternalLink()) {
                Navigator.openWebExternalURL(this, activityItem.linkto.url);
            } else if(linkto.isInternalLink()) {
                Navigator.openSkyLabWebView(this, activityItem.linkto.url);
            } else if(linkto.isChannel() && objectID != null && objectID.isChannelPost()){
                presenter.checkChannelsPublished(objectID.channel_id, objectID.channel_title, objectID.post_id);
            } else if (linkto.isPostLesson()) {
                presenter.checkTrainingPublished(linkto.level_id, linkto.tier_id, linkto.tier_title, linkto.post_id);
            } else if("channel".equals(linkto.value) && objectID != null && objectID.isChannel()){
                Navigator.openChannelDetail(this, objectID.channel_id);
            }
        }
    }

    @OnClick({R.id.card_detail_avatar, R.id.card_detail_name})
    public void onUserAvatarClick() {
        // Opens the profile only when the item and a first user exist.
        if (activityItem != null && activityItem.users != null && !activityItem.users.isEmpty())
            Navigator.openUserProfile(this, activityItem.users.get(0).user_id);
    }

    /**
     * Switches to landscape and the full-screen layout, recording orientation state 2 like the
     * player's own full-screen listener does.
     */
    @OnClick(R.id.ivMinToMax)
    public void minToMax() {
        Constants.ScreenOrientation = 2;
        setRequestedOrientation(0);
        fullscreenLayout.setVisibility(View.VISIBLE);
        halfScreenLayout.setVisibility(View.GONE);
        youtubeView.toggleFullScreen();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the post listener is dropped, the presenter unbound and socket and
        // broadcast hooks removed before the players are released.
        postDetailListener = null;
        presenter.unbindView(this);
        Dependencies.getSocketManager().offPostDetailListener();
        unregisterBroadcast();
        youtubePlayer.release();
        youtubeView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // While uploading or resizing, back only shows the cancel dialog. Otherwise the screen
        // finishes after any video cleanup.
        if (CardDetailsActivity.this.currentState == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                CardDetailsActivity.this.currentState == SelfieUploadingState.RESIZE_STATE.getValue()) {
            showCancelPostDialog();
            return;
        }else{
            if(video_id!=null) {
                if (video_id.length() > 0) {
                    // If the full-screen player is showing, the half-screen view is restored
                    // first; the screen still finishes afterwards.
                    if (youtubePlayer.getVisibility() == View.VISIBLE) {
                        youtubeView.setVisibility(View.VISIBLE);
                        youtubeView.exitFullScreen();
                        youtubePlayer.setVisibility(View.GONE);
                        youtubePlayer.exitFullScreen();

                    }else{
                        if(youtubeView.getVisibility() == View.VISIBLE){
                            youtubePlayer = null;
                            youtubeView = null;
                        }
                    }
                }
            }
        }
        // In upload mode, closing also opens the main screen as a new task and hides the keyboard.
        if (isGoToMainOnClose) {
            Navigator.openMainNewTask(this);
            UIUtils.hideSoftKeyboard(this);
        }
        finish();
    }

    private void closeActionsDialogs() {
        List<Fragment> currentFragment = getSupportFragmentManager().getFragments();
        if (!currentFragment.isEmpty() && currentFragment.size() > 1) {
            Fragment topFragment = currentFragment.get(currentFragment.size() - 1);
            Fragment backFragment = currentFragment.get(currentFragment.size() - 2);
            if (backFragment instanceof ActionsDashboardFragment) {
                getSupportFragmentManager().beginTransaction().remove(backFragment).commit();
            }
            if (topFragment instanceof ActionsDashboardFragment) {
                getSupportFragmentManager().beginTransaction().remove(topFragment).commit();
            }
        }
    }

    @Override
    public void showLoadingProgressBarUI() {
        // While loading, the app bar and content are hidden behind the progress bar;
        // hideLoadingProgressBarUI reverses this.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingProgressBarUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse avatarHighlightReponse) {
        // Returns without a dialog unless the report succeeded and the avatar has both an image
        // path and name.
        if (avatarHighlightReponse.avatar == null || !avatarHighlightReponse.success || avatarHighlightReponse.avatar.image_path == null ||
                avatarHighlightReponse.avatar.image_name == null)
            return;
        AlertDialog alertDialog = DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                if (CardDetailsActivity.this.activityItem != null) {
                    // Stores the new path and name both on the item and in the highlight fields,
                    // so a later reload keeps the replacement.
                    CardDetailsActivity.this.activityItem.image_name = image_name_user_highlight = avatarHighlightReponse.avatar.image_name;
                    CardDetailsActivity.this.activityItem.image_path = image_path_user_highlight = avatarHighlightReponse.avatar.image_path;
                }
                // The thumbnail and cover use the item's small and large image names with the new
                // path.
                AWSUtils.displayUserThumbnailFromString(getContext(), ivAvatar, CardDetailsActivity.this.activityItem.image_path, CardDetailsActivity.this.activityItem.image_name_small);
                AWSUtils.displayImage(getContext(), ivCoverImage, null, CardDetailsActivity.this.activityItem.image_path, CardDetailsActivity.this.activityItem.image_name_large);
                ivOption.setVisibility(View.GONE);
                isReportUserHighLight = true;
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                if (CardDetailsActivity.this.activityItem != null)
                    Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
            }
        });
        alertDialog.show();
    }

    @Override
    public void showDeleteContentSuccess() {
        // Closes the screen once the delete-success dialog is dismissed.
        AlertDialog alertDialog = DialogFactory.createDeleteContentSuccessDialog((Activity) getContext(), dialog -> finish());
        alertDialog.show();
    }

    @Override
    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUploadProgress(int progress) {
        // Switches the upload bar to determinate mode before setting the progress value.
        uploadProgressBar.setIndeterminate(false);
        uploadProgressBar.setProgress(progress);
    }

    @Override
    public void showErrorSelfieUpload() {
        String title = "Oops!";
        String message = "We couldn't upload your image.\n You can try again later.";
        AlertDialog alertDialog = DialogFactory.showConfirmDialog(CardDetailsActivity.this, title, message,
                (dialog, which) -> {
                    dialog.dismiss();
                    // After the error, onBackPressed applies the same upload-state check as the
                    // back button.
                    onBackPressed();
                });
        alertDialog.show();
    }

    @Override
    public void updateUploadState(int status) {
        // Stored first so the back and post handlers see the new state. Uploading and resize
        // states hide the action block, comments and divider behind the progress bar; other states
        // leave visibility as it is until postComplited.
        currentState = status;
        if (status == SelfieUploadingState.TASK_STATE.getValue()) {
        } else if (status == SelfieUploadingState.UNDEFINED_STATE.getValue()) {
        }
        if (status == SelfieUploadingState.UPLOADING_STATE.getValue()
                || status == SelfieUploadingState.RESIZE_STATE.getValue()) {
            uploadProgressBar.setVisibility(View.VISIBLE);
            actionWrapper.setVisibility(View.GONE);
            commentAnimator.setVisibility(View.GONE);
            commentsDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void postComplited() {
        // Restores the views hidden during the upload.
        uploadProgressBar.setVisibility(View.GONE);
        actionWrapper.setVisibility(View.VISIBLE);
        commentAnimator.setVisibility(View.VISIBLE);
        commentsDivider.setVisibility(View.VISIBLE);
        // A showing cancel dialog means the user tried to leave or post during the upload. The
        // pending comment is posted if isPostReady is still true, then the screen leaves through
        // the base back handling.
        if (alertDialog != null && alertDialog.isShowing()) {
            Timber.e(" updateUploadState On POST ready2--------> " + isPostReady + "");
            if (isPostReady)
                presenter.postComment(edtNewComment.getText().toString());
            alertDialog.dismiss();
            super.onBackPressed();
        }
    }

    @Override
    public void lockedTraining() {
        String message = getContext().getString(R.string.payment_currently_locked);
        AlertDialog alertDialog = DialogFactory.createDialogWithInfo(getContext(), null, message);
        alertDialog.show();
    }

    @Override
    public void deleteCommentSuccess() {
        // Reloads comments so the deleted one disappears.
        if (presenter != null)
            presenter.loadComments();
    }

    @Override
    public void deleteCommentFail() {
        if (getContext() != null)
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String content_id) {
        // Deletes a comment only when both the comment id and the activity id are non-empty.
        if (presenter != null && !StringUtil.isEmptyString(content_id) && !StringUtil.isEmptyString(activityId))
            presenter.deleteComment(activityId, content_id);

    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        // Rebinds every row after the delete dialog is cancelled.
        if (commentAdapter != null)
            commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {
        Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result other than an edit: no data finishes the screen, and image extras store
        // the replacement highlight image. onResume follows and reloads the card, and
        // showActivityContentUi then applies the replacement because isReportUserHighLight is now
        // true.
        if (resultCode == RESULT_OK) {
            if (requestCode != REQUEST_EDIT_COMMENT) {
                if (data == null) {
                    finish();
                } else {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey(IMAGE_PATH) && bundle.containsKey(IMAGE_NAME)) {
                        String image_path = (String) bundle.get(IMAGE_PATH);
                        String image_name = (String) bundle.get(IMAGE_NAME);
                        image_name_user_highlight = image_name;
                        image_path_user_highlight = image_path;
                        ivOption.setVisibility(View.GONE);
                        isReportUserHighLight = true;
                    }
                }
            }
        }
    }

    @Override
    public void onListener() {
        // Routes through onBackPressed, so the upload and video checks apply.
        onBackPressed();
    }

    @Override
    public void onActionIconClick(Task task) {
        // All three buttons in the task dialog only show the coming-next toast.
        AlertDialog alertDialog = DialogFactory.createActionListForActionIconsDialog(this, task, new ActionListForActionIconsListener() {
            @Override
            public void onLearnMoreButtonListener(Dialog dialog) {
                Toast.makeText(CardDetailsActivity.this, getString(R.string.coming_next), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBuyNowButtonListener(Dialog dialog) {
                Toast.makeText(CardDetailsActivity.this, getString(R.string.coming_next), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAnalyticsButtonListener(Dialog dialog) {
                Toast.makeText(CardDetailsActivity.this, getString(R.string.coming_next), Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.show();
    }

    @OnClick(R.id.card_detail_wrapper)
    public void onClickCardDetail() {
        if (activityItem == null) {
            return;
        }
        ActivityItem.ObjectID objectID = activityItem.object_id;
        ActivityItem.LinkTo linkto = activityItem.linkto;
        // Channels open directly. Training posts take their ids from linkto and do nothing without
        // it. Channel posts first go to the presenter to check they are published.
        if (objectID != null) {
            if(objectID.isChannel()){
                Navigator.openChannelDetail(this, objectID.channel_id);
            }else if (objectID.isTrainingPost()){
                if (linkto != null) {
                    presenter.checkTrainingPublished(linkto.level_id, linkto.tier_id, linkto.tier_title, linkto.post_id);
                }
            } else if (objectID.isChannelPost()) {
                presenter.checkChannelsPublished(objectID.channel_id, objectID.channel_title, objectID.post_id);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the launch extras across recreation; onRestoreInstanceState reads them back after
        // onCreate has already used the intent's extras.
        outState.putBundle("saved", bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        bundle = savedInstanceState.getBundle("saved");
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the (Activity) casts on getContext in the delete dialogs
        // hold.
        return this;
    }
}
