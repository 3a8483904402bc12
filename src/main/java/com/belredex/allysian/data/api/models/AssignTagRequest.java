/*
 * Request body assigning a list of tags, by integer id, to a list of users, by string id.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class AssignTagRequest extends BaseRequest {

    public AssignTagRequest(List<String> users, List<Integer> tags){
        this.tags = tags;
        this.users = users;
    }

    public List<String> users;
    public List<Integer> tags;
}
