/*
 * Assigns MainChatActivity's presenter from a Provider. create wraps the provider, injectMembers
 * draws one value per call, and the static injectPresenter does the plain assignment, so a test or
 * caller can also pass a presenter directly.
 */
package com.belredex.allysian.ui.chat_v2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainChatActivity.presenter on an existing instance; the field must stay non-private.
 */
public final class MainChatActivity_MembersInjector implements MembersInjector<MainChatActivity> {
  private final Provider<IMainChatPresenter> presenterProvider;

  public MainChatActivity_MembersInjector(Provider<IMainChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainChatActivity> create(Provider<IMainChatPresenter> presenterProvider) {
    return new MainChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainChatActivity instance) {
    // Each call takes a new value from the provider; whether it is shared depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainChatActivity instance, IMainChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
