/*
 * Socket payload for a like on an activity; isMyEvent checks the creator against the stored user,
 * and isLikActivity matches the nested data's activity id.
 */
package com.belredex.allysian.event_bus.socket;

import android.text.TextUtils;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;

public class LikeEvent {
    public String user_id;
    public Data data;
    private UserEntity action_creator;

    /**
     * Returns false if no creator was received or no user is stored.
     */
    public boolean isMyEvent() {
        UserDBEntity dbEntity = UserDBEntity.get();
        return action_creator != null && dbEntity != null && dbEntity.user_id.equals(action_creator.user_id);
    }

    public boolean isLikActivity(String activity_id) {
        return data != null && !TextUtils.isEmpty(data.activity_id) && data.activity_id.equals(activity_id);
    }

    /**
     * Per-activity like details; count and timestamp arrive as strings.
     */
    public static class Data {
        public String count;
        public String activity_id;
        public String timestamp;
        public String user_id;

        public int t;
        public int id;
        public int like;
    }
}
