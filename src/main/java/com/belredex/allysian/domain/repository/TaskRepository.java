/*
 * Declares the task calls as RxJava 1 Observables keyed by the acting user's id. Updates, selfies
 * and new activities each take a request body.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.GetTasksIdResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.api.models.UpdateTasksResponse;
import rx.Observable;

/**
 * The user's tasks and the activities they create.
 */
public interface TaskRepository {

    Observable<UpdateTasksResponse> updateTasks(String userId, UpdateTasksRequest request);

    /**
     * The task id is an int here while the user id stays a String.
     */
    Observable<GetTasksIdResponse> getTasksId(String userId, int taskId);

    Observable<GetTasksResponse> getTasks(String userId);

    /**
     * A selfie post emits the same UpdateTasksResponse as updateTasks.
     */
    Observable<UpdateTasksResponse> postTaskSelfie(String userId, SelfieRequest request);

    Observable<CreateActivityResponse> createActivity(String userId, CreateActivityRequest request);
}
