/*
 * Shows one spotlight in full. It first renders the spotlight carried in the intent, then lets a
 * SpotlightPresenter load data for the same filter tags, which calls back into showData and
 * applyStyles. showData keeps the model in currentModel, and the profile-image and action-button
 * clicks read it. The presenter is bound in onCreate and unbound in onDestroy.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.domain.model.SpotlightStyle;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.leaderboard.model.StatScore;
import com.belredex.allysian.ui.leaderboard.presenter.ISpotlightPresenter;
import com.belredex.allysian.ui.leaderboard.presenter.SpotlightPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;

import ul.media.text.TextHelper;

public class SpotlightActivity extends BaseActivity implements ISpotlightDetailView {

    /**
     * Keys shared by buildIntent and onCreate; both sides must use the same names.
     */
    private static final String ARG_SPOTLIGHT_DATA = "spotlight_data";
    private static final String ARGS_FILTER_TAGS = "filter_tags";

    @BindView(R.id.spotlight_profile_iv)
    ImageView spotlightIv;
    @BindView(R.id.spotlight_sponsored_by_iv)
    ImageView spotlightSponsorIv;
    @BindView(R.id.spotlight_sponsored_by_tv)
    AppCompatTextView spotlightSponsoredTv;
    @BindView(R.id.spotlight_name_tv)
    AppCompatTextView spotlightNameTv;
    @BindView(R.id.spotlight_description_tv)
    TextView descriptionTextView;
    @BindView(R.id.spotlight_title_tv)
    TextView titleTv;

    @BindView(R.id.spotlight_action_button)
    Button actionButton;

    @BindView(R.id.spotlight_progress_bar)
    ProgressBar progressBar;

    /**
     * Single score cell; it shows only the first entry of the model's scores.
     */
    @BindView(R.id.spotlight_stat_score)
    LinearLayout statActionCell;
    @BindView(R.id.item_spotlight_stat_score)
    AppCompatTextView statCellScoreTv;
    @BindView(R.id.item_spotlight_stat_title)
    AppCompatTextView statCellTitleTv;
    @BindView(R.id.item_spotlight_stat_iv)
    ImageView statIv;
    @BindView(R.id.spotlight_stat_scores_title)
    AppCompatTextView statScoresTitle;

    private ISpotlightPresenter<ISpotlightDetailView> presenter;

    /**
     * Last model given to showData; null until one arrives, so the click handlers check it first.
     */
    private SpotlightModel currentModel;

    public static Intent buildIntent(Context context, SpotlightModel spotlightModel, ArrayList<Integer> filterTags) {
        Intent intent = new Intent(context, SpotlightActivity.class);
        // The model goes in as a Serializable extra and the tags as an integer list, matching the
        // reads in onCreate.
        intent.putExtra(ARG_SPOTLIGHT_DATA, spotlightModel);
        intent.putIntegerArrayListExtra(ARGS_FILTER_TAGS, filterTags);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spotlight);

        // Sends a usage event each time the screen is created.
        AltazoManager.getInstance().sendAnalytics("Usage", "Spotlight Of The Day", "Loaded");

        // Stays null when the intent has no extras and is then passed to the presenter as null.
        ArrayList<Integer> spotlightTags = null;
        if (getIntent().getExtras() != null) {
            // Rendering the intent's model first fills the screen before the presenter's load
            // returns.
            SpotlightModel spotlightModel = (SpotlightModel) getIntent().getExtras().getSerializable(ARG_SPOTLIGHT_DATA);
            if (spotlightModel != null) {
                showData(spotlightModel);
            }

            spotlightTags = getIntent().getExtras().getIntegerArrayList(ARGS_FILTER_TAGS);
        }

        presenter = new SpotlightPresenter();
        presenter.bindView(this);
        presenter.loadData(spotlightTags);
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @OnClick(R.id.spotlight_close_iv)
    protected void onCloseClick() {
        super.onBackPressed();
    }

    /**
     * Prefers the user id from the presenter and falls back to the shown model's entity id; if
     * both are empty the tap does nothing.
     */
    @OnClick(R.id.spotlight_profile_iv)
    protected void onProfilePhotoClick() {
        if (!TextUtils.isEmpty(presenter.getSpotlightUserId())) {
            Navigator.openUserProfile(this, presenter.getSpotlightUserId());
        } else if (currentModel != null && !TextUtils.isEmpty(currentModel.getEntityId())) {
            Navigator.openUserProfile(this, currentModel.getEntityId());
        }
    }

    @OnClick(R.id.spotlight_action_button)
    protected void onActionButtonClick() {
        if (currentModel != null) {
            //For external action
            if (!TextUtils.isEmpty(currentModel.getExternalUrl())) {
                Navigator.openWebExternalURL(this, currentModel.getExternalUrl());
            } else if (!TextUtils.isEmpty(currentModel.getInternalUrl())) {
                Navigator.openSkyLabWebView(this, currentModel.getInternalUrl());
            }
        }
    }

    @Override
    public void showLoadingProgress() {
    }

    @Override
    public void hideLoadingProgress() {
    }

    @Override
    public void showData(SpotlightModel model) {
        currentModel = model;

        // The photo needs both path and name; otherwise the empty-user placeholder is shown.
        if (!TextUtils.isEmpty(model.getImageName()) && !TextUtils.isEmpty(model.getImagePath())) {
            AWSUtils.displayImage(this, spotlightIv, model.getImagePath(), model.getImageName());
        } else {
            spotlightIv.setImageResource(R.drawable.ic_icn_userpic_empty);
        }

        spotlightNameTv.setText(model.getEntityName());
        // Falls back to a fixed title when the model has none.
        titleTv.setText(!TextUtils.isEmpty(model.getTitle()) ? model.getTitle() : "Spotlight of the day");

        // HTML descriptions are wrapped with the html_cda_format string before rendering, plain
        // ones are set as they are; visibility then follows the raw description in both cases.
        if (model.isHtmlFormat()) {
            if (!TextUtils.isEmpty(model.getDescription())) {
                TextHelper.getInstance(this).setHtmlTextFormat(getString(R.string.html_cda_format, model.getDescription()), descriptionTextView);
            }
        } else {
            descriptionTextView.setText(model.getDescription());
        }
        descriptionTextView.setVisibility(TextUtils.isEmpty(model.getDescription()) ? View.GONE : View.VISIBLE);

        // Sponsor image and its label are shown or hidden together.
        if (!TextUtils.isEmpty(model.getSponsorImageName()) && !TextUtils.isEmpty(model.getSponsorImagePath())) {
            spotlightSponsorIv.setVisibility(View.VISIBLE);
            spotlightSponsoredTv.setVisibility(View.VISIBLE);

            AWSUtils.displayImage(this, spotlightSponsorIv, model.getSponsorImagePath(), model.getSponsorImageName());
        } else {
            spotlightSponsorIv.setVisibility(View.GONE);
            spotlightSponsoredTv.setVisibility(View.GONE);
        }

        // With no action title the button is hidden and its text cleared.
        actionButton.setVisibility(!TextUtils.isEmpty(model.getActionTitle()) ? View.VISIBLE : View.GONE);
        actionButton.setText(!TextUtils.isEmpty(model.getActionTitle()) ? model.getActionTitle() : "");
        if (model.getScores() != null && !model.getScores().isEmpty()) {
            statActionCell.setVisibility(View.VISIBLE);
            statScoresTitle.setVisibility(View.VISIBLE);
            statScoresTitle.setText(getString(R.string.user_scores, model.getScoreTitle()));

            // Only the first score is shown. Its text is parsed as a double and truncated to an
            // int: "12.7" shows as 12, while text that fails to parse is shown unchanged.
            StatScore score = model.getScores().get(0);
            String scoreAcc = "0";
            if (model.getScores() != null && !model.getScores().isEmpty()) {
                try {
                    Double doubleValue = Double.valueOf(score.score);
                    scoreAcc = String.valueOf(doubleValue.intValue());
                } catch (Exception e) {
                    scoreAcc = score.score;
                    e.printStackTrace();
                }
            }
            statCellScoreTv.setText(scoreAcc);
            statCellTitleTv.setText(score.title);
        } else {
            statActionCell.setVisibility(View.GONE);
            statScoresTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyStyles(SpotlightStyle style) {
        if (!TextUtils.isEmpty(style.getMainColor())) {
            int color = Color.parseColor(style.getMainColor());
            actionButton.setTextColor(Color.parseColor(style.getMainColor()));
            Drawable drawable = statActionCell.getBackground();
            DrawableCompat.setTint(drawable, ColorUtils.setAlphaComponent(color, 50));
            statCellTitleTv.setTextColor(color);
            statIv.setColorFilter(color);
        }
    }
}
