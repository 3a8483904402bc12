package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ActivityItem;

import java.util.List;


/**
 * A page of the home or profile activity feed.
 */
public class ActivitiesResponse {
    public List<ActivityItem> activityItems;
}
