/*
 * Exposes MainModule.provideSyncAddressPresenter as a Factory. It holds the module and a
 * contacts-repository provider, and get() fetches the repository on every call, builds the
 * presenter and throws NullPointerException with a fixed message if the module returns null. The
 * static create mirrors the constructor, and the static proxy runs the same call and check with a
 * repository supplied directly.
 */
package com.belredex.allysian.di.module.main;

import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSyncAddressPresenterFactory
    implements Factory<SyncAddressBookPresenter> {
  private final MainModule module;

  private final Provider<ContactsRepository> repositoryProvider;

  public MainModule_ProvideSyncAddressPresenterFactory(
      MainModule module, Provider<ContactsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncAddressBookPresenter get() {
    // Nothing is cached, so two get() calls give two separate presenters.
    return Preconditions.checkNotNull(
        module.provideSyncAddressPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideSyncAddressPresenterFactory create(
      MainModule module, Provider<ContactsRepository> repositoryProvider) {
    return new MainModule_ProvideSyncAddressPresenterFactory(module, repositoryProvider);
  }

  /** Proxies {@link MainModule#provideSyncAddressPresenter(ContactsRepository)}. */
  public static SyncAddressBookPresenter proxyProvideSyncAddressPresenter(
      MainModule instance, ContactsRepository contactsRepository) {
    return Preconditions.checkNotNull(
        instance.provideSyncAddressPresenter(contactsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
