/*
 * Winners tab of a contest. createAdapter builds a WinnersPresenter and a WinnersAdapter given the
 * Selfie's VotingContest, load requests the winners, and showWinners redraws from the Selfie's
 * winnerHeader and winnerList. This tab handles no votes.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.view.LayoutInflater;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.SelfieContestTabFragment;
import com.belredex.allysian.ui.home.contests.voting.SelfiePhotosAdapter;

import java.util.List;

/**
 * The winners of a selfie contest (WinnersPresenter).
 */
public class WinnersFragment extends SelfieContestTabFragment implements WinnersPresenter.WinnersView {

    private WinnersPresenter presenter;

    public static WinnersFragment newInstance(String contestId) {
        return withContest(new WinnersFragment(), contestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_winners;
    }

    @Override
    protected SelfiePhotosAdapter createAdapter() {
        presenter = new WinnersPresenter(contestId, contestsRepository);
        presenter.bindView(this);
        // Reads selfie.votingContest here, so selfie must be set before createAdapter runs; the
        // adapter needs it to draw the header bar.
        return new WinnersAdapter(LayoutInflater.from(getContext()), selfie.votingContest, this, this);
    }

    @Override
    protected void load(boolean refresh) {
        presenter.getWinnersSelfie(contestId, refresh);
    }

    @Override
    protected SelfieContestPhoto header() {
        return selfie.winnerHeader;
    }

    @Override
    protected List<SelfieContestPhoto> photos() {
        return selfie.winnerList;
    }

    @Override
    public void showWinners() {
        showPhotos();
    }

    @Override
    public void onDestroyView() {
        // Unbinds from the presenter before super.onDestroyView tears the views down.
        presenter.unbindView(this);
        super.onDestroyView();
    }
}
