/*
 * Builds AllContactsPresenter for Dagger: get() takes a value from each of the three providers and
 * passes them in the constructor's order, so every call creates a new presenter.
 */
package com.belredex.allysian.ui.contacts;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.wl_settings.ShareAppInfo;
import com.belredex.allysian.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllContactsPresenter_Factory implements Factory<AllContactsPresenter> {
  private final Provider<ShareAppInfo> shareAppInfoProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public AllContactsPresenter_Factory(Provider<ShareAppInfo> shareAppInfoProvider,
                                      Provider<ContactsRepository> contactsRepositoryProvider,
                                      Provider<IChatManager> chatManagerProvider) {
    this.shareAppInfoProvider = shareAppInfoProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public AllContactsPresenter get() {
    // Argument order must match the presenter constructor: share info, repository, chat manager.
    return new AllContactsPresenter(shareAppInfoProvider.get(), contactsRepositoryProvider.get(), chatManagerProvider.get());
  }

  // Static shortcut that only wraps the providers; nothing is fetched from them until get is
  // called.
  public static AllContactsPresenter_Factory create(Provider<ShareAppInfo> shareAppInfoProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new AllContactsPresenter_Factory(shareAppInfoProvider, contactsRepositoryProvider, chatManagerProvider);
  }
}
