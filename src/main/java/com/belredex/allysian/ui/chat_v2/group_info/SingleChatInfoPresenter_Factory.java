/*
 * Builds SingleChatInfoPresenter instances for injection: each get() takes a chat manager from the
 * provider and constructs a new presenter with it. The static create method wraps a provider in a
 * new factory.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import com.belredex.allysian.chat.IChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleChatInfoPresenter_Factory implements Factory<SingleChatInfoPresenter> {
  private final Provider<IChatManager> chatManagerProvider;

  public SingleChatInfoPresenter_Factory(Provider<IChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public SingleChatInfoPresenter get() {
    return new SingleChatInfoPresenter(chatManagerProvider.get());
  }

  public static SingleChatInfoPresenter_Factory create(Provider<IChatManager> chatManagerProvider) {
    return new SingleChatInfoPresenter_Factory(chatManagerProvider);
  }
}
