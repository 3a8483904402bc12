/*
 * Produces the contacts list presenter on request by taking the white label repository, the
 * contacts repository and the chat manager from their providers and passing them to the module
 * method. The module and the providers are fixed at construction, and get() can run any number of
 * times. Because the module method is unscoped, each run builds a new presenter. A static proxy
 * repeats the call with caller-supplied arguments.
 */
package com.belredex.allysian.di.module.contacts;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.contacts.AllContactsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllContactsModule_ProvideAllContactsPresenterFactory implements Factory<AllContactsPresenter> {
  private final AllContactsModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  /**
   * Stores the module and the providers without resolving them, so nothing is created until get()
   * runs.
   */
  public AllContactsModule_ProvideAllContactsPresenterFactory(
      AllContactsModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Providers are asked in parameter order: white label repository, then contacts repository, then
   * chat manager. A null presenter throws NullPointerException carrying the message below.
   */
  @Override
  public AllContactsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAllContactsPresenter(
            whiteLabelRepositoryProvider.get(),
            contactsRepositoryProvider.get(),
            chatManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and providers.
   */
  public static AllContactsModule_ProvideAllContactsPresenterFactory create(
      AllContactsModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new AllContactsModule_ProvideAllContactsPresenterFactory(
        module, whiteLabelRepositoryProvider, contactsRepositoryProvider, chatManagerProvider);
  }

  /**
   * Calls the module method directly with ready values, skipping the providers, but keeps the same
   * null check.
   */
  public static AllContactsPresenter proxyProvideAllContactsPresenter(
      AllContactsModule instance,
      WhiteLabelRepository whiteLabelRepository,
      ContactsRepository contactsRepository,
      IChatManager chatManager) {
    return Preconditions.checkNotNull(
        instance.provideAllContactsPresenter(
            whiteLabelRepository, contactsRepository, chatManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
