/*
 * Stores and reads chat data in the local SkylabDatabase by handing each call to one of its DAOs:
 * chat entities, chat users, groups, messages and contacts. Write methods call their DAO directly
 * and return nothing, and this class picks no thread for them. Most reads return LiveData straight
 * from a DAO, while getChatsList, getChat and getCometChatUserById query at once. A few methods
 * add logic of their own: saveGroups replaces rather than merges, updateConversationReadStatus
 * reads one message and writes it back, and the channel and group delete methods skip the DAO on
 * null, zero or empty ids.
 */
package com.belredex.allysian.data.repository;

import androidx.lifecycle.LiveData;

import com.belredex.allysian.data.db.ChatEntity;
import com.belredex.allysian.data.db.ChatGroup;
import com.belredex.allysian.data.db.CometChatUser;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.MessagesDao;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.domain.repository.IChatRepository;

import java.util.List;

import rx.Observable;

public class ChatRepositoryImpl implements IChatRepository {
    /**
     * The only state; set once by the constructor, and every method reaches the tables through it.
     */
    private SkylabDatabase skylabDatabase;

    public ChatRepositoryImpl(SkylabDatabase skylabDatabase) {
        this.skylabDatabase = skylabDatabase;
    }

    @Override
    public void saveChatsList(List<ChatEntity> chatEntities) {
        skylabDatabase.chatEntityDao().insertChats(chatEntities);
    }

    @Override
    public void saveUser(CometChatUser user) {
        skylabDatabase.cometChatUserDao().insertUser(user);
    }

    @Override
    public void saveChat(ChatEntity chatEntity) {
        skylabDatabase.chatEntityDao().insertChat(chatEntity);
    }

    @Override
    public Observable<List<ChatEntity>> getChatsList() {
        // Observable.just takes a list that has already been queried, so the database is read when
        // this method is called, not on subscribe, and every subscriber gets that same snapshot.
        return Observable.just(skylabDatabase.chatEntityDao().queryAll());
    }

    @Override
    public LiveData<List<ChatEntity>> getChatsListLiveData() {
        return skylabDatabase.chatEntityDao().queryAllLiveData();
    }

    @Override
    public LiveData<List<ChatWithSender>> getAllChats() {
        return skylabDatabase.chatEntityDao().queryAllChats();
    }

    @Override
    public LiveData<List<MessageEntity>> getUnreadMessagesCount() {
        return skylabDatabase.messagesDao().getUnreadMessages();
    }

    @Override
    public ChatEntity getChat(String id) {
        List<ChatEntity> chatEntities = skylabDatabase.chatEntityDao().loadById(id);
        // loadById yields a list; only its first element is returned, and a null or empty list
        // gives null rather than an exception.
        if (chatEntities != null && !chatEntities.isEmpty()) {
            return chatEntities.get(0);
        }
        return null;
    }

    @Override
    public void saveChatUsers(List<CometChatUser> users) {
        skylabDatabase.cometChatUserDao().insertUsers(users);
    }

    @Override
    public LiveData<List<CometChatUser>> getChatUsers() {
        return skylabDatabase.cometChatUserDao().queryAllUsers();
    }

    @Override
    public CometChatUser getCometChatUserById(String userId) {
        return skylabDatabase.cometChatUserDao().queryUser(userId);
    }

    @Override
    public void clearChatData() {
        // Empties five tables one after another, with no transaction around them here, so if a
        // later delete throws, the tables already cleared stay empty.
        skylabDatabase.cometChatUserDao().deleteAll();
        skylabDatabase.chatGroupDao().deleteAll();
        skylabDatabase.chatEntityDao().deleteAll();
        skylabDatabase.messagesDao().deleteAll();
        skylabDatabase.contactsDao().deleteAll();
    }

    @Override
    public void deleteChat(String chatId) {
        skylabDatabase.chatEntityDao().deleteById(chatId);
    }

    @Override
    public void saveGroups(List<ChatGroup> groupList) {
        // Deleting first makes the given list the whole group table: groups missing from it are
        // dropped, and an empty list leaves no groups.
        skylabDatabase.chatGroupDao().deleteAll();
        skylabDatabase.chatGroupDao().insert(groupList);
    }

    @Override
    public void saveMessages(List<MessageEntity> messageEntityList) {
        skylabDatabase.messagesDao().insertMessageList(messageEntityList);
    }

    @Override
    public void saveMessage(MessageEntity messageEntity) {
        skylabDatabase.messagesDao().insertMessage(messageEntity);
    }

    @Override
    public LiveData<List<MessageEntity>> getAllConversation() {
        return skylabDatabase.messagesDao().queryAllMessages();
    }

    @Override
    public void saveContactList(List<ContactEntity> contactEntities) {
        skylabDatabase.contactsDao().insertContacList(contactEntities);
    }

    @Override
    public LiveData<List<ContactEntity>> getAllContacts() {
        return skylabDatabase.contactsDao().queryAllContacts();
    }

    @Override
    public LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts() {
        return skylabDatabase.messagesDao().queryAllMessagesWithContacts();
    }

    @Override
    public void saveContact(ContactEntity contactEntity) {
        skylabDatabase.contactsDao().insertContact(contactEntity);
    }

    @Override
    public void updateConversationReadStatus(String conversationId, boolean isGroup) {
        MessagesDao messagesDao = skylabDatabase.messagesDao();
        // isGroup picks which DAO query resolves the conversation id; only the one MessageEntity
        // it returns is marked read and written back through insertMessage, and a null result
        // changes nothing.
        MessageEntity messageEntity = isGroup ? messagesDao.queryGroupConversation(conversationId) : messagesDao.queryOneToOneConversation(conversationId);
        if (messageEntity != null) {
            messageEntity.setRead(true);
            skylabDatabase.messagesDao().insertMessage(messageEntity);
        }
    }

    @Override
    public void deleteConversationWithUser(String conversationId, Integer channelId) {
        // conversationId wins when both are set: for ("u1", 5) only the messages for u1 are
        // deleted. channelId is used only when conversationId is null, and a null or 0 channelId
        // then deletes nothing.
        if (conversationId != null) {
            skylabDatabase.messagesDao().deleteMessageByUserId(conversationId);
        } else if (channelId != null && channelId != 0) {
            skylabDatabase.messagesDao().deleteMessageByChannelId(channelId);
        }
    }

    @Override
    public void deleteConversationByGroupId(Integer channelId) {
        // Null and 0 both count as no channel. This path calls removeMessageByChannelId, a
        // different DAO method from the one deleteConversationWithUser uses.
        if (channelId != null && channelId != 0) {
            skylabDatabase.messagesDao().removeMessageByChannelId(channelId);
        }
    }

    @Override
    public void deleteListConversationByGroupId(List<Integer> channelIds) {
        // A null or empty list returns without touching the DAO.
        if (channelIds != null && !channelIds.isEmpty()) {
            skylabDatabase.messagesDao().deleteListMessagesByGroupId(channelIds);
        }
    }

    @Override
    public void deleteGroupsByIds(List<Integer> groupIds) {
        // Same guard as above: null or empty ids skip the delete.
        if (groupIds != null && !groupIds.isEmpty()) {
            skylabDatabase.chatGroupDao().deleteGroupsByIds(groupIds);
        }
    }
}
