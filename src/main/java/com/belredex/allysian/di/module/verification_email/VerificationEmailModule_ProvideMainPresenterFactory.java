/*
 * Produces IVerificationEmailPresenter instances for the graph via VerificationEmailModule. get()
 * resolves a ServerAPI and then a UserLogOut from their providers on every call and hands both to
 * the module. The graph must therefore be able to supply both types to build one presenter. The
 * returned presenter is null-checked, and a null raises NullPointerException with the message
 * shown.
 */
package com.belredex.allysian.di.module.verification_email;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationEmailModule_ProvideMainPresenterFactory implements Factory<IVerificationEmailPresenter> {
  private final VerificationEmailModule module;
  private final Provider<ServerAPI> serverAPIProvider;
  private final Provider<UserLogOut> mUserLogOutProvider;

  public VerificationEmailModule_ProvideMainPresenterFactory(VerificationEmailModule module, Provider<ServerAPI> serverAPIProvider, Provider<UserLogOut> mUserLogOutProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
    this.mUserLogOutProvider = mUserLogOutProvider;
  }

  @Override
  public IVerificationEmailPresenter get() {
    IVerificationEmailPresenter result = module.provideMainPresenter(serverAPIProvider.get(), mUserLogOutProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and providers; no instance is resolved until get().
   */
  public static VerificationEmailModule_ProvideMainPresenterFactory create(VerificationEmailModule module, Provider<ServerAPI> serverAPIProvider, Provider<UserLogOut> mUserLogOutProvider) {
    return new VerificationEmailModule_ProvideMainPresenterFactory(module, serverAPIProvider, mUserLogOutProvider);
  }

  /**
   * Skips the providers: the caller passes ready-made ServerAPI and UserLogOut values, and the
   * same null check is applied.
   */
  public static IVerificationEmailPresenter proxyProvideMainPresenter(VerificationEmailModule instance, ServerAPI serverAPI, UserLogOut mUserLogOut) {
    return Preconditions.checkNotNull(instance.provideMainPresenter(serverAPI, mUserLogOut), "Cannot return null from a non-@Nullable @Provides method");
  }
}
