/*
 * Sets SkylabApplication's package-visible chatManager field from a provider. injectMembers asks
 * the provider for an instance on each call and hands it to the static injectChatManager, which
 * can also be called directly. The constructor and create only store the provider.
 */
package com.belredex.allysian;

import com.belredex.allysian.chat.IChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkylabApplication_MembersInjector implements MembersInjector<SkylabApplication> {
  private final Provider<IChatManager> chatManagerProvider;

  public SkylabApplication_MembersInjector(Provider<IChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<SkylabApplication> create(Provider<IChatManager> chatManagerProvider) {
    return new SkylabApplication_MembersInjector(chatManagerProvider);
  }

  @Override
  public void injectMembers(SkylabApplication instance) {
    injectChatManager(instance, chatManagerProvider.get());
  }

  public static void injectChatManager(SkylabApplication instance, IChatManager chatManager) {
    // This direct field write needs chatManager to stay non-private and in the same package.
    instance.chatManager = chatManager;
  }
}
