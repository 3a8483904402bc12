/*
 * Fills the verification activity's two injected fields from providers. injectMembers takes one
 * value from each provider per call and assigns it straight to the field, so those fields cannot
 * be private.
 */
package com.belredex.allysian.ui.verification_email;

import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationEmailActivity_MembersInjector implements MembersInjector<VerificationEmailActivity> {
  private final Provider<IVerificationEmailPresenter> presenterProvider;

  private final Provider<UserLogOut> userLogOutProvider;

  public VerificationEmailActivity_MembersInjector(Provider<IVerificationEmailPresenter> presenterProvider, Provider<UserLogOut> userLogOutProvider) {
    this.presenterProvider = presenterProvider;
    this.userLogOutProvider = userLogOutProvider;
  }

  public static MembersInjector<VerificationEmailActivity> create(Provider<IVerificationEmailPresenter> presenterProvider, Provider<UserLogOut> userLogOutProvider) {
    return new VerificationEmailActivity_MembersInjector(presenterProvider, userLogOutProvider);
  }

  @Override
  public void injectMembers(VerificationEmailActivity instance) {
    // The presenter is set before the log-out helper; whether each get returns a new or a shared
    // instance depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserLogOut(instance, userLogOutProvider.get());
  }

  /**
   * Static setters let each field be injected on its own, without a providers instance.
   */
  public static void injectPresenter(VerificationEmailActivity instance,
      IVerificationEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserLogOut(VerificationEmailActivity instance, UserLogOut userLogOut) {
    instance.userLogOut = userLogOut;
  }
}
