/*
 * Puts a presenter into SingleChatInfoActivity's protected presenter field, which it can reach
 * because it shares the activity's package. injectMembers takes a value from the provider on each
 * call and passes it to the static injectPresenter, which a component can also call directly with
 * a presenter it already built.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleChatInfoActivity_MembersInjector implements MembersInjector<SingleChatInfoActivity> {
  private final Provider<ISingleChatInforPresenter> presenterProvider;

  public SingleChatInfoActivity_MembersInjector(
      Provider<ISingleChatInforPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleChatInfoActivity> create(
      Provider<ISingleChatInforPresenter> presenterProvider) {
    return new SingleChatInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleChatInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SingleChatInfoActivity instance,
      ISingleChatInforPresenter presenter) {
    instance.presenter = presenter;
  }
}
