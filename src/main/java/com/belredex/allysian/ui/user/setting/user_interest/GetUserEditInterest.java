/*
 * Use case whose observable is the repository's getUserEditInterest stream, with thread handling
 * left to the UseCase base through the given executor and post-execution thread. The constructor
 * is package-private, so only code in this package can create it.
 */
package com.belredex.allysian.ui.user.setting.user_interest;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import rx.Observable;

public class GetUserEditInterest extends UseCase {
    private WhiteLabelRepository whiteLabelRepository;
    GetUserEditInterest(WhiteLabelRepository whiteLabelRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.whiteLabelRepository = whiteLabelRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return whiteLabelRepository.getUserEditInterest();
    }
}
