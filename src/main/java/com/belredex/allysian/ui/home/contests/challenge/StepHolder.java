/*
 * Fills one list row from a ChallengeStep: title, reward text, contest banner, the user's selfie
 * and an action icon. It then shows exactly one of three panels depending on whether the step is
 * completed, redeemed and redeemable. Taps are sent out through two callbacks supplied by the
 * adapter: ChallengeStepEvent for images and step actions, ListenerRedeem for claims and photo
 * details. Every view that bind changes is reset or overwritten on each call, so a reused row
 * carries nothing over from an earlier step.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

import timber.log.Timber;

class StepHolder extends BaseHolder<ChallengeStep> {
    /**
     * Set at the start of each bind; the photo-frame click lambda reads this field, while the
     * other lambdas capture the data parameter.
     */
    private ChallengeStep challengeStep;
    @BindView(R.id.image_scavenger_hunt_details)
    ImageView ivHuntDetails;
    @BindView(R.id.txt_scavenger_hunt_name_details)
    TextView tvTitle;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.fl_action_step_border_layout)
    FrameLayout layoutPhoto;
    @BindView(R.id.rlClaim)
    RelativeLayout rlClaim;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.image_action_step)
    ImageView ivActionStep;
    @BindView(R.id.flUsePromo)
    FrameLayout flUsePromo;
    @BindView(R.id.txt_descript)
    TextView txt_descript;
    private ChallengeStepsAdapter.ChallengeStepEvent challengeStepEvent;
    private ChallengeStepsAdapter.ListenerRedeem listenerRedeem;

    StepHolder(View itemView, ChallengeStepsAdapter.ChallengeStepEvent challengeStepEvent,
            ChallengeStepsAdapter.ListenerRedeem listenerRedeem) {
        super(itemView);
        this.challengeStepEvent = challengeStepEvent;
        this.listenerRedeem = listenerRedeem;
    }

    @Override
    public void bind(ChallengeStep data, int position) {
        challengeStep = data;

        // Title and reward are set on every bind, so a recycled row never keeps its previous
        // text.
        tvTitle.setText(this.challengeStep.title);

        txt_descript.setText(this.challengeStep.reward);

        // Photo taps are turned off first and turned back on only by onClickPhoto, when this bind
        // actually shows a photo.
        ivPhoto.setClickable(false);

        // The banner is loaded only when both its path and name are non-empty; otherwise it is
        // cleared so an earlier step's banner does not remain.
        if (!TextUtils.isEmpty(data.contest_banner_path) && !TextUtils.isEmpty(data.contest_banner_name)) {
            Uri uri = AWSUtils.getUri(data.contest_banner_path, data.contest_banner_name);
            Timber.d(uri.toString());
            challengeStepEvent.showImage(uri.toString(), ivHuntDetails, -2f);
        } else {
            ivHuntDetails.setImageDrawable(null);
        }

        ivPhoto.setImageDrawable(null);

        // For a selfie step, a path plus name means a remote image whose URI comes from AWSUtils.
        if (data.type_of_action.equals("selfie") && data.data != null && !TextUtils.isEmpty(data.data.image_path) && !TextUtils.isEmpty(data.data.image_name)) {
            Uri uri = AWSUtils.getUri(data.data.image_path, data.data.image_name);
            challengeStepEvent.showImage(uri.toString(), ivPhoto, -2f);
            onClickPhoto(data);
        } else if (data.type_of_action.equals("selfie") && data.data != null && !TextUtils.isEmpty(data.data.image_path)) {
            File file = new File(data.data.image_path);
            if (file.exists()) {
                Picasso.with(itemView.getContext()).load(file).fit().centerCrop().into(ivPhoto);
                onClickPhoto(data);
            }
        }

        ivActionStep.setImageResource(getIconAction(data.type_of_action));

        // Three states: completed, not redeemed and redeemable shows the claim panel. Completed
        // and either redeemed or not redeemable shows the promo panel. Anything not completed
        // shows the photo frame. For example, is_completed=true, redeemed=true, redeemable=true
        // fails the first test and matches the second, so flUsePromo is shown.
        if (this.challengeStep.is_completed && !this.challengeStep.redeemed && this.challengeStep.redeemable) {
            layoutPhoto.setVisibility(View.GONE);
            rlClaim.setVisibility(View.VISIBLE);
            rlClaim.setOnClickListener(view -> listenerRedeem.onClickClaim(data, position));
            flUsePromo.setVisibility(View.GONE);
        } else if (this.challengeStep.is_completed && (this.challengeStep.redeemed || !this.challengeStep.redeemable)) {
            layoutPhoto.setVisibility(View.GONE);
            rlClaim.setVisibility(View.GONE);
            flUsePromo.setVisibility(View.VISIBLE);
        } else {
            layoutPhoto.setVisibility(View.VISIBLE);
            rlClaim.setVisibility(View.GONE);
            flUsePromo.setVisibility(View.GONE);
        }

        // The banner and photo click handlers are attached only for incomplete steps.
        if (!data.is_completed) {
            // A banner tap on an incomplete step goes to the same onClickClaim callback as the
            // claim panel.
            ivHuntDetails.setOnClickListener(view -> listenerRedeem.onClickClaim(data, position));
            layoutPhoto.setOnClickListener(view -> challengeStepEvent.dialogAction(challengeStep, position, challengeStep.type_of_action));
        } else {
            // Listeners are removed for completed steps so a reused row does not keep handlers
            // from an incomplete step it showed before.
            ivHuntDetails.setOnClickListener(null);
            layoutPhoto.setOnClickListener(null);
        }
    }

    /**
     * Called only after a photo has been set; it makes the photo tappable and opens its detail
     * through listenerRedeem.
     */
    private void onClickPhoto(ChallengeStep data) {
        ivPhoto.setClickable(true);
        ivPhoto.setOnClickListener(view -> {
            listenerRedeem.gotoDetailPhoto(data);
        });
    }

    // Every step type uses the camera icon.
    private int getIconAction(String typeStep) {
        return R.drawable.icn_take_photo;
    }
}
