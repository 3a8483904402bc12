/*
 * Pairs an activity id with the id of the user liking it.
 */
package com.belredex.allysian.data.api.models;

public class LikeActivityRequest {
    public String activity_id;
    public String user_id;
}
