/*
 * Deletes one activity of one user through UserSecurityRepository. Both ids are fixed at
 * construction, and buildUseCaseObservable returns the repository's stream. The job executor and
 * UI thread are handed to the UseCase base.
 */
package com.belredex.allysian.domain.interactor.home;

import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;

import rx.Observable;

public class DeleteActivity extends UseCase{

    private String activityId;
    private String userId;

    private UserSecurityRepository userSecurityRepository;

    public DeleteActivity(String activityId,
                          String userId,
                          UserSecurityRepository userSecurityRepository,
                          JobExecutor jobExecutor,
                          UIThread uiThread)
    {
        super(jobExecutor, uiThread);
        this.activityId = activityId;
        this.userId = userId;
        this.userSecurityRepository = userSecurityRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // deleteActivity takes the user id first, so the two ids go in the reverse of their
        // constructor order.
        return userSecurityRepository.deleteActivity(this.userId, this.activityId);
    }
}
