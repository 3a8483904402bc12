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
 * Every argument, highline included, is forwarded unchanged.
 */
public class ChatRoomsDataRepository implements ChatRoomsRepository {
    private ServerAPI serverAPI;

    public ChatRoomsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    /**
     * page is forwarded as given. Status, roomType and state are passed as plain strings, with no
     * checking or defaults applied here.
     */
    @Override
    public Observable<GetChatRoomsResponse> getChatRoomsPagging(String highline, int page, String status, String roomType, String state) {
        return serverAPI.getChatRoomsPaging(highline, page, status, roomType, state);
    }

    /**
     * Unlike the other room calls, this one takes no highline argument.
     */
    @Override
    public Observable<Void> clearCountChat(String roomId) {
        return serverAPI.clearCountChat(roomId);
    }

    /**
     * Kept separate from leaveRoom. This one returns a ChatRoomOptionResponse, while leaveRoom
     * completes with Void.
     */
    @Override
    public Observable<ChatRoomOptionResponse> leaveChatRoom(String highline, String chatRoomId) {
        return serverAPI.leaveChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<SnoozeChatRoomResponse> snoozeChatRoom(String highline, String chatRoomId, SnoozeChatRoomRequest snoozeChatRoomRequest) {
        return serverAPI.snoozeChatRoom(highline, chatRoomId, snoozeChatRoomRequest);
    }

    @Override
    public Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(String highline, String roomId) {
        return serverAPI.unSnoozeChatRoom(highline, roomId);
    }

    @Override
    public Observable<ChatRoomOptionResponse> deleteChatRoom(String highline, String chatRoomId) {
        return serverAPI.deleteChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<GetChatHistoryResponse> getChatHistory(String highline, String chatRoomId) {
        return serverAPI.getChatHistory(highline, chatRoomId);
    }

    @Override
    public Observable<SendChatMessageResponse> sendChatMessage(String highline, String roomId, SendChatMessageRequest sendChatMessageRequest) {
        return serverAPI.sendChatMessage(highline, roomId, sendChatMessageRequest);
    }

    @Override
    public Observable<ChatRoomItem> disturbChatroom(String highline, String chatRoomId) {
        return serverAPI.disturbChatroom(highline, chatRoomId);
    }

    @Override
    public Observable<ChatRoomItem> undisturbChatroom(String highline, String chatRoomId) {
        return serverAPI.undisturbChatroom(highline, chatRoomId);
    }

    @Override
    public Observable<ChatRoomOptionResponse> getChatRoomDetail(String highline, String chatRoomId) {
        return serverAPI.getChatRoomDetail(highline, chatRoomId);
    }

    @Override
    public Observable<ChatRoomItem> lockChatRoom(String highline, String chatRoomId) {
        return serverAPI.lockChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<ChatRoomItem> unlockChatRoom(String highline, String chatRoomId) {
        return serverAPI.unlockChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<GetTagsResponse> getListTagsChatRoom(String highline, String chatRoomId) {
        return serverAPI.getListTagsChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<EditTagsDynamicResponse> editTagsDynamicChatRoom(String highline, String chatRoomId, EditChatRoomRequest editChatRoomRequest) {
        return serverAPI.editTagsDynamicChatRoom(highline, chatRoomId, editChatRoomRequest);
    }

    @Override
    public Observable<ChatRoomOptionResponse> explodeChatRoom(String highline, String chatRoomId) {
        return serverAPI.explodeChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<GetChatRoomsResponse> updateRoomTitle(String highline, String chatRoomId, Title title) {
        return serverAPI.updateRoomTitle(highline, chatRoomId, title);
    }

    @Override
    public Observable<ResponseBody> updateChatRoom(String highline, String chatRoomId) {
        return serverAPI.updateChatRoom(highline, chatRoomId);
    }

    @Override
    public Observable<UnreadCountResponse> getUnreadCount(String highline) {
        return serverAPI.getUnreadCount(highline);
    }

    /**
     * The request object is forwarded untouched to createChatRoom.
     */
    @Override
    public Observable<CreateChatRoomResponse> createChatRoom(String highline, CreateChatRoomRequest ChatRoomsRepository) {
        return serverAPI.createChatRoom(highline, ChatRoomsRepository);
    }

    /**
     * Room-scoped overload. limit and offset are passed through, so paging arithmetic stays with
     * the caller.
     */
    @Override
    public Observable<GetParticipantResponse> getListParticipant(String highline, String roomId, int limit, int offset) {
        return serverAPI.getListParticipant(highline, roomId, limit, offset);
    }

    /**
     * Overload without a room id. It calls the matching two-argument ServerAPI method with the
     * same limit and offset.
     */
    @Override
    public Observable<GetParticipantResponse> getListParticipant(String highline, int limit, int offset) {
        return serverAPI.getListParticipant(highline, limit, offset);
    }

    @Override
    public Observable<Void> leaveRoom(String highline, String chatRoomId) {
        return serverAPI.leaveRoom(highline, chatRoomId);
    }

    @Override
    public Observable<Void> addParticipants(String highline, String roomId, ParticipantRequest participantRequest) {
        return serverAPI.addParticipants(highline, roomId, participantRequest);
    }

    @Override
    public Observable<Void> removeParticipants(String highline, String roomId, ParticipantRequest participantRequest) {
        return serverAPI.removeParticipants(highline, roomId, participantRequest);
    }

    @Override
    public Observable<ChatCount> getChatCount(String highline) {
        return serverAPI.getChatCount(highline);
    }

    /**
     * Answers with the same CreateChatRoomResponse type that createChatRoom returns.
     */
    @Override
    public Observable<CreateChatRoomResponse> checkRoomExist(String highline, ExistChatRoomRequest existChatRoomRequest) {
        return serverAPI.checkRoomExist(highline, existChatRoomRequest);
    }

    /**
     * Uses the same blockUserContact endpoint as ContactsDataRepository.blockUserContact.
     */
    @Override
    public Observable<Void> blockUser(String highline, LockContactRequest lockContactRequest) {
        return serverAPI.blockUserContact(highline, lockContactRequest);
    }

    /**
     * Uses the same unblockUserContact endpoint as ContactsDataRepository.unblockUserContact.
     */
    @Override
    public Observable<Void> unblockUser(String highline, String friendId) {
        return serverAPI.unblockUserContact(highline, friendId);
    }

    @Override
    public Observable<Void> deleteMessage(String highline, String roomId, String messageId) {
        return serverAPI.deleteMessage(highline, roomId, messageId);
    }

    /**
     * The edited text travels in a SendChatMessageRequest, the same body type used by
     * sendChatMessage.
     */
    @Override
    public Observable<Void> editMessage(String highline, String roomId, String messageId, SendChatMessageRequest message) {
        return serverAPI.editMessage(highline, roomId, messageId, message);
    }
}
