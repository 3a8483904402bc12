/*
 * Supplies the chat interactor. get() takes the repository and the context from their providers,
 * calls the module method and rejects null. A static create method builds the factory, and a
 * static proxy makes the same null-checked call with arguments given directly.
 */
package com.belredex.allysian.di.module.interactor;

import android.content.Context;

import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.IChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideChatInteractorFactory implements Factory<ChatInteractor> {
  private final InteractorModule module;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the providers unresolved until get() is called, so building the factory creates no
   * repository and reads no context.
   */
  public InteractorModule_ProvideChatInteractorFactory(
      InteractorModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The repository is resolved before the context, matching the module method's parameter order. A
   * null interactor throws NullPointerException.
   */
  @Override
  public ChatInteractor get() {
    return Preconditions.checkNotNull(
        module.provideChatInteractor(chatRepositoryProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorModule_ProvideChatInteractorFactory create(
      InteractorModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<Context> contextProvider) {
    return new InteractorModule_ProvideChatInteractorFactory(
        module, chatRepositoryProvider, contextProvider);
  }

  public static ChatInteractor proxyProvideChatInteractor(
      InteractorModule instance, IChatRepository chatRepository, Context context) {
    return Preconditions.checkNotNull(
        instance.provideChatInteractor(chatRepository, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
