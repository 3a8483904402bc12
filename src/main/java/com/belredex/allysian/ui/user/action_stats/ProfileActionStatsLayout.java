/*
 * Shows up to four action statistics on a profile screen as tiles with an icon and a count, and
 * opens a dashboard dialog when a tile is tapped. A caller passes the stat list to
 * showProfileActionStatsUi. That method looks up only as many tile views as there are stats, tints
 * them white, loads each icon with Picasso and writes each total. The list is kept in a field so
 * the click handlers, bound by ButterKnife in onFinishInflate, can hand it with a fixed tile index
 * to ActionStatsFragment. Until showProfileActionStatsUi has run, a tap only shows a loading
 * toast.
 */
package com.belredex.allysian.ui.user.action_stats;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.listener.PicassoListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ProfileActionStatsLayout extends LinearLayout {

    private ImageView ivActionsStatsBrain;
    private ImageView ivActionsStatsWeekly;
    private ImageView ivActionsStatsMonthly;
    private ImageView ivActionsStatsDaily;
    private TextView txtActionsStatsBrain;
    private TextView txtActionsStatsWeekly;
    private TextView txtActionsStatsMonthly;
    private TextView txtActionsStatsDaily;

    /**
     * Last list passed to showProfileActionStatsUi; it stays null until then, which sends every
     * tap to the toast branch of callDialogDashboard.
     */
    private List<ActionStatsResponse.UserActionStat> userActionStats;
    /**
     * Tile-to-list indices: brain reads entry 0, weekly 1, monthly 2, daily 3. The switch below
     * reassigns these same values, so they never change.
     */
    private int actionStatsBrain = 0;
    private int actionStatsWeekly = 1;
    private int actionStatsMonthly = 2;
    private int actionStatsDaily = 3;

    public ProfileActionStatsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any exception from binding is caught and dropped, so inflation still finishes, but the
        // tiles would then have no click handlers.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
        }
    }

    /**
     * Entry i of the list goes to the tile whose index field is i. An empty list matches no switch
     * case and no size check, so nothing is looked up or drawn; a list of five or more is treated
     * as four. The view fields keep their values across calls, so a later call with fewer stats
     * still sees views found earlier.
     */
    public void showProfileActionStatsUi(List<ActionStatsResponse.UserActionStat> userActionStats) {

        // Only the views for the stats that are present get looked up
        switch (Math.min(userActionStats.size(), 4)) {
            case 1:
                ivActionsStatsBrain = findViewById(R.id.ivActionsStatsBrain);
                txtActionsStatsBrain = findViewById(R.id.txtActionsStatsBrain);
                actionStatsBrain = 0;
                break;
            case 2:
                ivActionsStatsBrain = findViewById(R.id.ivActionsStatsBrain);
                txtActionsStatsBrain = findViewById(R.id.txtActionsStatsBrain);
                ivActionsStatsWeekly = findViewById(R.id.ivActionsStatsWeekly);
                txtActionsStatsWeekly = findViewById(R.id.txtActionsStatsWeekly);
                actionStatsBrain = 0;
                actionStatsWeekly = 1;
                break;

            case 3:
                ivActionsStatsBrain = findViewById(R.id.ivActionsStatsBrain);
                txtActionsStatsBrain = findViewById(R.id.txtActionsStatsBrain);
                ivActionsStatsWeekly = findViewById(R.id.ivActionsStatsWeekly);
                txtActionsStatsWeekly = findViewById(R.id.txtActionsStatsWeekly);
                ivActionsStatsMonthly = findViewById(R.id.ivActionsStatsMonthly);
                txtActionsStatsMonthly = findViewById(R.id.txtActionsStatsMonthly);
                actionStatsBrain = 0;
                actionStatsWeekly = 1;
                actionStatsMonthly = 2;
                break;
            case 4:
                ivActionsStatsBrain = findViewById(R.id.ivActionsStatsBrain);
                txtActionsStatsBrain = findViewById(R.id.txtActionsStatsBrain);
                ivActionsStatsDaily = findViewById(R.id.ivActionsStatsDaily);
                txtActionsStatsDaily = findViewById(R.id.txtActionsStatsDaily);
                ivActionsStatsWeekly = findViewById(R.id.ivActionsStatsWeekly);
                txtActionsStatsWeekly = findViewById(R.id.txtActionsStatsWeekly);
                ivActionsStatsMonthly = findViewById(R.id.ivActionsStatsMonthly);
                txtActionsStatsMonthly = findViewById(R.id.txtActionsStatsMonthly);
                actionStatsBrain = 0;
                actionStatsWeekly = 1;
                actionStatsMonthly = 2;
                actionStatsDaily = 3;
                break;
        }

        // Stored for the click handlers, which pass this whole list on to the dialog, including
        // any entries beyond the four shown.
        this.userActionStats = userActionStats;
        // The tint runs on the views found so far, before any icon loads; the filter stays on each
        // ImageView, so icons loaded later also show in white.
        filterColor();

        if (userActionStats.size() > 0) {
            // An icon is loaded only when both its path and its name are non-empty; otherwise the
            // view keeps whatever it showed before.
            if (!TextUtils.isEmpty(userActionStats.get(0).png_stats_icon_path) && !TextUtils.isEmpty(userActionStats.get(0).png_stats_icon_name)) {
                // fit() scales the image to the view's measured size, and centerCrop() fills the
                // view while cropping the overflow.
                RequestCreator creator = Picasso.with(getContext()).load(AWSUtils.getUri(userActionStats.get(0).png_stats_icon_path, userActionStats.get(0).png_stats_icon_name)).fit().centerCrop();
                creator.into(ivActionsStatsBrain, new PicassoListener(ivActionsStatsBrain, null));
            }

            if (txtActionsStatsBrain != null) {
                // The count is shown as decimal text, so a totalAction of 42 shows "42".
                txtActionsStatsBrain.setText(String.valueOf(userActionStats.get(0).totalAction));
            }
        }

        if (userActionStats.size() > 1) {
            if (!TextUtils.isEmpty(userActionStats.get(1).png_stats_icon_path) && !TextUtils.isEmpty(userActionStats.get(1).png_stats_icon_name)) {
                RequestCreator creator = Picasso.with(getContext()).load(AWSUtils.getUri(userActionStats.get(1).png_stats_icon_path, userActionStats.get(1).png_stats_icon_name)).fit().centerCrop();
                creator.into(ivActionsStatsWeekly, new PicassoListener(ivActionsStatsWeekly, null));
            }

            if (txtActionsStatsWeekly != null) {
                txtActionsStatsWeekly.setText(String.valueOf(userActionStats.get(1).totalAction));
            }


            // The checks nest: entry 2 is read only once entry 1 exists, and entry 3 only once
            // entry 2 exists, matching the switch cases that looked up each tile's views.
            if (userActionStats.size() > 2) {
                if (!TextUtils.isEmpty(userActionStats.get(2).png_stats_icon_path) && !TextUtils.isEmpty(userActionStats.get(2).png_stats_icon_name)) {
                    RequestCreator creator = Picasso.with(getContext()).load(AWSUtils.getUri(userActionStats.get(2).png_stats_icon_path, userActionStats.get(2).png_stats_icon_name)).fit().centerCrop();
                    creator.into(ivActionsStatsMonthly, new PicassoListener(ivActionsStatsMonthly, null));
                }

                txtActionsStatsMonthly.setText(String.valueOf(userActionStats.get(2).totalAction));


                if (userActionStats.size() > 3) {
                    if (!TextUtils.isEmpty(userActionStats.get(3).png_stats_icon_path) && !TextUtils.isEmpty(userActionStats.get(3).png_stats_icon_name)) {
                        RequestCreator creator = Picasso.with(getContext()).load(AWSUtils.getUri(userActionStats.get(3).png_stats_icon_path, userActionStats.get(3).png_stats_icon_name)).fit().centerCrop();
                        creator.into(ivActionsStatsDaily, new PicassoListener(ivActionsStatsDaily, null));
                    }

                    txtActionsStatsDaily.setText(String.valueOf(userActionStats.get(3).totalAction));


                }
            }
        }
    }

    /**
     * Applies a solid white color filter to each tile icon that has been looked up; icons still
     * null are skipped.
     */
    private void filterColor() {
        if (ivActionsStatsBrain != null) {
            ivActionsStatsBrain.setColorFilter(Color.WHITE);
        }
        if (ivActionsStatsDaily != null) {
            ivActionsStatsDaily.setColorFilter(Color.WHITE);
        }
        if (ivActionsStatsMonthly != null) {
            ivActionsStatsMonthly.setColorFilter(Color.WHITE);
        }

        if (ivActionsStatsWeekly != null) {
            ivActionsStatsWeekly.setColorFilter(Color.WHITE);
        }

    }

    /**
     * ButterKnife routes taps on the brain tile's container here through the binding class.
     */
    @OnClick(R.id.lnActionsStatsBrain)
    public void onClickActionStatsBrain() {
        callDialogDashboard(actionStatsBrain);
    }

    @OnClick(R.id.lnActionsStatsWeekly)
    public void onClickActionsStatsWeekly() {
        callDialogDashboard(actionStatsWeekly);
    }


    @OnClick(R.id.lnActionsStatsMonthly)
    public void onClickActionsStatsMonthly() {
        callDialogDashboard(actionStatsMonthly);
    }

    /**
     * Each tile sends its fixed index, so with three stats a tap on the daily tile sends 3, which
     * callDialogDashboard rejects with the toast.
     */
    @OnClick(R.id.lnActionsStatsDaily)
    public void onClickActionsStatsDaily() {
        callDialogDashboard(actionStatsDaily);
    }

    /**
     * index points into userActionStats. The guard keeps get(index) in range and rejects null
     * entries. With two stats, tapping the monthly tile passes 2, fails 2 < 2, and shows the toast.
     */
    private void callDialogDashboard(int index) {
        if (userActionStats != null && userActionStats.size() > index && userActionStats.get(index) != null) {
            // The dialog gets the whole list plus the tapped index; the context must be a
            // ProfileActivity, or the cast used to reach its fragment manager throws.
            ActionStatsFragment
                    .newInstance(userActionStats, index)
                    .show(((ProfileActivity) getContext()).getSupportFragmentManager(), "fragment_dialog");
        } else {
            // Shown when no list has been set yet, the index is past the list's end, or the entry
            // at that index is null.
            Toast.makeText(getContext(), getContext().getString(R.string.message_main_loading_data), Toast.LENGTH_SHORT).show();
        }

    }
}
