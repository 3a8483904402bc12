/*
 * Tags together with the operator string saying how they combine.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.List;


public class GetTagsResponse {
    public String tag_operator;
    public List<Tags> tags;
}
