/*
 * Backs WLModule's chat manager binding with a factory. get() asks its provider for an
 * IChatManager and passes it through the module, which hands the same object back, then
 * null-checks it. Neither the module nor this factory caches anything. Whether repeated calls
 * share one instance depends on what the upstream provider returns.
 */
package com.belredex.allysian.di.module.wl;

import com.belredex.allysian.chat.IChatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WLModule_ProvideChatManagerFactory implements Factory<IChatManager> {
  private final WLModule module;
  private final Provider<IChatManager> iChatManagerProvider;

  public WLModule_ProvideChatManagerFactory(WLModule module, Provider<IChatManager> iChatManagerProvider) {
    this.module = module;
    this.iChatManagerProvider = iChatManagerProvider;
  }

  @Override
  public IChatManager get() {
    IChatManager result = module.provideChatManager(iChatManagerProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WLModule_ProvideChatManagerFactory create(WLModule module, Provider<IChatManager> iChatManagerProvider) {
    return new WLModule_ProvideChatManagerFactory(module, iChatManagerProvider);
  }

  public static IChatManager proxyProvideChatManager(WLModule instance, IChatManager iChatManager) {
    return Preconditions.checkNotNull(instance.provideChatManager(iChatManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
