/*
 * Builds group info presenters from providers for the chat manager and the chat interactor.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupInfoPresenter_Factory implements Factory<GroupInfoPresenter> {
  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public GroupInfoPresenter_Factory(Provider<IChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public GroupInfoPresenter get() {
    // Each call queries both providers again and creates a new presenter, so no instance is cached
    // here.
    return new GroupInfoPresenter(chatManagerProvider.get(), chatInteractorProvider.get());
  }

  public static GroupInfoPresenter_Factory create(
      Provider<IChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    // Static entry point that does the same as calling the constructor.
    return new GroupInfoPresenter_Factory(chatManagerProvider, chatInteractorProvider);
  }
}
