/*
 * Connects SpotlightActivity's annotated fields to views found by id and sends clicks on the
 * profile image, action button and close icon to its handlers through debouncing listeners. The
 * one-argument constructor searches the activity's decor view. unbind undoes all of this by
 * clearing each field and listener, and it can run only once.
 */
package com.belredex.allysian.ui.leaderboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SpotlightActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks this binding as already released.
     */
    private SpotlightActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View profileIvView;
    private View actionButtonView;
    private View closeIvView;

    public SpotlightActivity_ViewBinding(SpotlightActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SpotlightActivity_ViewBinding(final SpotlightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is absent, so the layout must
        // contain every bound id.
        view = Utils.findRequiredView(source, R.id.spotlight_profile_iv, "field 'spotlightIv' and method 'onProfilePhotoClick'");
        target.spotlightIv = Utils.castView(view, R.id.spotlight_profile_iv, "field 'spotlightIv'", ImageView.class);
        profileIvView = view;
        // DebouncingOnClickListener ignores a further click that arrives right after one it is
        // still handling, so a double tap does not open the profile twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfilePhotoClick();
            }
        });
        target.spotlightSponsorIv = Utils.findRequiredViewAsType(source, R.id.spotlight_sponsored_by_iv, "field 'spotlightSponsorIv'", ImageView.class);
        target.spotlightSponsoredTv = Utils.findRequiredViewAsType(source, R.id.spotlight_sponsored_by_tv, "field 'spotlightSponsoredTv'", AppCompatTextView.class);
        target.spotlightNameTv = Utils.findRequiredViewAsType(source, R.id.spotlight_name_tv, "field 'spotlightNameTv'", AppCompatTextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.spotlight_description_tv, "field 'descriptionTextView'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.spotlight_title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.spotlight_action_button, "field 'actionButton' and method 'onActionButtonClick'");
        target.actionButton = Utils.castView(view, R.id.spotlight_action_button, "field 'actionButton'", Button.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionButtonClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.spotlight_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.statActionCell = Utils.findRequiredViewAsType(source, R.id.spotlight_stat_score, "field 'statActionCell'", LinearLayout.class);
        target.statCellScoreTv = Utils.findRequiredViewAsType(source, R.id.item_spotlight_stat_score, "field 'statCellScoreTv'", AppCompatTextView.class);
        target.statCellTitleTv = Utils.findRequiredViewAsType(source, R.id.item_spotlight_stat_title, "field 'statCellTitleTv'", AppCompatTextView.class);
        target.statIv = Utils.findRequiredViewAsType(source, R.id.item_spotlight_stat_iv, "field 'statIv'", ImageView.class);
        target.statScoresTitle = Utils.findRequiredViewAsType(source, R.id.spotlight_stat_scores_title, "field 'statScoresTitle'", AppCompatTextView.class);
        // The close icon has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.spotlight_close_iv, "method 'onCloseClick'");
        closeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        SpotlightActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spotlightIv = null;
        target.spotlightSponsorIv = null;
        target.spotlightSponsoredTv = null;
        target.spotlightNameTv = null;
        target.descriptionTextView = null;
        target.titleTv = null;
        target.actionButton = null;
        target.progressBar = null;
        target.statActionCell = null;
        target.statCellScoreTv = null;
        target.statCellTitleTv = null;
        target.statIv = null;
        target.statScoresTitle = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        profileIvView.setOnClickListener(null);
        profileIvView = null;
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
