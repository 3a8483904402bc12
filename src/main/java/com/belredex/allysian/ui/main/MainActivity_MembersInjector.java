/*
 * Fills MainActivity's mainPresenter and syncAddressBookPresenter fields from Dagger providers.
 * The fields are assigned directly, so they must stay non-private and visible within this package.
 */
package com.belredex.allysian.ui.main;

import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<SyncAddressBookPresenter> syncAddressBookPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider,
      Provider<SyncAddressBookPresenter> syncAddressBookPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.syncAddressBookPresenterProvider = syncAddressBookPresenterProvider;
  }

  /**
   * Factory that wraps the two providers, equivalent to calling the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SyncAddressBookPresenter> syncAddressBookPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, syncAddressBookPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get() on each provider, so whether activities share a presenter depends
    // on the provider's scope.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectSyncAddressBookPresenter(instance, syncAddressBookPresenterProvider.get());
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectSyncAddressBookPresenter(MainActivity instance,
      SyncAddressBookPresenter syncAddressBookPresenter) {
    instance.syncAddressBookPresenter = syncAddressBookPresenter;
  }
}
