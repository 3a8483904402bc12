/*
 * Leaderboard tab of a contest. createAdapter builds a LeaderBoardPresenter and a
 * LeaderBoardAdapter, load asks the presenter for the ranked photos, and the presenter's
 * showLeaderBoard callback redraws from the Selfie's leaderBoardHeader and leaderBoardList.
 */
package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.view.LayoutInflater;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.SelfieContestTabFragment;
import com.belredex.allysian.ui.home.contests.voting.SelfiePhotosAdapter;

import java.util.List;

/**
 * A selfie contest's photos by votes (LeaderBoardPresenter), with votes.
 */
public class LeaderBoardFragment extends SelfieContestTabFragment implements LeaderBoardPresenter.LeaderBoardView {

    private LeaderBoardPresenter presenter;

    /**
     * Created through withContest with the contest id, as VotingContestActivity does for every
     * tab.
     */
    public static LeaderBoardFragment newInstance(String contestId) {
        return withContest(new LeaderBoardFragment(), contestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader_board;
    }

    @Override
    protected SelfiePhotosAdapter createAdapter() {
        // The presenter exists only after createAdapter, so load, the vote handlers and
        // onDestroyView all rely on it having run first.
        presenter = new LeaderBoardPresenter(contestId, contestsRepository);
        presenter.bindView(this);
        return new LeaderBoardAdapter(LayoutInflater.from(getContext()), this, this);
    }

    @Override
    protected void load(boolean refresh) {
        presenter.getLeaderBoardSelfie(contestId, refresh);
    }

    @Override
    protected SelfieContestPhoto header() {
        return selfie.leaderBoardHeader;
    }

    @Override
    protected List<SelfieContestPhoto> photos() {
        return selfie.leaderBoardList;
    }

    @Override
    public void showLeaderBoard() {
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
