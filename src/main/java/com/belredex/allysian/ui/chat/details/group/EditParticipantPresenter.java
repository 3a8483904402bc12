/*
 * Backs the screen that edits a group chat's members by loading the user's contacts, loading
 * members page by page, and adding or removing members. Each public method takes the current view
 * once, at the start, and later callbacks use only that captured reference, so a view detached in
 * between still receives them unless it was already null. Repository calls run on the io scheduler
 * and deliver on the Android main thread. Member changes go through the chat manager's callback
 * instead, and every path hides the loading indicator before reporting success or an error.
 */
package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.ChatManager;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.event_bus.broadcast.ListenerLockChat;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class EditParticipantPresenter extends Presenter<EditParticipantPresenter.View> {

    private IChatManager chatManager;
    private ServerAPI serverAPI;
    private ContactsRepository contactsRepository;
    private ChatRoomsRepository chatRoomsRepository;

    @Inject
    public EditParticipantPresenter(ContactsRepository contactsRepository, ChatRoomsRepository chatRoomsRepository, IChatManager chatManager) {
        this.chatManager = chatManager;
        this.serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactsRepository;
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Does nothing when no local user record exists. It never shows the loading indicator itself,
     * but it hides it on success or error.
     */
    public void getContacts() {
        final View view = view();
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            // The result's results list is passed to the view as is; a failure goes to showError
            // with the thrown exception.
            contactsRepository.getContacts(user.user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contactBook -> {
                        if (view != null) {
                            view.hideLoadingProgress();
                            view.showContactsToUI(contactBook.results);
                        }
                    }, e -> showError(view, e));
        }
    }

    /**
     * An empty list skips everything, including the progress indicator. roomID must parse as an
     * int, otherwise Integer.parseInt throws before the manager is called.
     */
    public void removeParticipant(String roomID, List<String> userIDs) {
        if (userIDs.size() > 0) {
            View view = view();
            if (view != null) {
                view.showLoadingProgress();
            }
            // The shared callback type has two hooks; only userRemoved reports back here, so the
            // view hears nothing if the manager calls userAdded instead.
            chatManager.removeUserFromGroup(userIDs, Integer.parseInt(roomID), new ChatManager.ManageUserCallback() {
                @Override
                public void userAdded() {

                }

                @Override
                public void userRemoved() {
                    if (view != null) {
                        view.hideLoadingProgress();
                        view.removeParticipantComplete();
                    }
                }
            });
        }
    }

    /**
     * Mirrors removeParticipant: same empty-list guard and same int parsing of roomID, but only
     * the userAdded hook finishes the operation.
     */
    public void addParticipant(String roomID, List<String> userIDs) {
        if (userIDs.size() > 0) {
            View view = view();
            if (view != null) {
                view.showLoadingProgress();
            }
            chatManager.addMemberToGroup(userIDs, Integer.parseInt(roomID), new ChatManager.ManageUserCallback() {
                @Override
                public void userAdded() {
                    if (view != null) {
                        view.hideLoadingProgress();
                        view.addParticipantComplete();
                    }
                }

                @Override
                public void userRemoved() {

                }
            });
        }
    }

    /**
     * Requests pages of 30 members. For example, pageNo 2 asks the repository for the second batch
     * of 30.
     */
    public void getListParticipant(String roomID, int pageNo) {
        final View view = view();
        if (view != null) {
            view.showLoadingProgress();
        }

        chatRoomsRepository.getListParticipant(roomID, 30, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getParticipantResponse -> {
                            // A null response or null results is treated like a failure and calls
                            // showError with a null throwable, so the view must accept a null
                            // error.
                            if (getParticipantResponse != null && getParticipantResponse.results != null) {
                                if (view != null) {
                                    view.hideLoadingProgress();
                                    // A non-null next link means another page exists; the view
                                    // uses this flag to decide whether to keep loading more.
                                    view.updateParticipantList(getParticipantResponse.results, getParticipantResponse.next != null);
                                }
                            } else
                                showError(view, null);
                        },

                        throwable -> showError(view, throwable));
    }

    /**
     * Shared error path that hides the indicator first, so a failed load never leaves the spinner
     * running.
     */
    private void showError(View view, Throwable e) {
        if (view != null) {
            view.hideLoadingProgress();
            view.showLoadingContactsError(e);
        }
    }

    /**
     * Besides these callbacks, implementers must also satisfy MvpView and the chat-lock listener
     * contract.
     */
    public interface View extends MvpView, ListenerLockChat.ListenerLock {
        void showContactsToUI(List<UserEntity> userEntities);

        void removeParticipantComplete();

        void addParticipantComplete();

        void showLoadingContactsError(Throwable error);

        void showLoadingProgress();

        void hideLoadingProgress();

        void updateParticipantList(List<UserEntity> userEntities, boolean canLoadmore);
    }
}
