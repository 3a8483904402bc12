/*
 * Exposes an IChatManager binding that returns exactly the instance passed in, without wrapping or
 * replacing it.
 */
package com.belredex.allysian.di.module.wl;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.di.scope.ActivityScope;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class WLModule {

  public WLModule() {
  }

  @Provides
  public IChatManager provideChatManager(IChatManager iChatManager) {
    return iChatManager;
  }
}
