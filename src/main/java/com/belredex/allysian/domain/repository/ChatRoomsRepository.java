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

    Observable<GetChatRoomsResponse> getChatRoomsPagging(String highline, int page, String status, String roomType, String state);

    Observable<Void> clearCountChat(String roomId);

    Observable<ChatRoomOptionResponse> leaveChatRoom(String highline, String chatRoomId);

    Observable<SnoozeChatRoomResponse> snoozeChatRoom(String highline, String chatRoomId, SnoozeChatRoomRequest snoozeChatRoomRequest);

    Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(String highline, String roomId);

    Observable<ChatRoomOptionResponse> deleteChatRoom(String highline, String chatRoomId);

    Observable<GetChatHistoryResponse> getChatHistory(String highline, String chatRoomId);

    Observable<SendChatMessageResponse> sendChatMessage(String highline, String roomId, SendChatMessageRequest sendChatMessageRequest);

    Observable<ChatRoomItem> disturbChatroom(String highline, String chatRoomId);

    Observable<ChatRoomItem> undisturbChatroom(String highline, String chatRoomId);

    Observable<ChatRoomOptionResponse> getChatRoomDetail(String highline, String chatRoomId);

    Observable<ChatRoomItem> lockChatRoom(String highline, String chatRoomId);

    Observable<ChatRoomItem> unlockChatRoom(String highline, String chatRoomId);

    Observable<GetTagsResponse> getListTagsChatRoom(String highline, String chatRoomId);

    Observable<EditTagsDynamicResponse> editTagsDynamicChatRoom(String highline, String chatRoomId, EditChatRoomRequest editChatRoomRequest);

    Observable<ChatRoomOptionResponse> explodeChatRoom(String highline, String chatRoomId);

    Observable<GetChatRoomsResponse> updateRoomTitle(String highline, String chatRoomId, Title title);

    Observable<ResponseBody> updateChatRoom(String highline, String chatRoomId);

    Observable<UnreadCountResponse> getUnreadCount(String highline);

    Observable<CreateChatRoomResponse> createChatRoom(String highline, CreateChatRoomRequest ChatRoomsRepository);

    Observable<GetParticipantResponse> getListParticipant(String highline, String roomId, int limit, int offset);

    Observable<GetParticipantResponse> getListParticipant(String highline, int limit, int offset);

    Observable<Void> leaveRoom(String highline, String chatRoomId);

    Observable<Void> addParticipants(String highline, String roomId, ParticipantRequest participantRequest);

    Observable<Void> removeParticipants(String highline, String roomId, ParticipantRequest participantRequest);

    Observable<ChatCount> getChatCount(String highline);

    Observable<CreateChatRoomResponse> checkRoomExist(String highline, ExistChatRoomRequest existChatRoomRequest);

    Observable<Void> blockUser(String highline, LockContactRequest lockContactRequest);

    Observable<Void> unblockUser(String highline, String friendId);

    Observable<Void> deleteMessage(String highline, String roomId, String messageId);

    Observable<Void> editMessage(String highline, String roomId, String messageId, SendChatMessageRequest message);
}
