/*
 * Dialog fragment that reads a step and its category and challenge ids from its arguments, then
 * fills the reward panel from the step's flags. It shows either the redeem button or the promo
 * code. Clicks are routed through onClick by view id. A redeem click goes to RedeemStepPresenter,
 * which answers through the RedeemView methods. On success the code is written to the step and
 * pushed to ChallengeManager before the panel switches to show it.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.PromoCode;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.Navigator;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.Unbinder;

/**
 * A challenge step's reward: where and how to use it, and for a completed, redeemable step the
 * redeem button that fetches its promo code (RedeemStepPresenter). Shown on the framework
 * fragment manager by ChallengeStepActivity and ChallengeStepsFragment.
 */
public class RedeemRewardFragment extends DialogFragment implements RedeemStepPresenter.RedeemView {

    ImageView ivBackground;
    ImageView ivClose;
    TextView tvTitle;
    ImageView ivCircle;
    Button btnRedeem;
    LinearLayout llShowMap;
    LinearLayout llShowCall;
    TextView tvTermAndConditions;
    TextView tvCodeRedeem;
    LinearLayout llInfo;
    LinearLayout llReedem;
    TextView tvStreet;
    ImageView ibtnOpenWeb;
    ImageView ivCall;
    ImageView ivMap;
    ImageView ivTick;
    ProgressBar pbLoading;
    TextView tvPhone;
    FrameLayout flUsePromo;
    BlurringView blurringView;
    TextView tvExpirationDate;

    private Unbinder unbinder;
    private RedeemStepPresenter presenter;
    private ChallengeStep step;
    private String categoryId;
    private String challengeId;

    /**
     * args: "HUNT_STEP_OBJ_ARG" (the step, wrapped with Parcels), "challengeCategory_id",
     * "challenge_id".
     */
    public static RedeemRewardFragment newInstance(Bundle args) {
        RedeemRewardFragment fragment = new RedeemRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);
        Bundle args = getArguments();
        // The step arrives wrapped by Parceler and is unwrapped here, so the arguments must have
        // been set through newInstance.
        step = Parcels.unwrap(args.getParcelable("HUNT_STEP_OBJ_ARG"));
        categoryId = args.getString("challengeCategory_id");
        challengeId = args.getString("challenge_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_reward, container, false);
        // Binds the view fields from the inflated layout. The Unbinder is kept so onDestroyView
        // can release them.
        unbinder = new RedeemRewardFragment_ViewBinding(this, view);
        // Blurs the host activity's llMainContest behind the dialog when that view exists; a host
        // without it gets no blur.
        View blurred = getActivity().findViewById(R.id.llMainContest);
        if (blurred != null) {
            blurringView.setBlurredView(blurred);
        }
        presenter = new RedeemStepPresenter(new ChallengesDataRepository(Dependencies.getServerAPI()));
        // The presenter's binding follows the view's lifetime: it is bound here and unbound in
        // onDestroyView.
        presenter.bindView(this);
        showStep();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.unbindView(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private void showStep() {
        if (tvTitle != null) {
            // The title prefers the reward text and falls back to the step title when reward is
            // null.
            tvTitle.setText(step.reward != null ? step.reward : step.title);
        }
        tvStreet.setText(step.address);
        // The map row shows when either show_map or show_address is set. The call row and the
        // website icon each also need a non-empty phone number or website.
        llShowMap.setVisibility(step.show_map || step.show_address ? View.VISIBLE : View.GONE);
        tvPhone.setText(step.phone_number);
        llShowCall.setVisibility(step.show_phone_number && !TextUtils.isEmpty(step.phone_number) ? View.VISIBLE : View.GONE);
        ibtnOpenWeb.setVisibility(step.show_website && !TextUtils.isEmpty(step.website) ? View.VISIBLE : View.GONE);
        tvTermAndConditions.setVisibility(TextUtils.isEmpty(step.term_and_condition_link) ? View.GONE : View.VISIBLE);
        // expiration_date is taken as seconds, hence the times 1000 for Date. A value of 0 or less
        // leaves the date empty. The format uses the default locale.
        tvExpirationDate.setText(step.expiration_date > 0
                ? new SimpleDateFormat("MM/dd/yyyy").format(new Date(step.expiration_date * 1000)) : "");
        pbLoading.setVisibility(View.GONE);
        // A redeemed step shows its stored code. Otherwise the tick and code panel are hidden, and
        // the redeem button shows only for a step that is both completed and redeemable.
        if (step.redeemed) {
            showPromoCode(step.promo_code);
        } else {
            ivTick.setVisibility(View.GONE);
            flUsePromo.setVisibility(View.GONE);
            btnRedeem.setVisibility(step.is_completed && step.redeemable ? View.VISIBLE : View.GONE);
        }
    }

    private void showPromoCode(String code) {
        btnRedeem.setVisibility(View.GONE);
        ivTick.setVisibility(View.VISIBLE);
        flUsePromo.setVisibility(View.VISIBLE);
        if (tvCodeRedeem != null) {
            tvCodeRedeem.setText(code);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.btnRedeem) {
            // Sends the step id with the ids from the arguments. The result comes back through
            // getPromocodeSuccess or errorUI.
            presenter.getRedeemCode(categoryId, challengeId, String.valueOf(step.id));
        } else if (id == R.id.llShowMap) {
            // A geo URI with 0,0 and a q query asks a map app to search for the encoded address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(step.address))));
        } else if (id == R.id.llShowCall) {
            Navigator.openCallNumber(getActivity(), step.phone_number);
        } else if (id == R.id.tvTermAndConditions) {
            Navigator.openSkyLabWebView(getActivity(), step.term_and_condition_link, getString(R.string.terms_and_conditions));
        }
    }

    /**
     * The code is stored on the step in ChallengeManager and the step screens are told, so the
     * step shows as redeemed there too.
     */
    @Override
    public void getPromocodeSuccess(PromoCode promoCode) {
        step.redeemed = true;
        step.promo_code = promoCode.promo_code;
        ChallengeManager manager = ChallengeManager.getInstance();
        // The redeem time is passed as the current time in whole seconds.
        manager.updateStepRedeemCode(challengeId, step, System.currentTimeMillis() / 1000, promoCode.promo_code);
        manager.updateChallengeStepRedeem(step, promoCode.promo_code);
        // The view fields are null once unbound, so a late result still updates the step and the
        // manager but not the screen.
        if (btnRedeem != null) {
            showPromoCode(promoCode.promo_code);
        }
    }

    @Override
    public void errorUI(Throwable error) {
        Toast.makeText(getActivity(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadUI() {
        // This null check covers a callback that arrives after the view fields are released.
        if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadUI() {
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);
    }
}
