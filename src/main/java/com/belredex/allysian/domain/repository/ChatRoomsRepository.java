/*
 * Declares the remote chat-room operations as RxJava 1 Observables. Each call hands back a stream,
 * and the caller subscribes to it for the result or the error. Nearly every method takes the
 * acting user's id first and the room id second. clearCountChat and the three-argument
 * getListParticipant take no user id. Methods whose element type is Void carry no data, so callers
 * can react only to completion or failure. Lock and unlock, disturb and undisturb, snooze and
 * unsnooze, and block and unblock come as inverse pairs.
 */
package com.belredex.allysian.domain.repository;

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
 * The chat rooms of a user, their participants, settings and messages.
 */
public interface ChatRoomsRepository {

    /**
     * The page position comes in as the string before rather than a number, so the caller must
     * keep whatever value the next page needs.
     */
    Observable<GetChatRoomsResponse> getChatRoomsPagging(String userId, int limit, String search, String type, String before);

    /**
     * Takes only the room id, unlike the other room calls, so the user it applies to is not passed
     * in.
     */
    Observable<Void> clearCountChat(String roomId);

    Observable<ChatRoomOptionResponse> leaveChatRoom(String userId, String chatRoomId);

    /**
     * Snoozing needs a SnoozeChatRoomRequest body, while unSnoozeChatRoom below needs only the two
     * ids. Both emit a SnoozeChatRoomResponse.
     */
    Observable<SnoozeChatRoomResponse> snoozeChatRoom(String userId, String chatRoomId, SnoozeChatRoomRequest snoozeChatRoomRequest);

    Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(String userId, String roomId);

    Observable<ChatRoomOptionResponse> deleteChatRoom(String userId, String chatRoomId);

    Observable<GetChatHistoryResponse> getChatHistory(String userId, String chatRoomId);

    Observable<SendChatMessageResponse> sendChatMessage(String userId, String roomId, SendChatMessageRequest sendChatMessageRequest);

    /**
     * disturbChatroom and undisturbChatroom emit the room entity itself as a ChatRoomItem, not a
     * response wrapper.
     */
    Observable<ChatRoomItem> disturbChatroom(String userId, String chatRoomId);

    Observable<ChatRoomItem> undisturbChatroom(String userId, String chatRoomId);

    Observable<ChatRoomOptionResponse> getChatRoomDetail(String userId, String chatRoomId);

    /**
     * lockChatRoom and unlockChatRoom also emit a ChatRoomItem, not the ChatRoomOptionResponse
     * that leave, delete and explode give.
     */
    Observable<ChatRoomItem> lockChatRoom(String userId, String chatRoomId);

    Observable<ChatRoomItem> unlockChatRoom(String userId, String chatRoomId);

    Observable<GetTagsResponse> getListTagsChatRoom(String userId, String chatRoomId);

    /**
     * Tag changes go in an EditChatRoomRequest and come back as an EditTagsDynamicResponse. That
     * is a different type from the GetTagsResponse that getListTagsChatRoom emits.
     */
    Observable<EditTagsDynamicResponse> editTagsDynamicChatRoom(String userId, String chatRoomId, EditChatRoomRequest editChatRoomRequest);

    Observable<ChatRoomOptionResponse> explodeChatRoom(String userId, String chatRoomId);

    /**
     * Emits a GetChatRoomsResponse, the same type the room list uses, though only one room's title
     * changes.
     */
    Observable<GetChatRoomsResponse> updateRoomTitle(String userId, String chatRoomId, Title title);

    /**
     * Emits the raw okhttp ResponseBody, so the caller must read and close the body itself.
     */
    Observable<ResponseBody> updateChatRoom(String userId, String chatRoomId);

    Observable<UnreadCountResponse> getUnreadCount(String userId);

    Observable<CreateChatRoomResponse> createChatRoom(String userId, CreateChatRoomRequest createChatRoomRequest);

    /**
     * This overload takes the acting user's id and the next one takes only the room id. Both page
     * with int limit and offset.
     */
    Observable<GetParticipantResponse> getListParticipant(String userId, String roomId, int limit, int offset);

    Observable<GetParticipantResponse> getListParticipant(String roomId, int limit, int offset);

    /**
     * leaveRoom emits no data, whereas leaveChatRoom above emits a ChatRoomOptionResponse for the
     * same two ids.
     */
    Observable<Void> leaveRoom(String userId, String chatRoomId);

    /**
     * addParticipants and removeParticipants share the ParticipantRequest body type.
     */
    Observable<Void> addParticipants(String userId, String roomId, ParticipantRequest participantRequest);

    Observable<Void> removeParticipants(String userId, String roomId, ParticipantRequest participantRequest);

    Observable<ChatCount> getChatCount(String userId);

    /**
     * Emits a CreateChatRoomResponse, the same type createChatRoom gives, so both calls reach the
     * caller in one shape.
     */
    Observable<CreateChatRoomResponse> checkRoomExist(String userId, ExistChatRoomRequest existChatRoomRequest);

    /**
     * Blocking takes a LockContactRequest body, while unblockUser takes only the other user's id
     * as friendId. ContactsRepository declares the same pair.
     */
    Observable<Void> blockUser(String userId, LockContactRequest lockContactRequest);

    Observable<Void> unblockUser(String userId, String friendId);

    /**
     * Both message calls need the user, room and message ids. editMessage sends the new content in
     * a SendChatMessageRequest, the type used for sending.
     */
    Observable<Void> deleteMessage(String userId, String roomId, String messageId);

    Observable<Void> editMessage(String userId, String roomId, String messageId, SendChatMessageRequest message);
}
