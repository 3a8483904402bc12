package com.belredex.allysian.data.api.models.selfiecontest;

import com.belredex.allysian.data.entities.ActivityItem;

/**
 * The activity card of a contest photo.
 */
public class ResponeActivityVoting {
    public ActivityItem result;
}
