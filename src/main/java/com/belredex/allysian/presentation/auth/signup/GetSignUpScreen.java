/*
 * Use case for the sign-up screen's styling data. The executors go to the base UseCase, and the
 * observable built here comes straight from the repository's getSignUpScreen.
 */
package com.belredex.allysian.presentation.auth.signup;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import rx.Observable;

/**
 * This class gets the Sign up screen.
 */
public class GetSignUpScreen extends UseCase {
    private WhiteLabelRepository whiteLabelRepository;

    public GetSignUpScreen(WhiteLabelRepository whiteLabelRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.whiteLabelRepository = whiteLabelRepository;
    }

    /**
     * Returns the repository observable untyped; GetSignUpScreenSubscriber in the presenter
     * receives its items as SignUpScreen.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return whiteLabelRepository.getSignUpScreen();
    }
}
