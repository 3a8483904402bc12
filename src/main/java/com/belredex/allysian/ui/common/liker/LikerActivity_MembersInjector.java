/*
 * Fills LikerActivity's injected likerPresenter field from a provider. injectMembers asks the
 * provider for a presenter and assigns it through the static injectLikerPresenter, which can also
 * be called directly.
 */
package com.belredex.allysian.ui.common.liker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikerActivity_MembersInjector implements MembersInjector<LikerActivity> {
  private final Provider<LikerPresenter> likerPresenterProvider;

  public LikerActivity_MembersInjector(Provider<LikerPresenter> likerPresenterProvider) {
    this.likerPresenterProvider = likerPresenterProvider;
  }

  public static MembersInjector<LikerActivity> create(
      Provider<LikerPresenter> likerPresenterProvider) {
    return new LikerActivity_MembersInjector(likerPresenterProvider);
  }

  @Override
  public void injectMembers(LikerActivity instance) {
    // Calls get() once per injection; whether that yields a fresh presenter depends on the
    // provider.
    injectLikerPresenter(instance, likerPresenterProvider.get());
  }

  public static void injectLikerPresenter(LikerActivity instance,
      LikerPresenter likerPresenter) {
    instance.likerPresenter = likerPresenter;
  }
}
