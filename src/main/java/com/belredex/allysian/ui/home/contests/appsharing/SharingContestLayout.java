/*
 * Renders one sharing-contest card: the title, banner, logo and theme colours, plus either a live
 * countdown or a winners list. onFinishInflate binds the child views and gets the image loader,
 * then showAppShareContestUI fills the card. The card keeps contest_id and at most one
 * AppSharingCountDownTimer. Each tick writes the remaining time back into the shared
 * ViralityContestItem from ViralityContestManager and formats it with setValueTimer. When the
 * timer finishes it marks the contest closed and hands off to showWinnerBanner, which either shows
 * the winners or hides the card; remove() and stopCountDownTimer let the host stop ticking.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.List;

public class SharingContestLayout extends LinearLayout implements SharingContestLayoutView {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    @BindView(R.id.txt_title)
    TextView tv_title;

    @BindView(R.id.llTop200Winners)
    AppSharingTopWinnerView llTop200Winners;

    @BindView(R.id.tv_count_day)
    TextView tv_count_day;

    @BindView(R.id.tv_count_hour)
    TextView tv_count_hour;

    @BindView(R.id.tv_count_min)
    TextView tv_count_min;

    @BindView(R.id.tv_count_sec)
    TextView tv_count_sec;

    @BindView(R.id.llCountDownTime)
    LinearLayout llCountDownTime;
    @BindView(R.id.pb_Loading)
    ProgressBar progressBar;
    @BindView(R.id.rlMain)
    LinearLayout rlMain;

    /**
     * Null until the first countdown starts. The remove() method cancels and clears it,
     * and stopCountDownTimer() cancels it but keeps the reference.
     */
    private AppSharingCountDownTimer counter;
    /**
     * Id of the contest bound by the last showAppShareContestUI call; it starts at 0. Timer
     * callbacks read it at each tick to find the manager's item, so it must always match the timer
     * that is running.
     */
    private int contest_id;
    /**
     * The manager's item for contest_id; its remaining_time, not the contest's, seeds each new
     * timer.
     */
    private ViralityContestItem contestItem;
    @BindView(R.id.sharing_image_view)
    ImageView img_background;
    @BindView(R.id.app_share_contest_view)
    View view;
    @BindView(R.id.app_share_contest_logo_image_view)
    ImageView logoImageView;
    /**
     * Set in onFinishInflate; setupHomeBanner and setupLogo depend on it.
     */
    private ImageLoader imageLoader;

    public SharingContestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Corner radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so
     * only the two top corners are rounded by 18 px. The 3 px stroke uses the same colour, so no
     * visible border appears.
     */
    private void setMainColorWithRadius(View view, int color) {
        GradientDrawable gradientDrawableimg = new GradientDrawable();
        gradientDrawableimg.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableimg.setCornerRadii(new float[]{18, 18, 18, 18, 0, 0, 0, 0});
        gradientDrawableimg.setColor(color);
        gradientDrawableimg.setStroke(3, color);

        view.setBackground(gradientDrawableimg);
    }

    private void setMainColor(View view, int color) {
        GradientDrawable gradientDrawableimg = new GradientDrawable();
        gradientDrawableimg.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableimg.setColor(color);

        view.setBackground(gradientDrawableimg);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields through SharingContestLayout_ViewBinding, so every method
        // that touches a view needs inflation to have finished first.
        ButterKnife.bind(this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    // count down
    public void remove() {
        stopCountDownTimer();
        counter = null;
    }

    /**
     * Splits milliseconds into zero-padded units. For example, 90061000 ms is 90061 s, giving sec
     * 1 → "01", 1501 min → "01", 25 h → "01" and 1 day → "01". Days are not capped, so 100 or more
     * days show three digits.
     */
    private void setValueTimer(long leftTimeInMiliseconds) {
        long seconds = leftTimeInMiliseconds / 1000;
        String sec = String.valueOf(seconds % 60);
        long minutes = seconds / 60;
        String min = String.valueOf(minutes % 60);
        long hours = minutes / 60;
        String hour = String.valueOf(hours % 24);
        long days = hours / 24;
        String day = String.valueOf(days);
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (min.length() == 1) {
            min = "0" + min;
        }
        if (sec.length() == 1) {
            sec = "0" + sec;
        }
        tv_count_day.setText(day);
        tv_count_hour.setText(hour);
        tv_count_min.setText(min);
        tv_count_sec.setText(sec);
    }

    public void showAppShareContestUI(ViralityContest contest, boolean isNeedUpdate) {
        if(contest == null)
            return;

        if (!TextUtils.isEmpty(contest.title)) {
            tv_title.setText(contest.title);
        }
        // If the old timer kept running after a contest switch, its ticks would read the new
        // contest_id and overwrite the new item's remaining time.
        if (contest.id != contest_id) {
            stopCountDownTimer();
            counter = null;
        }
        contest_id = contest.id;
        contestItem = ViralityContestManager.getsInstance().getViralityContestItem(contest.id);
        // The running timer is kept unless none exists, the contest changed or isNeedUpdate is
        // set. That way, rebinding the same contest does not restart the count.
        if ((contest.remaining_time > 0 && !contest.is_closed)) {
            // With the countdown hidden no timer is created, so nothing updates the item's
            // remaining time while this card shows the contest.
            if (!contest.show_countdown) {
                llCountDownTime.setVisibility(View.GONE);
                llTop200Winners.setVisibility(View.GONE);
            } else {
                llCountDownTime.setVisibility(View.VISIBLE);
                llTop200Winners.setVisibility(View.GONE);
                if (counter == null) {
                    // Ticks every 1000 ms, starting from the manager's cached remaining time,
                    // which earlier ticks keep current.
                    counter = new AppSharingCountDownTimer(contestItem.remaining_time, 1000);
                    counter.start();
                } else if (isNeedUpdate) {
                    counter.cancel();
                    counter = new AppSharingCountDownTimer(contestItem.remaining_time, 1000);
                    counter.start();
                }
            }
        } else {
            // The contest is closed or out of time, so ticking stops. Winners appear only when
            // total_winners > 0; otherwise the countdown row stays visible with its last values.
            stopCountDownTimer();
            if (contest.total_winners > 0) {
                llCountDownTime.setVisibility(View.GONE);
                llTop200Winners.setVisibility(View.VISIBLE);
                llTop200Winners.executeWinner(contest.id, contest.total_winners);
            } else {
                llCountDownTime.setVisibility(View.VISIBLE);
                llTop200Winners.setVisibility(View.GONE);
            }

        }

        // The banner is only replaced when both path and name are non-empty; otherwise the
        // previous image stays.
        if (!TextUtils.isEmpty(contest.home_banner_path) && !TextUtils.isEmpty(contest.home_banner_name)) {
            setupHomeBanner(contest.home_banner_path, contest.home_banner_name);
        }
        if (!TextUtils.isEmpty(contest.top_logo_path) && !TextUtils.isEmpty(contest.top_logo_name)) {
            setupLogo(contest.top_logo_path, contest.top_logo_name);
        } else {
            logoImageView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(contest.title)) {
            tv_title.setText(contest.title);
        }
        // The cast requires the hosting Context to be an Activity; any other context throws
        // ClassCastException on click.
        view.setOnClickListener(view -> {
                Navigator.openAppSharingContest((Activity) getContext(), contest.id);
        });

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
        // any of the three backgrounds is applied.
        int mainColor = Color.parseColor(contest.main_contest_color);
        setMainColor(llTop200Winners, mainColor);
        setMainColorWithRadius(rl_title, mainColor);
        setMainColorWithBottomRadius(rlMain, mainColor);

    }

    /**
     * Mirror of setMainColorWithRadius: only the bottom corners are rounded, so rl_title and
     * rlMain together form one rounded card.
     */
    private void setMainColorWithBottomRadius(View view, int color) {
        GradientDrawable gradientDrawableimg = new GradientDrawable();
        gradientDrawableimg.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableimg.setCornerRadii(new float[]{0, 0, 0, 0, 18, 18, 18, 18});
        gradientDrawableimg.setColor(color);
        gradientDrawableimg.setStroke(3, color);

        view.setBackground(gradientDrawableimg);
    }

    /**
     * The height is 150 dp converted to pixels and the width is the full screen width. The URL is
     * rebuilt from the scheme, authority and path only, so any query or fragment in the Uri is
     * dropped. FIT_XY stretches the image to fill the view.
     */
    private void setupHomeBanner(String imagePath, String imageName) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        int width = UIUtils.getScreenWidth(getContext());
        Uri uri = AWSUtils.getUri(imagePath, imageName);
        String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        imageLoader.DisplayImage(url, img_background, 0, width, height);
        img_background.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void setupLogo(String imagePath, String imageName) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        Uri uri = AWSUtils.getUri(imagePath, imageName);
        String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        // The logo is requested as a square of 45 dp converted to pixels.
        imageLoader.DisplayImage(url, logoImageView, 0.5f, height, height);
    }

    /**
     * Returns at once while time remains; onFinish sets remaining_time to 0 before calling here,
     * so the winner layout can appear. With winners but no display days left, the title and
     * container are hidden.
     */
    public void showWinnerBanner(ViralityContest contest) {
        if (contest.remaining_time > 0) {
            return;
        }
        stopCountDownTimer();
        if (contest.total_winners > 0) {
            if (contest.days_to_display_winner > 0) {
                setVisibilityLayout(VISIBLE);
                llCountDownTime.setVisibility(View.GONE);
                llTop200Winners.setVisibility(View.VISIBLE);
                llTop200Winners.executeWinner(contest.id, contest.total_winners);
            } else {
                setVisibilityLayout(GONE);
            }
        } else {
            setVisibilityLayout(VISIBLE);
            llCountDownTime.setVisibility(View.VISIBLE);
            llTop200Winners.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels but keeps the reference, so a later showAppShareContestUI for the same contest does
     * not restart the count unless isNeedUpdate is set.
     */
    public void stopCountDownTimer(){
        if (counter != null)
            counter.cancel();
    }

    public void showLoadingUi(){
        if(progressBar != null){
            progressBar.setVisibility(VISIBLE);
        }
    }
    public void hideLoadingUi(){
        if(progressBar != null){
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Affects only the title bar and the container; the card's other children keep their
     * visibility.
     */
    public void setVisibilityLayout(int visibility) {
        rl_title.setVisibility(visibility);
        fl_container.setVisibility(visibility);
    }

    /**
     * An inner class, so its callbacks can reach contest_id and the countdown views of the
     * enclosing layout.
     */
    public class AppSharingCountDownTimer extends CountDownTimer {

        public AppSharingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The item is looked up by the current contest_id, so a card rebuilt later for this
            // contest resumes from the latest value.
            ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(contest_id);
            if(item != null){
                item.updateRemainingTime(millisUntilFinished);
            }
            setValueTimer(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // The display is zeroed first, then the item and contest are marked closed. Only then
            // is showWinnerBanner called, whose early return depends on remaining_time already
            // being 0.
            stopCountDownTimer();
            tv_count_day.setText("00");
            tv_count_hour.setText("00");
            tv_count_min.setText("00");
            tv_count_sec.setText("00");
            ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(contest_id);
            if(item != null){
                item.remaining_time = 0;
                if(item.viralityContest != null){
                    item.viralityContest.is_closed = true;
                    item.viralityContest.remaining_time = 0;
                    item.closeContest();
                    showWinnerBanner(item.viralityContest);
                }
            }
        }
    }

    @Override
    public void renderThreePositions(List<LeaderBoardUser> leaderBoardUserList) {

    }
}
