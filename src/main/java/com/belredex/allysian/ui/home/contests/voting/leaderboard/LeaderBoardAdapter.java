/*
 * Leaderboard version of SelfiePhotosAdapter; it inflates layout_leaderboard_header and fills that
 * header as a LeaderBoardheader.
 */
package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.view.LayoutInflater;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.home.contests.voting.SelfiePhotosAdapter;

/**
 * The leaderboard tab: the leading photo in a LeaderBoardheader, then the others by votes.
 */
public class LeaderBoardAdapter extends SelfiePhotosAdapter {

    /**
     * Adds nothing of its own; the base adapter calls only showImage.
     */
    public interface ShowImageEvent extends SelfiePhotosAdapter.ShowImageEvent {
    }

    public LeaderBoardAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent, HeaderListener headerListener) {
        super(inflater, R.layout.layout_leaderboard_header, showImageEvent, headerListener);
    }

    /**
     * Casts the inflated header root, so that layout's root must be a LeaderBoardheader;
     * headerListener is null after release().
     */
    @Override
    protected void bindHeader(View headerView, SelfieContestPhoto photo) {
        ((LeaderBoardheader) headerView).setDatas(photo, headerListener);
    }
}
