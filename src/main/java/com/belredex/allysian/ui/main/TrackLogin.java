/*
 * Use case whose observable is the badges repository's trackLogin stream. The thread executor and
 * post-execution thread are passed to the UseCase base, and buildUseCaseObservable supplies the
 * stream itself.
 */
package com.belredex.allysian.ui.main;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

public class TrackLogin extends UseCase {

    private BadgesRepository badgesRepository;

    public TrackLogin(BadgesRepository badgesRepository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgesRepository = badgesRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.badgesRepository.trackLogin();
    }
}
