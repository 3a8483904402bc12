/*
 * Adapts RepositoryModule.provideChatRepository to Dagger's Factory and holds the module and a
 * SkylabDatabase provider. get() resolves the database and builds a ChatRepositoryImpl, while
 * proxyProvideChatRepository does the same with a database passed in.
 */
package com.belredex.allysian.di.module.repository;

import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.domain.repository.IChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory
    implements Factory<IChatRepository> {
  private final RepositoryModule module;

  private final Provider<SkylabDatabase> skylabDatabaseProvider;

  public RepositoryModule_ProvideChatRepositoryFactory(
      RepositoryModule module, Provider<SkylabDatabase> skylabDatabaseProvider) {
    this.module = module;
    this.skylabDatabaseProvider = skylabDatabaseProvider;
  }

  @Override
  public IChatRepository get() {
    // This factory does no caching for the @Singleton scope. Every get() calls the module again,
    // so keeping one instance depends on whatever wraps this factory, and a caller using it
    // directly gets a new repository each time.
    return Preconditions.checkNotNull(
        module.provideChatRepository(skylabDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideChatRepositoryFactory create(
      RepositoryModule module, Provider<SkylabDatabase> skylabDatabaseProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(module, skylabDatabaseProvider);
  }

  public static IChatRepository proxyProvideChatRepository(
      RepositoryModule instance, SkylabDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideChatRepository(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
