/*
 * Drives a screen where contacts are picked to start a chat. A bound view supplies the search text
 * and receives paged contact lists. The chosen users become either a one-to-one chat or a named
 * group through the chat manager. bindView must be called before getContacts or
 * createChatWithUUIDS, and getContacts does nothing while no view is bound. Loaded pages build up
 * in one shared contacts list, which is reset whenever page 1 arrives.
 */
package com.belredex.allysian.ui.chat_v2;

import android.text.TextUtils;

import com.belredex.allysian.chat.GroupCreateCallback;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateChatPresenter implements ICreateChatPresenter {

    private ICreateChatView view;
    private ContactsRepository contactsRepository;
    /**
     * Page 1 replaces this with the response's results list, and later pages append to it, so the
     * view is always shown every contact loaded so far.
     */
    private List<UserEntity> contacts;
    private IChatManager chatManager;

    @Inject
    public CreateChatPresenter(ContactsRepository contactsRepository, IChatManager chatManager) {
        this.contactsRepository = contactsRepository;
        this.chatManager = chatManager;
    }

    @Override
    public void bindView(ICreateChatView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    private GroupCreateCallback getChatCallback() {
        // The status argument is ignored. Non-null group info means the group exists, so its chat
        // is opened. Null ends the loading state and shows an error instead.
        return (status, groupCreateInfo) -> {
            if (groupCreateInfo != null) {
                chatManager.openGroupChat(groupCreateInfo.getId(), groupCreateInfo.getName(), groupCreateInfo.getGroupClientId());
            } else {
                view.hideLoadingProgress();
                view.showErrorMessage("Something wrong with creating Group.");
            }

        };
    }

    @Override
    public void createChatWithUUIDS(List<UserEntity> entities, String groupName) {
        if (entities != null && !entities.isEmpty()) {
            // More than one user means a group, which needs a name. Exactly one user opens a
            // direct chat with entities.get(0). For example, three users with an empty name only
            // show the name error, and nothing is created.
            if (entities.size() > 1) { // GROUP CHAT
                if (!TextUtils.isEmpty(groupName)) {
                    // Creating the group finishes later, through the callback. The activity is
                    // closed right after the request is made, not after the group is created.
                    chatManager.createGroup(view.getActivity(), groupName, entities, getChatCallback());
                    view.showLoadingProgress();
                    view.clearSelectedUser();
                    view.getActivity().finish();
                } else {
                    view.showErrorMessage("Before creating group, please enter group name.");
                }
            } else {
                view.showLoadingProgress();
                chatManager.openOneToOneChat(entities.get(0));
                view.clearSelectedUser();
                view.getActivity().finish();
            }
        } else {
            view.showErrorMessage("To create a chat, select at least one contact");
        }
    }

    @Override
    public void getContacts(int page) {
        UserDBEntity currentUser = UserDBEntity.get();
        // With no bound view or no stored current user, the request is skipped and nothing is
        // shown.
        if(view!=null && currentUser!=null){
            String searchKey = view.getSearchKey();
            this.contactsRepository.getContacts(currentUser.user_id, page, searchKey)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        // The user count stays disabled until a result or an error arrives. Only
                        // the first page shows the loading progress, so scrolling to later pages
                        // does not block the screen.
                        view.enableUserCount(false);
                        if (page == 1)
                            view.showLoadingProgress();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            contactResponse -> {
                                if (page == 1) {
                                    contacts = contactResponse.results;
                                } else {
                                    contacts.addAll(contactResponse.results);
                                }
                                // A non-null next link tells the view that another page can still
                                // be requested.
                                boolean hasNext = contactResponse.next != null;
                                view.hideLoadingProgress();

                                view.showContactsToUI(contacts, contactResponse.count, hasNext);

                                view.enableUserCount(true);
                            },
                            throwable -> {
                                // The error path catches any exception thrown by the view calls
                                // and only prints it.
                                try {
                                    if (page == 1)
                                        view.hideLoadingProgress();
                                    view.showLoadingContactsError(throwable);
                                    view.enableUserCount(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
        }
    }
}
