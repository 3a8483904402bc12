/*
 * Names the tags to delete as a list of strings.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class DeleteTagRequest {
    public List<String> tags;
}
