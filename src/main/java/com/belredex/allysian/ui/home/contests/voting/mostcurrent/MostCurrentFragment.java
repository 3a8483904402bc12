/*
 * Most-recent tab of a contest. createAdapter builds a MostCurrentPresenter and a
 * MostCurrentAdapter, load asks the presenter for the newest photos, and the presenter's
 * showMostRecent callback redraws from the Selfie's mostCurrentHeader and mostCurrentList.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.view.LayoutInflater;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.SelfieContestTabFragment;
import com.belredex.allysian.ui.home.contests.voting.SelfiePhotosAdapter;

import java.util.List;

/**
 * The most recent photos of a selfie contest (MostCurrentPresenter), with votes.
 */
public class MostCurrentFragment extends SelfieContestTabFragment implements MostCurrentPresenter.MostCurrentView {

    private MostCurrentPresenter presenter;

    /**
     * Created through withContest with the contest id, as VotingContestActivity does for every
     * tab.
     */
    public static MostCurrentFragment newInstance(String contestId) {
        return withContest(new MostCurrentFragment(), contestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_most_current;
    }

    @Override
    protected SelfiePhotosAdapter createAdapter() {
        // The presenter exists only after createAdapter, so load, the vote handlers and
        // onDestroyView all rely on it having run first.
        presenter = new MostCurrentPresenter(contestId, contestsRepository);
        presenter.bindView(this);
        return new MostCurrentAdapter(LayoutInflater.from(getContext()), this, this);
    }

    @Override
    protected void load(boolean refresh) {
        presenter.getMostRecentSelfie(contestId, refresh);
    }

    @Override
    protected SelfieContestPhoto header() {
        return selfie.mostCurrentHeader;
    }

    @Override
    protected List<SelfieContestPhoto> photos() {
        return selfie.mostCurrentList;
    }

    @Override
    public void showMostRecent() {
        showPhotos();
    }

    @Override
    public void voteHeader(SelfieContestPhoto photo) {
        // Heart taps on a card arrive here and go to the presenter with this tab's contest id.
        presenter.vote(contestId, photo);
    }

    @Override
    public void unVoteheader(SelfieContestPhoto photo) {
        presenter.unVote(contestId, photo);
    }

    @Override
    public void onDestroyView() {
        // Unbinds from the presenter before super.onDestroyView tears the views down.
        presenter.unbindView(this);
        super.onDestroyView();
    }
}
