/*
 * Row view for a completed challenge that fills title and prize from a ChallengeCompletion. The
 * promo code comes either from the row's own redeem button or from a socket event passed to
 * setPromocodeSocket. The completion kept by showData is what redeem() uses and marks redeemed.
 * clear() cancels a running request and drops the completion, after which redeem() does nothing
 * until showData runs again.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.repository.ChallengesDataRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Second row of a challenge's step list, shown once the challenge is completed: the prize and,
 * for a challenge not redeemed yet, the button that fetches its promo code. Inflated from
 * layout_redeem_challenge.
 */
public class RedeemChallengeLayout extends LinearLayout {

    private TextView titleTextView;
    private TextView prizeTextView;
    private TextView promoCodeTextView;
    private Button redeemButton;
    private ProgressBar progressBar;
    private ChallengeCompletion completion;
    /**
     * Held so clear() can cancel a redeem request that is still running.
     */
    private Subscription subscription;

    public RedeemChallengeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTextView = findViewById(R.id.redeem_challenge_title);
        prizeTextView = findViewById(R.id.redeem_challenge_prize);
        promoCodeTextView = findViewById(R.id.redeem_challenge_promo_code);
        redeemButton = findViewById(R.id.redeem_challenge_button);
        progressBar = findViewById(R.id.redeem_challenge_progress);
        redeemButton.setOnClickListener(v -> redeem());
    }

    public void showData(ChallengeCompletion completion, String categoryId) {
        this.completion = completion;
        setVisibility(VISIBLE);
        setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextView.setText(completion.title);
        prizeTextView.setText(completion.prize);
        redeemButton.setVisibility(completion.redeemed ? GONE : VISIBLE);
        // Visibility follows the text already in the code view, so a code set earlier by
        // setPromocodeSocket stays visible across showData calls.
        promoCodeTextView.setVisibility(TextUtils.isEmpty(promoCodeTextView.getText()) ? GONE : VISIBLE);
    }

    /**
     * Collapsed to no height, so the list shows no gap for it.
     */
    public void hideLayout() {
        setVisibility(GONE);
        setRowHeight(0);
    }

    /**
     * Keeps the list's own params (RecyclerView holds the row's ViewHolder in them).
     */
    private void setRowHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * The code that came with a redeem-challenge socket event.
     */
    public void setPromocodeSocket(Challenge challenge, String promoCode) {
        // The completion is marked redeemed only when the event is for the same challenge. The
        // button and code below change either way.
        if (completion != null && challenge != null && completion.id == challenge.id) {
            completion.redeemed = true;
        }
        redeemButton.setVisibility(GONE);
        promoCodeTextView.setText(promoCode);
        promoCodeTextView.setVisibility(TextUtils.isEmpty(promoCode) ? GONE : VISIBLE);
    }

    private void redeem() {
        if (completion == null) return;
        progressBar.setVisibility(VISIBLE);
        // Disabled while the request runs, so repeated taps start no second request.
        redeemButton.setEnabled(false);
        subscription = new ChallengesDataRepository(Dependencies.getServerAPI())
                .getReddemCodeChallenge(String.valueOf(completion.id), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(promoCode -> {
                    progressBar.setVisibility(GONE);
                    redeemButton.setEnabled(true);
                    completion.redeemed = true;
                    // Passing null as the challenge skips the id check in setPromocodeSocket;
                    // redeemed was already set on the line above.
                    setPromocodeSocket(null, promoCode.promo_code);
                }, error -> {
                    progressBar.setVisibility(GONE);
                    redeemButton.setEnabled(true);
                    Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
                });
    }

    public void clear() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // With no completion, redeem() returns at once and setPromocodeSocket skips marking
        // anything redeemed.
        completion = null;
    }
}
