package com.belredex.allysian.ui.chat.compose.list_participant;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.chat.details.group.ParticipantAdapter;

import java.util.List;

/**
 * The screen listing the people of the selected tags, as its presenter drives it.
 */
public interface ListParticipantOfTagView extends MvpView, ParticipantAdapter.Listener,
        ParticipantAdapter.ContactListener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
    void showLoadingProgress();

    void hideLoadingProgress();

    /**
     * hasMore says whether another page exists; isSearch whether the list answers a search.
     */
    void updateParticipantList(List<UserEntity> users, boolean hasMore, boolean isSearch);

    void showParticipantListError(Throwable throwable);

    void openChatRoom(ChatRoomItem room);

    void showErrorMessage(Throwable throwable);
}
