/*
 * Response holding one Tag, with its id, title, type and user count.
 */
package com.belredex.allysian.data.api.models;

public class EditTagNameResponse {

    public Tag tag;

    public static class Tag {

        public int tag_id;
        public String title;
        public String type;
        public int user_count;
    }
}
