/*
 * Adapts SplashModule.provideSplashPresenter to Dagger's Factory and holds the module plus
 * providers for the chat manager and the Context. get() resolves both dependencies and has the
 * module construct a new presenter. proxyProvideSplashPresenter does the same for callers that
 * already hold both objects, and both paths reject a null result with the same message.
 */
package com.belredex.allysian.di.module.splash;

import android.content.Context;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.welcome.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<Context> contextProvider;

  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module,
      Provider<IChatManager> chatManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments are resolved left to right, chat manager before Context, and each call builds a
    // new presenter. This factory does not keep one presenter per activity as the module's
    // @ActivityScope asks.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(chatManagerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideSplashPresenterFactory create(
      SplashModule module,
      Provider<IChatManager> chatManagerProvider,
      Provider<Context> contextProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(
        module, chatManagerProvider, contextProvider);
  }

  public static SplashPresenter proxyProvideSplashPresenter(
      SplashModule instance, IChatManager chatManager, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(chatManager, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
