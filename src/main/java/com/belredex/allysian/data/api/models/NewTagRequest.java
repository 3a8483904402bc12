/*
 * Body carrying only the title of the tag to create.
 */
package com.belredex.allysian.data.api.models;

public class NewTagRequest {
    public String title;
}
