/*
 * Presenter for a group chat's participant screen: it loads participants page by page from the
 * chat rooms repository off the main thread and hands each page, or an error, to the attached
 * view. It also opens a one-to-one chat with a chosen user, gets the group's channel from
 * ChannelService for the view, and removes a user from the group. After a removal it reloads the
 * first page, so the list reflects the change.
 */
package com.belredex.allysian.ui.chat.details.group;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicommons.people.channel.Channel;
import com.belredex.allysian.chat.ChatManager;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.event_bus.broadcast.ListenerLockChat;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@ActivityScope
public class ParticipantListPresenter extends Presenter<ParticipantListPresenter.View> {

    private IChatManager chatManager;

    private ChatRoomsRepository chatRoomsRepository;

    @Inject
    public ParticipantListPresenter(IChatManager chatManager, ChatRoomsRepository chatRoomsRepository) {
        this.chatManager = chatManager;
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Requests one page of 30 participants. The view is read once, before subscribing, so every
     * callback uses that same reference, and each branch checks it for null.
     */
    void getListParticipant(String clientGroupId, int page) {
        final View view = view();
        chatRoomsRepository.getListParticipant(clientGroupId, 30, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingProgress();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupResponse -> {
                    // A null response or a null results list is reported as a load error whose
                    // throwable is null.
                    if (groupResponse != null && groupResponse.results != null) {
                        if (view != null) {
                            view.hideLoadingProgress();
                            // hasMoreElements is true whenever the response has a next reference.
                            // The response count is passed on as the total number of participants.
                            view.updateParticipantList(groupResponse.results, groupResponse.next != null, groupResponse.count);
                        }
                    } else {
                        if (view != null) {
                            view.hideLoadingProgress();
                            view.showLoadingContactsError(null);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideLoadingProgress();
                        view.showLoadingContactsError(throwable);
                    }
                });
    }

    /**
     * Only the first user in the list is used, so an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public void checkExistRoom(String clientId, List<UserEntity> list) {
        chatManager.openOneToOneChat(list.get(0));
    }

    public void getChannelInfo(Integer clientGroupId) {
        final View view = view();
        // Without an attached view nothing is looked up, because the view's context is needed for
        // ChannelService.
        if (view != null) {
            view.setChannelInfo(ChannelService.getInstance(view.getContext()).getChannelByChannelKey((clientGroupId)));
        }
    }


    /**
     * A null user is ignored. Removal uses the Integer group key, while the reload after
     * userRemoved passes clientCreateFrom as the String group id and restarts at page 1.
     */
    public void removeUserFromGroup(UserEntity user, Integer clientGroupId, String clientCreateFrom) {
        if (user != null)
            chatManager.removeUserFromGroup(Collections.singletonList(user.user_id), clientGroupId, new ChatManager.ManageUserCallback() {
                // Only removal is requested here, so the added callback does nothing.
                @Override
                public void userAdded() {
                }

                @Override
                public void userRemoved() {
                    Timber.e("User removed " + user.first_name + " " + user.last_name);
                    getListParticipant(clientCreateFrom, 1);
                }
            });
    }


    /**
     * Extends the adapter and lock listener interfaces, so the screen that implements it also
     * handles list item and chat lock callbacks.
     */
    public interface View extends MvpView, ParticipantAdapterNew.ContactListener,
            ParticipantAdapterNew.Listener, ListenerLockChat.ListenerLock {

        void updateParticipantList(List<UserEntity> contacts, boolean hasMoreElements, int totalParticipant);

        /**
         * e is null when the response came back without results.
         */
        void showLoadingContactsError(Throwable e);

        void showErrorMessage(Throwable e);

        void setChannelInfo(Channel channel);

        void hideLoadingProgress();

        void showLoadingProgress();

        void openChatRoom(ChatRoomItem room);
    }
}
