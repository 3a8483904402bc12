/*
 * Shows one training lesson post and tracks the reader's progress through it. onCreate reads the
 * level, tier, post and tier-title ids from the launching intent, binds the presenter and connects
 * the comment socket listener. onResume asks the presenter for the post, and the presenter answers
 * through showContentUI: a locked or unpublished post gets a blocking dialog, while any other post
 * runs setup for the header, checklist and first comment page, then setViews for one view per
 * content item. Content is reported complete when the reader scrolls to the end (non-media items)
 * or a video ends, and each confirmed update reloads the post. Leaving the screen opens a
 * congratulation screen if the post became completed during this visit.
 */
package com.belredex.allysian.ui.training.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ContentRequest;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.TraningPostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.LinkActionHandler;
import com.belredex.allysian.ui.main.LinkActionHandlerImpl;
import com.belredex.allysian.ui.pdf.PDFHelper;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import ul.media.audio.AudioHelper;
import ul.media.audio.AudioModel;
import ul.media.button.ButtonHelper;
import ul.media.text.TextHelper;
import ul.media.video.VideoHelper;

/**
 * Serves as the presenter's View, so load, like, report and delete results come back through the
 * overridden callbacks below. It also receives clicks, scroll-to-end and media events from the
 * helpers and dialogs it is passed to as a listener.
 */
public class TrainingPostDetailActivity extends BaseActivity
        implements TrainingPostDetailPresenter.View {

    private static final String TAG = TrainingPostDetailActivity.class.getSimpleName();

    @BindView(R.id.btnLike)
    ImageButton btnLike;
    @BindView(R.id.imgCover)
    ImageView imageTraining;
    @BindView(R.id.scrollMain)
    ScrollView scrollView;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.layoutImageAndAuthorAvatar)
    FrameLayout layoutImageAndAuthorAvatar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    @BindView(R.id.tvSummary)
    TextView tvSummary;

    @BindView(R.id.btnSeePreviousComments)
    Button btnSeePreviousComments;
    @BindView(R.id.layoutCommentsContainer)
    LinearLayout layoutCommentsContainer;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.addView)
    LinearLayout containerViews;
    @BindView(R.id.imgCheck)
    ImageView imgCheck;
    @BindView(R.id.llCompletionChecklist)
    LinearLayout llCompletionChecklist;
    @BindView(R.id.imgLesson)
    ImageView imgLesson;
    @BindView(R.id.tvLesson)
    TextView tvLesson;
    @BindView(R.id.layoutVideo)
    LinearLayout layoutVideo;
    @BindView(R.id.imgVideo)
    ImageView imgVideo;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.layoutAudio)
    LinearLayout layoutAudio;
    @BindView(R.id.imgAudio)
    ImageView imgAudio;
    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvAudio)
    TextView tvAudio;
    @BindView(R.id.layoutCompletionChecklist)
    LinearLayout layoutCompletionChecklist;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.btnAddComment)
    Button btnAddComment;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.tvLikedNumber)
    TextView tvLikedNumber;
    @BindView(R.id.tvSharedNumber)
    TextView tvSharedNumber;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Handles CTA links that are neither external nor internal URLs. It is created in onCreate,
     * and its listener is removed in onDestroy.
     */
    private LinkActionHandler actionHandler;

    /**
     * Request codes for activities started for a result. onActivityResult has a case for
     * SHARE_REQUEST and for the video helper's full-screen code. REQUEST_EDIT_COMMENT is only
     * passed to the edit screen.
     */
    public static final int REQUEST_COMMENT = 1;
    public static final int REQUEST_EDIT_COMMENT = 2;
    public static final int SHARE_REQUEST = 3;
    /**
     * After setup this refers to the same list object as post.comments, with the comments the user
     * flagged removed in place and the rest sorted newest first. It is the source for comment
     * paging.
     */
    private List<TraningPostDetail.Comment> mAllComments = new ArrayList<>();
    /**
     * Index of the next comment to inflate. setup resets it to 0, and addPreviousComments advances
     * it by 3 per page.
     */
    private int nextIndex = 0;
    /**
     * Null when no white-label presenter exists or it reports no main colour. Consumers then fall
     * back to a fixed blue.
     */
    private String whiteLabelColor = null;
    TrainingPostDetailPresenter trainingPostDetailPresenter;
    /**
     * Built lazily on the first locked response and reused, so repeated locked results never stack
     * several dialogs.
     */
    private Dialog lockedPostDialog;

    /**
     * Latest detail delivered by the presenter, null until the first showContentUI. The handlers
     * that check it for null can run before that first load arrives.
     */
    private TraningPostDetail post;

    /**
     * DrawableCompat.wrap returns a drawable that accepts a tint on every API level. SRC_IN keeps
     * the original alpha mask but replaces its colours with the tint, so an icon's shape is
     * recoloured as a flat colour.
     */
    private static Drawable getTintedDrawable(Drawable drawable, int color) {
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tintedDrawable, color);
        DrawableCompat.setTintMode(tintedDrawable, PorterDuff.Mode.SRC_IN);
        return tintedDrawable;
    }

    /**
     * Shared audio singleton. onStop stops every player and onDestroy releases them all.
     */
    private AudioHelper audioHelper;

    private BranchUniversalObject branchUniversalObject;

    /**
     * Route ids taken from the intent extras. Each stays null when its key is absent, and all are
     * passed unchanged to every presenter load.
     */
    private String levelId;
    private String tierId;
    private String tierTitle;
    String postId;
    /**
     * Whether the post was already completed when the screen opened. It comes from the
     * "post_completed" extra, or later from setPreviousCompleted. onCompleted compares it with the
     * fresh state.
     */
    private boolean previouslyCompleted;

    /**
     * The extra keys written here must match the keys onCreate reads. Any key left out leaves the
     * matching field null.
     */
    public static Intent buildIntent(
            Context context, String levelId, String tierId, String tierTitle,
            String postId) {

        Intent intent = new Intent(context, TrainingPostDetailActivity.class);
        intent.putExtra("level_id", levelId);
        intent.putExtra("tier_id", tierId);
        intent.putExtra("tier_title", tierTitle);
        intent.putExtra("post_id", postId);

        return intent;
    }

    /**
     * Passing the completion flag up front makes onCreate skip the separate completion request to
     * the presenter.
     */
    public static Intent buildIntent(
            Context context, String levelId, String tierId, String tierTitle,
            String postId, boolean completed) {

        Intent intent = buildIntent(context, levelId, tierId, tierTitle, postId);
        intent.putExtra("post_completed", completed);

        return intent;
    }

    /**
     * Reloads the whole post once if any loaded comment belongs to the given user. The break
     * avoids firing one reload per matching comment. A post not yet loaded, or one with no match,
     * is ignored.
     */
    private void checkCommentUserIdAndRefresh(String user_id) {
        if (post != null) {
            for (TraningPostDetail.Comment comment : post.comments) {
                if (comment.user.user_id.equals(user_id)) {
                    trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
                    break;
                }
            }
        }
    }

    /**
     * Same check as above but by comment id, used by the delete and edit socket events. Only
     * comments still present in the loaded post can trigger a reload.
     */
    private void checkCommentIdAndRefresh(String comment_id) {
        if (post != null) {
            for (TraningPostDetail.Comment comment : post.comments) {
                if (comment.id.equals(comment_id)) {
                    trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
                    break;
                }
            }
        }
    }

    /**
     * Set while handling a full-screen video result. The platform delivers onActivityResult just
     * before onResume, so onResume can skip the reload that would rebuild the content views and
     * discard the inline player just resumed. onResume clears the flag after the check.
     */
    private boolean returnedFromFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering slide animation. onPause applies the reverse pair so leaving slides the other
        // way.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_training_post_detail);

        // Must follow setContentView, because it tints a view from this layout, and precede any
        // content build that reads whiteLabelColor.
        settingWhiteLabel();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverAPI);

        // The presenter is bound to this view before any request below, so the asynchronous
        // completion lookup started a few lines later has a view to report to.
        trainingPostDetailPresenter = new TrainingPostDetailPresenter(trainingDataRepository, taskDataRepository);
        trainingPostDetailPresenter.bindView(this);

        // getExtras() is dereferenced without a check, so this screen must be started with at
        // least one extra, as buildIntent does.
        if (getIntent().getExtras().containsKey("level_id")) {
            levelId = getIntent().getExtras().getString("level_id");
        }
        if (getIntent().getExtras().containsKey("tier_id")) {
            tierId = getIntent().getExtras().getString("tier_id");
        }
        if (getIntent().getExtras().containsKey("post_id")) {
            postId = getIntent().getExtras().getString("post_id");
        }
        if (getIntent().getExtras().containsKey("tier_title")) {
            tierTitle = getIntent().getExtras().getString("tier_title");
        }
        if (getIntent().getExtras().containsKey("post_completed")) {
            previouslyCompleted = getIntent().getExtras().getBoolean("post_completed");
        } else {
            trainingPostDetailPresenter.getTrainingPostDetailCompleted(levelId, tierId, postId);
        }

        actionHandler = new LinkActionHandlerImpl(this, serverAPI);
        final int requestCode = 1;
        // The handler gets this activity and request code 1 for whatever it launches. Its error
        // callback ignores the passed message and always shows the same learn dialog, and the
        // loading hooks do nothing.
        actionHandler.addActionPerformListener(new LinkActionHandler.IActionPerformListener() {

            @Override
            public Activity getActionCallActivity() {
                return TrainingPostDetailActivity.this;
            }

            @Override
            public int getRequestCode() {
                return requestCode;
            }

            @Override
            public void showErrorMessage(String msg) {
                DialogFactory.createDialogError(TrainingPostDetailActivity.this, getString(R.string.home_dialog_learn_message));
            }

            @Override
            public void showLoadingProgress() {

            }

            @Override
            public void dismissLoadingProgress() {

            }
        });

        // Badge keys handed to the base activity for the share and comment actions on this screen.
        List<String> listBadgeKeys = new ArrayList<>();
        listBadgeKeys.add("share");
        listBadgeKeys.add("commenting");
        setBadgeKeys(listBadgeKeys);

        // Kept hidden until setViews has built the content, which makes it visible again.
        scrollView.setVisibility(View.GONE);

        audioHelper = AudioHelper.getInstance();
        boolean hidePreviousPage = true;
        // The observer drives the collapsing cover image and title as the page scrolls. The
        // activity is passed both as the Context and as a separate listener argument.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ScrollPositionObserver(
                        this,
                        scrollView,
                        layoutImage,
                        layoutImageAndAuthorAvatar,
                        imageTraining,
                        tvImageTitle,
                        this,
                        hidePreviousPage));

        // Subscribes to comment delete, edit and hide-user events for this screen. onDestroy
        // removes the listener.
        Dependencies.getSocketManager().connect(postDetailListener);
    }

    /**
     * Must run before any content is built. whiteLabelColor is reused for the checklist background, comment
     * names, audio, PDF and CTA views. Color.parseColor throws on a string it cannot parse.
     */
    private void settingWhiteLabel() {
        // The colour is read from a static presenter on the settings screen, so it is only
        // available once that presenter exists. Otherwise every white-label spot uses its default
        // colour.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            whiteLabelColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (whiteLabelColor != null) {
                llCompletionChecklist.getBackground().setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, for example after writing or editing a
        // comment, unless the return was from the full-screen video player.
        if (!returnedFromFullScreen) {
            trainingPostDetailPresenter.postOpenStatus(postId);
            trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
        }
        returnedFromFullScreen = false;
    }

    @OnClick(R.id.imgAvatar)
    public void onClickAvatar() {
        UserDBEntity userDB = UserDBEntity.get();
        // requireNonNull throws if no user is stored locally, so this tap assumes a signed-in
        // session.
        Navigator.openUserProfile(this, DataMapper.getUser(Objects.requireNonNull(userDB)).user_id);
    }

    /**
     * Runs on every reload. Comments are filtered and sorted before paging so the first page shows
     * the newest visible ones. The whole body sits in one try block, so any exception skips the
     * remaining steps, including hiding the progress bar and building the checklist and comments,
     * and is only printed.
     */
    private void setup(TraningPostDetail post) {
        // Clears comment rows from the previous load so a reload does not append a second copy.
        layoutCommentsContainer.removeAllViews();
        mAllComments = post.comments;
        mAllComments = hideCommentTrainningReportedByMe(mAllComments);
        sortComments();

        TraningPostDetail.Author author;
        UserDBEntity userDB;
        String tierTitleColor;
        // When the "IS_SHOW_AUTHOR" flag in the "ENVIRONMENT" preferences is false, which is the
        // default, the author line shows the coloured tier title instead of the author.
        boolean show = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE).
                getBoolean("IS_SHOW_AUTHOR", false);

        try {
            tvTitle.setText(post.title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(getResources().getColor(android.R.color.black));
            tvImageTitle.setText(post.title);
            tvSummary.setText(post.summary);
            // A negative like count from the server is displayed as 0.
            if (post.like_count >= 0) {
                tvLikedNumber.setText(String.valueOf(post.like_count));
            } else {
                tvLikedNumber.setText("0");
            }
            tvCommentNumber.setText(String.valueOf(post.total_comments));

            updateLikeButtonState(post.liked);

            tvSharedNumber.setText(Integer.toString(post.shares_count));

            // Colour used inside the HTML of the author and tier label. It falls back to a fixed
            // blue when no white-label colour is set.
            if (TextUtils.isEmpty(whiteLabelColor)) {
                tierTitleColor = "#4a90e2";
            } else {
                tierTitleColor = whiteLabelColor;
            }

            // Only the first author is shown. Author.getAuthor receives the colour, the post title
            // and the localised "author of" template.
            if (post.authors.size() > 0 && show) {
                author = post.authors.get(0);
                if (post != null) {
                    tvAuthorName.setText(author.getAuthor(tierTitleColor, post.title, getResources().getString(R.string.channel_post_detail_author_of_tier)));
                } else if (tierTitle != null) {
                    tvAuthorName.setText(author.getAuthor(tierTitleColor, tierTitle, getResources().getString(R.string.channel_post_detail_author_of_tier)));
                } else {
                    String contentTxt = author.first_name + " " + author.last_name;
                    tvAuthorName.setText(contentTxt);
                }
                tvDate.setText(DateUtils.getDisplayTimeDetail(this, post.timestamp));

                // Prefers the small avatar file and falls back to the full-size image name when
                // the small one is empty.
                if (!TextUtils.isEmpty(author.image_name_small)) {
                    Timber.d(AWSUtils.getUri(author.image_path, author.image_name_small).toString());
                    AWSUtils.displayCircularImage(this, imgAuthor, null, author.image_path, author.image_name_small);
                } else {
                    AWSUtils.displayCircularImage(this, imgAuthor, null, author.image_path, author.image_name);
                }
            } else {
                // Without an author the avatar is hidden. The tier title is wrapped in a font tag
                // with tierTitleColor and rendered through Html.fromHtml.
                imgAuthor.setVisibility(View.GONE);
                String textFormat;
                if (post != null) {
                    textFormat = " <font color=\"" + tierTitleColor + "\">" + post.tier.title + "</font> ";
                    tvAuthorName.setText(Html.fromHtml(textFormat));
                    tvDate.setText(DateUtils.getDisplayTimeDetail(this, post.timestamp));
                } else if (tierTitle != null) {
                    textFormat = " <font color=\"" + tierTitleColor + "\">" + tierTitle + "</font> ";
                    tvAuthorName.setText(Html.fromHtml(textFormat));
                    tvDate.setText(DateUtils.getDisplayTimeDetail(this, post.timestamp));
                } else {
                    tvAuthorName.setText("");
                }

            }
            // Stores the current post title in preferences under the key "title".
            PreferencesManager.setPreferenceByKey(this, "title", post.title);
            // Uses the medium cover image when present, otherwise the original image name.
            if (!TextUtils.isEmpty(post.image_name_med)) {
                Timber.d(post.image_name_med);
                AWSUtils.displayImage(this, imageTraining, null, post.image_path, post.image_name_med);
            } else {
                AWSUtils.displayImage(this, imageTraining, null, post.image_path, post.image_name);

            }
            // The signed-in user's own avatar next to the comment box. It is skipped when no user
            // is stored.
            userDB = UserDBEntity.get();
            if (userDB != null) {
                AWSUtils.displayCircularImage(this, imgAvatar, userDB.image_path, userDB.image_name_small);

            }
            progressBar.setVisibility(View.GONE);

            // Paging restarts from the newest comment after each reload, matching the
            // removeAllViews above.
            nextIndex = 0;
            setupUiForCompletionChecklist();
            addPreviousComments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("test", "count: " + layoutCommentsContainer.getChildCount());
    }

    /**
     * Removes comments flagged by the current user in place and returns the same list. The i--
     * re-examines the index that the next element shifts into. For example, with [A flagged, B], A
     * is removed, i drops to -1, and the loop then checks B at index 0.
     */
    private List<TraningPostDetail.Comment> hideCommentTrainningReportedByMe(List<TraningPostDetail.Comment> mAllComments) {
        for (int i = 0; i < mAllComments.size(); i++) {
            if (mAllComments.get(i).bad_flagged_by_me == true){
                mAllComments.remove(i);
                i--;
            }
        }
        return mAllComments;
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        AltazoManager.getInstance().sendAnalytics("Usage","Post","Commented");
        Navigator.openTrainningComment(this, levelId, tierId, postId, true);
    }

    @OnClick(R.id.tvAuthorName)
    public void onClickAuthor() {
        // Opens the profile of the first author, the same one shown in the header.
        if (post != null && post.authors.size() > 0) {
            Navigator.openUserProfile(this, DataMapper.getAuthor(post.authors.get(0)).user_id);
        }
    }

    @OnClick(R.id.btnLike)
    public void like() {
        if (post != null) {
            if (post.liked) {
                trainingPostDetailPresenter.postRecommend(new RecommendPostRequest(postId, 0), false);
                AltazoManager.getInstance().sendAnalytics("Usage","Post","Liked");
            } else {
                createActivities();
                trainingPostDetailPresenter.postRecommend(new RecommendPostRequest(postId, 5), true);
                AltazoManager.getInstance().sendAnalytics("Usage","Post","Unliked");

            }
            updateLikeButtonState(!post.liked);
        }

    }

    @OnClick(R.id.btnBack)
    public void back() {
        onCompleted();
        finish();
    }

    @Override
    public void onBackPressed() {
        // onCompleted still runs after super, because the activity is only scheduled to finish,
        // not yet destroyed.
        super.onBackPressed();
        onCompleted();
        finish();
    }

    /**
     * Shows the congratulation only when completion happened during this visit. For example,
     * entering with previouslyCompleted false and leaving after a reload that reports completed
     * true opens it; entering already completed does not.
     */
    private void onCompleted() {
        clearTrainingFromUserModel();
        if (post != null && post.completed && !previouslyCompleted) {
            Navigator.openCompletionCongratulation(this);
            AltazoManager.getInstance().sendAnalytics("Usage","Post","Complete");
        }
    }

    /**
     * Clears the training position saved on the local user record, the traning_* fields. It saves
     * only when a post id is stored, avoiding a write when there is nothing to clear.
     */
    private void clearTrainingFromUserModel() {
        UserDBEntity userEntity = UserDBEntity.get();
        if (userEntity != null) {
            if (!TextUtils.isEmpty(userEntity.traning_post_id)) {
                userEntity.traning_level_id = "";
                userEntity.traning_tier_id = "";
                userEntity.traning_tier_title = "";
                userEntity.traning_post_id = "";
                userEntity.save();

            }
        }
    }

    @OnClick(R.id.btnShare)
    public void share() {
        AltazoManager.getInstance().sendAnalytics("Usage","Post","Shared");
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions();
    }

    /**
     * Builds a Branch short link whose metadata carries the sharing user and this post's level,
     * tier, title and post ids, so the link can point back to this post. Without a stored user or
     * a cover image nothing happens.
     */
    private void callMoreShareOptions() {
        UserDBEntity user = UserDBEntity.get();

        if (user == null) {
            return;
        }

        if (post == null
                || post.image_path == null
                || post.image_name == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("refer", user.user_id)
                .addCustomMetadata("refer_first_name", user.first_name)
                .addCustomMetadata("refer_last_name", user.last_name)
                .addCustomMetadata("refer_image_name", user.image_name)
                .addCustomMetadata("refer_image_path", user.image_path)
                .addCustomMetadata("training_level_id", levelId)
                .addCustomMetadata("training_tier_id", tierId)
                .addCustomMetadata("training_tier_title", tierTitle)
                .addCustomMetadata("training_post_id", postId);

        String url = AWSUtils.getUri(post.image_path, post.image_name).toString();
        branchUniversalObject = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(post.title)
                .setContentImageUrl(url)
                .setContentDescription(post.summary)
                .setContentMetadata(metadata);

        LinkProperties lp = new LinkProperties();
        // generateShortUrl answers asynchronously. The callback always hides the progress bar, but
        // it opens the chooser only when no error came back, so a failed link ends silently.
        branchUniversalObject.generateShortUrl(this, lp,
                (url1, error) -> {
                    progressBar.setVisibility(View.GONE);
                    if (error == null) {
                        String message = String.format(getString(R.string.share_message_post), post.title, getString(R.string.app_name), url1);
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, url1);
                        Intent openInChooser = new Intent();
                        // ACTION_PICK_ACTIVITY returns the chosen app's intent as a result instead
                        // of launching it. onActivityResult can then count the share before
                        // starting that intent.
                        openInChooser.setAction(Intent.ACTION_PICK_ACTIVITY);
                        openInChooser.putExtra(Intent.EXTRA_TITLE, getString(R.string.dialog_share_options_plain_text));
                        openInChooser.putExtra(Intent.EXTRA_INTENT, sendIntent);

                        startActivityForResult(openInChooser, SHARE_REQUEST);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UIUtils.hideKeyboard(TrainingPostDetailActivity.this, linearLayout);
        if (resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();
            switch (requestCode) {
                // The full-screen player returns the video URL, whether it finished, and the
                // position reached. A finished video is reported complete with event id 0;
                // otherwise the inline player resumes at that position. videoUrl must be non-null
                // here because isEmpty is called on it.
                case VideoHelper.REQUEST_FULL_SCREEN:
                    if (bundle != null && !bundle.isEmpty()) {
                        returnedFromFullScreen = true;
                        String videoUrl = data.getStringExtra("video_url");
                        boolean isComplete = data.getBooleanExtra("video_complete", false);
                        int position = data.getIntExtra("video_position", 0);

                        if (isComplete && !videoUrl.isEmpty()) {
                            onVideoComplete(0, videoUrl);
                        } else if (!videoUrl.isEmpty()) {
                            VideoHelper.getInstance(TrainingPostDetailActivity.this).resumePlay(videoUrl, position, scrollView);
                        }
                    }
                    break;
                case 103:

                    break;
                // The share is counted with the presenter before relaunching. The picked intent is
                // started only if it is ACTION_SEND and resolves to another app's package. The URI
                // permission grant flags are removed first, so the relaunched intent carries no
                // URI grants from this app.
                case SHARE_REQUEST:
                    trainingPostDetailPresenter.setSharedContent(postId, 1);
                    ComponentName target = data.resolveActivity(getPackageManager());
                    if (Intent.ACTION_SEND.equals(data.getAction())
                            && target != null
                            && !getPackageName().equals(target.getPackageName())) {
                        data.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        startActivity(data);
                    }
                    break;

            }
        }
    }


    @OnClick(R.id.tvSeeAllComments)
    public void viewAllComments() {
        Navigator.openTrainningComment(this,levelId,  tierId,  postId, false  );
    }

    @OnClick(R.id.btnSeePreviousComments)
    public void seePreviousComments() {
        addPreviousComments();
    }

    @OnClick(R.id.btnViewImage)
    public void viewImage() {
        String imageNameToShow = post.image_name;
        if (!StringUtil.isEmptyString(post.image_name_large)) {
            imageNameToShow = post.image_name_large;
        }

        Navigator.openImageViewerActivity(this, post.image_path, imageNameToShow, TrainingPostDetailActivity.TAG);
    }

    @OnClick(R.id.tvBack)
    public void backToCourse() {
        finish();
        onCompleted();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof TraningPostDetail.Content) {
            content = (TraningPostDetail.Content) tag;

            if (PostContentType.IMAGE.toString().equals(content.content_type_id)) {
                Intent i = new Intent(this, ImageViewerActivity.class);
                i.putExtra("ImageViewerActivity.PHOTO_PATH", content.file_path);
                String imageNameToShow = content.file_name;
                if (!StringUtil.isEmptyString(content.file_name_large)) {
                    imageNameToShow = content.file_name_large;
                }
                i.putExtra("ImageViewerActivity.PHOTO_NAME", imageNameToShow);
                startActivity(i);
            }
        }
    }

    /**
     * Sorts contents by order first. This runs from setup before setViews, so the content views
     * are built in that order. The video and audio rows are switched on when such content exists;
     * this method never hides them. A completed post checks all three rows; otherwise the lesson,
     * video and audio rows follow their own completion checks.
     */
    private void setupUiForCompletionChecklist() {
        if (post.contents != null && post.contents.size() > 0) {
            sortContents();
            layoutCompletionChecklist.setVisibility(View.VISIBLE);
            for (TraningPostDetail.Content content : post.contents) {
                if (PostContentType.VIDEO.toString().equals(content.content_type_id) ||
                        PostContentType.VIMEO.toString().equals(content.content_type_id) ||
                        PostContentType.S3VIDEO.toString().equals(content.content_type_id)) {
                    layoutVideo.setVisibility(View.VISIBLE);
                } else if (PostContentType.MP3.toString().equals(content.content_type_id)) {
                    layoutAudio.setVisibility(View.VISIBLE);
                }
            }
        } else {
            layoutCompletionChecklist.setVisibility(View.GONE);
        }
        if (post.completed) {
            imgCheck.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(getResources().getColor(R.color.checked_item_text));
            imgLesson.setImageResource(R.drawable.icn_lessonchecklist_lesson_checked);
            tvVideo.setTextColor(getResources().getColor(R.color.checked_item_text));
            imgVideo.setImageResource(R.drawable.icn_lessonchecklist_video_checked);
            tvAudio.setTextColor(getResources().getColor(R.color.checked_item_text));
            imgAudio.setImageResource(R.drawable.icn_lessonchecklist_audio_checked);
        } else {
            if (post.isOtherContentsCompleted()) {
                tvLesson.setTextColor(getResources().getColor(R.color.checked_item_text));
                imgLesson.setImageResource(R.drawable.icn_lessonchecklist_lesson_checked);
            } else {
                tvLesson.setTextColor(getResources().getColor(R.color.warmGrey));
                imgLesson.setImageResource(R.drawable.icn_lessonchecklist_lesson);
            }
            if (post.isAllVideosCompleted()) {
                tvVideo.setTextColor(getResources().getColor(R.color.checked_item_text));
                imgVideo.setImageResource(R.drawable.icn_lessonchecklist_video_checked);
            } else {
                tvVideo.setTextColor(getResources().getColor(R.color.warmGrey));
                imgVideo.setImageResource(R.drawable.icn_lessonchecklist_video);
            }
            if (post.isAllAudiosCompleted()) {
                tvAudio.setTextColor(getResources().getColor(R.color.checked_item_text));
                imgAudio.setImageResource(R.drawable.icn_lessonchecklist_audio_checked);
            } else {
                tvAudio.setTextColor(getResources().getColor(R.color.warmGrey));
                imgAudio.setImageResource(R.drawable.icn_lessonchecklist_audio);
            }
        }
    }

    @Override
    public void showUnPublished() {
        // Informs the user that the post reached by this route is unpublished.
        String msg = getString(R.string.error_notification_goto_post);
        DialogFactory.createDialogUnPublished(this, msg);
    }

    @Override
    public void goToTrainning(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId,tierId, tierTitle, postId);
    }

    @Override
    public void setPreviousCompleted(TraningPostDetail result) {
        this.previouslyCompleted = result.completed;
    }

    /**
     * Socket events trigger a full reload only when they touch a comment, or a comment author, in
     * the loaded post. Other events are ignored.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            checkCommentIdAndRefresh(deleteCommentEvent.deleted_comment_id);
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            checkCommentIdAndRefresh(editCommentEvent.comment_id);
        }

        @Override
        public void onHideUserContent(String user_id) {
            checkCommentUserIdAndRefresh(user_id);
        }
    };


    @Override
    public void showContentLocked() {
        // Closing the dialog finishes the activity, so a locked post cannot be read from behind
        // the dialog.
        if (lockedPostDialog == null) {
            lockedPostDialog = DialogFactory.createDialogWithInfo(
                    getContext(), (dialog) -> finish(), getContext().getString(R.string.payment_currently_locked));
        }
        if (!lockedPostDialog.isShowing()) {
            lockedPostDialog.show();
        }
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

    /**
     * Entering YouTube full screen forces landscape and leaving it forces portrait, before the
     * player view switches its own layout.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayerView youTubePlayerView) {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                    @Override
                    public void onYouTubePlayerEnterFullScreen() {
                        TrainingPostDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        youTubePlayerView.enterFullScreen();
                    }

                    @Override
                    public void onYouTubePlayerExitFullScreen() {
                        TrainingPostDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        youTubePlayerView.exitFullScreen();
                    }
                }
        );
    }

    private int youtubeAPIIndex;
    /**
     * Overwritten for each item while setViews loops and by onClick for a tapped image. The click
     * lambdas below therefore capture locals such as videoId and linkTo rather than reading this
     * field later.
     */
    private TraningPostDetail.Content content;

    /**
     * Rebuilds one view per content item, in the order left by sortContents, into containerViews.
     * The type is chosen by comparing content_type_id with each PostContentType's toString(); an
     * unmatched type adds nothing. If contents is null nothing is built and the scroll view stays
     * hidden.
     */
    private void setViews() {
        youtubeAPIIndex = 0;
        List<TraningPostDetail.Content> contents = post.contents;
        if (contents != null) {
            try {
                // Views from the previous load are dropped, since this runs on every reload. A
                // failure here is printed and building continues.
                containerViews.removeAllViewsInLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The font is loaded once per build and shared by the plain and HTML text views.
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");

            scrollView.setVisibility(View.VISIBLE);
            for (int i = 0; i < contents.size(); i++) {
                content = contents.get(i);

                String content_type_id = content.content_type_id;
                View view = null;

                if (PostContentType.VIDEO.toString().equals(content_type_id)) {
                    // For YouTube items file_name holds the video id. Registering the player as a
                    // lifecycle observer ties it to this activity. cueVideo loads from 0 without
                    // starting playback, and the ENDED state reports completion by that same id
                    // through onMediaComplete.
                    String videoId = content.file_name;
                    YouTubePlayerView youTubePlayerView = new YouTubePlayerView(this);
                    view = youTubePlayerView;
                    getLifecycle().addObserver(youTubePlayerView);
                    addFullScreenListenerToPlayer(youTubePlayerView);
                    youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(YouTubePlayer youTubePlayer) {
                            youTubePlayer.cueVideo(videoId, 0);
                        }

                        @Override
                        public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {

                            super.onStateChange(youTubePlayer, state);
                            if (state == PlayerConstants.PlayerState.ENDED) {
                                onMediaComplete(0, videoId);
                            }
                        }

                        @Override
                        public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
                            super.onError(youTubePlayer, playerError);
                            Timber.e("------------ YOUTUBE!!!!!! -------- " + playerError.name());
                        }
                    });
                } else if (PostContentType.VIMEO.toString().equals(content_type_id)) {
                    // Vimeo and S3 videos use the same helper and pass scrollView and this
                    // activity for full-screen handling and completion callbacks.
                    view = VideoHelper.getInstance(this).getVideoView(content.file_name, content.file_path, scrollView, this);
                } else if (PostContentType.S3VIDEO.toString().equals(content_type_id)) {
                    view = VideoHelper.getInstance(this).getVideoView(content.file_name, content.file_path, scrollView, this);
                } else if (PostContentType.MP3.toString().equals(content_type_id)) {
                    AudioModel audioModel = new AudioModel();
                    // The playable path is file_path and file_name joined with no separator.
                    // Artwork and link title come from the post itself, and the item's loop index
                    // is passed to the helper.
                    audioModel.audioPath = content.file_path + content.file_name;
                    audioModel.titlePost = content.text;
                    audioModel.subtitlePost = content.summary;
                    audioModel.imgPath = post.image_path;
                    audioModel.imgName = post.image_name_large;
                    audioModel.hyperLinkTitle = post.title;
                    audioModel.postId = postId;
                    audioModel.contentId = content.id;
                    audioModel.completed = content.isCompleted();
                    view = audioHelper.addAudio(i, this, audioModel, whiteLabelColor,
                            model -> Navigator.openFullScreenAudio(getContext(), model));
                } else if (PostContentType.PDF.toString().equals(content_type_id)) {
                    view = PDFHelper.getInstance(this).getPDFView(content.file_path, content.file_name, content.summary, content.text, content.id, this, whiteLabelColor);
                } else if (PostContentType.IMAGE.toString().equals(content_type_id)) {
                    // Each image view is tagged with its Content and routed to onClick to open the
                    // full-size viewer.
                    view = LayoutInflater.from(this).inflate(R.layout.view_post_details_image, null);
                    ImageView imageView = view.findViewById(R.id.channelImage);
                    ProgressBar progressBar = view.findViewById(R.id.progressBarImage);
                    AWSUtils.displayImage(this, imageView, content.file_path, content.file_name, progressBar);
                    view.setTag(content);
                    view.setOnClickListener(this);
                } else if (PostContentType.TEXT.toString().equals(content_type_id)) {
                    view = TextHelper.getInstance(this).getTextView(content.text, face);
                } else if (PostContentType.HTML_TEXT.toString().equals(content_type_id)) {
                    // The HTML text is inserted into the html_cda_format string resource before
                    // rendering.
                    view = TextHelper.getInstance(this).getHtmlTextView(getString(R.string.html_cda_format, content.text), face);
                } else if (PostContentType.CTA.toString().equals(content_type_id)) {
                    LinkTo linkTo = content.linkto;
                    // External links open in the browser and internal links in the in-app web
                    // view. Anything else is mapped to an action type from linkTo.value, and type
                    // 1 is skipped.
                    view = ButtonHelper.getInstance(this).getButtonCTAView(whiteLabelColor, content.linkto.title, v -> {
                        if (linkTo != null) {
                            if (linkTo.isExternalLink()) {
                                Navigator.openWebExternalURL(getContext(), linkTo.url);
                            } else if (linkTo.isInternalLink()) {
                                Navigator.openSkyLabWebView(getContext(), linkTo.url);
                            } else {
                                final int actionType = actionHandler.getActionType(linkTo.value);
                                if (actionType != 1) {
                                    actionHandler.processLinkAction(actionType, linkTo.linkToData);
                                }
                            }
                        }
                    }, content.id);
                }

                if (view != null) {
                    containerViews.addView(view);
                }

            }
            // Redrawn after the build so the checklist matches the current contents.
            setupUiForCompletionChecklist();
        }
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, getString(R.string.message_error_occur), Toast.LENGTH_SHORT).show();
    }

    /**
     * Adjusts the count locally instead of reloading, and an unlike never drops it below 0. For
     * example, a count of 4 becomes 5 on a successful like, and 0 stays 0 on an unlike.
     */
    @Override
    public void showRecommendSuccess(boolean isLiked) {
        if (post == null || btnLike == null) {
            return;
        }

        if (isLiked) {
            post.like_count += 1;
        } else {
            if (post.like_count > 0) {
                post.like_count -= 1;
            }
        }

        post.liked = isLiked;
        updateLikeButtonState(post.liked);
        if (tvLikedNumber != null) {
            tvLikedNumber.setText(String.valueOf(post.like_count));
        }
    }

    @Override
    public void showRecommendFail() {
        // Restores the icon from post.liked, which the failed request never changed.
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
        updateLikeButtonState(post.liked);
    }

    @Override
    public void showMessageError(String messageError) {
        Toast.makeText(this, messageError, Toast.LENGTH_SHORT).show();
        updateLikeButtonState(post.liked);
    }

    /**
     * The filled heart keeps its own colours. The empty heart is tinted with the branding colour
     * once that colour arrives.
     */
    private void updateLikeButtonState(boolean isLiked) {
        if (btnLike == null) {
            return;
        }

        if (isLiked) {
            btnLike.setImageResource(R.drawable.icn_big_heart);
        } else {
            btnLike.setImageResource(R.drawable.icn_big_heart_empty);
            setLikeEmptyWithBrandingColor();
        }
    }

    private void setLikeEmptyWithBrandingColor() {
        // The branding colour is fetched off the main thread through JobExecutor and delivered on
        // UIThread. The tint is then applied to whatever drawable btnLike shows at that moment,
        // and parseColor throws on a code it cannot parse.
        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        new GetBrandingColor(repository, new JobExecutor(), new UIThread()).execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String colorCode) {
                super.onNext(colorCode);
                DrawableCompat.setTint(btnLike.getDrawable(), Color.parseColor(colorCode));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void showMessageErrorPaidPost() {
        Toast.makeText(this, R.string.message_error_paid_post, Toast.LENGTH_SHORT).show();
        finish();
        clearTrainingFromUserModel();
    }

    @Override
    public void reportFlagCommentSuccess() {
        if (trainingPostDetailPresenter != null) {
            trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
            DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {

                }
            }).show();
        }
    }


    @Override
    public void deleteCommentSuccess(String commentId) {
        Timber.d("Delete comment success");
        View viewsToRemove = layoutCommentsContainer.findViewWithTag(commentId);
        layoutCommentsContainer.removeView(viewsToRemove);
    }


    @Override
    public void deleteCommentFail() {
        Timber.d("Delete comment fail");
        Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads after a completion update so the checklist and post.completed reflect the server,
     * which lets onCompleted detect a newly completed post.
     */
    @Override
    public void updateContentSuccess(){
        trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String idPost) {
        if (trainingPostDetailPresenter != null && !StringUtil.isEmptyString(postId)) {
            trainingPostDetailPresenter.deleteComment(postId, idPost);
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        closeReportButton();
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {

    }

    @Override
    public void showPostOpenStatusFail() {

    }

    @Override
    public void showPostOpenStatusSuccess() {

    }

    /**
     * Closes the swipe options on every tagged comment row with animation. A row whose swipe
     * layout cannot be used throws, and the exception is ignored.
     */
    final void closeReportButton() {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View layoutCommentsContainers = layoutCommentsContainer.getChildAt(i);
                if (layoutCommentsContainers != null && layoutCommentsContainers.getTag() != null) {
                    try {
                        SwipeLayout layoutReport = layoutCommentsContainers.findViewById(R.id.item_comment_swipe);
                        layoutReport.close(true);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Opens the swipe options only on the row whose tag equals this comment id, leaving other rows
     * as they are.
     */
    private void openReportButton(String idComment) {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View layoutCommentsContainers = layoutCommentsContainer.getChildAt(i);
                if (layoutCommentsContainers != null
                        && layoutCommentsContainers.getTag() != null
                        && layoutCommentsContainers.getTag().equals(idComment)) {
                    try {
                        SwipeLayout layoutReport = layoutCommentsContainers.findViewById(R.id.item_comment_swipe);
                        layoutReport.open(true);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        actionHandler.removeActionPerformListener();
        Dependencies.getSocketManager().offPostDetailListener();
        if (audioHelper != null) {
            audioHelper.destroyAll();
        }
        super.onDestroy();
    }

    /**
     * Records the "recommendPost" activity. The ids are attached only when all three are
     * non-empty; otherwise an empty Data is sent.
     */
    private void createActivities() {
        List<String> listActionName = Collections.singletonList("recommendPost");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        if (!TextUtils.isEmpty(levelId) && !TextUtils.isEmpty(tierId) && !TextUtils.isEmpty(postId)) {
            data.post_id = postId;
            data.tier_id = tierId;
            data.level_id = levelId;
        }
        trainingPostDetailPresenter.createActivities(listActionName, data);
    }

    @Override
    public void onScrolledToEnd() {
        if (post.isOtherContentsCompleted() || post.contents == null || post.contents.size() <= 0) {
            return;
        }
        List<ContentRequest> contentRequests = new ArrayList<>();
        for (TraningPostDetail.Content content : new ArrayList<>(post.contents)) {
            if (!content.isCompleted()) {
                if (!PostContentType.MP3.toString().equals(content.content_type_id) &&
                        !PostContentType.VIDEO.toString().equals(content.content_type_id) &&
                        !PostContentType.VIMEO.toString().equals(content.content_type_id) &&
                        !PostContentType.S3VIDEO.toString().equals(content.content_type_id)) {
                    ContentRequest contentRequest = new ContentRequest(postId, content.id, 100);
                    contentRequests.add(contentRequest);
                    content.percent_complete = 100;
                    post.contents.add(content);
                }
            }
        }
        if (contentRequests.size() > 0) {
            setupUiForCompletionChecklist();
            PostCompleteContentRequest request = new PostCompleteContentRequest(contentRequests);
            trainingPostDetailPresenter.updateCompletionContent(request);
        }
    }

    @Override
    public void onVideoComplete(int eventId, String fileName) {
        onMediaComplete(eventId, fileName);
    }

    @Override
    public void onYoutubeComplete(int eventId, String fileName) {
        onMediaComplete(eventId, fileName);
    }

    /**
     * Sends a completion request for the first incomplete video item whose file_name matches, then
     * stops. Already completed or unmatched videos send nothing. No local state changes here; the
     * checklist updates after updateContentSuccess reloads the post.
     */
    private void onMediaComplete(int eventId, String fileName) {
        for (TraningPostDetail.Content content : post.contents) {
            if (!content.isCompleted()) {
                if (content.content_type_id.equals(PostContentType.VIDEO.toString()) ||
                        content.content_type_id.equals(PostContentType.VIMEO.toString()) ||
                        content.content_type_id.equals(PostContentType.S3VIDEO.toString())) {
                    if (content.file_name.equals(fileName)) {
                        List<ContentRequest> contentRequests = new ArrayList<>();
                        ContentRequest contentRequest = new ContentRequest(postId, content.id, 100);
                        contentRequests.add(contentRequest);
                        PostCompleteContentRequest request = new PostCompleteContentRequest(contentRequests);
                        trainingPostDetailPresenter.updateCompletionContent(request);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Only the exit from full screen is handled here, by forcing portrait.
        if (!isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onOpenedPDF(String contentId) {
        // Opening a PDF is only logged and does not count toward completion here.
        if (contentId != null) {
            Timber.d("pdf content id: %s", contentId);
        }
    }

    /**
     * Sorts with the newest timestamp first. Comments without a timestamp go to the front, followed
     * by those whose date cannot be parsed.
     */
    private void sortComments() {
        Collections.sort(mAllComments, (lhs, rhs) -> {
            if (lhs.timestamp == null && rhs.timestamp == null) {
                return 0;
            }
            if (rhs.timestamp == null) {
                return 1;
            }
            if (lhs.timestamp == null) {
                return -1;
            }

            // New formatters are created for every comparison. Each side is tried first with the
            // zone-name pattern and then with the fractional-seconds pattern.
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSSSSSZ");

            Date date1 = null;
            try {
                date1 = df1.parse(lhs.timestamp);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
            if (date1 == null) {
                try {
                    date1 = df2.parse(lhs.timestamp);
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
            }

            Date date2 = null;
            try {
                date2 = df1.parse(rhs.timestamp);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
            if (date2 == null) {
                try {
                    date2 = df2.parse(rhs.timestamp);
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
            }

            if (date1 == null || date2 == null) {
                // If only one side parsed, the unparsable side sorts first.
                return date1 == null && date2 == null ? 0 : date1 == null ? -1 : 1;
            }

            // Later times sort first: if lhs is newer than rhs, -1 places lhs ahead.
            return date1.getTime() > date2.getTime() ? -1 : 1;
        });
    }

    /**
     * Ascending by order. Collections.sort is stable, so items with equal order keep the order the
     * server sent.
     */
    private void sortContents() {
        Collections.sort(post.contents, (lhs, rhs) -> {
            if (lhs.order < rhs.order) {
                return -1;
            } else if (lhs.order > rhs.order) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    @Override
    public void showContentUI(TraningPostDetail post) {
        // The post is stored before the lock check so that later handlers, and onCompleted after
        // the dialog closes the screen, see the latest state. The null check skips building when
        // the bound views are unavailable.
        this.post = post;
        if (this.post.access_locked || !this.post.is_published) {
            showContentLocked();
        } else {
            if (layoutCommentsContainer != null) {
                setup(post);
                setViews();
            }
        }
    }

    @Override
    public void onPause() {
        // Reverse of the entering animation set in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio stops whenever the screen is no longer visible, not only when it is destroyed.
        AudioHelper.getInstance().stopAllAudio();
    }

    /**
     * Appends up to three older comments below those shown. For example, with 7 comments: the
     * first call adds indexes 0 to 2 and shows the button; the second adds 3 to 5 with the button
     * still shown; the third adds index 6 and hides it. Any later call computes a negative count
     * and adds nothing. "No comments" appears only when the filtered list is empty.
     */
    private void addPreviousComments() {
        int commentNumbers;
        if (mAllComments.size() - this.nextIndex > 3) {
            commentNumbers = 3;
        } else {
            commentNumbers = mAllComments.size() - this.nextIndex;
        }

        btnSeePreviousComments.setVisibility((mAllComments.size() - this.nextIndex > 3) ? View.VISIBLE : View.GONE);
        tvNoComments.setVisibility((mAllComments.size() > 0) ? View.GONE : View.VISIBLE);
        if (commentNumbers > 0) {
            int limitedCount = this.nextIndex + commentNumbers;
            for (int i = this.nextIndex; i < limitedCount; i++) {
                addCommentViews(mAllComments.get(i));
            }
            this.nextIndex += 3;
        }
    }

    /**
     * Builds one swipeable comment row. The name takes the white-label colour or the fixed blue,
     * and tapping the body reveals the option buttons. The row is tagged with the comment id so
     * that delete, open and close can find it. A null comment adds nothing.
     */
    private void addCommentViews(TraningPostDetail.Comment comment) {
        if (comment != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.comment_list_items, null);
            ImageView imgComment = view.findViewById(R.id.imageComment);
            imgComment.setOnClickListener(v -> {
                Navigator.openUserProfile(this, DataMapper.getUserDb(comment.user).user_id);
            });
            TextView tvTitle = view.findViewById(R.id.textName);
            tvTitle.setTextColor(Color.parseColor(TextUtils.isEmpty(whiteLabelColor) ? "#4A90E2" : whiteLabelColor));

            tvTitle.setOnClickListener(v -> {
                Navigator.openUserProfile(this, DataMapper.getUserDb(comment.user).user_id);
            });
            TextView textComment = view.findViewById(R.id.textComment);
            TextView textCommentTime = view.findViewById(R.id.textCommentTime);
            ProgressBar progressImage = view.findViewById(R.id.progressBarImage);
            SwipeLayout item_comment_swipe = view.findViewById(R.id.item_comment_swipe);
            LinearLayout layout_comment_opts = view.findViewById(R.id.layout_comment_opts);
            ImageButton btnReport = view.findViewById(R.id.btn_report_cmt);
            ImageButton btnEdit = view.findViewById(R.id.btn_edit_cmt);
            ImageButton btnDelete = view.findViewById(R.id.btn_delete_cmt);
            RelativeLayout rlDetail = view.findViewById(R.id.rlDetail);

            item_comment_swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
            item_comment_swipe.addDrag(SwipeLayout.DragEdge.Right, layout_comment_opts);

            rlDetail.setOnClickListener(v -> {
                openReportButton(comment.id);
            });

            if (comment.user != null) {
                tvTitle.setText(comment.user.first_name + " " + comment.user.last_name);

                try {
                    // Comment text is URL-decoded as UTF-8, so "+" becomes a space. On a decode
                    // failure the text view is left empty.
                    textComment.setText(URLDecoder.decode(comment.text, "UTF-8"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(comment.timestamp)) {
                    textCommentTime.setText(DateUtils.getDisplayTime(this, comment.timestamp));
                }

                AWSUtils.displayCircularImage(this, imgComment, progressImage, comment.user.image_path, comment.user.image_name);
            }
            btnReport.setOnClickListener(v -> {
                // Reporting sends the current user's id, this post and the comment id. Cancelling
                // closes every open swipe row.
                DialogFactory.createContentFlaggingDialog(getContext(), true, false, new FlagContentListener() {
                    @Override
                    public void onReportButtonListener(DialogInterface dialog) {
                        UserDBEntity user = UserDBEntity.get();
                        if (user != null) {
                            trainingPostDetailPresenter.reportActivityPost(user.user_id, postId, comment.id);
                        }
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {
                        closeReportButton();
                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface dialog) {

                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface dialog) {

                    }
                }).show();
            });

            btnEdit.setOnClickListener(v -> {
                // Editing requires a post id, a comment id and non-empty text. The edited text
                // appears through the reload in onResume.
                if (!StringUtil.isEmptyString(postId) && !StringUtil.isEmptyString(comment.id) && !StringUtil.isEmptyString(comment.text)) {
                    Navigator.openEditComment(TrainingPostDetailActivity.this, postId, comment.id, comment.text, REQUEST_EDIT_COMMENT,"lesson");
                }
            });

            btnDelete.setOnClickListener(v -> {
                // This activity is passed as the dialog's listener, so confirming reaches
                // onDeleteButtonListener.
                DialogFactory.createDeleteContentDialog(this, this, comment.id).show();
            });

            UserDBEntity user = UserDBEntity.get();
            // Authors of a comment get edit and delete on it; everyone else gets report only.
            if (comment.user != null && comment.user.user_id != null && user != null
                    && comment.user.user_id.equals(user.user_id)) {
                btnReport.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnReport.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                btnEdit.setVisibility(View.GONE);
            }

            // Admins can delete any comment and never see report. Edit still follows ownership.
            if (user != null && user.isAdmin()) {
                btnDelete.setVisibility(View.VISIBLE);
                btnReport.setVisibility(View.GONE);
            }

            view.setTag(comment.id);
            layoutCommentsContainer.addView(view);
        }
    }

}
