/*
 * Use case that asks the badges repository to save the held WinBadge as a badge to show, with the
 * executor and post-execution thread handed to the UseCase base.
 */
package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.event_bus.badges.WinBadge;

import rx.Observable;

public class SaveBadgeId extends UseCase {

    private WinBadge winBadge;
    private BadgesRepository badgesRepository;

    public SaveBadgeId(WinBadge winBadge, BadgesRepository badgesRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.winBadge = winBadge;
        this.badgesRepository = badgesRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return badgesRepository.saveBadgeToShow(winBadge);
    }

    /**
     * Replaces the badge used by later builds, so one instance can be reused.
     */
    public void setParams(WinBadge winBadge) {
        this.winBadge = winBadge;
    }
}
