/*
 * Adapts RepositoryModule.provideWhiteLabelRepository to Dagger's Factory and keeps the module and
 * a Context provider. get() takes the current Context and returns a new WhiteLabelDataRepository
 * built from it. The static create() and proxy methods follow the same construction path, with and
 * without a provider.
 */
package com.belredex.allysian.di.module.repository;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWhiteLabelRepositoryFactory
    implements Factory<WhiteLabelRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideWhiteLabelRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    // The module is called with the Context exactly as supplied. If the module returned null,
    // checkNotNull would throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideWhiteLabelRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideWhiteLabelRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideWhiteLabelRepositoryFactory(module, contextProvider);
  }

  public static WhiteLabelRepository proxyProvideWhiteLabelRepository(
      RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideWhiteLabelRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
