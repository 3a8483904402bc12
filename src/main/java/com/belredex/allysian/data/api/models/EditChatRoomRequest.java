package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags that pick a dynamic room's members, and how they combine.
 */
public class EditChatRoomRequest {

    public List<? extends Number> tags;

    public String tag_operator;

    public EditChatRoomRequest(ArrayList<Integer> tags, String tag_operator) {
        this.tags = tags;
        this.tag_operator = tag_operator;
    }

    public EditChatRoomRequest(List<Long> tags, String tag_operator) {
        this.tags = tags;
        this.tag_operator = tag_operator;
    }
}
