/*
 * Use case that sends a like request for an activity to the user-activities repository. Callers
 * pass values through setParams before the use case runs, because buildUseCaseObservable reads the
 * stored fields when the observable is built.
 */
package com.belredex.allysian.ui.home;

import com.belredex.allysian.data.api.models.LikeActivityRequest;
import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;

import rx.Observable;

public class LikeActivity extends UseCase {

    private String userId;
    private String activityID;
    private LikeActivityRequest likeActivityRequest;
    private UserActivitiesRepository userActivitiesRepository;

    public LikeActivity(UserActivitiesRepository userActivitiesRepository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userActivitiesRepository = userActivitiesRepository;
    }

    /**
     * Stores the request values; they stay in place for later executions until replaced.
     */
    public void setParams(String userId,
                          String activityID,
                          LikeActivityRequest likeActivityRequest) {
        this.userId = userId;
        this.activityID = activityID;
        this.likeActivityRequest = likeActivityRequest;
    }

    /**
     * Returns the repository's observable; the executor and post-execution thread passed to the
     * superclass handle threading.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return userActivitiesRepository.likeActivity(userId, activityID, likeActivityRequest);
    }
}
