/*
 * A use case whose observable is the white-label repository's login-screen data. The thread
 * executor and post-execution thread go to the UseCase base. buildUseCaseObservable delegates to
 * the repository each time it is called.
 */
package com.belredex.allysian.presentation.auth.login;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import rx.Observable;

public class GetLoginScreen extends UseCase {
    private WhiteLabelRepository whiteLabelRepository;

    public GetLoginScreen(WhiteLabelRepository whiteLabelRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.whiteLabelRepository=whiteLabelRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return whiteLabelRepository.getLoginScreen();
    }
}
