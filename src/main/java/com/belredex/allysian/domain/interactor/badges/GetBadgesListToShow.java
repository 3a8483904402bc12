/*
 * Exposes the badges repository's list-to-show query as a use case, run on the thread executor and
 * post-execution thread passed to the base class.
 */
package com.belredex.allysian.domain.interactor.badges;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import java.util.List;

import rx.Observable;

public class GetBadgesListToShow extends UseCase {

    private BadgesRepository badgesRepository;
    private List<String> params;

    public GetBadgesListToShow(List<String> params, BadgesRepository badgesRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgesRepository = badgesRepository;
        this.params = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The params field is read only when the observable is built, so a list set through
        // setParams applies to the next build.
        return badgesRepository.getBadgesListToShow(params);
    }

    public void setParams(List<String> params){
        this.params = params;
    }
}
