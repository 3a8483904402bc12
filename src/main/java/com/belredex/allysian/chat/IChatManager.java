/*
 * Declares the chat operations the app calls on its chat layer, with Applozic types such as
 * Contact, Channel and ChannelFeed in its signatures: initialising with an app id, creating and
 * logging users in and out, syncing, subscribing to and dropping events, opening one-to-one, group
 * and broadcast chats, and creating, editing, leaving and deleting groups and history. Results
 * come back through callback types nested in ChatManager or through GroupCreateCallback and
 * UpdateGroupCallBack, except getGroupInfo, which returns its result directly. No order of calls
 * is enforced by the interface itself.
 */
package com.belredex.allysian.chat;

import android.app.Activity;
import android.content.Context;

import com.applozic.mobicomkit.feed.ChannelFeed;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.chat_v2.group_info.UpdateGroupCallBack;

import java.util.List;
import java.util.Map;

public interface IChatManager {
    void initApplozicChat(String appid);
    void createUser(UserEntity userEntity);
    void performLogin(UserDBEntity dbUser);
    void logout();
    void syncData();
    void subscribeOnEvents();
    void unSubscribe();
    /**
     * A one-to-one chat can be opened from a raw user id, an Applozic Contact or an app
     * UserEntity, so callers pass whichever form they already hold.
     */
    void openOneToOneChat(String userId);
    void openOneToOneChat(Contact contact);
    void openOneToOneChat(UserEntity user);
    void openChatByNotification(String data);
    void openGroupChat(Integer groupId, String groupName, String clientGroupId);
    void openBroadcast(Integer groupId, String groupName, String clientGroupId);
    void createGroup(Activity activity, String groupName, List<UserEntity> userList, GroupCreateCallback createCallback);
    void blockUser(String userId, Context context, boolean isBlock);
    void explodeGroup(String groupKey);
    void leaveGroup(String groupKey);
    void leaveGroup(SingleChatsInfo singleChatsInfo);
    void explodeGroup(SingleChatsInfo singleChatsInfo);
    void deleteHistory(SingleChatsInfo singleChatsInfo);
    void deleteHistory(Contact contact);
    void deleteHistory(Integer groupId);
    /**
     * Group member changes take user ids as strings and the numeric group id, and report through
     * ChatManager.ManageUserCallback rather than a return value.
     */
    void addMemberToGroup(List<String> users, int groupId, ChatManager.ManageUserCallback manageUserCallback);
    void removeUserFromGroup(List<String> users, int groupId, ChatManager.ManageUserCallback manageUserCallback);
    void getGroupMembers(String groupKey);
    /**
     * Unlike getGroupMembers, this returns the group data directly instead of through a callback
     * or event.
     */
    ChannelFeed getGroupInfo(String groupKey);
    void confirmInviteInGroup(String userId, String groupKey, String token, ChatManager.BaseCallback baseCallback);
    void setActionCallback(final ChatManager.ActionCallback callback);
    void updateChannelMetadata(Map<String, String> data, Channel channel, UpdateGroupCallBack callBack);
    void updateGroupName(Channel channel, UpdateGroupCallBack callBack);
}
