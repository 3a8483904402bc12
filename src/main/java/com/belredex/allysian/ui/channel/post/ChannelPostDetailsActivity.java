/*
 * Shows one channel post with its content blocks, like and share counts and a paged list of
 * comments, and sends progress and user actions to the server through ChannelPostDetailPresenter.
 * onCreate reads the post, channel and channel-title extras, binds the presenter and registers
 * with EventBus and the socket manager. onStart asks the presenter for the post, and the presenter
 * answers through showPostDetail, which runs setup for the header and comments and then
 * setPostDataList for the body. Comment deletions, report results and socket events all reload the
 * whole post the same way. The fields post, mAllComments and nextIndex carry the loaded post and
 * the comment paging between these calls.
 */
package com.belredex.allysian.ui.channel.post;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.QuoteSpan;
import android.view.Gravity;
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

import androidx.appcompat.widget.AppCompatButton;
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
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.LinkActionHandler;
import com.belredex.allysian.ui.main.LinkActionHandlerImpl;
import com.belredex.allysian.ui.pdf.PDFHelper;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import ul.media.audio.AudioHelper;
import ul.media.audio.AudioModel;
import ul.media.button.ButtonHelper;
import ul.media.html.HtmlTagHelper;
import ul.media.text.CustomQuoteSpan;
import ul.media.text.TextHelper;
import ul.media.video.VideoHelper;

/**
 * Acts as the presenter's view, as the delete-dialog listener for comments, and as the click
 * listener for image content blocks.
 */
public class ChannelPostDetailsActivity extends BaseActivity implements ChannelPostDetailPresenter.View, ListenerDeleteContent, View.OnClickListener {
    /**
     * Request code for the comment screen; a RESULT_OK under it reopens the comments and closes
     * this screen.
     */
    public static final int COMMENT_REQUEST = 1;
    /**
     * Passed to Navigator.openEditComment as the request code for the edit screen.
     */
    public static final int EDIT_COMMENT_REQUEST = 3;
    /**
     * Request code for the share picker; under RESULT_OK the picked intent is started and the
     * share is recorded.
     */
    private static final int SHARE_REQUEST = 2;

    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    /**
     * Holds the post's content blocks; setPostDataList empties and refills it.
     */
    @BindView(R.id.addView)
    LinearLayout addView;
    @BindView(R.id.btnLike)
    ImageButton btnLike;
    @BindView(R.id.tvLikedNumber)
    TextView tvLikedNumber;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.tvSharedNumber)
    TextView tvSharedNumber;
    /**
     * Holds one row per shown comment, each tagged with its comment id.
     */
    @BindView(R.id.layoutCommentsContainer)
    LinearLayout layoutCommentsContainer;
    @BindView(R.id.btnSeePreviousComments)
    Button btnSeePreviousComments;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.btnAddComment)
    Button btnAddComment;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.layoutImageAndAuthorAvatar)
    FrameLayout layoutImageAndAuthorAvatar;
    @BindView(R.id.scrollMain)
    ScrollView scrollView;
    @BindView(R.id.rootContainer)
    LinearLayout rootContainer;
    @BindView(R.id.pb_chanel_post_details)
    ProgressBar progressBar;
    /**
     * Both ids arrive as strings in the intent extras and are parsed with Integer.valueOf for each
     * detail request, so a non-numeric id throws NumberFormatException there.
     */
    String mPostId;
    ChannelPostDetailPresenter channelPostDetailPresenter;
    private String mChannelId;
    private String mChannelTitle;
    /**
     * Set by showPostDetail; most handlers dereference it, so they rely on the detail having
     * loaded first.
     */
    private PostDetail post;
    /**
     * Every view built for a content block, in display order; replaced by setup and cleared by
     * setPostDataList on each rebuild.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * Read only by backToChannel, where true also opens the channel detail screen.
     */
    private boolean isCardActivity = false;
    private LinkActionHandler actionHandler;
    /**
     * Same list object as post.contents once setPostDataList has sorted it; CTAListener searches
     * it by content id.
     */
    private List<PostDetail.Content> contentList;
    /**
     * Index in mAllComments of the first comment not yet shown; grows by three for each page.
     */
    private int nextIndex = 0;
    /**
     * Logged-in user read once in onCreate; share metadata and the admin flag for the report
     * dialog use this copy, while other methods read UserDBEntity.get() again.
     */
    private UserDBEntity user;
    /**
     * These two guards keep a second tap from sending another like or unlike request while one is
     * pending; the recommend callbacks clear them.
     */
    private boolean isLikeProcess = false;
    private boolean isUnlikeProcess = false;
    /**
     * Branding color as a hex string; this default stays until getWhiteLabelColor's async result
     * replaces it, so views built before then keep the default.
     */
    private String whiteLabelColor = "#4a90e2";
    private BranchUniversalObject branchUniversalObject;
    /**
     * Set when a full-screen video returns a result so that onStart skips one reload of the post;
     * onStart clears it.
     */
    private boolean returnedFromFullScreen = false;
    private AudioHelper audioHelper;
    /**
     * Path of the last MP3 block built: file_path followed directly by file_name.
     */
    private String mAudioPath;
    private int youtubeAPIIndex;
    /**
     * Shared by setPostDataList's loop and onClick, so it holds whichever block either of them
     * touched last.
     */
    private PostDetail.Content content;
    /**
     * Same list object as post.comments after setup removes reported comments and sorts it, so
     * those edits also change post.comments.
     */
    private List<PostDetail.Comment> mAllComments;
    private List<PostDetail.Comment> mAddedComments;

    /**
     * Wraps the drawable with DrawableCompat so tinting works across API levels, and uses SRC_IN
     * so the tint color shows only where the drawable itself is drawn, keeping its shape.
     */
    private static Drawable getTintedDrawable(Drawable drawable, int color) {
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, color);
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        return wrapDrawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Bundle extras = getIntent().getExtras();
        // getExtras is not null-checked, so the screen has to be started with extras;
        // channel_title may be absent, in which case setUpAuthorLayout shows the author name
        // without the title wording.
        mPostId = extras.getString("post_id");
        mChannelId = extras.getString("channel_id");
        mChannelTitle = extras.getString("channel_title");
        setContentView(R.layout.activity_channel_post_details);

        ServerAPI mServerAPI = Dependencies.getServerAPI();
        TaskDataRepository taskDataRepo = new TaskDataRepository(mServerAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(mServerAPI);

        // The action handler processes CTA links that are neither external nor internal URLs; the
        // listener supplies this activity for it to start screens from.
        actionHandler = new LinkActionHandlerImpl(this, mServerAPI);
        actionHandler.addActionPerformListener(new LinkActionHandler.IActionPerformListener() {
            @Override
            public void showErrorMessage(String message) {
                // The message argument is ignored and the fixed learn-dialog text is shown
                // instead.
                DialogFactory.createDialogError(ChannelPostDetailsActivity.this, getString(R.string.home_dialog_learn_message));
            }

            @Override
            public Activity getActionCallActivity() {
                return ChannelPostDetailsActivity.this;
            }

            @Override
            public void showLoadingProgress() {

            }

            @Override
            public void dismissLoadingProgress() {

            }

            @Override
            public int getRequestCode() {
                // Returns 1, the same value as COMMENT_REQUEST, so a RESULT_OK delivered under
                // this code takes the COMMENT_REQUEST branch of onActivityResult.
                return 1;
            }
        });

        List<String> keys = new ArrayList<>();
        keys.add("share");
        keys.add("commenting");
        // Registers share and commenting as badge keys with BaseActivity.
        setBadgeKeys(keys);

        channelPostDetailPresenter = new ChannelPostDetailPresenter(taskDataRepo, channelDataRepository);
        // The presenter has to be bound here because onStart issues the first detail request
        // through it.
        channelPostDetailPresenter.bindView(this);


        user = UserDBEntity.get();

        // Receives the scroll view, the cover and header views and this activity, and is attached
        // below as the scroll-change listener.
        ScrollPositionObserver scrollPositionObserver = new ScrollPositionObserver(this, scrollView,
                layoutImage, layoutImageAndAuthorAvatar, imgCover, tvImageTitle, this, true);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);

        // Pairs with the unregister and offPostDetailListener calls in onDestroy; the EventBus
        // subscriber method is completedAudioPostCast.
        EventBus.getDefault().register(this);
        // postDetailListener is a field initialized at construction, so it already exists when
        // passed here.
        Dependencies.getSocketManager().connect(postDetailListener);

        // Starts the async branding-color fetch early so whiteLabelColor is usually set before
        // content and comments are built, though nothing waits for it.
        getWhiteLabelColor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("ChannelPostDetails onstart()");
        // Each start reloads the post, rebuilding header, comments and content, except when
        // onActivityResult has just set returnedFromFullScreen.
        if (!returnedFromFullScreen) {
            channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
        }
        // Cleared on every start, so exactly one start is skipped per full-screen result.
        returnedFromFullScreen = false;
    }

    @OnClick({R.id.imgAvatar})
    public void onClickAvatar() {
        // Opens the profile of the logged-in user, not of the post author; requireNonNull throws
        // when no user is stored.
        UserDBEntity userDBEntity = UserDBEntity.get();
        Navigator.openUserProfile(this, DataMapper.getUser(Objects.requireNonNull(userDBEntity)).user_id);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @OnClick(R.id.tvAuthorName)
    public void onClickAuthor() {
        // Uses only the first author and does nothing when the list is null or empty; post itself
        // is null until the detail has loaded.
        if (post.authors != null && post.authors.size() > 0) {
            Navigator.openUserProfile(this, DataMapper.getAuthor(post.authors.get(0)).user_id);
        }
    }

    private void setup(PostDetail post) {
        // setup runs again on every reload, so old comment rows and paging state are cleared
        // first; otherwise stale rows would stay above the new ones.
        layoutCommentsContainer.removeAllViews();
        if (mAddedComments != null) {
            mAddedComments.clear();
        }
        viewList = new ArrayList<>();

        // post.comments is filtered and sorted in place, so reported comments disappear from post
        // as well; a null comments list would throw in the filter.
        mAllComments = post.comments;


        mAllComments = hideCommentChannelReportedByMe(mAllComments);

        // Sorting has to follow the filter and precede addPreviousComments, which pages through
        // mAllComments in its sorted order.
        sortComments();

        // setPostDataList uses this instance for MP3 blocks, which is why setup has to run before
        // it.
        audioHelper = AudioHelper.getInstance();

        UserDBEntity user = UserDBEntity.get();

        // Any exception while setting header text or loading images is swallowed so the rest of
        // setup still runs.
        try {
            tvTitle.setText(post.title);
            tvSummary.setText(post.summary);
            tvImageTitle.setText(post.title);
            AWSUtils.displayImage(this, imgCover, null, post.image_path, post.image_name);

            if (user != null) {
                AWSUtils.displayCircularImage(this, imgAvatar, null, user.image_path, user.image_name_small);
            }
        } catch (Exception ignored) {

        }

        setUpAuthorLayout();

        refreshBottomBar();

        // Reset before addPreviousComments so the first page starts at index 0 of the sorted list.
        nextIndex = 0;

        addPreviousComments();
    }

    /**
     * Removes from the list, in place, each comment the current user has flagged, and returns the
     * same list. The i-- after remove keeps the loop from skipping the element that shifts into
     * the removed slot: with flags [true, true, false], index 0 is removed twice and then index 0
     * holds the unflagged comment.
     */
    private List<PostDetail.Comment> hideCommentChannelReportedByMe(List<PostDetail.Comment> list) {
        //Hide reported comment

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).bad_flagged_by_me) {
                list.remove(i);
                i--;
            }
        }

        return list;
    }

    @OnClick(R.id.btnAddComment)
    public void addComment() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Commented");

        // Opens the comment screen with true; viewAllComments opens the same screen with false.
        Navigator.openChannelComment(this, mChannelId, mPostId, true);

    }

    @OnClick(R.id.btnLike)
    public void like() {
        // Chooses unlike or like from post.liked, which only the recommend callbacks change, not
        // from the button image. Unlike sends 0 and like sends 5 as the request's second argument,
        // and the boolean tells the callback which way to adjust the count.
        if (post.liked) {
            if (!isUnlikeProcess) {
                isUnlikeProcess = true;

                channelPostDetailPresenter.postRecommend(new RecommendPostRequest(post.id, 0), false);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Unliked");
            }
        } else {
            if (!isLikeProcess) {
                isLikeProcess = true;
                // Only a like also creates a recommendPost activity record.
                createActivities();
                channelPostDetailPresenter.postRecommend(new RecommendPostRequest(post.id, 5), true);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Liked");
            }
        }
    }

    /**
     * True shows the filled heart; false shows the empty heart and then tints it with the branding
     * color asynchronously. Callers pass post.liked && btnLike != null, so true already implies
     * btnLike exists, and the false branch checks it itself.
     */
    private void updateLikeButtonState(boolean isLike) {
        if (isLike) {
            btnLike.setImageResource(R.drawable.icn_big_heart);
        } else {
            if (btnLike != null) {
                btnLike.setImageResource(R.drawable.icn_big_heart_empty);
                setLikeEmptyWithBrandingColor();
            }
        }
    }

    /**
     * GetBrandingColor runs with a JobExecutor and a UIThread and reports the color through the
     * subscriber.
     */
    private void setLikeEmptyWithBrandingColor() {
        WhiteLabelDataRepository settingsDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(settingsDataRepository, new JobExecutor(),
                new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);
                // Tints whichever drawable btnLike holds when the color arrives; Color.parseColor
                // throws on a malformed color string.
                DrawableCompat.setTint(btnLike.getDrawable(), Color.parseColor(color));
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach the default subscriber, so the heart stays untinted.
                super.onError(e);
            }
        });
    }

    /**
     * Same fetch as setLikeEmptyWithBrandingColor but only stores the result; views already built
     * keep the color they were given.
     */
    private void getWhiteLabelColor() {
        WhiteLabelDataRepository settingsDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(settingsDataRepository, new JobExecutor(),
                new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);
                whiteLabelColor = color;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        // Clears the shared-post fields on the stored user before closing.
        clearPostFromUserModel();
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the cleanup runs after it.
        super.onBackPressed();
        clearPostFromUserModel();
        finish();
    }

    @OnClick(R.id.btnShare)
    public void share() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Shared");
        // The keyboard is hidden before the share link is built.
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions();

    }

    private void callMoreShareOptions() {
        // Shown while Branch builds the short link and hidden in the callback whether or not that
        // succeeded.
        progressBar.setVisibility(View.VISIBLE);
        final ContentMetadata metaData = new ContentMetadata();
        // The cover image URL becomes the link's preview image.
        final String imageUrl = AWSUtils.getUri(post.image_path, post.image_name).toString();


        //Set refer data in case User already logged in.
        if (this.user != null) {
            // Referral data is attached only for a logged-in user; the chanel_ keys carry the
            // channel id, post id and title, the same field names that clearPostFromUserModel
            // resets on the user record.
            metaData
                    .addCustomMetadata("refer", this.user.user_id)
                    .addCustomMetadata("refer_first_name", this.user.first_name)
                    .addCustomMetadata("refer_last_name", this.user.last_name)
                    .addCustomMetadata("refer_image_name", this.user.image_name)
                    .addCustomMetadata("refer_image_path", this.user.image_path)
                    .addCustomMetadata("chanel_channel_id", mChannelId)
                    .addCustomMetadata("chanel_post_id", post.id)
                    .addCustomMetadata("chanel_post_title", post.title);

        }

        //Branch use
        branchUniversalObject = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(post.title).setContentImageUrl(imageUrl).setContentDescription(post.summary).setContentMetadata(metaData);
        // The callback runs when Branch finishes; on an error nothing is shown besides hiding the
        // progress bar.
        branchUniversalObject.generateShortUrl(ChannelPostDetailsActivity.this, new LinkProperties(), (url, error) -> {
            progressBar.setVisibility(View.GONE);
            if (error == null) {
                String.format(getString(R.string.share_message_post), post.title, getString(R.string.app_name), url);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Only the short URL is sent as the shared text.
                intent.putExtra(Intent.EXTRA_TEXT, url);

                // ACTION_PICK_ACTIVITY returns the chosen target instead of launching it, so
                // onActivityResult can record the share under SHARE_REQUEST before starting the
                // returned intent.
                Intent chooserIntent = new Intent();
                chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.dialog_share_options_plain_text));
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);

                startActivityForResult(chooserIntent, SHARE_REQUEST);
            }
        });
    }

    @OnClick(R.id.tvViewAllComment)
    public void viewAllComments() {
        Navigator.openChannelComment(this, mChannelId, mPostId, false);
    }

    @OnClick(R.id.btnSeePreviousComments)
    public void seePreviousComments() {
        // Each tap appends the next page of up to three comments.
        addPreviousComments();
    }

    @OnClick(R.id.imgCover)
    public void viewImage() {
        Intent i = new Intent(this, ImageViewerActivity.class);
        // Without a loaded post the viewer is started with no extras; with one, the large image
        // name is preferred when present.
        if (post != null) {
            i.putExtra("ImageViewerActivity.PHOTO_PATH", post.image_path);
            if (!StringUtil.isEmptyString(post.image_name_large)) {
                i.putExtra("ImageViewerActivity.PHOTO_NAME", post.image_name_large);
            } else {
                i.putExtra("ImageViewerActivity.PHOTO_NAME", post.image_name);
            }
        }
        startActivity(i);
    }

    @OnClick(R.id.ivStarAll)
    public void backToChannel() {
        // Clears the shared-post fields, then opens the channel detail only when isCardActivity is
        // true, and closes this screen either way.
        clearPostFromUserModel();
        if (isCardActivity) {
            Navigator.openChannelDetail(this, mChannelId);
        }
        finish();
    }

    /**
     * Reaching the bottom counts as finishing every unfinished block except MP3, VIDEO and VIMEO,
     * whose completion comes from playback events; all such blocks go to the server in one request
     * at 100 percent.
     */
    @Override
    public void onScrolledToEnd() {
        if (post != null && post.contents != null && post.contents.size() > 0) {
            List<ContentRequest> contentRequestList = new ArrayList<>();
            // The loop walks a copy because post.contents gets items added inside it; iterating
            // the original would throw ConcurrentModificationException.
            List<PostDetail.Content> contents = new ArrayList<>(post.contents);
            for (PostDetail.Content content : contents) {
                if (!content.isCompleted()
                        && !PostContentType.MP3.toString().equals(content.content_type_id)
                        && !PostContentType.VIDEO.toString().equals(content.content_type_id)
                        && !PostContentType.VIMEO.toString().equals(content.content_type_id)
                ) {
                    ContentRequest request = new ContentRequest(post.id, content.id, 100);
                    contentRequestList.add(request);

                    // The copy holds the same Content objects, so this also updates the entries
                    // already in post.contents.
                    content.percent_complete = 100;
                    post.contents.add(content);
                }
            }
            // No request is sent when nothing qualified, for example when every block is complete
            // or is audio or video.
            if (contentRequestList.size() > 0) {
                PostCompleteContentRequest data = new PostCompleteContentRequest(contentRequestList);
                channelPostDetailPresenter.updateCompletionContent(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only image blocks are given a Content tag and this listener in setPostDataList; views
        // with other tags are ignored.
        if (v.getTag() instanceof PostDetail.Content) {
            content = (PostDetail.Content) v.getTag();
            if (PostContentType.IMAGE.toString().equals(content.content_type_id)) {
                Intent i = new Intent(this, ImageViewerActivity.class);

                i.putExtra("ImageViewerActivity.PHOTO_PATH", content.file_path);
                String fileName = content.file_name;
                // The large file is preferred, with file_name as the fallback when file_name_large
                // is empty.
                if (!StringUtil.isEmptyString(content.file_name_large)) {
                    fileName = content.file_name_large;
                }
                i.putExtra("ImageViewerActivity.PHOTO_NAME", fileName);
                startActivity(i);
            }
        }
    }

    private void createActivities() {
        // recommendPost is the only activity type sent, and only alongside a like.
        List<String> activityTypes = Collections.singletonList("recommendPost");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        // The ids are set only when both are non-empty; otherwise the data object is sent with its
        // default fields.
        if (!TextUtils.isEmpty(mChannelId) && !TextUtils.isEmpty(mPostId)) {
            data.channelId = mChannelId;
            data.post_id = mPostId;
        }
        channelPostDetailPresenter.createActivity(activityTypes, data);
    }

    private void addFullScreenListenerToPlayer(YouTubePlayerView youTubePlayerView) {
        // Entering full screen forces landscape and exiting forces portrait, so after a YouTube
        // full screen the screen stays locked to portrait.
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                youTubePlayerView.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youTubePlayerView.exitFullScreen();
            }
        });
    }

    private void setPostDataList() {
        // Reset at the start of every rebuild.
        youtubeAPIIndex = 0;
        contentList = post.contents;
        // With no contents it returns before clearing, so views from an earlier load stay in
        // addView.
        if (contentList == null || contentList.isEmpty()) {
            return;
        }
        // Clearing is wrapped so a failure here is only logged and building continues.
        try {
            viewList.clear();
            addView.removeAllViewsInLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sorts post.contents itself by order, ascending; Collections.sort is stable, so equal
        // orders keep their server order. Orders 3, 1, 2 render as 1, 2, 3.
        Collections.sort(contentList, new Comparator<PostDetail.Content>() {
            @Override
            public int compare(PostDetail.Content obj1, PostDetail.Content obj2) {
                return obj1.order < obj2.order ? -1 : obj1.order > obj2.order ? 1 : 0;
            }
        });

        // The font is loaded from assets on every rebuild and used only for plain TEXT blocks.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
        // add Content
        final int size = contentList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // Writes the shared content field, which onClick also reads.
                content = contentList.get(i);
                String typeContent = content.content_type_id;
                // Each type string is compared with PostContentType's toString; a type matching
                // none of the branches adds no view.
                if (PostContentType.IMAGE.toString().equals(typeContent)) {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_post_details_image, null);
                    ImageView imageView = view.findViewById(R.id.channelImage);
                    ProgressBar pb = view.findViewById(R.id.progressBarImage);
                    AWSUtils.displayImage(this, imageView, content.file_path, content.file_name, pb);
                    // The tag lets onClick recover this block and its image file names.
                    view.setTag(content);
                    view.setOnClickListener(this);
                    viewList.add(view);
                    addView.addView(view);

                } else if (PostContentType.TEXT.toString().equals(typeContent)) {
                    View view = TextHelper.getInstance(this).getTextView(content.text, font);
                    viewList.add(view);
                    addView.addView(view);

                } else if (PostContentType.MP3.toString().equals(typeContent)) {
                    String title = content.text;
                    String subTitle = content.summary;
                    try {
                        // file_path and file_name are joined directly, so any separator has to be
                        // part of file_path already.
                        mAudioPath = content.file_path + content.file_name;
                        AudioModel audioModel = new AudioModel();
                        audioModel.audioPath = mAudioPath;
                        audioModel.titlePost = title;
                        audioModel.subtitlePost = subTitle;
                        audioModel.imgPath = post.image_path;
                        audioModel.imgName = post.image_name;
                        audioModel.hyperLinkTitle = post.title;
                        audioModel.postId = mPostId;
                        audioModel.contentId = content.id;
                        // The completed flag lets completedAudioPostCast skip a server update for
                        // audio already finished.
                        audioModel.completed = content.isCompleted();
                        // addAudio gets the block's index i and the branding color; its callback
                        // opens the full-screen audio player with the model it passes back.
                        View audioView = audioHelper.addAudio(i, this, audioModel, whiteLabelColor, audioModelEx -> Navigator.openFullScreenAudio(getContext(), audioModelEx));
                        addView.addView(audioView);
                        viewList.add(audioView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (PostContentType.VIDEO.toString().equals(typeContent)) {
                    // For VIDEO blocks file_name holds the YouTube video id, which onMediaComplete
                    // later matches against.
                    String youtubeId = content.file_name;
                    YouTubePlayerView youTubePlayerView = new YouTubePlayerView(this);
                    // Adding the player as a lifecycle observer ties it to this activity's
                    // lifecycle.
                    getLifecycle().addObserver(youTubePlayerView);
                    addFullScreenListenerToPlayer(youTubePlayerView);
                    youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(YouTubePlayer youTubePlayer) {
                            // cueVideo loads the video at 0 seconds without starting playback.
                            youTubePlayer.cueVideo(youtubeId, 0);
                        }

                        @Override
                        public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                            super.onStateChange(youTubePlayer, state);
                            if (state == PlayerConstants.PlayerState.ENDED) {
                                // A video that plays to the end reports completion by its id.
                                onMediaComplete(0, youtubeId);
                            }
                        }

                        @Override
                        public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                            super.onError(youTubePlayer, error);
                            Timber.e("------------ YOUTUBE!!!!!! -------- " + error.name());
                        }
                    });
                    viewList.add(youTubePlayerView);
                    addView.addView(youTubePlayerView);
                } else if (PostContentType.VIMEO.toString().equals(typeContent)) {
                    // VIMEO and S3VIDEO blocks get the same VideoHelper view, built from file_name
                    // and file_path with the scroll view and this activity.
                    View view = VideoHelper.getInstance(this).getVideoView(content.file_name, content.file_path, scrollView, this);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.S3VIDEO.toString().equals(typeContent)) {
                    View view = VideoHelper.getInstance(this).getVideoView(content.file_name, content.file_path, scrollView, this);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.PDF.toString().equals(typeContent)) {
                    // The PDF view gets summary and text in that order plus the branding color.
                    View view = PDFHelper.getInstance(this).getPDFView(content.file_path, content.file_name, content.summary, content.text, null, null, whiteLabelColor);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.HTML_TEXT.toString().equals(typeContent)) {
                    TextView view = new TextView(this);

                    view.setLinksClickable(true);
                    // LinkMovementMethod makes the URL spans from the HTML respond to taps.
                    view.setMovementMethod(LinkMovementMethod.getInstance());
                    HtmlTagHelper tagHelper = new HtmlTagHelper();

                    // overrideTags rewrites the HTML before parsing, and the same helper is then
                    // passed as the TagHandler for tags Html.fromHtml does not handle itself.
                    String htmlStr = tagHelper.overrideTags(content.text);

                    // The cast to Spannable lets replaceQuoteSpans swap spans on the parsed text
                    // in place.
                    Spannable styledText = replaceQuoteSpans((Spannable) Html.fromHtml(htmlStr, null, tagHelper), htmlStr);

                    view.setText(styledText);
                    view.setTextColor(Color.parseColor("#333333"));
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                    // setMargins takes pixels, so these margins do not scale with screen density.
                    params.setMargins(30, 10, 30, 10);
                    params.gravity = Gravity.LEFT;
                    view.setLayoutParams(params);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.CTA.toString().equals(typeContent)) {
                    // The button is tagged with content.id, which CTAListener uses to find this
                    // block's link; content.linkto has to be present for CTA blocks, since its
                    // title is read here.
                    View buttonCTA = ButtonHelper.getInstance(this).getButtonCTAView(whiteLabelColor, content.linkto.title, CTAListener, content.id);
                    viewList.add(buttonCTA);
                    addView.addView(buttonCTA);
                }
            }
        }
    }

    /**
     * Swaps each QuoteSpan from the parsed HTML for a CustomQuoteSpan with the quotes image,
     * keeping the same start, end and flags so the quoted range is unchanged. The lookup runs from
     * 0 to the HTML string's length; reassigning end inside the loop does not change it, since
     * getSpans has already run.
     */
    private Spannable replaceQuoteSpans(Spannable spannable, String html) {
        int end = html.length();

        QuoteSpan[] quoteSpans = spannable.getSpans(0, end, QuoteSpan.class);
        for (QuoteSpan quoteSpan : quoteSpans) {
            int start = spannable.getSpanStart(quoteSpan);

            end = spannable.getSpanEnd(quoteSpan);
            int flags = spannable.getSpanFlags(quoteSpan);

            spannable.removeSpan(quoteSpan);
            // The quotes bitmap is decoded again for each quote span.
            spannable.setSpan(new CustomQuoteSpan(
                    Color.TRANSPARENT,
                    Color.GRAY,
                    25,
                    10,
                    BitmapFactory.decodeResource(getResources(), R.drawable.quotes)),
                    start, end, flags);
        }
        return spannable;
    }


    /**
     * Finds the block whose id equals the tapped button's tag and opens its link: external links
     * go to openWebExternalURL, internal ones to openSkyLabWebView, and any other link is mapped
     * to an action type by actionHandler, where type 1 is not processed.
     */
    private View.OnClickListener CTAListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppCompatButton appCompatButton = (AppCompatButton) view;
            String buttonTitle = appCompatButton.getText().toString();
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).linkto != null) {
                    // The tag holds content.id from setPostDataList, so equals compares the two
                    // ids; the loop stops at the first match.
                    if (contentList.get(i).id.equals(appCompatButton.getTag())) {
                        LinkTo linkTo = contentList.get(i).linkto;
                        if (linkTo != null) {
                            if (linkTo.isExternalLink()) {
                                Navigator.openWebExternalURL(getContext(), linkTo.url);
                            } else if (linkTo.isInternalLink()) {
                                Navigator.openSkyLabWebView(getContext(), linkTo.url);
                            } else {
                                int actionType = actionHandler.getActionType(linkTo.value);
                                if (actionType != 1) {
                                    actionHandler.processLinkAction(actionType, linkTo.linkToData);
                                }
                            }
                        }

                        break;
                    }
                }


            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Every audio player is stopped whenever the screen leaves view.
        AudioHelper.getInstance().stopAllAudio();
    }

    @Override
    public void onDestroy() {
        // The action listener is removed before super.onDestroy; EventBus and socket listeners are
        // released after it, and the audio players last.
        actionHandler.removeActionPerformListener();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Dependencies.getSocketManager().offPostDetailListener();
        if (audioHelper != null) {
            audioHelper.destroyAll();
        }
    }

    /**
     * Runs on the main thread for each audio-player update event and marks that audio block
     * complete on the server, unless the event's model says it already was. The post and content
     * ids come from the model built in setPostDataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completedAudioPostCast(EventAudioPlayerUpdateButton event) {
        AudioModel audioModel = event.getAudioModel();
        if (!audioModel.completed) {
            ContentRequest contentRequest = new ContentRequest(audioModel.postId, audioModel.contentId, 100);
            List<ContentRequest> contentRequestList = new ArrayList<>();
            contentRequestList.add(contentRequest);
            PostCompleteContentRequest data = new PostCompleteContentRequest(contentRequestList);
            channelPostDetailPresenter.updateCompletionContent(data);
        }
    }

    @Override
    public void onYoutubeComplete(int index, String video_id) {
        onMediaComplete(index, video_id);
    }

    @Override
    public void onVideoComplete(int index, String video_id) {
        onMediaComplete(index, video_id);
    }

    /**
     * Looks for the first unfinished VIDEO or VIMEO block whose file_name equals the given id and
     * sends one 100 percent completion for it; the loop stops at that match, and S3VIDEO blocks
     * are never matched.
     */
    private void onMediaComplete(int index, String video_id) {
        for (PostDetail.Content content : post.contents) {
            if (!content.isCompleted()
                    && (content.content_type_id.equals(PostContentType.VIDEO.toString()) || content.content_type_id.equals(PostContentType.VIMEO.toString()))
                    && content.file_name.equals(video_id)) {
                List<ContentRequest> contentRequestList = new ArrayList<>();
                ContentRequest request = new ContentRequest(post.id, content.id, 100);
                contentRequestList.add(request);
                PostCompleteContentRequest data = new PostCompleteContentRequest(contentRequestList);
                channelPostDetailPresenter.updateCompletionContent(data);
                break;
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Only leaving full screen is handled, by locking the screen to portrait.
        if (!isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {

    }

    @Override
    public void onPause() {
        // Sets the reverse slide animation for the transition that follows the pause.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    // region Views
    private void refreshBottomBar() {
        //like
        updateLikeButtonState(post.liked && btnLike != null);
        // like_count is shown exactly as the server sent it.
        tvLikedNumber.setText(String.valueOf(post.like_count));

        //comment
        int commentCount = post.comments != null ? post.total_comments : 0;

        // total_comments is shown only when a comments list exists, so a null list reads 0; it is
        // the server total, not the number left after reported comments were hidden.
        tvCommentNumber.setText(String.valueOf(commentCount));
        tvSharedNumber.setText(Integer.toString(post.shares_count));
    }

    private void setUpAuthorLayout() {
        // IS_SHOW_AUTHOR in the ENVIRONMENT preferences defaults to false, so the author block
        // stays hidden unless true was stored.
        SharedPreferences appPreferences = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        boolean isShowAuthor = appPreferences.getBoolean("IS_SHOW_AUTHOR", false);

        // post.authors has to be non-null here, since size() is called on it directly.
        if (post.authors.size() > 0 && isShowAuthor) {
            imgAuthor.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.VISIBLE);

            PostDetail.Author author = post.authors.get(0);
            // With a channel title the line reads the author name, the author-of text and the post
            // title in the branding color; without one it is just the name.
            if (mChannelTitle != null) {
                String text = author.first_name + " " + author.last_name +
                        " " + getString(R.string.channel_post_detail_author_of_tier) + " " +
                        "<font color=\"" + whiteLabelColor + "\">" + post.title + "</font> ";
                tvAuthorName.setText(Html.fromHtml(text));
            } else {
                String text = author.first_name + " " + author.last_name;
                tvAuthorName.setText(text);
            }

            // Only the first author's name and avatar are shown.
            AWSUtils.displayCircularImage(this, imgAuthor, null, author.image_path, author.image_name);
        } else {
            // With no author or with the setting off, the avatar is hidden and the line shows just
            // the post title in the branding color.
            imgAuthor.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.VISIBLE);

            String text = "<font color=\"" + whiteLabelColor + "\">" + post.title + "</font>";
            tvAuthorName.setText(Html.fromHtml(text));
        }

        // The date is set on every path, with the date view always visible.
        tvDate.setText(DateUtils.getDisplayTimeDetail(this, post.timestamp));
    }

    /**
     * Shows the next page of up to three comments from mAllComments and advances nextIndex. With 7
     * comments the first call shows indexes 0 to 2 and sets nextIndex to 3, the second shows 3 to
     * 5 and sets 6, the third shows 6 alone and sets 9; later calls compute a negative count and
     * add nothing.
     */
    private void addPreviousComments() {
        if (mAddedComments == null) {
            mAddedComments = new ArrayList<>();
        }

        // count ends up as the smaller of 3 and the number of comments still unshown.
        int count = 3;
        if (mAllComments.size() - nextIndex > 3) {
            count = 3;
        } else {
            count = mAllComments.size() - nextIndex;
        }
        //view
        btnSeePreviousComments.setVisibility(mAllComments.size() - nextIndex > 3 ? View.VISIBLE : View.GONE);
        // The empty message depends only on whether any comment survived the filter.
        tvNoComments.setVisibility(mAllComments.size() > 0 ? View.GONE : View.VISIBLE);

        if (count > 0) {
            for (int i = nextIndex; i < (nextIndex + count); i++) {
                PostDetail.Comment comment = mAllComments.get(i);
                addCommentViews(comment);
            }
            // Advances by the full page size even for a short last page, which is why later calls
            // see a negative remainder.
            nextIndex = nextIndex + 3;
        }
    }

    /**
     * Inflates one comment row, wires its profile links, swipe options and option buttons, and
     * appends it to layoutCommentsContainer; a null comment adds nothing.
     */
    private void addCommentViews(PostDetail.Comment comment) {
        if (comment == null) return;
        View viewComment = LayoutInflater.from(this).inflate(R.layout.comment_list_items, null);

        ImageView imgComment = viewComment.findViewById(R.id.imageComment);
        // The image and the name both open the commenter's profile, reading comment.user when
        // tapped.
        imgComment.setOnClickListener(v -> Navigator.openUserProfile(ChannelPostDetailsActivity.this, DataMapper.getUserDb(comment.user).user_id));
        TextView tvName = viewComment.findViewById(R.id.textName);
        tvName.setOnClickListener(v -> Navigator.openUserProfile(ChannelPostDetailsActivity.this, DataMapper.getUserDb(comment.user).user_id));
        TextView tvComment = viewComment.findViewById(R.id.textComment);
        TextView tvTime = viewComment.findViewById(R.id.textCommentTime);
        ProgressBar pb = viewComment.findViewById(R.id.progressBarImage);
        SwipeLayout item_comment_swipe = viewComment.findViewById(R.id.item_comment_swipe);
        LinearLayout layout_comment_opts = viewComment.findViewById(R.id.layout_comment_opts);
        ImageButton btn_report_cmt = viewComment.findViewById(R.id.btn_report_cmt);
        ImageButton btn_edit_cmt = viewComment.findViewById(R.id.btn_edit_cmt);
        ImageButton btn_delete_cmt = viewComment.findViewById(R.id.btn_delete_cmt);
        RelativeLayout rlDetail = viewComment.findViewById(R.id.rlDetail);
        // The option buttons are pulled out from the row's right edge when it is swiped.
        item_comment_swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        item_comment_swipe.addDrag(SwipeLayout.DragEdge.Right, layout_comment_opts);

        // Tapping the row body opens this row's options by matching its tag to the comment id.
        rlDetail.setOnClickListener(v -> {
            openReportButton(comment.id);

        });

        btn_report_cmt.setOnClickListener(v -> {
            //report
            DialogFactory.createContentFlaggingDialog(getContext(), user != null && user.isAdmin(), false, new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {
                    UserDBEntity user = UserDBEntity.get();
                    if (user == null) return;

                    channelPostDetailPresenter.reportActivityPost(user.user_id, mPostId, comment.id);
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {
                    // Deleting from this dialog calls the presenter without showing the progress
                    // bar that onDeleteButtonListener shows.
                    channelPostDetailPresenter.deleteComment(mPostId, comment.id);
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {
                    // Cancel closes the options of every comment row, not only this one.
                    closeReportButton();
                }
            }).show();

        });

        btn_edit_cmt.setOnClickListener(v -> {
            // Editing needs the post id, comment id and text all non-empty, and opens the edit
            // screen for a post comment.
            if (!StringUtil.isEmptyString(mPostId) && !StringUtil.isEmptyString(comment.id)
                    && !StringUtil.isEmptyString(comment.text)) {
                Navigator.openEditComment(this, mPostId, comment.id, comment.text, EDIT_COMMENT_REQUEST, "post");
            }
        });


        // The delete dialog reports back to this activity's onDeleteButtonListener with the
        // comment id.
        btn_delete_cmt.setOnClickListener(v -> DialogFactory.createDeleteContentDialog(this, this,
                comment.id).show());


        try {
            tvComment.setText(comment.text);
        } catch (Exception ignored) {
        }

        // comment.user is dereferenced here, so a comment without a user throws before the null
        // check further down is reached.
        tvName.setText(comment.user.first_name + " " + comment.user.last_name);
        tvName.setTextColor(Color.parseColor(whiteLabelColor));
        tvTime.setText(DateUtils.getDisplayTime(this, comment.timestamp));
        AWSUtils.displayCircularImage(this, imgComment, pb, comment.user.image_path, comment.user.image_name);

        // closeReportButton and openReportButton use this tag to recognize comment rows and to
        // find one by id.
        viewComment.setTag(comment.id);

        layoutCommentsContainer.addView(viewComment);
        UserDBEntity userDB = UserDBEntity.get();

        // The comment's author sees edit and delete but not report; everyone else sees only
        // report.
        if (comment.user != null && comment.user.user_id != null
                && userDB != null && comment.user.user_id.equals(userDB.user_id)) {
            btn_report_cmt.setVisibility(View.GONE);
            btn_delete_cmt.setVisibility(View.VISIBLE);
            btn_edit_cmt.setVisibility(View.VISIBLE);
        } else {
            btn_report_cmt.setVisibility(View.VISIBLE);
            btn_delete_cmt.setVisibility(View.GONE);
            btn_edit_cmt.setVisibility(View.GONE);
        }

        // Admins also get delete on every comment and lose report; edit keeps the visibility set
        // above, so they can edit only their own comments.
        if (userDB != null && userDB.isAdmin()) {
            btn_delete_cmt.setVisibility(View.VISIBLE);
            btn_report_cmt.setVisibility(View.GONE);
        }

    }

    /**
     * Animates closed the swipe layout of every tagged row in the comments container; rows without
     * a tag or without a swipe layout are skipped, and any exception is ignored.
     */
    final void closeReportButton() {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            View v;
            SwipeLayout item_comment_swipe;
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                v = layoutCommentsContainer.getChildAt(i);
                if (v != null && v.getTag() != null) {
                    try {
                        item_comment_swipe = v.findViewById(R.id.item_comment_swipe);
                        if (item_comment_swipe != null)
                            item_comment_swipe.close(true);
                    } catch (Exception ex) {
                        //Nothing to do
                    }
                }
            }
        }
    }

    /**
     * Animates open only the row whose tag equals commentId; rows that are already open stay open.
     */
    private void openReportButton(String commentId) {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            View v;
            SwipeLayout item_comment_swipe;
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                v = layoutCommentsContainer.getChildAt(i);
                if (v != null && v.getTag() != null && v.getTag().equals(commentId)) {
                    try {
                        item_comment_swipe = v.findViewById(R.id.item_comment_swipe);
                        item_comment_swipe.open(true);
                    } catch (Exception ex) {
                        //Nothing to do
                    }
                }
            }
        }
    }

    private void sortComments() {
        // Newest comments first; comments without a timestamp go last
        Collections.sort(mAllComments, (o1, o2) -> {
            // When exactly one timestamp is missing, the comment without one is ordered first: a
            // missing o2 returns 1, placing o1 after it, and a missing o1 returns -1. Timestamps
            // [T, null] sort to [null, T].
            if (o1.timestamp == null && o2.timestamp == null) {
                return 0;
            }
            if (o2.timestamp == null) {
                return 1;
            }
            if (o1.timestamp == null) {
                return -1;
            }

            // Two formats are tried for each timestamp, first one with a zone designator after the
            // seconds, then one with six fractional digits and a quoted Z; because that Z is a
            // literal, the second format reads the time in the device's default time zone. Both
            // formatters are created for every comparison.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat formatterMilSecond = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
            Date date1 = null, date2 = null;
            try {
                date1 = formatter.parse(o1.timestamp);
            } catch (Exception ignored) {
            }

            // The fallback runs only when the first parse failed; if it fails too, the failure is
            // logged and the date stays null.
            if (date1 == null) {
                try {
                    date1 = formatterMilSecond.parse(o1.timestamp);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                date2 = formatter.parse(o2.timestamp);
            } catch (Exception ignored) {
            }

            if (date2 == null) {
                try {
                    date2 = formatterMilSecond.parse(o2.timestamp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Dated comments sort newest first, because the later date returns -1. A date that
            // failed to parse sorts before the dated ones, as a missing timestamp does.
            if (date1 == null || date2 == null) {
                return date1 == null && date2 == null ? 0 : date1 == null ? -1 : 1;
            }
            return date1.getTime() > date2.getTime() ? -1 : 1;
        });
    }

    //endregion
    //region Callbacks
    @Override
    public void showPostDetail(PostDetail postDetail) {
        // If the layout is gone, the result is dropped before any state changes.
        if (rootContainer == null) return;
        post = postDetail;

        rootContainer.setVisibility(View.VISIBLE);

        // Reports the opening to the server when the loaded post is not yet marked opened;
        // showPostOpenStatusSuccess then sets the flag locally.
        if (!post.opened) {
            channelPostDetailPresenter.postOpenStatus(mPostId);
        }
        // setup has to run before setPostDataList because it sets the audioHelper that MP3 blocks
        // use.
        setup(postDetail);
        setPostDataList();
    }

    @Override
    public void showMessageError() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        // Redraws the heart from post.liked so the button matches the last confirmed state; post
        // has to be loaded.
        updateLikeButtonState(post.liked && btnLike != null);
    }

    @Override
    public void showMessageErrorPaidPost() {
        Toast.makeText(this, R.string.message_error_paid_post, Toast.LENGTH_SHORT).show();
        // A paid post closes the screen and clears the shared-post fields on the stored user.
        finish();
        clearPostFromUserModel();
    }

    @Override
    public void showPostOpenStatusSuccess() {
        post.opened = true;
    }

    @Override
    public void showPostOpenStatusFail() {

    }

    @Override
    public void showRecommendSuccess(boolean isRecommend) {
        // Adjusts the local count by one instead of reloading: a like adds 1, and an unlike
        // subtracts 1 only while the count is above 0, so it never goes negative. A count of 4
        // becomes 3 after an unlike.
        if (post != null) {
            if (isRecommend) {
                post.like_count += 1;
                isLikeProcess = false;
            } else if (post.like_count > 0) {
                post.like_count -= 1;
                isUnlikeProcess = false;
            }

            post.liked = isRecommend;
            updateLikeButtonState(post.liked && btnLike != null);
            tvLikedNumber.setText(String.valueOf(post.like_count));
        }
    }

    @Override
    public void showRecommendFail(boolean isRecommend) {
        // Clears the pending guard for the failed direction and redraws the heart from post.liked,
        // which a failure leaves unchanged.
        if (isRecommend) {
            isLikeProcess = false;
        } else if (post.like_count > 0) {
            isUnlikeProcess = false;
        }
        updateLikeButtonState(post.liked && btnLike != null);
    }

    //endregion

    @Override
    public void goToChannels(String channelId, String postId, String message) {
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showUnPublished() {
    }

    @Override
    public void reportFlagCommentSuccess() {
        // A successful report reloads the post, whose setup hides any comment the server returns
        // as bad_flagged_by_me, and shows a success dialog whose buttons do nothing.
        if (channelPostDetailPresenter != null) {
            channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
            DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {

                }
            }).show();
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String commentId) {
        // Needs a bound presenter and a post id; the progress bar shown here is hidden again by
        // deleteCommentSuccess or deleteCommentFail.
        if (channelPostDetailPresenter == null || StringUtil.isEmptyString(mPostId))
            return;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        channelPostDetailPresenter.deleteComment(mPostId, commentId);
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        closeReportButton();
    }

    @Override
    public void deleteCommentSuccess() {
        Timber.d("Delete comment success");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (channelPostDetailPresenter != null) {
            try {
                // Reloads the post to redraw the comment list; a NumberFormatException from the
                // ids is swallowed.
                channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void deleteCommentFail() {
        Timber.d("Delete comment fail");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (getContext() != null) {
            // The failure toast is shown only while a context is available.
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads only when the socket event names a comment already in post.comments; after setup
     * that list excludes comments hidden as reported, so events about those are ignored.
     */
    private void checkCommentIdAndRefresh(String id) {
        if (post != null) {
            for (PostDetail.Comment comment : post.comments) {
                if (comment.id.equals(id)) {
                    channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
                    break;
                }
            }
        }
    }

    /**
     * Reloads if any loaded comment is by the given user; each comment's user has to be non-null
     * for the comparison.
     */
    private void checkCommentUserIdAndRefresh(String userId) {
        if (post != null) {
            for (PostDetail.Comment comment : post.comments) {
                if (comment.user.user_id.equals(userId)) {
                    channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is hidden for every result, including cancelled ones; everything after this
        // needs RESULT_OK.
        UIUtils.hideKeyboard(this, rootContainer);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == COMMENT_REQUEST) {
                // Opens the comment screen with the shorter openChannelComment overload and closes
                // this one.
                Navigator.openChannelComment(ChannelPostDetailsActivity.this, mChannelId, mPostId);
                finish();
            } else if (requestCode == VideoHelper.REQUEST_FULL_SCREEN && data.getExtras() != null && !data.getExtras().isEmpty()) {
                returnedFromFullScreen = true;
                String videoUrl = data.getStringExtra("video_url");
                boolean isCompleted = data.getBooleanExtra("video_complete", false);
                int currentPosition = data.getIntExtra("video_position", 0);
                // A completed video goes through onVideoComplete, which matches video_url against
                // VIDEO and VIMEO file names; otherwise playback resumes at video_position, which
                // defaults to 0.
                if (isCompleted && !videoUrl.isEmpty()) {
                    onVideoComplete(0, videoUrl);
                } else if (!videoUrl.isEmpty()) {
                    VideoHelper.getInstance(this).resumePlay(videoUrl, currentPosition, scrollView);
                }
            } else if (requestCode == SHARE_REQUEST) {
                // Records one share with the presenter, then launches the target picked in the
                // chooser, which ACTION_PICK_ACTIVITY returned as data.
                channelPostDetailPresenter.setSharedContent(mPostId, 1);
                startActivity(data);
            }
        }
    }

    /**
     * Socket callbacks for comment deletes, comment edits and hidden users; each reloads the post
     * only when the change touches a comment currently loaded.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {

        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent event) {
            checkCommentIdAndRefresh(event.deleted_comment_id);
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent event) {
            checkCommentIdAndRefresh(event.comment_id);
        }

        @Override
        public void onHideUserContent(String userId) {
            checkCommentUserIdAndRefresh(userId);
        }
    };

    /**
     * Clear channel_post id if exist in user model
     */
    private void clearPostFromUserModel() {
        // Writes only when a shared-post id is stored, emptying the channel id, post id and title
        // together before saving; runs on the back button, the back key, the star button and the
        // paid-post error.
        UserDBEntity user = UserDBEntity.get();


        if (user != null && !TextUtils.isEmpty(user.chanel_post_id)) {
            user.chanel_channel_id = "";
            user.chanel_post_id = "";
            user.chanel_post_title = "";

            user.save();
        }
    }
}
