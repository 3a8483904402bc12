/*
 * Fetches one page of badges for a group and user from the badges repository. setParams must be
 * called first. The page starts at "1" and setPage moves it, and each build reads the fields as
 * they are at that moment.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

class GetAllBadgeByGroup extends UseCase {

    private BadgesRepository badgesRepository;
    private String hashKey;
    private String userId;
    /**
     * Kept as a string and passed on unchanged; the presenter sets it from the section's next
     * value.
     */
    private String page = "1";

    GetAllBadgeByGroup(BadgesRepository badgesRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgesRepository = badgesRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return badgesRepository.getBadgeSection(hashKey, userId, page);
    }

    void setParams(String hashKey, String userId) {
        this.hashKey = hashKey;
        this.userId = userId;
    }

    void setPage(String page) {
        this.page = page;
    }
}
