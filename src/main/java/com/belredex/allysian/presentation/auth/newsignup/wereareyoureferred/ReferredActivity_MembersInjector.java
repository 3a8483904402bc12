/*
 * Lets Dagger fill ReferredActivity's chatManager field. Each injectMembers call takes one
 * IChatManager from the provider and writes it straight into the field.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import com.belredex.allysian.chat.IChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferredActivity_MembersInjector implements MembersInjector<ReferredActivity> {
  private final Provider<IChatManager> chatManagerProvider;

  public ReferredActivity_MembersInjector(Provider<IChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<ReferredActivity> create(
      Provider<IChatManager> chatManagerProvider) {
    return new ReferredActivity_MembersInjector(chatManagerProvider);
  }

  @Override
  public void injectMembers(ReferredActivity instance) {
    injectChatManager(instance, chatManagerProvider.get());
  }

  /**
   * Writes the field directly, so chatManager must stay non-private and this class must stay in
   * the activity's package.
   */
  public static void injectChatManager(ReferredActivity instance, IChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
