/*
 * Declares the local chat store, which mixes three result styles. Void calls write, plain getters
 * return the stored object directly, and LiveData or Observable reads deliver lists to observers.
 * Writes come in single and list forms. Channel and group ids are Integers, while chat, user and
 * conversation ids are Strings.
 */
package com.belredex.allysian.domain.repository;

import androidx.lifecycle.LiveData;
import com.belredex.allysian.data.db.ChatEntity;
import com.belredex.allysian.data.db.ChatGroup;
import com.belredex.allysian.data.db.CometChatUser;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import java.util.List;
import rx.Observable;

/**
 * The local chat store: chats, groups, chat users, messages and contacts.
 */
public interface IChatRepository {

    void saveChatsList(List<ChatEntity> chatEntities);

    void saveUser(CometChatUser user);

    void saveChat(ChatEntity chatEntity);

    /**
     * The same chat list is offered as an Observable here and as LiveData in the next method.
     */
    Observable<List<ChatEntity>> getChatsList();

    LiveData<List<ChatEntity>> getChatsListLiveData();

    LiveData<List<ChatWithSender>> getAllChats();

    LiveData<List<MessageEntity>> getUnreadMessagesCount();

    /**
     * Returns the entity directly, so the call does not return until the lookup is done.
     */
    ChatEntity getChat(String id);

    void saveChatUsers(List<CometChatUser> users);

    LiveData<List<CometChatUser>> getChatUsers();

    CometChatUser getCometChatUserById(String userId);

    void clearChatData();

    void deleteChat(String chatId);

    void saveGroups(List<ChatGroup> groupList);

    void saveMessages(List<MessageEntity> messageEntityList);

    void saveMessage(MessageEntity messageEntity);

    LiveData<List<MessageEntity>> getAllConversation();

    void saveContactList(List<ContactEntity> contactEntities);

    LiveData<List<ContactEntity>> getAllContacts();

    LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts();

    void saveContact(ContactEntity contactEntity);

    /**
     * isGroup tells the store which kind of conversation conversationId names.
     */
    void updateConversationReadStatus(String conversationId, boolean isGroup);

    void deleteConversationWithUser(String conversationId, Integer channelId);

    void deleteConversationByGroupId(Integer channelId);

    void deleteListConversationByGroupId(List<Integer> channelIds);

    void deleteGroupsByIds(List<Integer> groupIds);
}
