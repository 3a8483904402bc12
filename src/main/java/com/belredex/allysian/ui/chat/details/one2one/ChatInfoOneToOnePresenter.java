/*
 * Loads and changes a chat room's info-screen data through the chat rooms repository on behalf of
 * a bound view. Each public method first takes the current view and returns silently when none is
 * bound. It then runs the repository call on the io scheduler, delivers the result on the main
 * thread, and keeps the subscription in the shared subscriptions set. Results go to the view
 * captured when the call started, even if another view is bound by then.
 */
package com.belredex.allysian.ui.chat.details.one2one;

import com.belredex.allysian.data.api.models.EditChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat.details.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Details of a legacy chat room for its info screen: the room, its photos and tags, and the
 * snooze, do-not-disturb, explode and clear-history actions.
 */
public class ChatInfoOneToOnePresenter extends Presenter<ChatInfoOneToOnePresenter.View> {

    private final ChatRoomsDataRepository chatRoomsRepository;

    public ChatInfoOneToOnePresenter(ChatRoomsDataRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Requests use the stored user's id, or an empty string when no user is stored.
     */
    private String userId() {
        UserDBEntity user = UserDBEntity.get();
        return user != null ? user.user_id : "";
    }

    public void getChatRoomDetail(String roomId) {
        View view = view();
        if (view == null) return;
        // Only response.room reaches the view; the rest of the detail response is dropped.
        subscriptions.add(chatRoomsRepository.getChatRoomDetail(userId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.showDetailUI(response.room), view::showLoadingChatRoomsError));
    }

    /**
     * The room's photos are the assets of its photo messages, in the order they were sent.
     */
    public void getAssetPhoto(String roomId, int page) {
        View view = view();
        if (view == null) return;
        // Unlike the other calls, a failure here goes to showErrorMessage without the throwable.
        subscriptions.add(chatRoomsRepository.getChatHistory(userId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Messages without data or assets add nothing. Example: a text message, then
                    // messages with two and one assets, give three photos.
                    List<AssetData> photos = new ArrayList<>();
                    if (response.results != null) {
                        for (ChatMessage message : response.results) {
                            if (message.data != null && message.data.assets != null) {
                                photos.addAll(message.data.assets);
                            }
                        }
                    }
                    // An empty or null result list ends in showNoImages rather than an empty grid.
                    if (photos.isEmpty()) {
                        view.showNoImages();
                    } else {
                        view.showImageUI(photos);
                    }
                }, throwable -> view.showErrorMessage()));
    }

    public void loadListTag(String roomId) {
        View view = view();
        if (view == null) return;
        // The view receives the tags and operator, with the room owner left null.
        subscriptions.add(chatRoomsRepository.getListTagsChatRoom(userId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.showTagList(response.tags, response.tag_operator, null),
                        view::showLoadingChatRoomsError));
    }

    public void updateTagsDynamicRomChat(ChatRoomItem room, EditChatRoomRequest request) {
        View view = view();
        if (view == null) return;
        // The view gets the room as returned by the edit, not the room passed in.
        subscriptions.add(chatRoomsRepository.editTagsDynamicChatRoom(userId(), room.room_id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.updateTagsDynamicRomChat(response.room), view::showLoadingChatRoomsError));
    }

    public void snoozeChatRoom(ChatRoomItem room) {
        View view = view();
        if (view == null) return;
        // The callback gets both the original room and the snoozed room from the reply, so the
        // view can update the entry it already holds.
        subscriptions.add(chatRoomsRepository.snoozeChatRoom(userId(), room.room_id, new SnoozeChatRoomRequest(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.updateChatRoomsUIAfterSnoozed(room, response.room),
                        view::showLoadingChatRoomsError));
    }

    public void unSnoozeChatRoom(ChatRoomItem room) {
        View view = view();
        if (view == null) return;
        // Mirrors snoozeChatRoom with the unsnooze call and callback.
        subscriptions.add(chatRoomsRepository.unSnoozeChatRoom(userId(), room.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.updateChatRoomsUIAfterUnSnoozed(room, response.room),
                        view::showLoadingChatRoomsError));
    }

    public void disturbChatroom(String roomId) {
        View view = view();
        if (view == null) return;
        // The reply is ignored; the view is only told the switch took effect.
        subscriptions.add(chatRoomsRepository.disturbChatroom(userId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(room -> view.updateChatRoomsUIAfterNotDisturbCheck(), view::showLoadingChatRoomsError));
    }

    public void unDisturbChatroom(String roomId) {
        View view = view();
        if (view == null) return;
        // Like disturbChatroom, the reply is ignored.
        subscriptions.add(chatRoomsRepository.undisturbChatroom(userId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(room -> view.updateChatRoomsUIAfterNotDisturbUnCheck(), view::showLoadingChatRoomsError));
    }

    public void explodeChatRoom(ChatRoomItem room) {
        View view = view();
        if (view == null) return;
        subscriptions.add(chatRoomsRepository.explodeChatRoom(userId(), room.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // updateChatRoomsUIAfterExplode runs before deleteRoomSuccess, so the view
                    // sees the exploded room before it is told the room is gone.
                    view.updateChatRoomsUIAfterExplode(response.room);
                    view.deleteRoomSuccess();
                }, view::showLoadingChatRoomsError));
    }

    public void deleteChatRoom(ChatRoomItem room) {
        View view = view();
        if (view == null) return;
        // Unlike explode, a delete does not call deleteRoomSuccess; the view only gets
        // updateChatRoomsUIAfterDelete.
        subscriptions.add(chatRoomsRepository.deleteChatRoom(userId(), room.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.updateChatRoomsUIAfterDelete(response.room), view::showLoadingChatRoomsError));
    }

    /**
     * Extends PhotoAdapter.ItemClickListener so the view can be passed straight to a PhotoAdapter
     * as its tap listener.
     */
    public interface View extends MvpView, PhotoAdapter.ItemClickListener {
        void showDetailUI(ChatRoomItem room);

        void showLoadingChatRoomsError(Throwable throwable);

        void showImageUI(List<AssetData> photos);

        void showNoImages();

        void showErrorMessage();

        /**
         * roomOwner may be null, which is what loadListTag passes.
         */
        void showTagList(List<Tags> tags, String operator, String roomOwner);

        void updateTagsDynamicRomChat(ChatRoomItem room);

        void updateChatRoomsUIAfterSnoozed(ChatRoomItem room, SnoozeChatRoomResponse.Room snoozed);

        void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem room, SnoozeChatRoomResponse.Room snoozed);

        void updateChatRoomsUIAfterNotDisturbCheck();

        void updateChatRoomsUIAfterNotDisturbUnCheck();

        void updateChatRoomsUIAfterExplode(ChatRoomItem room);

        void updateChatRoomsUIAfterDelete(ChatRoomItem room);

        void deleteRoomSuccess();
    }
}
