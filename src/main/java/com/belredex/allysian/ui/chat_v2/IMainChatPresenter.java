package com.belredex.allysian.ui.chat_v2;

import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;

/**
 * Contract for the main chat screen presenter. bindView and unbind bracket the time a view is
 * attached.
 */
public interface IMainChatPresenter {
    void bindView(IMainChatView view);

    void getChatRoomsNotEmptyState(boolean refresh);

    void unbind();

    void getContactsWithEmptyState();

    void processSmartChatCreate();

    void processChatCreateClick();

    void leaveChatRoom(SingleChatsInfo model);

    void explodeChatRoom(SingleChatsInfo model);

    void deleteChatRoom(SingleChatsInfo model);

    void tabSelected(Object tag);

    /**
     * Takes the chosen contacts together with the room mode, the chat's name, the selected tag ids
     * and the AND/OR tag operator.
     */
    void createBroadcastChat(List<UserEntity> contacts, String roomMode, String name, List<Integer> tagIds, String operator);

    void refresh();

    void openChatDetails(MessageEntity messageEntity);
}
