/*
 * Holds one IChatManager provider and, on each injectMembers, asks it for a value and assigns it
 * through the static helper.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import com.belredex.allysian.chat.IChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FindReferActivity.chatManager on an existing instance; the field must stay non-private.
 */
public final class FindReferActivity_MembersInjector implements MembersInjector<FindReferActivity> {
  private final Provider<IChatManager> chatManagerProvider;

  public FindReferActivity_MembersInjector(Provider<IChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<FindReferActivity> create(Provider<IChatManager> chatManagerProvider) {
    return new FindReferActivity_MembersInjector(chatManagerProvider);
  }

  @Override
  public void injectMembers(FindReferActivity instance) {
    // Calls get() on every injection; whether that returns a shared or a new instance depends on
    // the provider's scope.
    injectChatManager(instance, chatManagerProvider.get());
  }

  public static void injectChatManager(FindReferActivity instance, IChatManager chatManager) {
    // No null check: whatever the provider returns is stored.
    instance.chatManager = chatManager;
  }
}
