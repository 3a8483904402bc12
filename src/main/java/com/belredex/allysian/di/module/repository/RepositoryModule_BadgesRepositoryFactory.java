/*
 * Adapts RepositoryModule.badgesRepository to Dagger's Factory. The constructor or create() stores
 * the module and a Context provider, and get() fetches a Context and asks the module for a new
 * BadgesRepository. proxyBadgesRepository lets a caller that already has a Context skip the
 * provider.
 */
package com.belredex.allysian.di.module.repository;

import android.content.Context;

import com.belredex.allysian.domain.repository.BadgesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_BadgesRepositoryFactory implements Factory<BadgesRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_BadgesRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgesRepository get() {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, so null never passes into the graph.
    return Preconditions.checkNotNull(
        module.badgesRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_BadgesRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_BadgesRepositoryFactory(module, contextProvider);
  }

  public static BadgesRepository proxyBadgesRepository(
      RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.badgesRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
