/*
 * Connects the Applozic chat SDK to the app's chat repository. SDK channels, messages and contacts
 * are mapped into local rows, as are smart-chat API responses and chat user objects. The rows are
 * ChatGroup, MessageEntity, ContactEntity, CometChatUser and ChatEntity, and each is handed to
 * IChatRepository for storage. Read methods return the repository's Observable and LiveData
 * streams unchanged. The Applozic conversation service and message database service are created
 * once from the constructor's context. Each contact lookup creates its own AppContactService.
 */
package com.belredex.allysian.domain.interactor.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.applozic.mobicomkit.api.conversation.ApplozicConversation;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.api.conversation.service.ConversationService;
import com.applozic.mobicomkit.broadcast.BroadcastService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;
import com.google.gson.Gson;
import com.belredex.allysian.chat.models.Message;
import com.belredex.allysian.chat.models.User;
import com.belredex.allysian.data.api.models.chat.ChatUserResponse;
import com.belredex.allysian.data.api.models.chat.CreateSmartChatResponse;
import com.belredex.allysian.data.db.ChatEntity;
import com.belredex.allysian.data.db.ChatGroup;
import com.belredex.allysian.data.db.CometChatUser;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.utils.AWSUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class ChatInteractor {

    private IChatRepository chatRepository;
    private Context context;
    /**
     * SDK-side services bound to the constructor's context. deleteLocalHistory uses them to clear
     * Applozic's own conversation store, which is separate from the repository's tables.
     */
    private ConversationService conversationService;
    private MessageDatabaseService messageDatabaseService;

    public ChatInteractor(IChatRepository chatRepository, Context context) {
        this.chatRepository = chatRepository;
        this.context = context;
        conversationService = ConversationService.getInstance(context);
        messageDatabaseService = new MessageDatabaseService(context);
    }

    public void clearAllData() {
        chatRepository.clearChatData();
    }

    /**
     * Keys the chat row by the sender id, so every one-to-one message from the same sender
     * rewrites one row. A new non-group row is created only when the repository has none for that
     * id. The invite fields are set to null, so after this save the row carries no group-invite
     * data. The time is stored as its millisecond value in text. The sender flag is true only when
     * getSelf() returns 1.
     */
    public void saveOneToOneMessage(Message message) {
        ChatEntity chat = chatRepository.getChat(message.getFrom());
        if (chat == null) {
            chat = new ChatEntity();
            chat.setChatId(message.getFrom());
            chat.setGroup(false);
        }
        chat.setLastMessage(message.getMessage());
        chat.setType(message.getType());
        chat.setInviteGroupPass(null);
        chat.setInviteGroupName(null);
        chat.setInviteGroupPass(null);
        chat.setLastTime(String.valueOf(message.getTimeInMs()));
        chat.setSender(message.getSelf() == 1);
        chatRepository.saveChat(chat);
    }

    public void updateConversationReadStatus(String chatId, boolean isGroup) {
        chatRepository.updateConversationReadStatus(chatId, isGroup);
    }

    /**
     * Splits the channel list in one pass. Live channels become ChatGroup rows, saved together in
     * a single saveGroups call after the loop. Deleted channels have their stored messages and
     * their chat row removed by channel key. An empty input still calls saveGroups with an empty
     * list.
     */
    public void saveChannels(List<Channel> channelList, Context context) {
        List<ChatGroup> chatGroups = new ArrayList<>();
        for (Channel channel : channelList) {
            if (! channel.isDeleted()) {
                ChatGroup chatGroup = new ChatGroup();
                chatGroup.setId(channel.getKey());
                chatGroup.setAdminKey(channel.getAdminKey());
                // An empty or missing client group id is stored as an empty string.
                chatGroup.setClientGroupId(TextUtils.isEmpty(channel.getClientGroupId()) ? "" : channel.getClientGroupId());
                chatGroup.setUserCount(channel.getUserCount());
                chatGroup.setName(channel.getName());
                // Channel contacts are copied into an ArrayList to match the getAvatars overload
                // that takes Contact objects.
                chatGroup.setUserAvatars(getAvatars(new ArrayList<>(channel.getContacts())));
                // Group type comes from the metadata's "type" entry. When there is no metadata or
                // no such key, the group type is not set.
                if (channel.getMetadata() != null && channel.getMetadata().containsKey("type")) {
                    chatGroup.setGroupType(channel.getMetadata().get("type"));
                }
                chatGroups.add(chatGroup);
            } else {
                deleteConversation(channel.getKey());
                chatRepository.deleteChat(String.valueOf(channel.getKey()));
            }
        }
        chatRepository.saveGroups(chatGroups);
        Timber.e("saveChannels current thread -----> " + Thread.currentThread().getName());
    }

    private void saveGroupInfoByMessage(){
    }

    /**
     * Clears the SDK's local messages for the contact, or for the channel when contact is null. In
     * the contact branch, the conversation service delete runs only when groupId is non-null and
     * non-zero. A delete broadcast then carries whichever of the contact ids or channel key is
     * present. The method always returns the literal "success".
     */
    public String deleteLocalHistory(Contact contact, Channel channel, Integer groupId) {
        if (contact != null) {
            messageDatabaseService.deleteConversation(contact.getContactIds());
            if (groupId != null && groupId != 0) {
                conversationService.deleteConversation(contact.getContactIds());
            }
        } else {
            messageDatabaseService.deleteChannelConversation(channel.getKey());
        }

        BroadcastService.sendConversationDeleteBroadcast(context, BroadcastService.INTENT_ACTIONS.DELETE_CONVERSATION.toString(),
                contact != null ? contact.getContactIds() : null,
                channel != null ? channel.getKey() : null, "success");
        return "success";
    }

    /**
     * Builds one ChatGroup from a smart-chat creation response and saves it through the same
     * list-based saveGroups call that channel sync uses. User count is the size of the response's
     * user list, so three users give a count of 3. Avatars come from that same list.
     */
    public void saveChannel(CreateSmartChatResponse channel) {
        List<ChatGroup> chatGroups = new ArrayList<>();
        ChatGroup chatGroup = new ChatGroup();
        chatGroup.setId(channel.getResponse().getGroupId());
        chatGroup.setAdminKey(channel.getResponse().getAdminId());
        chatGroup.setClientGroupId(channel.getResponse().getClientGroupId());
        chatGroup.setUserCount(channel.getResponse().getUsers().size());
        chatGroup.setName(channel.getResponse().getGroupName());
        chatGroup.setUserAvatars(getAvatars(channel.getResponse().getUsers()));
        chatGroup.setGroupType(channel.getResponse().getMetadata().getGroupType());
        chatGroups.add(chatGroup);
        chatRepository.saveGroups(chatGroups);
    }

    /**
     * Collects each contact's image URL in list order and serialises the list to a JSON array
     * string with Gson. An empty list gives "[]".
     */
    private String getAvatars(ArrayList<Contact> iterator) {
        List<String> avatars = new ArrayList<>();
        for (Contact user : iterator) {
            avatars.add(user.getImageURL());
        }
        return new Gson().toJson(avatars);
    }

    /**
     * Same JSON array encoding as the Contact overload, but reads image URLs from API user
     * responses.
     */
    private String getAvatars(List<ChatUserResponse> iterator) {
        List<String> avatars = new ArrayList<>();
        for (ChatUserResponse user : iterator) {
            avatars.add(user.getImageUrl());
        }
        return new Gson().toJson(avatars);
    }

    public void saveChats(List<ChatEntity> chats) {
        chatRepository.saveChatsList(chats);
    }

    /**
     * Fetches the SDK's latest messages asynchronously. Each chat whose id equals a message's
     * group id in text form gets that message as its last message. If several messages match one
     * chat, the last match in the list wins. The whole chat list is saved again even when nothing
     * matched. On error, nothing is saved and the stack trace is printed.
     */
    private void updateLastMessage(Context context, List<ChatEntity> chats){
        ApplozicConversation.getLatestMessageList(context, false, (messageList, e) -> {
            if(e == null){
                for (ChatEntity chat: chats) {
                    for (com.applozic.mobicomkit.api.conversation.Message message : messageList) {
                        if (chat.getChatId().equals(String.valueOf(message.getGroupId()))) {
                            chat.setLastMessage(message.getMessage());
                        }
                    }
                }
                chatRepository.saveChatsList(chats);
            } else {
                e.printStackTrace();
            }
        });
    }

    public void deleteChat(String chatId) {
        // Null or empty ids are ignored, so the repository is not asked to delete with a blank
        // key.
        if(!TextUtils.isEmpty(chatId))
        chatRepository.deleteChat(chatId);
    }

    public Observable<List<ChatEntity>> getAllChats() {
        return chatRepository.getChatsList();
    }

    public LiveData<List<ChatEntity>> getAllChatsLiveData() {
        return chatRepository.getChatsListLiveData();
    }

    public LiveData<List<ChatWithSender>> getAllChatsData() {
        return chatRepository.getAllChats();
    }

    /**
     * Each map value becomes a CometChatUser that takes its id from the User object, not from the
     * map key. All of them are saved in one batch.
     */
    public void saveCometChatUsers(HashMap<String, User> list) {
        List<CometChatUser> chatUsers = new ArrayList<>();
        for (String id : list.keySet()) {
            User user = list.get(id);
            CometChatUser cometChatUser = new CometChatUser();
            cometChatUser.setId(user.id);
            cometChatUser.setImage(user.avatar);
            cometChatUser.setName(user.name);
            chatUsers.add(cometChatUser);
        }
        chatRepository.saveChatUsers(chatUsers);
    }

    /**
     * Single-user form of the same mapping, saved through the repository's single-row call.
     */
    public void saveUser(User user) {
        CometChatUser cometChatUser = new CometChatUser();
        cometChatUser.setId(user.id);
        cometChatUser.setImage(user.avatar);
        cometChatUser.setName(user.name);
        chatRepository.saveUser(cometChatUser);
    }

    public LiveData<List<CometChatUser>> getChatUsers() {
        return chatRepository.getChatUsers();
    }

    public CometChatUser getCometChatUserById(String id) {
        return chatRepository.getCometChatUserById(id);
    }

    /**
     * When the recipient id is non-empty and the SDK knows that contact, the contact is stored
     * before the message itself. If the SDK lookup finds nothing, only the message is saved.
     */
    public void saveConversation(com.applozic.mobicomkit.api.conversation.Message message, Context context) {
        MessageEntity messageEntity = mapFromMessage(message);
        if (!TextUtils.isEmpty(message.getTo())) {
            ContactEntity contactEntity = getContactInfo(message.getTo(), context);
            if (contactEntity != null) {
                chatRepository.saveContact(contactEntity);
            }
        }

        if (messageEntity != null) {
            chatRepository.saveMessage(messageEntity);
        }
    }

    /**
     * Copies SDK message fields into a MessageEntity, converting created time and message id to
     * text. A null group id is stored as 0. For group messages the recipient is "0". For
     * one-to-one messages it is the recipient id, or "0" when that is null. Example: groupId null
     * and to "u42" give groupId 0 and to "u42"; groupId 7 gives to "0".
     */
    private MessageEntity mapFromMessage(com.applozic.mobicomkit.api.conversation.Message message) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setClientGroupId(message.getClientGroupId());
        messageEntity.setContactIds(message.getContactIds());
        messageEntity.setContentType(message.getContentType());
        messageEntity.setConversationId(message.getConversationId());
        messageEntity.setCreatedAtTime(String.valueOf(message.getCreatedAtTime()));
        messageEntity.setDelivered(message.getDelivered());
        messageEntity.setGroupId(message.getGroupId() == null ? 0 : message.getGroupId());
        messageEntity.setKey(message.getKeyString());
        messageEntity.setMessage(message.getMessage());
        messageEntity.setMessageId(String.valueOf(message.getMessageId()));
        messageEntity.setRead(message.isRead());
        messageEntity.setSent(message.isSent());
        messageEntity.setSentMessageTimeAtServer(message.getSentMessageTimeAtServer());
        messageEntity.setStatus(message.getStatus());
        if (message.getGroupId() == null) {
            messageEntity.setTo(message.getTo() != null ? message.getTo() : "0");
        } else {
            messageEntity.setTo("0");
        }
        messageEntity.setTopicId(message.getTopicId());
        messageEntity.setType(message.getType());
        messageEntity.setUserKey(message.getSuUserKeyString());
        return messageEntity;
    }

    /**
     * Maps every message first and collects recipient ids only for messages whose group id is null
     * or 0. Those contacts are saved before all messages go to the repository in one batch.
     * Recipient ids are not de-duplicated, so a contact that appears in five messages is looked up
     * five times.
     */
    public void saveConversations(List<com.applozic.mobicomkit.api.conversation.Message> conversationList, Context context) {
        List<MessageEntity> messageEntities = new ArrayList<>();
        List<String> contactIds = new ArrayList<>();
        for (com.applozic.mobicomkit.api.conversation.Message message : conversationList) {
            MessageEntity messageEntity = mapFromMessage(message);
            if (messageEntity != null) {
                messageEntities.add(messageEntity);
                if (message.getGroupId() == null || message.getGroupId() == 0) {
                    contactIds.add(message.getTo());
                }
            }
        }
        // Contacts are written before the messages that refer to them.
        saveContactInfo(contactIds, context);

        chatRepository.saveMessages(messageEntities);
        Timber.e("saveConversations current thread ----> " + Thread.currentThread().getName());
    }

    /**
     * Removes stored messages for one group id. saveChannels calls this for each deleted channel
     * before deleting its chat row.
     */
    public void deleteConversation(Integer groupId) {
        chatRepository.deleteConversationByGroupId(groupId);
    }

    public void deleteConversationsByGroupsId(List<Integer> ids) {
        chatRepository.deleteListConversationByGroupId(ids);
    }

    /**
     * Ids the SDK cannot resolve are skipped. The contact batch is saved even when it ends up
     * empty.
     */
    private void saveContactInfo(List<String> contactIds, Context context) {
        List<ContactEntity> contactEntities = new ArrayList<>();
        for (String id : contactIds) {
            ContactEntity contactEntity = getContactInfo(id, context);
            if (contactEntity != null) {
                contactEntities.add(contactEntity);
            }
        }
        chatRepository.saveContactList(contactEntities);
    }

    /**
     * Returns null when the SDK has no contact for the id. Otherwise it copies identity fields,
     * the display name as full name, the image URL, and both block flags.
     */
    private ContactEntity getContactInfo(String contactId, Context context) {
        AppContactService contactService = new AppContactService(context);
        Contact contact = contactService.getContactById(contactId);
        if (contact == null) return null;
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setContactId(contact.getContactId());
        contactEntity.setContactNumber(contact.getContactNumber());
        contactEntity.setFirstName(contact.getFirstName());
        contactEntity.setMiddleName(contact.getMiddleName());
        contactEntity.setLastName(contact.getLastName());
        contactEntity.setFullName(contact.getDisplayName());
        contactEntity.setImageURL(contact.getImageURL());
        contactEntity.setUserId(contact.getUserId());
        contactEntity.setBlocked(contact.isBlocked());
        contactEntity.setBlockedBy(contact.isBlockedBy());
        return contactEntity;
    }

    public LiveData<List<MessageEntity>> getAllConversations() {
        return chatRepository.getAllConversation();
    }

    public LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts() {
        return chatRepository.getAllMessagesWithContacts();
    }

    /**
     * Builds the contact from app user data. The full name is first and last name joined by one
     * space, so "Ann" and "Lee" give "Ann Lee"; String.format writes a null part as "null". The
     * image URL is built by AWSUtils from the image path and name. Block flags are copied only
     * when the SDK already has this user; otherwise they keep ContactEntity's defaults.
     */
    public void saveContact(UserEntity userResponse) {
        AppContactService contactService = new AppContactService(context);
        Contact contact = contactService.getContactById(userResponse.user_id);
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setUserId(userResponse.user_id);
        contactEntity.setFullName(String.format("%s %s", userResponse.first_name, userResponse.last_name));
        contactEntity.setFirstName(userResponse.first_name);
        contactEntity.setLastName(userResponse.last_name);
        Uri contactUri;
        contactUri = AWSUtils.getUri(userResponse.image_path, userResponse.image_name);
        contactEntity.setImageURL(contactUri.toString());
        if (contact != null) {
            contactEntity.setBlocked(contact.isBlocked());
            contactEntity.setBlockedBy(contact.isBlockedBy());
        }
        chatRepository.saveContact(contactEntity);
    }

    /**
     * Same field copy as getContactInfo except that the blocked and blocked-by flags are not set.
     * Nothing is saved when the SDK has no contact for the id.
     */
    public void saveContact(String contactId, Context context) {
        AppContactService contactService = new AppContactService(context);
        Contact contact = contactService.getContactById(contactId);
        if (contact == null) return;
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setContactId(contact.getContactId());
        contactEntity.setContactNumber(contact.getContactNumber());
        contactEntity.setFirstName(contact.getFirstName());
        contactEntity.setMiddleName(contact.getMiddleName());
        contactEntity.setLastName(contact.getLastName());
        contactEntity.setFullName(contact.getDisplayName());
        contactEntity.setImageURL(contact.getImageURL());
        contactEntity.setUserId(contact.getUserId());
        chatRepository.saveContact(contactEntity);
    }

    public Contact getContactById(String id, Context context) {
        // A new AppContactService is created per call, using the passed context rather than the
        // constructor's.
        AppContactService contactService = new AppContactService(context);
        return contactService.getContactById(id);
    }

    public void deleteConversationWithUser(String chatId, Integer groupId) {
        chatRepository.deleteConversationWithUser(chatId, groupId);
    }

    public void deleteGroupsByIds(List<Integer> ids){
        chatRepository.deleteGroupsByIds(ids);
    }

    public void saveGroups() {
    }
}
