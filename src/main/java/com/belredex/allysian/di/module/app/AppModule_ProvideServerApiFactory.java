/*
 * Supplies ServerAPI by calling AppModule.provideServerApi and rejecting a null result with a
 * NullPointerException that carries the shown message.
 */
package com.belredex.allysian.di.module.app;

import com.belredex.allysian.data.api.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideServerApiFactory implements Factory<ServerAPI> {
  private final AppModule module;

  public AppModule_ProvideServerApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServerAPI get() {
    // No instance is kept here, so every get() calls the module method again; any sharing depends
    // on how this factory is wrapped.
    return Preconditions.checkNotNull(
        module.provideServerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideServerApiFactory create(AppModule module) {
    return new AppModule_ProvideServerApiFactory(module);
  }

  public static ServerAPI proxyProvideServerApi(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideServerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
