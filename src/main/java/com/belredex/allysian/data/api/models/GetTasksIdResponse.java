/*
 * Wraps a list of Task entities under the key tasks.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.Task;

import java.util.List;


public class GetTasksIdResponse {
    public List<Task> tasks;
}
