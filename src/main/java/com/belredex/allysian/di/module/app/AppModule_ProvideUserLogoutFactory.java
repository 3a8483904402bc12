/*
 * Builds a UserLogOut by pulling an IChatManager and a Context from their providers and passing
 * both to AppModule.provideUserLogout, refusing a null result.
 */
package com.belredex.allysian.di.module.app;

import android.content.Context;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserLogoutFactory implements Factory<UserLogOut> {
  private final AppModule module;

  /**
   * Providers are held rather than values, so the dependencies are fetched only when get() runs,
   * and again each time it runs.
   */
  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserLogoutFactory(AppModule module,
      Provider<IChatManager> chatManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLogOut get() {
    // The chat manager is fetched before the context, in the order the module method takes them; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserLogout(chatManagerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUserLogoutFactory create(AppModule module,
      Provider<IChatManager> chatManagerProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserLogoutFactory(module, chatManagerProvider, contextProvider);
  }

  /**
   * Static route for callers that already hold the dependencies; it skips the providers but keeps
   * the same null check.
   */
  public static UserLogOut proxyProvideUserLogout(AppModule instance,
      IChatManager chatManager, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserLogout(chatManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
