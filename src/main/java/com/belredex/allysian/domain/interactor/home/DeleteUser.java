/*
 * Deletes a user through UserSecurityRepository. The repository and executors arrive at
 * construction, but the user id is supplied afterward through setParams. Each build reads
 * whichever id was set most recently.
 */
package com.belredex.allysian.domain.interactor.home;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;

import rx.Observable;

public class DeleteUser extends UseCase {
    private UserSecurityRepository userSecurityRepository;
    private String userId;

    public DeleteUser(UserSecurityRepository userSecurityRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userSecurityRepository = userSecurityRepository;
    }

    /**
     * Calling again replaces the id, so the next build deletes the newly set user instead.
     */
    public void setParams(String userId){
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // setParams must run before execution; until then userId is null and null is passed to
        // deleteUser.
        return userSecurityRepository.deleteUser(userId);
    }
}
