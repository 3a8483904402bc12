/*
 * Assigns CreateChatActivity's presenter from a Provider. create wraps the provider, injectMembers
 * takes one value from it per call, and injectComposeChatPresenter does the plain field
 * assignment, which can also be called directly with a presenter already in hand.
 */
package com.belredex.allysian.ui.chat_v2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CreateChatActivity.composeChatPresenter on an existing instance; the field must stay non-private.
 */
public final class CreateChatActivity_MembersInjector implements MembersInjector<CreateChatActivity> {
  private final Provider<ICreateChatPresenter> composeChatPresenterProvider;

  public CreateChatActivity_MembersInjector(Provider<ICreateChatPresenter> composeChatPresenterProvider) {
    this.composeChatPresenterProvider = composeChatPresenterProvider;
  }

  public static MembersInjector<CreateChatActivity> create(Provider<ICreateChatPresenter> composeChatPresenterProvider) {
    return new CreateChatActivity_MembersInjector(composeChatPresenterProvider);
  }

  @Override
  public void injectMembers(CreateChatActivity instance) {
    // Calls get() again on each injection; whether that returns a shared presenter or a new one
    // depends on how the provider is bound.
    injectComposeChatPresenter(instance, composeChatPresenterProvider.get());
  }

  public static void injectComposeChatPresenter(CreateChatActivity instance, ICreateChatPresenter composeChatPresenter) {
    instance.composeChatPresenter = composeChatPresenter;
  }
}
