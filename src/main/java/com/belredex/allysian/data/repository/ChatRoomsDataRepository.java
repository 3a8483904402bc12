/*
 * Maps the chat room domain interface onto ServerAPI one call per method. Most calls pair a userId
 * with a room id, and request bodies travel as typed request objects built by the caller. Several
 * calls resolve to Observable<Void> and one to a raw ResponseBody, so for those the caller learns
 * the outcome only from completion or error. Some method names differ from the ServerAPI method
 * they reach, which matters when tracing a call to its endpoint.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChatRoomOptionResponse;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.CreateChatRoomResponse;
import com.belredex.allysian.data.api.models.EditChatRoomRequest;
import com.belredex.allysian.data.api.models.EditTagsDynamicResponse;
import com.belredex.allysian.data.api.models.ExistChatRoomRequest;
import com.belredex.allysian.data.api.models.GetChatHistoryResponse;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.GetParticipantResponse;
import com.belredex.allysian.data.api.models.GetTagsResponse;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.ParticipantRequest;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.api.models.SendChatMessageResponse;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.api.models.UnreadCountResponse;
import com.belredex.allysian.data.entities.ChatCount;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Pass-through to ServerAPI for chat rooms, messages and participants. Each Observable is returned
 * exactly as ServerAPI builds it, so threading, retries and error handling belong to the caller.
 * Every argument, userId included, is forwarded unchanged.
 */
public class ChatRoomsDataRepository implements ChatRoomsRepository {
    /**
     * Shared by every method; assigned once in the constructor and not replaced afterwards.
     */
    private ServerAPI serverAPI;

    public ChatRoomsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    /**
     * limit is forwarded as given. search, type and before are passed as plain strings, with no
     * checking or defaults applied here.
     */
    @Override
    public Observable<GetChatRoomsResponse> getChatRoomsPagging(String userId, int limit, String search, String type, String before) {
        // The spelling getChatRoomsPagging is kept for the interface; it forwards to
        // ServerAPI.getChatRoomsPaging. Paging here uses a limit plus a before value rather than
        // an offset.
        return serverAPI.getChatRoomsPaging(userId, limit, search, type, before);
    }

    /**
     * Unlike the other room calls, this one takes no userId argument.
     */
    @Override
    public Observable<Void> clearCountChat(String roomId) {
        return serverAPI.clearCountChat(roomId);
    }

    @Override
    public Observable<ChatRoomOptionResponse> leaveChatRoom(String userId, String chatRoomId) {
        // leaveChatRoom and leaveRoom below reach different ServerAPI methods: this one resolves
        // to a ChatRoomOptionResponse, while leaveRoom resolves to Void.
        return serverAPI.leaveChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<SnoozeChatRoomResponse> snoozeChatRoom(String userId, String chatRoomId, SnoozeChatRoomRequest snoozeChatRoomRequest) {
        // Snooze sends a request body, while unSnoozeChatRoom sends only ids, yet both come back
        // as SnoozeChatRoomResponse.
        return serverAPI.snoozeChatRoom(userId, chatRoomId, snoozeChatRoomRequest);
    }

    @Override
    public Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(String userId, String roomId) {
        return serverAPI.unSnoozeChatRoom(userId, roomId);
    }

    @Override
    public Observable<ChatRoomOptionResponse> deleteChatRoom(String userId, String chatRoomId) {
        // Like leaveChatRoom, deleteChatRoom and explodeChatRoom resolve to
        // ChatRoomOptionResponse.
        return serverAPI.deleteChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<GetChatHistoryResponse> getChatHistory(String userId, String chatRoomId) {
        // History is fetched per room with no paging arguments.
        return serverAPI.getChatHistory(userId, chatRoomId);
    }

    @Override
    public Observable<SendChatMessageResponse> sendChatMessage(String userId, String roomId, SendChatMessageRequest sendChatMessageRequest) {
        return serverAPI.sendChatMessage(userId, roomId, sendChatMessageRequest);
    }

    @Override
    public Observable<ChatRoomItem> disturbChatroom(String userId, String chatRoomId) {
        // disturb, undisturb, lock and unlock all resolve to a ChatRoomItem rather than an option
        // response.
        return serverAPI.disturbChatroom(userId, chatRoomId);
    }

    @Override
    public Observable<ChatRoomItem> undisturbChatroom(String userId, String chatRoomId) {
        return serverAPI.undisturbChatroom(userId, chatRoomId);
    }

    @Override
    public Observable<ChatRoomOptionResponse> getChatRoomDetail(String userId, String chatRoomId) {
        return serverAPI.getChatRoomDetail(userId, chatRoomId);
    }

    @Override
    public Observable<ChatRoomItem> lockChatRoom(String userId, String chatRoomId) {
        return serverAPI.lockChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<ChatRoomItem> unlockChatRoom(String userId, String chatRoomId) {
        return serverAPI.unlockChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<GetTagsResponse> getListTagsChatRoom(String userId, String chatRoomId) {
        return serverAPI.getListTagsChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<EditTagsDynamicResponse> editTagsDynamicChatRoom(String userId, String chatRoomId, EditChatRoomRequest editChatRoomRequest) {
        // Tag edits go through EditChatRoomRequest and resolve to EditTagsDynamicResponse, while
        // getListTagsChatRoom above reads tags as GetTagsResponse.
        return serverAPI.editTagsDynamicChatRoom(userId, chatRoomId, editChatRoomRequest);
    }

    @Override
    public Observable<ChatRoomOptionResponse> explodeChatRoom(String userId, String chatRoomId) {
        return serverAPI.explodeChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<GetChatRoomsResponse> updateRoomTitle(String userId, String chatRoomId, Title title) {
        // The Title object is the request body; the result is typed as GetChatRoomsResponse, the
        // same type the paged room list uses.
        return serverAPI.updateRoomTitle(userId, chatRoomId, title);
    }

    @Override
    public Observable<ResponseBody> updateChatRoom(String userId, String chatRoomId) {
        // The body comes back as a raw OkHttp ResponseBody; whoever consumes it must read or close
        // it, as OkHttp requires for response bodies.
        return serverAPI.updateChatRoom(userId, chatRoomId);
    }

    @Override
    public Observable<UnreadCountResponse> getUnreadCount(String userId) {
        // getUnreadCount and getChatCount below take only a userId but reach different endpoints
        // with different result types.
        return serverAPI.getUnreadCount(userId);
    }

    @Override
    public Observable<CreateChatRoomResponse> createChatRoom(String userId, CreateChatRoomRequest createChatRoomRequest) {
        // createChatRoom and checkRoomExist share CreateChatRoomResponse as their result type,
        // each with its own request type.
        return serverAPI.createChatRoom(userId, createChatRoomRequest);
    }

    @Override
    public Observable<GetParticipantResponse> getListParticipant(String userId, String roomId, int limit, int offset) {
        // Paging is by limit and offset, both forwarded as given; the overload below is the same
        // call without a userId.
        return serverAPI.getListParticipant(userId, roomId, limit, offset);
    }

    @Override
    public Observable<GetParticipantResponse> getListParticipant(String roomId, int limit, int offset) {
        return serverAPI.getListParticipant(roomId, limit, offset);
    }

    @Override
    public Observable<Void> leaveRoom(String userId, String chatRoomId) {
        return serverAPI.leaveRoom(userId, chatRoomId);
    }

    @Override
    public Observable<Void> addParticipants(String userId, String roomId, ParticipantRequest participantRequest) {
        // Adding and removing participants use the same ParticipantRequest type, and both resolve
        // to Void.
        return serverAPI.addParticipants(userId, roomId, participantRequest);
    }

    @Override
    public Observable<Void> removeParticipants(String userId, String roomId, ParticipantRequest participantRequest) {
        return serverAPI.removeParticipants(userId, roomId, participantRequest);
    }

    @Override
    public Observable<ChatCount> getChatCount(String userId) {
        return serverAPI.getChatCount(userId);
    }

    @Override
    public Observable<CreateChatRoomResponse> checkRoomExist(String userId, ExistChatRoomRequest existChatRoomRequest) {
        return serverAPI.checkRoomExist(userId, existChatRoomRequest);
    }

    @Override
    public Observable<Void> blockUser(String userId, LockContactRequest lockContactRequest) {
        // Renamed on the way: blockUser reaches ServerAPI.blockUserContact, the same method
        // ContactsDataRepository.blockUserContact calls, so both repositories hit one endpoint.
        return serverAPI.blockUserContact(userId, lockContactRequest);
    }

    @Override
    public Observable<Void> unblockUser(String userId, String friendId) {
        // friendId is passed as the second argument of ServerAPI.unblockUserContact.
        return serverAPI.unblockUserContact(userId, friendId);
    }

    @Override
    public Observable<Void> deleteMessage(String userId, String roomId, String messageId) {
        // Message-level calls need userId, roomId and messageId together; editMessage reuses
        // SendChatMessageRequest to carry the new content.
        return serverAPI.deleteMessage(userId, roomId, messageId);
    }

    @Override
    public Observable<Void> editMessage(String userId, String roomId, String messageId, SendChatMessageRequest message) {
        return serverAPI.editMessage(userId, roomId, messageId, message);
    }
}
