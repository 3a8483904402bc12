package com.belredex.allysian.ui.home.contests.appsharing;

import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;

import java.util.List;

/**
 * Receives the contest's top entries from AppSharingTopWinnerPresenter.
 */
public interface SharingContestLayoutView {
    void renderThreePositions(List<LeaderBoardUser> leaderBoardUserList);
}
