/*
 * Holds one user's profile as public fields, carried through Parceler parcels and Java
 * serialization, and partly filled from a database row by mapper. Equality and hashing rest on
 * user_id alone, while sorting uses first_name regardless of case.
 */
package com.belredex.allysian.data.entities;

import com.belredex.allysian.data.database.user.UserDBEntity;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class UserEntity implements Comparable<UserEntity>, Serializable{

    public String world_id;
    public String country;
    public String hashkey;
    public boolean isHolderUser;
    public boolean admin_world;
    public Integer gender;
    public String planet_id;
    public String city;
    public String timezone;
    public boolean isBlocked = false;
    public String leaderboard_points;
    public String bio;
    public String image_name_large;
    public String shares;
    public String image_name;
    public String ripples;
    public String image_name_med;
    public int blocked;
    public String userEnvId;
    /**
     * Initial values differ: isSelected starts true, while isBlocked, isFriend and equalsFirstName
     * start false.
     */
    public boolean isSelected = true;
    public int leaderboard_rank;
    public boolean isBEadmin;
    public boolean isFriend = false;
    public int id;
    public String state;
    public String first_name;
    public String email;
    public String generation;
    public boolean equalsFirstName = false;
    public boolean admin_planet;
    public String sign_ups;
    public String last_name;
    public boolean is_ca;
    public String country_code;
    public boolean is_blocked;
    public String user_id;
    public String phone;
    public String image_path;
    public int blocked_me;
    public String location;
    public String phone_number;
    public String image_name_small;
    public boolean is_friend;
    public boolean is_sa;

    public UserEntity() {
        isHolderUser = false;
    }

    /**
     * Creates a user that may serve as a placeholder.
     * @param isEmpty  whether this user is a placeholder
     */
    public UserEntity(boolean isEmpty){
        this.isHolderUser = isEmpty;
    }

    public boolean getBlocked_me() {
        // Only exactly 1 counts as true, so 0, 2 or -1 all read as false; getBlocked uses the same
        // rule.
        return blocked_me == 1;
    }

    public void setBlocked_me(int blocked_me) {
        this.blocked_me = blocked_me;
    }

    public boolean getBlocked() {
        return blocked==1;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    /**
     * Copies eight fields from the database row, including its blocked ints unchanged, and leaves
     * every other field as it was. It returns this so the call can be chained.
     */
    public UserEntity mapper(UserDBEntity entity){
        this.user_id = entity.user_id;
        this.first_name = entity.first_name;
        this.last_name = entity.last_name;
        this.location = entity.location;
        this.image_name = entity.image_name;
        this.image_path = entity.image_path;
        this.blocked = entity.blocked;
        this.blocked_me = entity.blocked_me;

        return this;
    }



    public String completeName(){
        // A null part is concatenated as the text null, so a null last name yields the first name,
        // a space and the word null.
        return this.first_name + " " + this.last_name;
    }

    @Override
    public boolean equals (Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Exact class comparison, so a subclass instance never equals a UserEntity even with the
        // same user_id.
        if (obj.getClass () != getClass ()) {
            return false;
        }

        UserEntity user = (UserEntity) obj;

        // Only user_id decides equality, so users with different names but the same user_id are
        // equal.
        return user_id.equals(user.user_id);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, with 0 for a null user_id, so equal users share a
        // hash.
        return user_id == null ? 0 : user_id.hashCode();
    }

    @Override
    public int compareTo(UserEntity another) {
        // Compares upper-cased first names, so alice sorts before Bob. If either name is null the
        // pair compares as 0, as if equal.
        if (this.first_name != null && another.first_name != null)
            return this.first_name.toUpperCase().compareTo(another.first_name.toUpperCase());
        else return 0;
    }
}
