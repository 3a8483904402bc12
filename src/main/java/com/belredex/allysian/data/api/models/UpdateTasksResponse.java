package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ActivityItem;

import java.util.List;

/**
 * The activity the completed tasks created, the uploaded photo, and messages to show.
 */
public class UpdateTasksResponse {
    public ActivityItem activity;
    public String image_name;
    public String image_path;
    public List<Message> messages;

    public static class Message {
        public String title;
        public String description;
    }
}
