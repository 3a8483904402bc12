package com.belredex.allysian.event_bus.appsharingcontest;

import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;

/**
 * Socket "app-sharing-contests": user_sharing's counts in contest contest_id changed; row_number is
 * the user's new rank.
 */
public class AppSharingContestEvent {
    public int contest_id;
    public ViralityContest contest;
    public LeaderBoardUser user_sharing;
    public int row_number;
}
