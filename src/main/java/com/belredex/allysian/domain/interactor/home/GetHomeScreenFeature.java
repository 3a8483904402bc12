/*
 * Fetches the home screen feature list from WhiteLabelRepository as a parameterless UseCase.
 * buildUseCaseObservable returns the repository's stream of HomeScreenFeature items without
 * transforming it. The executors are passed to the UseCase base.
 */
package com.belredex.allysian.domain.interactor.home;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import rx.Observable;

public class GetHomeScreenFeature extends UseCase {

    private WhiteLabelRepository whiteLabelRepository;

    public GetHomeScreenFeature(WhiteLabelRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.whiteLabelRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.whiteLabelRepository.getHomeScreenFeature();
    }
}
