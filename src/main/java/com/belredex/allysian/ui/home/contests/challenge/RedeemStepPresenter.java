/*
 * Fetches the promo code for one contest step through ChallengeRepository and reports the result
 * to the attached RedeemView. The repository call runs on the IO scheduler and its result is
 * delivered on the Android main thread. If the device is offline, it shows a short
 * connection-error toast instead of making the request.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.PromoCode;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RedeemStepPresenter extends Presenter<RedeemStepPresenter.RedeemView> {
    private ChallengeRepository challengeRepository;

    public RedeemStepPresenter(ChallengeRepository challengeRepository) {
        this.challengeRepository = challengeRepository;
    }

    public void getRedeemCode(String contestID, String challengeId, String stepId) {
        // The view is read once, and both callbacks use this captured reference rather than
        // reading the current view again.
        final RedeemView view = view();
        // When no view is attached, neither branch runs, so the call does nothing at all.
        if (view != null && CommonUtils.isNetworkOnline(view.getContext())) {
            view.showLoadUI();
            // The subscription is added to the inherited subscriptions collection so it is tracked
            // with the presenter's others.
            subscriptions.add(challengeRepository.getReddemCodeStep(contestID, challengeId, stepId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        view.hideLoadUI();
                        view.getPromocodeSuccess(result);
                    }, error -> {
                        view.hideLoadUI();
                        view.errorUI(error);
                    }));
        } else if (view != null) {
            // Loading is hidden here even though this branch never showed it, so the view must
            // accept hideLoadUI without a prior showLoadUI.
            view.hideLoadUI();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public interface RedeemView extends MvpView {
        void getPromocodeSuccess(PromoCode promoCode);

        void errorUI(Throwable error);

        void showLoadUI();

        void hideLoadUI();
    }
}
