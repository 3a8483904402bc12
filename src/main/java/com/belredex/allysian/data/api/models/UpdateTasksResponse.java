package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ActivityItem;


public class UpdateTasksResponse {
    public ActivityItem activity;
    public String image_name;
    public String image_path;
}
