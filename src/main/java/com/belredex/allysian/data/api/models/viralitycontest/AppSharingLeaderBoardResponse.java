/*
 * Leaderboard rows plus the current user's own sharing counts and a total count.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

import java.util.List;

public class AppSharingLeaderBoardResponse {
    public int count;
    public UserSharing current_user;
    public List<LeaderBoardUser> results;
}
