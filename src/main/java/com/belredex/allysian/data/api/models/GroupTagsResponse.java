package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.List;


/**
 * The tags that pick a group chat's members, and how they combine.
 */
public class GroupTagsResponse {

    private List<Tags> tags;

    private String tag_operator;

    public List<Tags> getTags() {
        return tags;
    }

    public String getTagOperator() {
        return tag_operator;
    }
}
