/*
 * Holds the task-related calls for a user: updating tasks, listing them, fetching one by numeric
 * id, posting a selfie, and creating an activity. It keeps no state beyond the ServerAPI reference
 * it was given, so every subscription causes a fresh request.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.GetTasksIdResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.api.models.UpdateTasksResponse;
import com.belredex.allysian.domain.repository.TaskRepository;

import rx.Observable;

/**
 * Passes every call straight to ServerAPI, keeping the same user id and request, with no caching or
 * error handling. Errors reach the subscriber unchanged.
 */
public class TaskDataRepository implements TaskRepository {
    /**
     * Set once in the constructor; every method depends on it.
     */
    private ServerAPI serverAPI;

    public TaskDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    /**
     * updateTasks and postTaskSelfie both return UpdateTasksResponse, so callers can handle both
     * results the same way.
     */
    @Override
    public Observable<UpdateTasksResponse> updateTasks(String userId, UpdateTasksRequest request) {

        return serverAPI.updateTasks(userId, request);
    }

    @Override
    public Observable<GetTasksIdResponse> getTasksId(String userId, int taskId) {
        // The task id is passed as an int, while the user id stays a string.
        return serverAPI.getTasksId(userId, taskId);
    }

    @Override
    public Observable<GetTasksResponse> getTasks(String userId) {
        return serverAPI.getTasks(userId);
    }

    @Override
    public Observable<UpdateTasksResponse> postTaskSelfie(String userId, SelfieRequest request) {
        return serverAPI.postTaskSelfie(userId, request);
    }


    @Override
    public Observable<CreateActivityResponse> createActivity(String userId, CreateActivityRequest request) {
        return serverAPI.createActivity(userId, request);
    }
}
