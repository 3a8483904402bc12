/*
 * Extends BaseRequest with a user id, a tag id, a title and a title_only int.
 */
package com.belredex.allysian.data.api.models;

public class EditTagNameRequest extends BaseRequest {

    public String user_id;

    public int tag_id;

    public String title;

    public int title_only;
}
