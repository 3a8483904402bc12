/*
 * Profile tags as Tags entities, with a count of them.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.List;


public class GetProfileTagListResponse {

    public int count;

    public List<Tags> results;
}
