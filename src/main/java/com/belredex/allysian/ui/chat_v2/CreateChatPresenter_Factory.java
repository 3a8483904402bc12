/*
 * Builds CreateChatPresenter instances for Dagger. It keeps one provider per constructor
 * dependency and asks each provider again on every get(), so each call returns a newly constructed
 * presenter. The static create method is a shortcut for the constructor.
 */
package com.belredex.allysian.ui.chat_v2;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChatPresenter_Factory implements Factory<CreateChatPresenter> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public CreateChatPresenter_Factory(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public CreateChatPresenter get() {
    // The providers are read in constructor order, repository first and then chat manager.
    return new CreateChatPresenter(contactsRepositoryProvider.get(), chatManagerProvider.get());
  }

  public static CreateChatPresenter_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new CreateChatPresenter_Factory(contactsRepositoryProvider, chatManagerProvider);
  }
}
