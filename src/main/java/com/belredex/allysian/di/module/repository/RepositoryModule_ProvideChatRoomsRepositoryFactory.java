/*
 * Adapts RepositoryModule.provideChatRoomsRepository to Dagger's Factory and stores the module and
 * a ServerAPI provider. Each get() resolves the ServerAPI and returns a new
 * ChatRoomsDataRepository built on it. create() constructs the factory, and
 * proxyProvideChatRoomsRepository lets code that already holds a ServerAPI call the module
 * directly, with the same null check.
 */
package com.belredex.allysian.di.module.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRoomsRepositoryFactory
    implements Factory<ChatRoomsRepository> {
  private final RepositoryModule module;

  private final Provider<ServerAPI> serverAPIProvider;

  public RepositoryModule_ProvideChatRoomsRepositoryFactory(
      RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public ChatRoomsRepository get() {
    // No instance is kept between calls, which matches the unscoped module method, so two get()
    // calls return two repositories.
    return Preconditions.checkNotNull(
        module.provideChatRoomsRepository(serverAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideChatRoomsRepositoryFactory create(
      RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    return new RepositoryModule_ProvideChatRoomsRepositoryFactory(module, serverAPIProvider);
  }

  public static ChatRoomsRepository proxyProvideChatRoomsRepository(
      RepositoryModule instance, ServerAPI serverAPI) {
    return Preconditions.checkNotNull(
        instance.provideChatRoomsRepository(serverAPI),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
