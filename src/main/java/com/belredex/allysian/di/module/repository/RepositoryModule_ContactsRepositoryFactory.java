/*
 * Adapts RepositoryModule.contactsRepository to Dagger's Factory and keeps the module and a
 * ServerAPI provider. Each get() resolves the ServerAPI at that moment and returns a new
 * ContactsDataRepository as a ContactsRepository. The static create() is an alternative to the
 * constructor, and the proxy method serves callers that already hold a ServerAPI.
 */
package com.belredex.allysian.di.module.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.ContactsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ContactsRepositoryFactory
    implements Factory<ContactsRepository> {
  private final RepositoryModule module;

  private final Provider<ServerAPI> serverAPIProvider;

  public RepositoryModule_ContactsRepositoryFactory(
      RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public ContactsRepository get() {
    // The API is resolved here rather than in the constructor, so the factory can exist before the
    // API is requested.
    return Preconditions.checkNotNull(
        module.contactsRepository(serverAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ContactsRepositoryFactory create(
      RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    return new RepositoryModule_ContactsRepositoryFactory(module, serverAPIProvider);
  }

  public static ContactsRepository proxyContactsRepository(
      RepositoryModule instance, ServerAPI serverAPI) {
    return Preconditions.checkNotNull(
        instance.contactsRepository(serverAPI),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
