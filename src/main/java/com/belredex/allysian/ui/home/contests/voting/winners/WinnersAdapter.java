/*
 * Winners version of SelfiePhotosAdapter: the header shows in a WinnersHeader with the contest's
 * winner bar color and title, and the cards show no heart.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.view.LayoutInflater;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.home.contests.voting.SelfiePhotosAdapter;

/**
 * The winners tab: the latest winner in a WinnersHeader with the contest's winner bar, then the
 * earlier winners. Winners take no votes.
 */
public class WinnersAdapter extends SelfiePhotosAdapter {

    public interface ShowImageEvent extends SelfiePhotosAdapter.ShowImageEvent {
    }

    /**
     * Supplies the winner bar color and title, so it must be non-null whenever a header is bound.
     */
    private final VotingContest contest;

    public WinnersAdapter(LayoutInflater inflater, VotingContest contest, ShowImageEvent showImageEvent,
                          HeaderListener headerListener) {
        super(inflater, R.layout.layout_winners_header, showImageEvent, headerListener);
        this.contest = contest;
    }

    /**
     * Casts the inflated header root, so layout_winners_header's root must be a WinnersHeader.
     */
    @Override
    protected void bindHeader(View headerView, SelfieContestPhoto photo) {
        ((WinnersHeader) headerView).setDatas(photo, contest.winner_bar_color, contest.winner_bar_title, headerListener, false);
    }

    /**
     * Hides iv_Like on every card; tapping a photo still reaches chooseHeaderPhoto.
     */
    @Override
    protected boolean canVote() {
        return false;
    }
}
