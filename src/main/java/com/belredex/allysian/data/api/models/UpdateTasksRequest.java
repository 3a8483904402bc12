/*
 * Request body listing task strings on top of BaseRequest; it stores the caller's list itself, not
 * a copy.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class UpdateTasksRequest extends BaseRequest {

    public List<String> tasks;

    public UpdateTasksRequest(List<String> tasks) {
        this.tasks = tasks;
    }
}
