/*
 * Comments on an item as Comment entities, together with a count.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.Comment;

import java.util.List;


public class GetCommentsResponse {
    public int count;
    public List<Comment> comments;
}
