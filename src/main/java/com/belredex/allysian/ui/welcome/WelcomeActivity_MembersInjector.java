/*
 * Dagger's injector for WelcomeActivity: it holds a provider and, on each injectMembers call, asks
 * it for a UserLogOut and assigns it to the activity's field.
 */
package com.belredex.allysian.ui.welcome;

import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WelcomeActivity.userLogOut on an existing instance; the field must stay non-private.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<UserLogOut> userLogOutProvider;

  public WelcomeActivity_MembersInjector(Provider<UserLogOut> userLogOutProvider) {
    this.userLogOutProvider = userLogOutProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<UserLogOut> userLogOutProvider) {
    return new WelcomeActivity_MembersInjector(userLogOutProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // get() runs on every call, so whether activities share one instance depends on the provider's
    // scope.
    injectUserLogOut(instance, userLogOutProvider.get());
  }

  /**
   * Static, so a component can set the field from an instance it already holds.
   */
  public static void injectUserLogOut(WelcomeActivity instance, UserLogOut userLogOut) {
    instance.userLogOut = userLogOut;
  }
}
