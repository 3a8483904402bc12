/*
 * Holds one chat room as public fields, which ChatRoomItem$$Parcelable copies to and from a
 * Parcel. The static createRoomWith factories read the signed-in user through DataMapper and
 * UserDBEntity.get(), make that user the owner, set isExits to false, and fill users and mode. The
 * instance methods look up members in users and compare rooms by room_id alone.
 */
package com.belredex.allysian.data.entities;

import android.text.TextUtils;

import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.utils.DataMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChatRoomItem {

    public String room_id;

    public String owner;

    public List<ChatMessage> last_messages;

    public RoomSetting settings;

    public boolean dynamic_status;

    public double snoozed_until;

    public String tag_operator;

    public String title;

    public ArrayList<String> selectedContactIds;

    public List<UserEntity> users;

    public String mode;

    public List<Integer> dynamic_tags;

    public UserEntity action_user;

    public int total_participants;

    public List<Tags> selectedTags;

    public double last_opened;

    /**
     * Starts as true for rooms made with the no-arg constructor. Every createRoomWith factory sets
     * it to false.
     */
    public boolean isExits = true;

    public boolean locked;

    public UserEntity user;

    /**
     * Builds a two-member room: the signed-in user first, then participantUser. The mode is
     * ONE_TO_ONE, and there is no room_id.
     */
    public static ChatRoomItem createRoomWith(UserEntity participantUser) {
        UserEntity self = DataMapper.getUser(UserDBEntity.get());
        ChatRoomItem chatRoomItem = new ChatRoomItem();
        chatRoomItem.owner = self.user_id;
        chatRoomItem.users = new ArrayList<>();
        chatRoomItem.isExits = false;
        chatRoomItem.users.add(self);
        chatRoomItem.users.add(participantUser);
        chatRoomItem.mode = RoomMode.ONE_TO_ONE.getValue();

        return chatRoomItem;
    }

    public static ChatRoomItem createRoomWith(UserEntity participantUser, String title) {
        UserEntity self = DataMapper.getUser(UserDBEntity.get());
        ChatRoomItem chatRoomItem = new ChatRoomItem();
        chatRoomItem.owner = self.user_id;
        chatRoomItem.users = new ArrayList<>();
        chatRoomItem.isExits = false;
        chatRoomItem.users.add(self);
        chatRoomItem.users.add(participantUser);
        chatRoomItem.mode = RoomMode.ONE_TO_ONE.getValue();
        chatRoomItem.title = title;

        return chatRoomItem;
    }

    /**
     * The caller's list becomes users itself, not a copy. The signed-in user is a member only if
     * the caller included them, and later changes to either reference show in both.
     */
    public static ChatRoomItem createRoomWith(List<UserEntity> participantUsers, String mode, String title) {
        UserEntity userOwner = DataMapper.getUser(UserDBEntity.get());
        ChatRoomItem chatRoomItem = new ChatRoomItem();
        chatRoomItem.owner = userOwner.user_id;
        chatRoomItem.users = participantUsers;
        chatRoomItem.isExits = false;
        chatRoomItem.mode = mode;
        chatRoomItem.title = title;
        return chatRoomItem;
    }

    public static ChatRoomItem createRoomWith(List<UserEntity> participantUsers, String mode) {
        UserEntity userOwner = DataMapper.getUser(UserDBEntity.get());
        ChatRoomItem chatRoomItem = new ChatRoomItem();
        chatRoomItem.owner = userOwner.user_id;
        chatRoomItem.users = participantUsers;
        chatRoomItem.isExits = false;
        chatRoomItem.mode = mode;

        return chatRoomItem;
    }

    /**
     * Builds the partner UserEntity from the notification user's names, id, location and image
     * name and path. The partner is listed before the signed-in user, the reverse of the
     * UserEntity factories.
     */
    public static ChatRoomItem createRoomWith(NotificationItem.UserObject userObj, String mode, String title) {
        UserEntity currentUser = DataMapper.getUser(UserDBEntity.get());
        ChatRoomItem chatRoomItem = new ChatRoomItem();
        chatRoomItem.title = title;
        chatRoomItem.owner = currentUser.user_id;
        chatRoomItem.isExits = false;
        chatRoomItem.mode = mode;
        UserEntity partnerUser = new UserEntity();
        partnerUser.first_name = userObj.first_name;
        partnerUser.last_name = userObj.last_name;
        partnerUser.user_id = userObj.user_id;
        partnerUser.location = userObj.location;
        partnerUser.location = userObj.location;
        partnerUser.image_name = userObj.image_name;
        partnerUser.image_path = userObj.image_path;
        List<UserEntity> selectedUsers = new ArrayList<>();
        selectedUsers.add(partnerUser);
        selectedUsers.add(currentUser);

        chatRoomItem.users = new ArrayList<>(selectedUsers);

        return chatRoomItem;
    }


    /**
     * snoozed_until holds seconds and Calendar gives milliseconds, hence the factor of 1000. For
     * example, 100.5 becomes 100500 ms, and the room counts as snoozed while the current time is
     * below that. A value of 0 is never snoozed.
     */
    public boolean isSnoozed() {
        Calendar cal = Calendar.getInstance();
        return this.snoozed_until * 1000 > cal.getTimeInMillis();
    }

    public ChatRoomItem() {
    }

    /**
     * Returns the first member whose user_id differs from the signed-in user's, or null if every
     * member is that user. UserDBEntity.get() is called again on each pass.
     */
    public UserEntity getRecipientUser() {

        for (UserEntity u : users) {
            if (!u.user_id.equals(UserDBEntity.get().user_id)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Returns the member whose user_id equals owner, or null if owner is not among users.
     */
    public UserEntity getUserOwner() {
        for (UserEntity u : users) {
            if (u.user_id.equals(owner)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Rooms are equal only when this room_id is non-empty and equals the other's. A room with a
     * null or empty room_id equals no room, not even itself.
     */
    @Override
    public boolean equals(Object o) {

        boolean isEqual = false;

        if (o != null && o instanceof ChatRoomItem) {
            ChatRoomItem room = (ChatRoomItem) o;
            if (!TextUtils.isEmpty(this.room_id) && this.room_id.equals(room.room_id)) {
                isEqual = true;
            }
        }

        return isEqual;
    }

    /**
     * Hashes room_id alone, matching equals. A null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return room_id == null ? 0 : room_id.hashCode();
    }
}
