/*
 * Declares the app-sharing contest calls, which address contests by an int id rather than a
 * String.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.viralitycontest.AppSharingLeaderBoardResponse;
import com.belredex.allysian.data.api.models.viralitycontest.CurrentViralityContestResponse;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContestResponse;
import rx.Observable;

/**
 * App-sharing contests and their leaderboards.
 */
public interface SharingContestsRepository {

    Observable<CurrentViralityContestResponse> getAppSharingContests();

    Observable<ViralityContestResponse> getDetailAppSharingContest(int appSharingId);

    /**
     * Unlike the selfie leaderboard, this one takes both a page number and a page size.
     */
    Observable<AppSharingLeaderBoardResponse> getLeaderBoardAppSharingContest(int appSharingId, int page, int pageSize);
}
