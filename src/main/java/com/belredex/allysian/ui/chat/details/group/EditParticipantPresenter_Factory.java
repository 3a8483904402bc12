/*
 * Dagger factory that builds the presenter from three providers, resolving each dependency at the
 * moment an instance is requested.
 */
package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditParticipantPresenter_Factory implements Factory<EditParticipantPresenter> {
    private final Provider<ContactsRepository> contactsRepositoryProvider;

    private final Provider<ChatRoomsRepository> chatRoomsRepositoryProvider;

    private final Provider<IChatManager> chatManagerProvider;

    public EditParticipantPresenter_Factory(
            Provider<ContactsRepository> contactsRepositoryProvider,
            Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
            Provider<IChatManager> chatManagerProvider) {
        this.contactsRepositoryProvider = contactsRepositoryProvider;
        this.chatRoomsRepositoryProvider = chatRoomsRepositoryProvider;
        this.chatManagerProvider = chatManagerProvider;
    }

    @Override
    public EditParticipantPresenter get() {
        return new EditParticipantPresenter(
                contactsRepositoryProvider.get(),
                chatRoomsRepositoryProvider.get(),
                chatManagerProvider.get());
    }

    /**
     * Static entry point that only stores the providers; nothing is resolved until get is called.
     */
    public static EditParticipantPresenter_Factory create(
            Provider<ContactsRepository> contactsRepositoryProvider,
            Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
            Provider<IChatManager> chatManagerProvider) {
        return new EditParticipantPresenter_Factory(
                contactsRepositoryProvider, chatRoomsRepositoryProvider, chatManagerProvider);
    }
}
