/*
 * Holds the tag ids and tag group ids chosen at sign-up as two private lists, set only through the
 * constructor and exposed by no accessor.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class AssignTagRequestForSignUp {

    private List<Integer> tag_ids;
    private List<Integer> tag_group_ids;

    public AssignTagRequestForSignUp(List<Integer> tag_ids, List<Integer> tag_group_ids) {
        this.tag_ids = tag_ids;
        this.tag_group_ids = tag_group_ids;
    }
}
