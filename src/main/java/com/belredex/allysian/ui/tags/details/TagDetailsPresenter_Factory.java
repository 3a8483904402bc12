/*
 * Supplies TagDetailsPresenter instances: each get call builds a new presenter from whatever
 * IChatManager the provider returns at that moment, and create is a static shortcut for the
 * constructor.
 */
package com.belredex.allysian.ui.tags.details;

import com.belredex.allysian.chat.IChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDetailsPresenter_Factory implements Factory<TagDetailsPresenter> {
  private final Provider<IChatManager> chatManagerProvider;

  public TagDetailsPresenter_Factory(Provider<IChatManager> chatManagerProvider) {  
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public TagDetailsPresenter get() {  
    return new TagDetailsPresenter(chatManagerProvider.get());
  }

  public static TagDetailsPresenter_Factory create(Provider<IChatManager> chatManagerProvider) {  
    return new TagDetailsPresenter_Factory(chatManagerProvider);
  }
}
