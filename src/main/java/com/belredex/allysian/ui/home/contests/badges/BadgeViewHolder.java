/*
 * Renders one badge cell. It sizes the cell and its image from the screen width, loads the badge
 * image cropped to a circle, then chooses the status views by badge type. bindData first hides
 * every status container and restores the default colours and margins, because a reused holder
 * would otherwise still show the previous badge's state. The type-specific setup methods then
 * reveal only what applies. Training badges show a completed-of-total line and a percentage;
 * achievement and prize badges show progress or a blocked state, and a days-left box through
 * setupRemainingDays.
 */
package com.belredex.allysian.ui.home.contests.badges;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class BadgeViewHolder extends BaseHolder<BadgeEntity> {

    @BindView(R.id.badge_view_holder_title)
    public TextView titleTextView;
    @BindView(R.id.badge_view_holder_description)
    public TextView descriptionTextView;
    @BindView(R.id.badge_holder_image_container)
    FrameLayout imageContainer;
    @BindView(R.id.ln_Container)
    LinearLayout ln_Container;
    @BindView(R.id.ivItemEarned)
    CirclePhoto ivItemEarned;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.tv_Days_Left)
    TextView tv_Days_Left;

    @BindView(R.id.llMainLefDay)
    FrameLayout llMainLefDay;

    @BindView(R.id.llMainPercent)
    LinearLayout llMainPercent;

    @BindView(R.id.badge_view_holder_status_in_progress_container)
    LinearLayout llInProgress;
    @BindView(R.id.badge_view_holder_status_blocked_container)
    LinearLayout llBlocked;
    @BindView(R.id.badge_view_holder_status_progress_bar)
    ProgressBar progress;

    private boolean span = false;

    /**
     * Hold the layout's original days-left text and its size in pixels. They are captured on first
     * use so that the expires-today override can be undone when the holder is bound again.
     */
    private CharSequence daysLeftDefaultText;
    private float daysLeftDefaultTextSize;

    private BadgeAdapter.BadgeListener badgeListener;

    public void setListener(BadgeAdapter.BadgeListener listener) {
        this.badgeListener = listener;
    }

    public BadgeViewHolder(View itemView, boolean span) {
        super(itemView);
        this.span = span;
    }

    @Override
    public void bindData(BadgeEntity entity) {
        super.bindData(entity);
        if (entity == null) {
            return;
        }
        // Resets every status container before the type-specific code reveals the one that
        // applies.
        llMainLefDay.setVisibility(View.GONE);
        llMainPercent.setVisibility(View.GONE);
        llInProgress.setVisibility(View.GONE);
        llBlocked.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // All sizes derive from the screen width less 20 px. For example, 1080 px gives 1060,
        // which makes a 353 px cell unless span is set and a 212 px square image box.
        int screenWidth =  displayMetrics.widthPixels - 20;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!span) {
            ln_Container.setLayoutParams(lp);
        }
        int widthPx = screenWidth / 5;
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(widthPx, widthPx);
        llParams.gravity = Gravity.CENTER;
        imageContainer.setLayoutParams(llParams);
        // Setup default view holder
        setupDefaultHolder();
        // Without data, sizing and defaults are applied, and the title and click listener are cleared.
        if (entity.data == null) {
            titleTextView.setText("");
            ln_Container.setOnClickListener(null);
            return;
        }

        // load image
        if (TextUtils.isEmpty(entity.data.image_path) || TextUtils.isEmpty(entity.data.image_name)) {
            // A missing path or name shows a flat grey colour instead of loading an image.
            ivItemEarned.setImageResource(R.color.place_holder_badges_default_gray);
        } else {
            // 85 dp converted to pixels for the current density, for example 170 px at density 2.
            int image_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85.0F, displayMetrics);
            Picasso.with(itemView.getContext())
                    .load(entity.data.getSmallImage())
                    .placeholder(R.color.place_holder_gray)
                    .centerCrop()
                    .resize(image_width, image_width)
                    .transform(new CropCircleTransformation())
                    .into(ivItemEarned);
        }

        // Train Badge
        if (entity.type().equalsIgnoreCase("training")) {
            // Types are matched without regard to case; any other type gets no status views beyond
            // the reset state.
            setupTraining(entity);
        } else if (entity.type().equalsIgnoreCase("prize")) { // Prize Badge
            setupPrize(entity);
        } else if (entity.type().equalsIgnoreCase("achievement")) { // Achivement Badge
            setupAchievement(entity);
        }
        titleTextView.setText(TextUtils.isEmpty(entity.data.badge_name) ? "" : entity.data.badge_name);
        // The lambda reads badgeListener at click time, so it uses whatever setListener last
        // stored.
        ln_Container.setOnClickListener(v -> { badgeListener.onBadgeClicked(entity); });
    }

    /**
     * When the badge is not earned, a positive percent shows the progress bar with the value
     * truncated to an int, and zero or less shows the blocked state. An earned badge shows
     * neither.
     */
    private void setupAchievement(BadgeEntity entity) {
        if (!entity.earned) { // Not earned yet
            if (entity.percent > 0) { // has progress
                llInProgress.setVisibility(View.VISIBLE);
                progress.setProgress((int) entity.percent);
            } else { // no progress
                llBlocked.setVisibility(View.VISIBLE);
            }
        } else { // Earned
            llInProgress.setVisibility(View.GONE);
        }
        descriptionTextView.setText(entity.data.badge_set_title);
        setupRemainingDays(entity);
    }

    /**
     * Uses the same earned logic as achievements, but the days-left box appears only while the
     * prize has not been redeemed.
     */
    private void setupPrize(BadgeEntity entity) {
        descriptionTextView.setText(entity.data.badge_set_title);

        if (!entity.earned) { // Not earned
            if (entity.percent > 0) { // has progress
                llInProgress.setVisibility(View.VISIBLE);
                progress.setProgress((int) entity.percent);
            } else { // no progress
                llBlocked.setVisibility(View.VISIBLE);
            }
        } else { // earned
            llInProgress.setVisibility(View.GONE);
        }
        if (!entity.redeemed) { // Not Redeemed, show remaining days
            setupRemainingDays(entity);
        }
    }

    /**
     * Program badges use the course string and all others the lesson string; both are formatted
     * with the completed and total action counts.
     */
    private void setupTraining(BadgeEntity entity) {
        if (entity.data.is_program){
            String contentActions = String.format(itemView.getResources().getString(R.string.badge_holder_course),
                    entity.total_completed, entity.data.number_of_actions);
            descriptionTextView.setText(contentActions);
        } else {
            String course = String.format(itemView.getResources().getString(R.string.badge_holder_lesson),
                    entity.total_completed, entity.data.number_of_actions);
            descriptionTextView.setText(course);
        }
        llMainLefDay.setVisibility(View.GONE);
        // The percentage box shows only below 100, so a finished training badge shows just its
        // description.
        if(entity.percent < 100) {
            llMainPercent.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(String.valueOf(entity.percent))) {
                txtPercent.setText(entity.getPercent());
            }
        }else{
            llMainPercent.setVisibility(View.GONE);
        }
    }

    private void setupRemainingDays(BadgeEntity obj) {
        // Captured once per holder, before any of the overrides below has been applied.
        if (daysLeftDefaultText == null) {
            daysLeftDefaultText = tv_Days_Left.getText();
            daysLeftDefaultTextSize = tv_Days_Left.getTextSize();
        }
        // No remaining days
        if (TextUtils.isEmpty(obj.remaining_days)) {
            // With no remaining days both boxes are hidden, including the percent box that
            // training badges use.
            llMainLefDay.setVisibility(View.GONE);
            llMainPercent.setVisibility(View.GONE);
        } else {
            // Remaining days = 0
            if (obj.remaining_days.equalsIgnoreCase("0")) {
                llMainLefDay.setVisibility(View.VISIBLE);
                llMainPercent.setVisibility(View.GONE);
                tv_Days_Left.setText(R.string.badge_view_holder_expirate_today);
                // This single-argument call sets 10 in scaled pixels. The restore below instead
                // uses the cached pixel size with COMPLEX_UNIT_PX, so the original size comes back
                // exactly.
                tv_Days_Left.setTextSize(10);
                txtDay.setVisibility(View.GONE);
            } else {
                // Remaining days other than 0
                llMainLefDay.setVisibility(View.VISIBLE);
                llMainPercent.setVisibility(View.GONE);
                tv_Days_Left.setText(daysLeftDefaultText);
                tv_Days_Left.setTextSize(TypedValue.COMPLEX_UNIT_PX, daysLeftDefaultTextSize);
                txtDay.setVisibility(View.VISIBLE);
                txtDay.setText(obj.remaining_days);
            }
        }
    }

    private void setupDefaultHolder() {
        // Applied on every bind so that each cell starts from the same colours, margins and title
        // visibility.
        int transparent = itemView.getResources().getColor(android.R.color.transparent);
        titleTextView.setBackgroundColor(transparent);
        descriptionTextView.setBackgroundColor(transparent);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(5,0,5,0);
       descriptionTextView.setLayoutParams(layoutParams);

        int colorBlackCharCoal = Color.parseColor("#333333");
        titleTextView.setTextColor(colorBlackCharCoal);

        int colorGrayMedium = Color.parseColor("#9b9b9b");
        descriptionTextView.setTextColor(colorGrayMedium);
        titleTextView.setVisibility(View.VISIBLE);
    }
}
