/*
 * Serializable leaderboard entry for a virality contest: a contest id, counts of downloads,
 * signups and shares, winner and active flags, and the nested participant. The nested User
 * converts the participant into the app's two user types. One copy is UserEntity, used in memory,
 * and the other is UserDBEntity, which goes to the database.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;

import java.io.Serializable;

public class LeaderBoardUser implements Serializable {
    public int id;
    public int contest;
    public User user;
    public int download;
    public int signup;
    public int share_number;
    public boolean active;
    public boolean is_winner;
    public String modified;
    public String created;

    /**
     * Non-static inner class, so each instance is tied to an enclosing LeaderBoardUser.
     */
    public class User implements Serializable {
        public String user_id;
        public String first_name;
        public String last_name;
        public String location;
        public String image_name;
        public String image_path;

        /**
         * Builds a new UserEntity carrying the same six identity and image fields.
         */
        public UserEntity mapper() {
            UserEntity userEntity = new UserEntity();
            userEntity.user_id = this.user_id;
            userEntity.first_name = this.first_name;
            userEntity.last_name = this.last_name;
            userEntity.location = this.location;
            userEntity.image_name = this.image_name;
            userEntity.image_path = this.image_path;
            return userEntity;
        }

        /**
         * Same copy as mapper, but into a new UserDBEntity; it does not save the row.
         */
        public UserDBEntity mapperDatabase() {
            UserDBEntity userDBEntity = new UserDBEntity();
            userDBEntity.user_id = this.user_id;
            userDBEntity.first_name = this.first_name;
            userDBEntity.last_name = this.last_name;
            userDBEntity.location = this.location;
            userDBEntity.image_name = this.image_name;
            userDBEntity.image_path = this.image_path;
            return userDBEntity;
        }
    }
}
