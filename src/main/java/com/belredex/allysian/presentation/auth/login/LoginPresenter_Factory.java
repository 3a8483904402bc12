/*
 * Creates LoginPresenter instances for Dagger by pulling a GetLoginScreen and an IChatManager from
 * their providers.
 */
package com.belredex.allysian.presentation.auth.login;

import com.belredex.allysian.chat.IChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<GetLoginScreen> getLoginScreenProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public LoginPresenter_Factory(Provider<GetLoginScreen> getLoginScreenProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.getLoginScreenProvider = getLoginScreenProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call asks both providers again and constructs a new presenter; this factory keeps no
    // instance between calls.
    return new LoginPresenter(getLoginScreenProvider.get(), chatManagerProvider.get());
  }

  /**
   * Static entry point that simply wraps the two providers in a new factory.
   */
  public static LoginPresenter_Factory create(
      Provider<GetLoginScreen> getLoginScreenProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new LoginPresenter_Factory(getLoginScreenProvider, chatManagerProvider);
  }
}
