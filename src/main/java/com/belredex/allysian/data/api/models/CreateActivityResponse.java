/*
 * Lists the ActivityItem entries the server created for the request.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ActivityItem;

import java.util.List;


public class CreateActivityResponse {
    public List<ActivityItem> activities;
}
