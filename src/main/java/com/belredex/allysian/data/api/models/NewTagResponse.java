/*
 * Wraps the created tag as a single Tags entity.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.homedata.Tags;


public class NewTagResponse {
    public Tags tag;
}
