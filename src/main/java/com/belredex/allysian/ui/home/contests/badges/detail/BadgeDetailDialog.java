/*
 * Shows one badge in a frameless panel dialog over a blurred view of the activity's content.
 * onCreateView binds the views, builds a BadgeDetailPresenter from two use cases that share one
 * repository and the badge id from the arguments, and starts the fetch. The presenter answers
 * through showBadgeDetail, showPromoCode or showError. The loaded badgeEntity is kept as state:
 * onClick reads its user, and showPromoCode marks it redeemed. onDestroyView releases the
 * presenter, then the view binding.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.seeall.BadgesActivity;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import butterknife.Unbinder;

/**
 * One badge in a dialog: its image, texts and progress, and for the owner of an earned prize the
 * redeem button, which turns into the promo code once redeemed. Opened by
 * DialogFactory.showBadgeDetailDialog with the badge id in the arguments.
 */
public class BadgeDetailDialog extends DialogFragment implements BadgeDetailPresenter.BadgeDetailView {

    /**
     * These fields are assigned by BadgeDetailDialog_ViewBinding in onCreateView and released by
     * unbind in onDestroyView.
     */
    View titleContainer;
    TextView titleTextView;
    TextView descriptionPrizeTextView;
    TextView redeemedTextView;
    TextView descriptionTextView;
    ImageView badgeImageView;
    TextView expireDateTextView;
    TextView promoCodeTextView;
    View promoCodeView;
    BlurringView blurringView;
    ImageView backgroundImageView;
    LinearLayout ll_Redeem;
    LinearLayout llTapEarnPrizes;
    View progressView;
    ProgressBar trainingProgressBar;
    ProgressBar progressBar;
    ImageView badgeAchievement;
    View percentView;
    TextView percentTrainingTextView;
    TextView setTitleTextView;
    TextView detailProgressTextView;
    TextView conditionTextView;
    BadgeBottomSheet bottomSheet;
    View imageContainer;
    View descriptionContainer;

    private Unbinder unbinder;
    private BadgeDetailPresenter presenter;
    /**
     * Null until showBadgeDetail runs, which is why onClick and showPromoCode check it.
     */
    private BadgeEntity badgeEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for STYLE_NO_FRAME and the
        // panel theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_badge_detail, container, false);
        unbinder = new BadgeDetailDialog_ViewBinding(this, view);
        // Blurs the host activity's root content view behind the dialog, so the activity must be
        // attached here.
        blurringView.setBlurredView(getActivity().findViewById(android.R.id.content));

        // A missing arguments bundle leaves badgeId null, and that null still reaches both use
        // cases.
        String badgeId = getArguments() != null ? getArguments().getString(DialogFactory.ARG_BADGE_ID) : null;
        BadgesDataRepository repository = new BadgesDataRepository(new BadgeDataStoreFactory(getContext()));
        presenter = new BadgeDetailPresenter(
                new GetBadgeById(badgeId, repository, new JobExecutor(), new UIThread()),
                new RedeemBadgeById(badgeId, repository, new JobExecutor(), new UIThread()));
        presenter.setView(this);
        // The load starts as soon as the view exists, and its results come back through the
        // BadgeDetailView callbacks.
        presenter.getBadgeById();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the views are unbound. Both null checks cover a view
        // that was never fully created.
        if (presenter != null) {
            presenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Dispatches on view id among close, redeem and earn-prizes, and any other id does nothing.
     * The earn-prizes path opens the prize tab for the badge's user, or for null before the badge
     * has loaded, then closes the dialog.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_Close) {
            dismiss();
        } else if (id == R.id.badge_detail_redeem_button) {
            presenter.redeemBadge();
        } else if (id == R.id.badge_tap_earn_button) {
            Navigator.navigateToBadgeDashboard(getContext(), BadgesActivity.TAB_POSITION_PRIZES,
                    badgeEntity != null ? badgeEntity.user : null);
            dismiss();
        }
    }

    @Override
    public void showLoading() {
        loading();
    }

    /**
     * Loading only hides the description area with INVISIBLE, so the dialog keeps its size while
     * the badge loads.
     */
    @Override
    public void loading() {
        if (descriptionContainer != null) {
            descriptionContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoadUI() {
        if (descriptionContainer != null) {
            descriptionContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing entity, missing data or unbound views route to showError, which closes the dialog.
     * The description prefers the entity's own text and falls back to data.description when that
     * is empty.
     */
    @Override
    public void showBadgeDetail(Badge badge) {
        badgeEntity = badge.badgeEntity;
        if (badgeEntity == null || badgeEntity.data == null || titleTextView == null) {
            showError();
            return;
        }
        titleTextView.setText(badgeEntity.data.badge_name);
        setTitleTextView.setText(badgeEntity.data.badge_set_title);
        descriptionTextView.setText(TextUtils.isEmpty(badgeEntity.description)
                ? badgeEntity.data.description : badgeEntity.description);
        if (!TextUtils.isEmpty(badgeEntity.data.image_path) && !TextUtils.isEmpty(badgeEntity.data.image_name)) {
            AWSUtils.displayImage(getContext(), badgeImageView, badgeEntity.data.getLargeImage());
        }

        // Type drives the layout. TRAINING swaps the plain bar for the training bar and percent
        // label, and PRIZE shows the prize description plus the redeem and earn sections.
        boolean training = BadgeEntity.Type.TRAINING.equals(badgeEntity.type());
        boolean prize = BadgeEntity.Type.PRIZE.equals(badgeEntity.type());
        conditionTextView.setText(training ? badgeEntity.conditionTraining() : badgeEntity.condition());
        detailProgressTextView.setText(badgeEntity.condition());
        badgeAchievement.setVisibility(badgeEntity.earned ? View.VISIBLE : View.GONE);

        // Progress: a bar for badges not earned yet; trainings show their percent instead.
        progressView.setVisibility(badgeEntity.earned ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(training ? View.GONE : View.VISIBLE);
        progressBar.setProgress((int) badgeEntity.percent);
        trainingProgressBar.setVisibility(training ? View.VISIBLE : View.GONE);
        trainingProgressBar.setProgress((int) badgeEntity.percent);
        percentView.setVisibility(training ? View.VISIBLE : View.GONE);
        percentTrainingTextView.setText(badgeEntity.getPercent());

        // An empty or null expiry string hides the label.
        String expires = badgeEntity.parseExpiresDate();
        expireDateTextView.setVisibility(TextUtils.isEmpty(expires) ? View.GONE : View.VISIBLE);
        expireDateTextView.setText(expires);

        descriptionPrizeTextView.setVisibility(prize ? View.VISIBLE : View.GONE);
        descriptionPrizeTextView.setText(badgeEntity.data.prize_info_description);
        // The redeem row needs all six conditions: prize type, the current user as owner, earned,
        // redeemable, not redeemed and not expired. For example, another user's earned prize shows
        // no row, and a redeemed prize shows only the redeemed label.
        boolean own = presenter.verifyCurrentUser(badgeEntity.user);
        ll_Redeem.setVisibility(prize && own && badgeEntity.earned && badgeEntity.redeemable
                && !badgeEntity.redeemed && !badgeEntity.expired ? View.VISIBLE : View.GONE);
        redeemedTextView.setVisibility(prize && badgeEntity.redeemed ? View.VISIBLE : View.GONE);
        // An owner of an unearned prize sees the earn-prizes link instead.
        llTapEarnPrizes.setVisibility(prize && own && !badgeEntity.earned ? View.VISIBLE : View.GONE);
        promoCodeView.setVisibility(View.GONE);
    }

    /**
     * Runs after a redeem. It marks the cached badge redeemed, swaps the row for the redeemed
     * label, and shows the code only if it is non-empty. A host that is a BaseActivity is told
     * through redeemClicked.
     */
    @Override
    public void showPromoCode(String code) {
        if (badgeEntity != null) {
            badgeEntity.redeemed = true;
        }
        ll_Redeem.setVisibility(View.GONE);
        redeemedTextView.setVisibility(View.VISIBLE);
        promoCodeView.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);
        promoCodeTextView.setText(code);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).redeemClicked();
        }
    }

    /**
     * Toasts only while a context is attached. dismissAllowingStateLoss still closes the dialog
     * after the host has saved its state.
     */
    @Override
    public void showError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_SHORT).show();
        }
        dismissAllowingStateLoss();
    }
}
