/*
 * Produces the chat manager on demand. get() resolves the context and the interactor from their
 * providers, hands them to the module method and rejects a null result. The static proxy method
 * makes the same null-checked call with values passed in directly.
 */
package com.belredex.allysian.di.module.chat;

import android.content.Context;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatManagerFactory implements Factory<IChatManager> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ChatModule_ProvideChatManagerFactory(
      ChatModule module,
      Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  /**
   * Each call asks both providers again and calls the module method anew, so any caching comes
   * from whatever wraps this factory. A null result throws NullPointerException with the message
   * below.
   */
  @Override
  public IChatManager get() {
    return Preconditions.checkNotNull(
        module.provideChatManager(contextProvider.get(), chatInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatModule_ProvideChatManagerFactory create(
      ChatModule module,
      Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new ChatModule_ProvideChatManagerFactory(
        module, contextProvider, chatInteractorProvider);
  }

  /**
   * Skips the providers, so the caller supplies the context and the interactor itself.
   */
  public static IChatManager proxyProvideChatManager(
      ChatModule instance, Context context, ChatInteractor chatInteractor) {
    return Preconditions.checkNotNull(
        instance.provideChatManager(context, chatInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
