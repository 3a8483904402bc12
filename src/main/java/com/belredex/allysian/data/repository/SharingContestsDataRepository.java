/*
 * Reads app sharing contests from ServerAPI: the current contests, one contest's detail and its
 * paged leaderboard, each returned untouched.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.viralitycontest.AppSharingLeaderBoardResponse;
import com.belredex.allysian.data.api.models.viralitycontest.CurrentViralityContestResponse;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContestResponse;
import com.belredex.allysian.domain.repository.SharingContestsRepository;

import rx.Observable;

/**
 * Pass-through to ServerAPI for app sharing contests.
 */
public class SharingContestsDataRepository implements SharingContestsRepository {
    /**
     * Set once in the constructor and used by all three methods.
     */
    private ServerAPI serverAPI;

    public SharingContestsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<CurrentViralityContestResponse> getAppSharingContests() {
        // Takes no arguments and resolves to CurrentViralityContestResponse.
        return serverAPI.getAppSharingContests();
    }

    @Override
    public Observable<ViralityContestResponse> getDetailAppSharingContest(int appSharingId) {
        // appSharingId is the int id used by both the detail call and the leaderboard call.
        return serverAPI.getDetailAppSharingContest(appSharingId);
    }

    /**
     * Argument order is page then pageSize. For example, (7, 2, 20) asks contest 7 for page
     * 2 at 20 entries per page.
     */
    @Override
    public Observable<AppSharingLeaderBoardResponse> getLeaderBoardAppSharingContest(int appSharingId, int page, int pageSize) {
        return serverAPI.getLeaderBoardAppSharingContest(appSharingId, page, pageSize);
    }
}
