/*
 * Supplies the liker presenter by resolving the chat manager provider and calling the module
 * method, which also reaches Dependencies for the server API. Null results are rejected.
 */
package com.belredex.allysian.di.module.liker;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.common.liker.LikerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikerModule_ProvideLikerPresenterFactory implements Factory<LikerPresenter> {
  private final LikerModule module;

  private final Provider<IChatManager> chatManagerProvider;

  public LikerModule_ProvideLikerPresenterFactory(
      LikerModule module, Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Every call builds a fresh presenter, because neither this method nor the module method caches.
   * A null result throws NullPointerException with the message below.
   */
  @Override
  public LikerPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLikerPresenter(chatManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LikerModule_ProvideLikerPresenterFactory create(
      LikerModule module, Provider<IChatManager> chatManagerProvider) {
    return new LikerModule_ProvideLikerPresenterFactory(module, chatManagerProvider);
  }

  /**
   * Makes the same null-checked call, with the chat manager handed in rather than provided.
   */
  public static LikerPresenter proxyProvideLikerPresenter(
      LikerModule instance, IChatManager chatManager) {
    return Preconditions.checkNotNull(
        instance.provideLikerPresenter(chatManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
