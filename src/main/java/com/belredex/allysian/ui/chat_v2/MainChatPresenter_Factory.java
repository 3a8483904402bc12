/*
 * Dagger Factory that builds a new MainChatPresenter on each get call, from the values its two
 * providers return at that moment. The static create method only wraps the constructor. Each
 * presenter built this way registers itself as its chat manager's action callback.
 */
package com.belredex.allysian.ui.chat_v2;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainChatPresenter_Factory implements Factory<MainChatPresenter> {
  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public MainChatPresenter_Factory(Provider<IChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public MainChatPresenter get() {
    return new MainChatPresenter(chatManagerProvider.get(), chatInteractorProvider.get());
  }

  public static MainChatPresenter_Factory create(Provider<IChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new MainChatPresenter_Factory(chatManagerProvider, chatInteractorProvider);
  }
}
