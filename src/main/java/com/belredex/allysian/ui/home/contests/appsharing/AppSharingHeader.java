/*
 * A header view for an app-sharing contest. It fills its bound child views from a
 * ViralityContestItem and switches between an open layout (tinted leader board, share action,
 * countdown) and an ended layout (rounded close banner, optional winner count). bindData is the
 * entry point: it picks colors and texts, chooses the ended or open branch, loads the banner and
 * leader photo through the listener's showLargeImage, and wires the share and terms clicks to the
 * listener. The listener must be set before bindData because those calls do not check it for null.
 * Child views exist only after onFinishInflate, so the header must be inflated from a layout
 * before it is bound.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;

import java.util.List;

public class AppSharingHeader extends LinearLayout {

    /**
     * -2 matches the numeric value of ViewGroup.LayoutParams.WRAP_CONTENT. It is passed as the
     * last argument of every showLargeImage call here.
     */
    private final static int HEIGHT = -2;
    /**
     * Set by setListenerAppSharing and cleared by remove. Image loading and both click handlers
     * dereference it directly.
     */
    private AppSharingHeaderListener listenerAppSharing;
    @BindView(R.id.img_contest_banner_app_sharing)
    ImageView imgContestBannerAppSharing;
    @BindView(R.id.txt_prize_descriptions)
    TextView txtPrizeDescription;
    @BindView(R.id.flShare)
    FrameLayout flShare;
    @BindView(R.id.ll_share_action)
    LinearLayout layoutShareAction;
    @BindView(R.id.txt_term_conditions)
    TextView txt_term;
    @BindView(R.id.layoutCountDown)
    CountDownTimerLayout layoutCountContainer;
    @BindView(R.id.app_share_contest_leader_board_view)
    View leaderBoardView;
    @BindView(R.id.app_share_contest_photo_leader_image_view)
    ImageView photoImageView;
    @BindView(R.id.app_sharing_contest_message_text_view)
    TextView messageTextView;
    @BindView(R.id.app_sharing_contest_winner_text_view)
    TextView winnerTextView;
    @BindView(R.id.app_share_contest_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.app_share_contest_leader_board_message_text_view)
    TextView leaderBoardTextView;
    @BindView(R.id.app_share_contest_total_winner)
    View totalWinnerView;
    @BindView(R.id.app_share_contest_photo_and_action_view)
    View photoAndActionView;

    public AppSharingHeader(Context context) {
        super(context);
    }

    public AppSharingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSharingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a rounded rectangle background. The eight radii are the x and y of four corners, all
     * 18 px. The 3 px stroke uses the same color as the fill, so the border blends into it. It is
     * used only for closeLayout in the ended state.
     */
    private static void setTintColorWithRadii(View view, final int color) {
        final float rad = 18;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{rad, rad, rad, rad, rad, rad, rad, rad});
        drawable.setColor(color);
        drawable.setStroke(3, color);
        view.setBackground(drawable);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife assigns the @BindView fields through AppSharingHeader_ViewBinding. Until
        // this runs, every view field is null and bindData would throw.
        ButterKnife.bind(AppSharingHeader.this);
    }

    public void setListenerAppSharing(AppSharingHeaderListener listenerAppSharing) {
        this.listenerAppSharing = listenerAppSharing;
    }

    /**
     * Drops the listener and stops the countdown. The banner, the leader photo and both click
     * handlers call the listener, so it must be set again before the next bindData or click.
     */
    public void remove() {
        listenerAppSharing = null;
        layoutCountContainer.stopCountDonwTimer();
    }


    private void setupLeader(LeaderBoardUser leader) {
        boolean isHavingPhotoProfile = !TextUtils.isEmpty(leader.user.image_path)
                && !TextUtils.isEmpty(leader.user.image_name);
        if (isHavingPhotoProfile) {
            Uri iconPath = AWSUtils.getUri(leader.user.image_path, leader.user.image_name);
            String uri = String.format("%s://%s%s", iconPath.getScheme(), iconPath.getAuthority(),
                    iconPath.getPath());
            listenerAppSharing.showLargeImage(uri,photoImageView,HEIGHT);
        }
    }

    /**
     * Scans the whole list, not only the leader. Each entry that matches the current user
     * overwrites the message, so a duplicate entry gives the last match's text. If the user is
     * absent, the message set earlier in bindData or setupWinnerView stays.
     */
    private void setupYouAreInContest(List<LeaderBoardUser> leaderBoardUserList, UserDBEntity userDB) {
        for (LeaderBoardUser leaderBoardUser : leaderBoardUserList) {
            if (isCurrentUser(leaderBoardUser, userDB)) {
                if (leaderBoardUser.is_winner) {
                    messageTextView.setText(getResources().getString(R.string.app_sharing_you_won_message));
                } else {
                    messageTextView.setText(Html.fromHtml(
                            getResources().getString(R.string.app_share_contest_share_you_are_contest)));
                }
            }
        }
    }

    private boolean isCurrentUser(LeaderBoardUser leaderBoardUser, UserDBEntity userDB) {
        // The comparison ignores case. userDB.user_id must be non-null or this throws.
        return userDB.user_id.equalsIgnoreCase(leaderBoardUser.user.user_id);
    }

    /**
     * Does nothing when viralityContest is null. When it is non-null, leaderBoardUserList must
     * also be non-null, because it is checked with isEmpty at the end.
     */
    public void bindData(ViralityContestItem item) {
        List<LeaderBoardUser> leaderBoardUserList = item.leaderBoardUserList;
        ViralityContest viralityContest = item.viralityContest;
        if (viralityContest != null) {
            // Dark gray is the default when main_contest_color is empty. Color.parseColor throws
            // IllegalArgumentException for a non-empty but unparseable value.
            int primaryColor = Color.parseColor("#333333");
            if (!TextUtils.isEmpty(viralityContest.main_contest_color)) {
                primaryColor = Color.parseColor(viralityContest.main_contest_color);
            }

            // The message color and text are reset on every bind because the view can be reused.
            // The open branch later turns the color white, and setupWinnerView or
            // setupYouAreInContest may replace the text.
            int textColor = Color.parseColor("#333333");
            messageTextView.setTextColor(textColor);
            messageTextView.setText(Html.fromHtml(getContext()
                    .getString(R.string.app_share_contest_share_message_view)));
            // When the description is empty there is no else branch, so text from an earlier bind
            // remains.
            if (!TextUtils.isEmpty(item.viralityContest.description)) {
                txtPrizeDescription.setText(item.viralityContest.description);
            }


            // Either condition ends the contest. For example, remaining_time 0 with is_closed
            // false still takes the ended branch.
            boolean isEndedContest = viralityContest.remaining_time <= 0
                    || viralityContest.is_closed;
            if (isEndedContest) {
                messageTextView.setVisibility(GONE);
                photoAndActionView.setVisibility(GONE);
                setTintColorWithRadii(closeLayout, primaryColor);
                closeLayout.setVisibility(VISIBLE);
                layoutCountContainer.setVisibility(GONE);
                leaderBoardView.setBackgroundColor(getResources().getColor(android.R.color.white));
                txtPrizeDescription.setVisibility(GONE);

                // With zero winners the message view stays GONE, and no winner count is shown.
                boolean isDisplayWinner = viralityContest.total_winners > 0;
                if (isDisplayWinner) {
                    // setupWinnerView makes the message visible again after it was hidden above.
                    setupWinnerView(viralityContest.total_winners);
                }
            } else {
                // The open state uses a plain filled rectangle, unlike the rounded closeLayout of
                // the ended state.
                setTintColor(leaderBoardView, primaryColor);
                layoutShareAction.setVisibility(VISIBLE);
                photoAndActionView.setVisibility(VISIBLE);
                closeLayout.setVisibility(GONE);
                totalWinnerView.setVisibility(GONE);
                messageTextView.setTextColor(getResources().getColor(android.R.color.white));
                txt_term.setTextColor(getResources().getColor(android.R.color.white));
                initCountDownTime(viralityContest);
            }

            boolean isBannerAvailable = !TextUtils.isEmpty(viralityContest.contest_banner_path)
                    && !TextUtils.isEmpty(viralityContest.contest_banner_name);
            if (isBannerAvailable) {
                Uri iconPath = AWSUtils.getUri(viralityContest.contest_banner_path, viralityContest.contest_banner_name);
                String uri = String.format("%s://%s%s", iconPath.getScheme(),
                        iconPath.getAuthority(),
                        iconPath.getPath());
                listenerAppSharing.showLargeImage(uri, imgContestBannerAppSharing,HEIGHT);
            }


            // A result of -1 from convertColorStringToInt is taken as "no color", and the text
            // color is then left unchanged.
            if (!TextUtils.isEmpty(viralityContest.description_text_color)) {
                int colored = UIUtils.convertColorStringToInt(viralityContest.description_text_color);
                if (colored != -1) {
                    txtPrizeDescription.setTextColor(colored);
                }
            }


            // This repeats the ended-contest test. Disabling flShare stops the click listener set
            // below from firing on taps, so ended contests cannot be shared.
            boolean disableView = (viralityContest.remaining_time <= 0 ||
                    viralityContest.is_closed);
            if (disableView) {
                flShare.setEnabled(false);
            } else {
                flShare.setEnabled(true);
            }

            // Listeners are replaced on each bind and capture this contest instance.
            flShare.setOnClickListener(view -> listenerAppSharing.onClickShare(viralityContest));
            txt_term.setOnClickListener(view -> listenerAppSharing.onClickTermCondition(viralityContest.term_and_condition_link));

            // The first list entry is treated as the leader, so the list order decides whose photo
            // shows. An empty list skips both the photo and the personal message.
            if (!leaderBoardUserList.isEmpty()) {
                setupLeader(leaderBoardUserList.get(0));
                setupYouAreInContest(leaderBoardUserList, item.user);
            }
        }
    }

    /**
     * Passes the count together with both winner strings to UIUtils. It restores the message,
     * enlarges it to 24 sp and hides the leader-board text so the thank-you note and winner total
     * replace them.
     */
    private void setupWinnerView(int totalWinner) {
        UIUtils.initValuesWithHtmlTextView(
                winnerTextView, totalWinner,
                getContext().getString(R.string.txt_top_winner),
                getContext().getString(R.string.txt_top_winners));
        layoutCountContainer.setVisibility(GONE);
        messageTextView.setVisibility(VISIBLE);
        messageTextView.setText(getResources()
                .getString(R.string.app_sharing_all_participants_thanks));
        messageTextView.setTextSize(24);
        messageTextView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        leaderBoardTextView.setVisibility(GONE);
        totalWinnerView.setVisibility(VISIBLE);
        layoutShareAction.setBackgroundColor(getResources().getColor(android.R.color.white));

    }

    /**
     * A flat fill only: no corners and no stroke.
     */
    private void setTintColor(View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * The remaining time comes from ViralityContestManager's stored item for this contest id, not
     * from content.remaining_time. That item must exist, or this throws.
     */
    private void initCountDownTime(ViralityContest content) {
        if (content.show_countdown) {
            layoutCountContainer.setVisibility(VISIBLE);
            ViralityContestItem contestItem = ViralityContestManager.getsInstance().getViralityContestItem(content.id);
            long remainingTime = contestItem.remaining_time;
            // When the stored time is zero or less, the container is shown but no timer is
            // started.
            if (remainingTime > 0) {
                // Once the container is non-null, this reduces to "no timer yet". A rebind
                // therefore does not restart a countdown that is already running.
                if (layoutCountContainer == null || (layoutCountContainer != null
                        && layoutCountContainer.getCountDownTimer() == null)) {
                    // Called before init so a fresh countdown starts from a stopped state.
                    layoutCountContainer.stopCountDonwTimer();
                    layoutCountContainer.initCountDownTime(remainingTime);
                }
            }
        } else {
            // When the countdown is turned off, any running timer is stopped as well as hidden, so
            // it does not keep ticking unseen.
            layoutCountContainer.stopCountDonwTimer();
            layoutCountContainer.setVisibility(GONE);
        }
    }

}
