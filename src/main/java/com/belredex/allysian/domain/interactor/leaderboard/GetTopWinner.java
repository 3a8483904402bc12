/*
 * Loads one page of a sharing contest's leaderboard through SharingContestsRepository. Callers set
 * the contest id, page and limit with setParams before the stream is built. The three values are
 * passed straight to getLeaderBoardAppSharingContest in that order.
 */
package com.belredex.allysian.domain.interactor.leaderboard;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.SharingContestsRepository;

import rx.Observable;

public class GetTopWinner extends UseCase {

    private SharingContestsRepository sharingContestsRepository;
    private int contestId;
    private int page;
    private int limit;

    public GetTopWinner(SharingContestsRepository sharingContestsRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.sharingContestsRepository = sharingContestsRepository;
    }

    /**
     * Until this runs, all three ints keep their default of 0, and 0 is what the repository would
     * then receive.
     */
    public void setParams(int contestId, int page, int limit) {
        this.contestId = contestId;
        this.page = page;
        this.limit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return sharingContestsRepository.getLeaderBoardAppSharingContest(contestId, page, limit);
    }
}
