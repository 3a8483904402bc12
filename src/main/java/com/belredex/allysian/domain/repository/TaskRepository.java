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

    Observable<UpdateTasksResponse> updateTasks(String token, UpdateTasksRequest request);

    Observable<GetTasksIdResponse> getTasksId(String token, int taskId);

    Observable<GetTasksResponse> getTasks(String token);

    Observable<UpdateTasksResponse> postTaskSelfie(String token, SelfieRequest request);

    Observable<CreateActivityResponse> createActivity(String token, CreateActivityRequest request);
}
