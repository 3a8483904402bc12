/*
 * A use case that, once executed, asks the task repository for the tasks of the user fixed at
 * construction. The thread executor and the post-execution thread are handed to the base class.
 */
package com.belredex.allysian.ui.home.dashboard;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.TaskRepository;

import rx.Observable;

/**
 * The user's dashboard tasks, by category.
 */
class GetAllActions extends UseCase {

    /**
     * Fixed per instance, so fetching for another user needs a new use case.
     */
    private final String userId;
    private final TaskRepository taskRepository;

    GetAllActions(String userId, TaskRepository taskRepository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userId = userId;
        this.taskRepository = taskRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The Observable is raw, so its element type is not checked here.
        // ActionsDashboardPresenter subscribes expecting GetTasksResponse.
        return taskRepository.getTasks(userId);
    }
}
