/*
 * Socket payload for a comment event, with checks for whether the locally stored user created it
 * and whether it belongs to a given activity.
 */
package com.belredex.allysian.event_bus.socket;

import android.text.TextUtils;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;

public class CommentEvent {
    public int count;
    public Comment data;
    public String message;
    private UserEntity action_creator;

    public int t;
    public int id;

    /**
     * False when either the creator or the stored user record is missing; otherwise the two user
     * ids are compared.
     */
    public boolean isMyEvent() {
        UserDBEntity dbEntity = UserDBEntity.get();
        return action_creator != null && dbEntity != null && dbEntity.user_id.equals(action_creator.user_id);
    }

    public boolean isCommentActivity(String activity_id) {
        return data != null && !TextUtils.isEmpty(data.activity_id) && data.activity_id.equals(activity_id);
    }
}
