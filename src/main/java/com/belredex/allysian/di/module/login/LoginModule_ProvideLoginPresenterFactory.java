/*
 * Adapts LoginModule to Dagger's Factory interface. An instance holds the module and providers for
 * both method arguments, and get() pulls a Context and a chat manager from them on every call,
 * passes them to provideLoginPresenter and rejects a null result. The static create only builds
 * the factory, and the static proxy calls the module directly with arguments the caller already
 * holds, under the same null check.
 */
package com.belredex.allysian.di.module.login;

import android.content.Context;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module, Provider<Context> contextProvider, Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are read left to right, Context first. A null presenter throws
    // NullPointerException with the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(
            module.provideLoginPresenter(contextProvider.get(), chatManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginPresenterFactory create(
          LoginModule module, Provider<Context> contextProvider, Provider<IChatManager> chatManagerProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, contextProvider, chatManagerProvider);
  }

  /** Proxies {@link LoginModule#provideLoginPresenter(Context, IChatManager)}. */
  public static LoginPresenter proxyProvideLoginPresenter(LoginModule instance, Context context, IChatManager chatManager) {
    return Preconditions.checkNotNull(
            instance.provideLoginPresenter(context, chatManager),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
