/*
 * Loads challenge completion status and the branding color for the challenge completions screen
 * and passes the results to the attached view. getChallengeCompletions fetches on an IO thread,
 * stores the results in ChallengeManager, then signals the view on the main thread. filterData and
 * sortListByModified are helpers that prepare a list for display. The branding color arrives
 * separately, through a subscriber that forwards it only while a view is attached.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.UpdateListenerChallenge;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.ISO8601DateFormat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChallengeCompletionsPresenter extends Presenter<ChallengeCompletionsPresenter.ChallengeCompletionsView>{
    private ChallengeRepository challengeRepository;
    private GetBrandingColor getBrandingColor;
    /**
     * Each fetch stores its results here rather than in the presenter.
     */
    private ChallengeManager challengeManager = ChallengeManager.getInstance();


    public interface ChallengeCompletionsView extends MvpView, SwipeRefreshLayout.OnRefreshListener, ChallengeCompletionsAdapter.ChallengeCompletionEvent, UpdateListenerChallenge {
        void showChallengeConpletions();
        void setupBrandingColor(String colorCode);
        void showError();
    }

    public ChallengeCompletionsPresenter(ChallengeRepository challengeRepository, GetBrandingColor getBrandingColor) {
        this.challengeRepository = challengeRepository;
        this.getBrandingColor = getBrandingColor;
    }

    public void getChallengeCompletions() {
        ChallengeCompletionsView view = view();
        if(view == null)
            return;
        // Being offline only shows a toast; the request below is still made.
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }
        subscriptions.add(challengeRepository.getChallengeCategoryCompletionStatus("9")
                .map(response -> {
                    challengeManager.addChallenge(response.results);
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.showChallengeConpletions();
                }, error -> {
                    view.showError();
                }));
    }

    /**
     * Returns a new list holding only items with at least one step, which leaves out rows whose
     * total_steps is 0. The input list is left unchanged.
     */
    public List<ChallengeCompletion> filterData(List<ChallengeCompletion> data) {
        List<ChallengeCompletion> list = new ArrayList<>();
        for (ChallengeCompletion item : data) {
            if(item.total_steps > 0){
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Sorts the given list in place by created date, oldest first, and returns that same list.
     * Items with an empty created date come first, and two empty dates compare as equal.
     */
    public List<ChallengeCompletion> sortListByModified(List<ChallengeCompletion> data) {
        Collections.sort(data, new Comparator<ChallengeCompletion>() {
            ISO8601DateFormat format = new ISO8601DateFormat();

            @Override
            public int compare(ChallengeCompletion lhs, ChallengeCompletion rhs) {
                if(TextUtils.isEmpty(lhs.created) && TextUtils.isEmpty(rhs.created))
                    return 0;
                if(TextUtils.isEmpty(rhs.created))
                    return 1;
                if(TextUtils.isEmpty(lhs.created))
                    return -1;
                try {
                    // A date the ISO 8601 parser rejects aborts the whole sort with an
                    // IllegalArgumentException that wraps the ParseException.
                    Date lhsDate = format.parse(lhs.created);
                    Date rhsDate = format.parse(rhs.created);
                    return lhsDate.compareTo(rhsDate);
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
        return data;
    }

    public void getBrandingColor() {
        // The result arrives asynchronously in BrandingColorSubscriber rather than being returned
        // here.
        getBrandingColor.execute(new BrandingColorSubscriber());
    }

    private class BrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override public void onNext(String colorCode) {
            super.onNext(colorCode);
            // Does nothing when no view is attached when the color arrives.
            ChallengeCompletionsView view = ChallengeCompletionsPresenter.this.view();
            if (view != null)
                view.setupBrandingColor(colorCode);
        }

        @Override
        public void onError(Throwable e) {
            // Errors only get the default handling, and the view is not notified.
            super.onError(e);
        }
    }
}
