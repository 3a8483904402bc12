/*
 * Adapts ProfileModule.provideProfilePresenter to Dagger's Factory. An instance holds the module
 * and a chat manager provider, and each get() pulls a chat manager and builds a new presenter. The
 * static proxy method makes the same call with a chat manager the caller already has. Both paths
 * reject a null result with the Preconditions message.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<IChatManager> chatManagerProvider;

  public ProfileModule_ProvideProfilePresenterFactory(
      ProfileModule module, Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The chat manager is fetched from its provider on every get(); this factory does not cache
    // it.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(chatManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfilePresenterFactory create(
      ProfileModule module, Provider<IChatManager> chatManagerProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, chatManagerProvider);
  }

  public static ProfilePresenter proxyProvideProfilePresenter(
      ProfileModule instance, IChatManager chatManager) {
    return Preconditions.checkNotNull(
        instance.provideProfilePresenter(chatManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
