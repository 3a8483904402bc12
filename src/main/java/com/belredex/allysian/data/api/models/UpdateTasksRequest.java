package com.belredex.allysian.data.api.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateTasksRequest {

    public List<String> tasks;

    public UpdateTasksRequest(List<String> tasks) {
        this.tasks = tasks;
    }

    /** The task ids as form fields tasks[0], tasks[1], ... */
    public Map<String, String> toFormRequest() {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < tasks.size(); i++) {
            form.put("tasks[" + i + "]", tasks.get(i));
        }
        return form;
    }
}
