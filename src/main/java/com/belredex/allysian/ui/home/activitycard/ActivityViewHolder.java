/*
 * Binds one ActivityItem to a home-feed card and handles that card's taps. bindData fills the like
 * state, the counts, the summary (its HTML is parsed off the main thread), a first/last comment
 * preview fetched from the server, the CTA, the author name and the summary icon. It then shows
 * one kind of media: the badge layout, the cover image, or a muted YouTube player. ButterKnife
 * click handlers read the activityItem field set by bindData and route to Navigator or to
 * HomeAdapter.Listener. Likes go through the LikeActivity use case, and the server result redraws
 * the heart and the count. autoPlayPause, pauseVideo and playvideo re-initialise players as rows
 * scroll into focus.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.LikeActivityRequest;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.live_stream.ytPlayer.JLog;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;
import com.belredex.allysian.live_stream.ytPlayer.model.PlaybackQuality;
import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.LikeActivity;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A RecyclerView holder for activity cards. Its fields hold the bound item and the Rx
 * subscriptions, so a rebind can cancel work that was started for the previous item.
 */
public class ActivityViewHolder extends BaseHolder<ActivityItem> {

    @BindView(R.id.ivBackgroundCover)
    ImageView ivActionCover;
    @BindView(R.id.activity_card_avatar_image_view)
    ImageView avatarImageView;
    @BindView(R.id.activity_card_name_text_view)
    TextView nameTextView;
    @BindView(R.id.activity_card_cta_text_view)
    AutoResizeTextView ctaButton;
    @BindView(R.id.activity_card_summary_text_view)
    TextView txtDescription;
    @BindView(R.id.cbxLikeCount)
    AppCompatCheckBox cbxLikeCount;
    @BindView(R.id.txtCommentCount)
    TextView txtCommentCount;
    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;
    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummaryIcon;
    @BindView(R.id.txtLikesCount)
    TextView txtLikesCount;
    @BindView(R.id.badge_activity_card_layout)
    BadgeActivityCardBackgroundLayout badgeActivityCardBackgroundLayout;
    @BindView(R.id.card_comment_layout)
    LinearLayout cardCommentLayout;
    @BindView(R.id.commentCaptionTitle)
    TextView commentCaptionTitle;
    @BindView(R.id.commentCaptionText)
    TextView commentCaptionText;
    @BindView(R.id.commentCaptionLast)
    TextView commentCaptionLast;
    @BindView(R.id.commentCaptionTextLast)
    TextView commentCaptionTextLast;
    @BindView(R.id.commentCounter)
    TextView commentCounter;
    @BindView(R.id.loadComments)
    TextView loadComments;
    @BindView(R.id.ivMinMax)
    ImageView youtubeMinMax;

    @BindView(R.id.ivMuteUnmute)
    ImageView youtubeMuteUnmute;

    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;

    @BindView(R.id.rel_youtube_parent)
    RelativeLayout rel_youtube_parent;
    @BindView(R.id.youtube_player_list)
    YoutubePlayerView youtube_player_list;

    /**
     * Read once in the constructor, so a user change made after the holder is created is not seen
     * by the like, report or option-icon logic.
     */
    private final UserDBEntity currentUser;
    private Context context;
    private HomeAdapter.Listener listener;
    /**
     * Keeps the last non-null colour from the presenter across rebinds, because bindData only
     * overwrites it when a new value exists.
     */
    private String valueColorWLS;

    private final ServerAPI serverAPI;

    private RecyclerView recyclerView;
    private View view;
    public ActivityItem activityItem;

    private Lifecycle lifecycle;
    private boolean playerStatus;
    /**
     * Holds the latest summary-parsing job started by bindData; clearSubscription cancels it.
     */
    private Subscription subscription;
    /**
     * Holds the first/last-comment request, which is cancelled at the start of each bindData.
     */
    private Subscription commentSubscription;

    /**
     * The item view must be inflated with a BaseActivity context, because the constructor casts it
     * to take the lifecycle; later handlers also cast it to BaseActivity or Activity.
     */
    public ActivityViewHolder(View itemView, HomeAdapter.Listener listener, RecyclerView recyclerView) {

        super(itemView);
        this.listener = listener;
        this.context = itemView.getContext();
        this.currentUser = UserDBEntity.get();
        this.serverAPI = Dependencies.getServerAPI();
        this.recyclerView = recyclerView;
        this.view = itemView;
        this.lifecycle = ((BaseActivity) context).getLifecycle();
        Drawable icoComment = AppCompatResources.getDrawable(context, R.drawable.ic_comment);
        // The comment icon is attached to the left of the comment count only when that view was
        // bound.
        if (txtCommentCount != null) {
            txtCommentCount.setCompoundDrawablesWithIntrinsicBounds(icoComment, null, null, null);
        }
    }

    /**
     * Cancels only the summary HTML parse. The comment request is handled separately inside
     * bindData.
     */
    public void clearSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void baseactivitydata(List<ActivityItem> activityItems) {
        // activityItems must be non-null, since its size is logged right after the super call.
        super.baseactivitydata(activityItems);
        Log.e("activity", "" + activityItems.size());
    }

    @Override
    public void bindData(ActivityItem data) {
        this.activityItem = data;
        // The colour comes from a static presenter that may not exist, so a card bound before that
        // screen was opened keeps the earlier value or none at all.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String value = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
            if (value != null) {
                valueColorWLS = value;
            }
        }
        // The listener is told first, so it can show its loading state before the comment request
        // below is fired.
        listener.showLoadingCommentUi(this.activityItem);

        setupIfTheUserLikeThisActivity(activityItem.userLiked);
        setupNumberLikes(activityItem.likes);
        txtCommentCount.setText(String.valueOf(this.activityItem.commentCount));
        String actId = this.activityItem.activityId;
        if (txtDescription != null) {
            // The summary is drawn in dark grey, followed by the display time in small light grey.
            // For example, summary "Won a badge" and time "2h" become "<font color=#333333>Won a
            // badge</font> <font color=#9b9b9b><small>2h</small></font>".
            String summaryHtml = "<font color=#333333>" + this.activityItem.summary + "</font> <font color=#9b9b9b><small>" + DateUtils.getDisplayTime(this.context, this.activityItem.timestamp, DateUtils.DATE_TIME_SERVER_FORMAT_2) + "</small></font>";

            // subscribeOn puts the fromCallable parse on the io scheduler whatever its place in
            // the chain, and observeOn delivers the Spanned to the main thread for setText. Errors
            // are only printed, which leaves the previous text in place.
            subscription = Observable.fromCallable(() -> Html.fromHtml(summaryHtml))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(spanned -> txtDescription.setText(spanned), Throwable::printStackTrace);
        }

        showOptionIcon();

        /*########## FIRST AND LAST COMMENT ##########*/
        if (commentSubscription != null) {
            // Dropping the earlier request keeps a recycled holder from showing the comments of
            // the item it displayed before.
            commentSubscription.unsubscribe();
        }
        // The preview is fetched unless the count is exactly the string "0", so a null count also
        // triggers a request. The request uses the first user's id, so users must be non-empty
        // here.
        if (this.commentCounter != null && !"0".equals(this.activityItem.commentCount)) {
            this.commentCounter.setVisibility(View.VISIBLE);
            this.commentCounter.setText(this.activityItem.commentCount);
            commentSubscription = serverAPI.getActivityComments(activityItem.users.get(0).user_id, actId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // An empty comment list changes nothing, so the card keeps whatever
                        // preview visibility its previous bind left.
                        if (!response.comments.isEmpty()) {
                            cardCommentLayout.setVisibility(View.VISIBLE);
                            commentCaptionLast.setVisibility(View.VISIBLE);
                            commentCaptionTextLast.setVisibility(View.VISIBLE);

                            // With one comment, the last-comment rows and the "view all" link are
                            // hidden and the single comment fills the first caption.
                            if (response.comments.size() == 1) {
                                commentCaptionLast.setVisibility(View.GONE);
                                commentCaptionTextLast.setVisibility(View.GONE);
                                loadComments.setVisibility(View.GONE);
                                // A comment with empty text is skipped, which leaves the caption
                                // from an earlier bind in place.
                                if (!TextUtils.isEmpty(response.comments.get(0).text)) {
                                    String title = String.format("%s %s", response.comments.get(0).users.get(0).first_name, response.comments.get(0).users.get(0).last_name);
                                    commentCaptionTitle.setText(title);
                                    commentCaptionText.setText(response.comments.get(0).text);
                                }
                            } else if (response.comments.size() == 2) {
                                // With two comments, both fit, so the first and last are shown and
                                // no "view all" link is needed.
                                loadComments.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(response.comments.get(0).text)) {
                                    String title = String.format("%s %s", response.comments.get(0).users.get(0).first_name, response.comments.get(0).users.get(0).last_name);
                                    commentCaptionTitle.setText(title);
                                    commentCaptionText.setText(response.comments.get(0).text);
                                }
                                if (!TextUtils.isEmpty(response.comments.get(response.comments.size() - 1).text)) {
                                    String title = String.format("%s %s", response.comments.get(response.comments.size() - 1).users.get(0).first_name, response.comments.get(response.comments.size() - 1).users.get(0).last_name);
                                    commentCaptionLast.setText(title);
                                    commentCaptionTextLast.setText(response.comments.get(response.comments.size() - 1).text);
                                }
                            } else if (response.comments.size() > 2) {
                                // With more than two comments, the link shows the total. For
                                // example, 5 comments format view_count_comments with 5, the first
                                // and fifth are shown, and the middle three stay hidden.
                                loadComments.setVisibility(View.VISIBLE);
                                loadComments.setText(context.getString(R.string.view_count_comments, response.comments.size()));

                                if (!TextUtils.isEmpty(response.comments.get(0).text)) {
                                    String title = String.format("%s %s", response.comments.get(0).users.get(0).first_name, response.comments.get(0).users.get(0).last_name);
                                    commentCaptionTitle.setText(title);
                                    commentCaptionText.setText(response.comments.get(0).text);
                                }
                                if (!TextUtils.isEmpty(response.comments.get(response.comments.size() - 1).text)) {
                                    String title = String.format("%s %s", response.comments.get(response.comments.size() - 1).users.get(0).first_name, response.comments.get(response.comments.size() - 1).users.get(0).last_name);
                                    commentCaptionLast.setText(title);
                                    commentCaptionTextLast.setText(response.comments.get(response.comments.size() - 1).text);
                                }
                            }
                        }
                    }, Throwable::printStackTrace);
        } else {
            // With no comments, both the counter and the preview block are hidden so stale
            // captions from a recycled row are not seen.
            if (commentCounter != null) {
                commentCounter.setVisibility(View.GONE);
            }
            cardCommentLayout.setVisibility(View.GONE);
        }
        /*########## END COMMENT BLOCK ##########*/
        ctaButton.setVisibility(View.GONE);
        // The CTA is hidden first and shown again only when the link has a non-empty title, so
        // recycled rows never keep an old button.
        if (this.activityItem.linkto != null && !TextUtils.isEmpty(this.activityItem.linkto.title)) {
            setupCTAButton();
        }

        // The name comes from the first user only. Color.parseColor throws
        // IllegalArgumentException if the stored colour string is not a valid colour.
        if (nameTextView != null && activityItem.users != null && activityItem.users.size() > 0) {
            UserEntity entity = activityItem.users.get(0);
            nameTextView.setText(String.format("%s %s", entity.first_name, entity.last_name));
            if (this.valueColorWLS != null) {
                nameTextView.setTextColor(Color.parseColor(valueColorWLS));
            }
        }

        if (ivSummaryIcon != null) {
            // The icon is loaded by path and name, then tinted with the presenter's current colour
            // when one exists.
            if (!TextUtils.isEmpty(data.summary_icon_name)) {
                ivSummaryIcon.setVisibility(View.VISIBLE);
                AWSUtils.displayImage(context, ivSummaryIcon, data.summaryIconPath, data.summary_icon_name);
                if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
                    String value = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
                    if (value != null) {
                        ivSummaryIcon.setColorFilter(Color.parseColor(value));
                    }
                }
            } else {
                ivSummaryIcon.setVisibility(View.GONE);
            }
        }
        if (this.activityItem.related_object != null) {
            // A badge card hides every image and video view and shows the badge background
            // instead. A related_object that is not a badge leaves all media views as the previous
            // bind set them.
            if (this.activityItem.related_object.isBadgeType()) {
                ivActionCover.setVisibility(View.GONE);
                youtube_player_list.setVisibility(View.GONE);
                rel_bg.setVisibility(View.GONE);
                youtubeMinMax.setVisibility(View.GONE);
                youtubeMuteUnmute.setVisibility(View.GONE);
                rel_youtube_parent.setVisibility(View.GONE);

                if (badgeActivityCardBackgroundLayout != null) {
                    badgeActivityCardBackgroundLayout.setVisibility(View.VISIBLE);
                    badgeActivityCardBackgroundLayout.bind(activityItem.related_object.object_data);
                }
            }
        } else {
            // Exactly one of the two loaders runs, chosen by whether video_id is empty.
            if (TextUtils.isEmpty(activityItem.video_id)) {
                loadMainImage();
            }
            if (!TextUtils.isEmpty(activityItem.video_id)) {
                loadVideo();
            }
        }
        // Avatar loading is delegated to the adapter's listener, which receives the view and the
        // whole item.
        listener.loadAvatar(avatarImageView, activityItem);
    }

    /**
     * Each call adds another scroll listener, so calling it more than once makes every idle event
     * run this logic several times. The list must use a LinearLayoutManager, and each child must
     * be bound by ActivityViewHolder, because of the casts below.
     */
    public void autoPlayPause(RecyclerView rv_featuredList) {
        rv_featuredList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // NO_POSITION (-1) is returned when no row is fully visible, and the check
                    // below skips that case.
                    int firstVisibleItemPosition = ((LinearLayoutManager) rv_featuredList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    Log.i("VISISBLE", "" + firstVisibleItemPosition);
                    if (firstVisibleItemPosition >= 0) {

                        // The previously focused row also gets a listener that loads its own
                        // item's video_id from second 0 when its player is ready.
                        if (oldFocusedLayout != null) {
                            // The old row's video id is read from its current holder, so a row
                            // recycled to another item loads that item's video.
                            YoutubePlayerView newLayoutView = oldFocusedLayout.findViewById(R.id.youtube_player_list);
                            String oldVideoId = ((ActivityViewHolder) rv_featuredList.getChildViewHolder(oldFocusedLayout)).activityItem.video_id;
                            if (newLayoutView != null)
                                newLayoutView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                                    @Override
                                    public void onReady(YouTubePlayer youTubePlayer) {
                                        youTubePlayer.loadVideo(oldVideoId, 0);
                                    }
                                });
                        }

                        // The fully visible row becomes the focused one. Its player gets a
                        // listener that starts its own video from second 0 once the player reports
                        // ready.
                        currentFocusedLayout = ((LinearLayoutManager) rv_featuredList.getLayoutManager()).findViewByPosition(firstVisibleItemPosition);
                        YoutubePlayerView newLayoutView = currentFocusedLayout.findViewById(R.id.youtube_player_list);

                        if (newLayoutView != null) {
                            String videoId = ((ActivityViewHolder) rv_featuredList.getChildViewHolder(currentFocusedLayout)).activityItem.video_id;
                            // addYouTubePlayerListener adds rather than replaces, so each idle
                            // event stacks one more onReady listener on the player.
                            newLayoutView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                                @Override
                                public void onReady(YouTubePlayer youTubePlayer) {
                                    youTubePlayer.loadVideo(videoId, 0);
                                }
                            });
                            // The focus moves only when the new row has a player, so a row without
                            // video never becomes oldFocusedLayout.
                            oldFocusedLayout = currentFocusedLayout;
                        }
                    }
                }
            }
        });
    }

    /**
     * Written by the scroll-change listener in getFocusedItem, which returns it.
     */
    int percentFirst = 0;

    /**
     * Registers the listener and returns percentFirst as it stands at call time. Values computed
     * by later scrolls are only stored in the field and logged. Below API 23 no listener is added
     * and the field is returned unchanged.
     */
    private int getFocusedItem(RecyclerView recyclerView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int i, int i1, int i2, int i3) {

                    //For parent scroll view
                    Rect parentRect = new Rect();
                    // The list's visible rectangle in screen coordinates is the frame that each
                    // visible row is measured against.
                    recyclerView.getGlobalVisibleRect(parentRect);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    for (int position = firstPosition; position <= lastPosition; position++) {

                        Rect firstRect = new Rect();
                        layoutManager.findViewByPosition(position).getGlobalVisibleRect(firstRect);

                        //For first layout
                        if (firstRect.bottom >= parentRect.bottom) {
                            // A row crossing the bottom edge is measured from its top down to the
                            // list's bottom. For example, a list spanning 0–1000 and a row at
                            // 800–1300 with height 500 gives 200 seen pixels, so 200*100/500 = 40.
                            int firstSeenHeight = parentRect.bottom - firstRect.top;
                            percentFirst = firstSeenHeight * 100 / layoutManager.findViewByPosition(position).getHeight();
                        } else {
                            // Other rows are measured from the list's top down to their own
                            // bottom. A row at -100–300 of height 400 gives 300, or 75. A fully
                            // inside row at 100–400 of height 300 gives 400, or 133, so values
                            // above 100 mean the row touches neither edge.
                            int firstSeenHeight = firstRect.bottom - parentRect.top;
                            percentFirst = firstSeenHeight * 100 / layoutManager.findViewByPosition(position).getHeight();
                        }
                        if (percentFirst > 100) {
                            Log.e("percentFirst", "" + percentFirst);
                        } else {
                            Log.e("Pause", "" + percentFirst);
                        }
                    }
                }
            });
        }
        return percentFirst;
    }

    /**
     * Rows tracked by autoPlayPause. Both are views of rows in the list, not of this holder, and
     * are shared by every scroll listener this holder adds.
     */
    private View currentFocusedLayout;
    private View oldFocusedLayout;

    /**
     * Asks the player for its real mute state instead of using playerStatus, so it stays correct
     * even when the mute button changed the sound.
     */
    private class GestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (youtube_player_list.isMuted()) {

                youtubeMuteUnmute.setImageResource(R.drawable.unmute);
                youtube_player_list.unmuteVideo();
            } else {
                youtubeMuteUnmute.setImageResource(R.drawable.mute);
                youtube_player_list.muteVideo();
            }


            // Returning false leaves the tap unconsumed, so other handlers still receive it.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The pause is posted to the UI thread before the mute toggle below, so a
                    // double tap both pauses and flips the sound.
                    youtube_player_list.pause();

                }
            });

            if (youtube_player_list.isMuted()) {

                youtubeMuteUnmute.setImageResource(R.drawable.unmute);
                youtube_player_list.unmuteVideo();
            } else {
                youtubeMuteUnmute.setImageResource(R.drawable.mute);
                youtube_player_list.muteVideo();
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }


    public void loadVideo() {
        // Shows the player area and hides the cover image and badge background, the inverse of
        // loadMainImage.
        rel_youtube_parent.setVisibility(View.VISIBLE);

        ivActionCover.setVisibility(View.GONE);

        youtube_player_list.setVisibility(View.VISIBLE);
        badgeActivityCardBackgroundLayout.setVisibility(View.GONE);

        youtubeMinMax.setVisibility(View.VISIBLE);
        youtubeMuteUnmute.setVisibility(View.VISIBLE);


        // The player starts without autoplay, muted, with controls hidden and at small quality.
        // playerStatus is reset to false to match the muted state and the mute icon set below.
        YTParams yTParams = new YTParams();
        yTParams.setAutoplay(0);
        yTParams.setAutohide(0);
        yTParams.setVolume(100);
        yTParams.setMute(1);
        yTParams.setControls(0);
        yTParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(context);
        playerStatus = false;
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        // The callbacks only log; playback is started elsewhere, by the autoPlayPause listeners or
        // by playvideo.
        youtube_player_list.initializeWithUrl(activityItem.video_id, yTParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                JLog.i("onReady()");
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String quality) {
                String message = "onPlaybackQualityChange(" + quality + ")";
            }

            @Override
            public void onPlaybackRateChange(String rate) {
                String message = "onPlaybackRateChange(" + rate + ")";
            }

            @Override
            public void onError(String error) {
                String message = "onError(" + error + ")";
            }

            @Override
            public void onApiChange(String event) {
                String message = "onApiChange(" + event + ")";
            }

            @Override
            public void onCurrentSecond(double second) {
                Log.e("second", "second");
            }


            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");

            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String log) {

            }
        });


        // The expand icon opens the card detail at its comments rather than enlarging the player
        // in place.
        youtubeMinMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openActivityCardDetailToComment(itemView.getContext(), activityItem);
            }
        });
        youtubeMuteUnmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playerStatus is true while unmuted. Both this button and the player's parent
                // layout flip the same flag, so whichever is tapped, the icon and sound stay in
                // step.
                if (!playerStatus) {

                    youtubeMuteUnmute.setImageResource(R.drawable.unmute);
                    youtube_player_list.unmuteVideo();
                    playerStatus = true;
                } else if (playerStatus) {
                    youtubeMuteUnmute.setImageResource(R.drawable.mute);
                    youtube_player_list.muteVideo();
                    playerStatus = false;
                }
            }
        });


        rel_youtube_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!playerStatus) {

                    youtubeMuteUnmute.setImageResource(R.drawable.unmute);
                    youtube_player_list.unmuteVideo();
                    playerStatus = true;
                } else if (playerStatus) {
                    youtubeMuteUnmute.setImageResource(R.drawable.mute);
                    youtube_player_list.muteVideo();
                    playerStatus = false;
                }
            }
        });

    }

    /**
     * Re-initialises the player with the given item's video and autoplay on, then pauses as soon
     * as it is ready, leaving the video loaded but stopped.
     */
    public void pauseVideo(ActivityItem data) {
        YTParams yTParams = new YTParams();
        yTParams.setAutoplay(1);
        yTParams.setAutohide(0);
        yTParams.setVolume(100);
        yTParams.setMute(1);
        yTParams.setControls(0);
        yTParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(context);
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.initializeWithUrl(data.video_id, yTParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                // onReady may arrive off the main thread, so the pause is posted to the UI thread
                // through the BaseActivity context.
                JLog.i("onReady()");

                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.pause();
                    }
                });

            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String quality) {
                String message = "onPlaybackQualityChange(" + quality + ")";
            }

            @Override
            public void onPlaybackRateChange(String rate) {
                String message = "onPlaybackRateChange(" + rate + ")";
            }

            @Override
            public void onError(String error) {
                String message = "onError(" + error + ")";
            }

            @Override
            public void onApiChange(String event) {
                String message = "onApiChange(" + event + ")";
            }

            @Override
            public void onCurrentSecond(double second) {
                Log.e("second", "second");
            }


            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");

            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String log) {

            }
        });

    }

    /**
     * Because && binds tighter than ||, the report icon shows for admins, for "user" highlights
     * not flagged by this user, or for photo-verified items. highlight must be non-null whenever
     * the user is not an admin, since equals is called on it.
     */
    private void showOptionIcon() {

        if ((currentUser != null && currentUser.isBEadmin) || activityItem.highlight.equals("user") && !activityItem.bad_flagged_by_me || activityItem.photo_verify == 1) {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(View.GONE);
            }
        }

        // Badge-sourced cards never show the icon, whatever the checks above decided.
        if (!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            ivReportButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the cover image and avatar and hides every player and badge view, so a recycled video
     * or badge row turns back into an image card.
     */
    private void loadMainImage() {
        rel_bg.setVisibility(View.VISIBLE);
        rel_youtube_parent.setVisibility(View.GONE);
        youtube_player_list.setVisibility(View.GONE);

        ivActionCover.setVisibility(View.VISIBLE);
        avatarImageView.setVisibility(View.VISIBLE);

        youtubeMinMax.setVisibility(View.GONE);
        youtubeMuteUnmute.setVisibility(View.GONE);

        if (badgeActivityCardBackgroundLayout != null) {
            badgeActivityCardBackgroundLayout.setVisibility(View.GONE);
        }
        AWSUtils.displayImage(context, ivActionCover, activityItem.getImageUrl());
    }

    /**
     * Any positive userLiked counts as liked, and both the checked state and the filled or empty
     * heart follow it.
     */
    private void setupIfTheUserLikeThisActivity(int userLiked) {
        cbxLikeCount.setChecked(userLiked > 0);
        if (userLiked > 0) {
            cbxLikeCount.setButtonDrawable(context.getResources().getDrawable(R.drawable.icn_big_heart));
        } else {
            cbxLikeCount.setButtonDrawable(context.getResources().getDrawable(R.drawable.icn_big_heart_empty));
        }
    }

    /**
     * Text may shrink down to size 12 to fit. With a stored colour, the button gets that text
     * colour on a white rounded rectangle with a 2-pixel border in the same colour; otherwise the
     * layout's background is kept.
     */
    private void setupCTAButton() {
        ctaButton.setMinTextSize(12);
        ctaButton.setVisibility(View.VISIBLE);
        ctaButton.setText(activityItem.linkto.title);

        if (this.valueColorWLS != null) {
            ctaButton.setTextColor(Color.parseColor(this.valueColorWLS));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(7);
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setStroke(2, Color.parseColor(this.valueColorWLS));
            ctaButton.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    public void bindEvent() {
        // The lambda reads activityItem when the card is tapped, so it always opens the item bound
        // last.
        itemView.setOnClickListener(view -> Navigator.openActivityCardDetail(itemView.getContext(), activityItem));
    }

    /**
     * Both the heart and the cover image trigger a like. currentUser must be non-null, since its
     * id is read directly.
     */
    @OnClick({R.id.cbxLikeCount, R.id.ivBackgroundCover})
    void onLikeButtonClick() {
        if (listener != null && activityItem != null) {
            String user_id = currentUser.user_id;

            // The checkbox is flipped before the request. likeActivity later overwrites it with
            // the server's userLiked, or leaves it flipped if the call fails or the device is
            // offline.
            cbxLikeCount.setChecked(!cbxLikeCount.isChecked());
            likeActivity(user_id, activityItem.activityId);
        }
    }

    @OnClick({R.id.activity_card_avatar_image_view, R.id.home_item_avatar_image_view})
    @Optional
    void onAvatarUserClick() {
        if (listener != null && activityItem != null
                && activityItem.users != null && activityItem.users.size() > 0) {
            UserEntity user = activityItem.users.get(0);
            listener.onUserAvatarClick(user);
        }
    }

    @OnClick(R.id.txtCommentCount)
    void onCommentButtonClick() {
        Navigator.openActivityCardDetailToComment(itemView.getContext(), activityItem);
    }

    @OnClick(R.id.txtLikesCount)
    void onLikesCountClick() {
        // The liker list is opened for the card owner's id, not the current user's.
        if (activityItem.users != null && activityItem.users.isEmpty() == false) {
            String user_id = activityItem.users.get(0).user_id;
            Navigator.openLikerActivity(itemView.getContext(), user_id, activityItem.activityId);
        }
    }

    @OnClick(R.id.ivReportButton)
    void onReportButtonClick() {
        // userId is filled only when the card has exactly one user.
        String userId = "";
        if (activityItem.users != null && activityItem.users.size() == 1) {
            userId = activityItem.users.get(0).user_id;
        }
        // The second argument grants owner options to admins or to the card's owner, and the third
        // tells the dialog whether the item has a video. Report and delete are handed to the
        // adapter listener, and saving the image needs the context to be an Activity.
        DialogFactory.createContentFlaggingDialog(context, currentUser.isBEadmin || currentUser.user_id.equals(userId), !TextUtils.isEmpty(activityItem.video_id), new FlagContentListener() {
            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                listener.reportActivity(activityItem);
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                listener.deleteActivity(activityItem);
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal((Activity) context, activityItem);
            }
        }).show();
    }

    /**
     * Offline devices get a toast and no request. The request carries the current user's id, and
     * userId is passed separately to the use case's params.
     */
    private void likeActivity(final String userId, String activity_id) {
        if (!CommonUtils.isNetworkOnline(itemView.getContext())) {
            Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        LikeActivityRequest request = new LikeActivityRequest();
        request.activity_id = activity_id;
        request.user_id = this.currentUser.user_id;
        UserActivitiesDataRepository dataRepo = new UserActivitiesDataRepository(Dependencies.getServerAPI());
        // The use case runs its work on the JobExecutor and delivers results through UIThread,
        // which is why onNext may touch the views directly.
        LikeActivity likeActivity = new LikeActivity(dataRepo, new JobExecutor(), new UIThread());
        likeActivity.setParams(userId, activity_id, request);
        likeActivity.execute(new DefaultSubscriber<ActivityItem>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ActivityItem item) {
                super.onNext(item);
                // The analytics event follows the server's returned state, not the tap, so it
                // reports what the server actually stored.
                if (item.userLiked > 0) {
                    AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Liked");
                } else {
                    AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Unliked");
                }
                setupIfTheUserLikeThisActivity(item.userLiked);
                setupNumberLikes(item.likes);
            }
        });
    }

    /**
     * The like count string is passed into a formatted resource, so "3" appears inside that
     * resource's text.
     */
    private void setupNumberLikes(String numbers) {
        if (txtLikesCount != null) {
            txtLikesCount.setText(itemView.getResources().getString(R.string.recognition_wall_activity_card_number_of_likes, numbers));
        }
    }

    @OnClick(R.id.badge_activity_card_constraint_layout)
    @Optional
    void badgeViewClicked() {
        // The badge is built even without object data; in that case the BadgeEntity keeps its
        // default data and is still sent to showBadge.
        BadgeEntity badgeDto = new BadgeEntity();
        if (activityItem != null) {
            if (activityItem.related_object != null && activityItem.related_object.object_data != null) {
                badgeDto.data = activityItem.related_object.object_data;
            }
        }
        Badge badge = new Badge(badgeDto);
        listener.showBadge(badge);
    }

    @OnClick(R.id.activity_card_cta_text_view)
    void onCTAButtonClick() {
        if (activityItem.related_object != null) {
            if (activityItem.related_object.object_data != null) {
                UserDBEntity currentUser = UserDBEntity.get();
                if (currentUser != null) {
                    // Maps the badge type to the dashboard tab; unknown types fall back to 2
                    int badgePHType = 2;
                    // For example, badge_type 0 opens tab 0, type 2 opens tab 1, and type 1 or any
                    // other value keeps the fallback tab 2.
                    switch (activityItem.related_object.object_data.badge_type) {
                        case 0:
                            badgePHType = 0;
                            break;
                        case 2:
                            badgePHType = 1;
                            break;
                    }
                    Navigator.navigateToBadgeDashboard(context,
                            badgePHType,
                            currentUser.user_id);
                }
            }
        } else {
            // Link kinds are checked in a fixed order and the first match wins: external URL,
            // internal URL, channel link on a channel post, lesson post, then a plain channel.
            ActivityItem.ObjectID obj = activityItem.object_id;
            ActivityItem.LinkTo link = activityItem.linkto;
            if (link != null) {
                if (link.isExternalLink()) {
                    // External links open outside the app, and internal links open in the app's
                    // own web view.
                    Navigator.openWebExternalURL(context, activityItem.linkto.url);
                } else if (link.isInternalLink()) {
                    Navigator.openSkyLabWebView(context, activityItem.linkto.url);
                } else if (link.isChannel() && obj.isChannelPost()) {
                    listener.onCTAChannelPublished(obj.channel_id, obj.channel_title, obj.post_id);
                } else if (link.isPostLesson()) {
                    listener.onCTATrainingPublished(link.level_id, link.tier_id, link.tier_title, link.post_id);
                } else if ("channel".equals(link.value) && obj.isChannel()) {
                    Navigator.openChannelDetail(itemView.getContext(), obj.channel_id);
                }
            }
        }

    }

    @OnClick(R.id.activity_card_summary_text_view)
    void onSummaryClick() {
        // Routing here follows object_id rather than linkto. The training-post case reads linkto's
        // fields, so linkto must be non-null for those items.
        ActivityItem.ObjectID obj = activityItem.object_id;
        ActivityItem.LinkTo link = activityItem.linkto;
        if (obj != null) {
            if (obj.isChannel()) {
                Navigator.openChannelDetail(context, obj.channel_id);
            } else if (obj.isTrainingPost()) {
                listener.onCTATrainingPublished(link.level_id, link.tier_id, link.tier_title, link.post_id);
            } else if (obj.isChannelPost()) {
                listener.onCTAChannelPublished(obj.channel_id, obj.channel_title, obj.post_id);
            }
        }
    }

    /**
     * Like pauseVideo, but once ready it resets playerStatus to false (muted) and starts playback
     * on the UI thread.
     */
    public void playvideo(ActivityItem activityItem) {
        YTParams yTParams = new YTParams();
        yTParams.setAutoplay(1);
        yTParams.setAutohide(0);
        yTParams.setVolume(100);
        yTParams.setMute(1);
        yTParams.setControls(0);
        yTParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(context);
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.initializeWithUrl(activityItem.video_id, yTParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                JLog.i("onReady()");
                // The reset keeps the mute button's next tap on unmute, matching the muted start
                // and the mute icon.
                playerStatus = false;
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.play();
                    }
                });

            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String quality) {
                String message = "onPlaybackQualityChange(" + quality + ")";
            }

            @Override
            public void onPlaybackRateChange(String rate) {
                String message = "onPlaybackRateChange(" + rate + ")";
            }

            @Override
            public void onError(String error) {
                String message = "onError(" + error + ")";
            }

            @Override
            public void onApiChange(String event) {
                String message = "onApiChange(" + event + ")";
            }

            @Override
            public void onCurrentSecond(double second) {
                Log.e("second", "second");
            }


            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");

            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String log) {
                // Unlike loadVideo and pauseVideo, this listener logs the mute-state messages it
                // receives.
                JLog.i(log);

            }
        });

    }
}
