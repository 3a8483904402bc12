/*
 * Dagger factory for AppModule.provideContext. Both get and the static proxy call the module
 * method and reject a null result.
 */
package com.belredex.allysian.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here; the component memoizes the result through DoubleCheck.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message if provideContext returns null,
    // because the method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * Calls the module directly, without a factory instance, and applies the same null check as get.
   */
  public static Context proxyProvideContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
