/*
 * Lets the graph obtain a TagDetailsPresenter through TagDetailsModule. get() first resolves the
 * chat manager from its provider, so that lookup happens on every call. It then delegates to the
 * module, which returns a new presenter each time.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.tags.details.TagDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagDetailsModule_ProvideTagDetailsPresenterFactory implements Factory<TagDetailsPresenter> {
  private final TagDetailsModule module;
  private final Provider<IChatManager> mChatManagerProvider;

  public TagDetailsModule_ProvideTagDetailsPresenterFactory(TagDetailsModule module, Provider<IChatManager> mChatManagerProvider) {
    this.module = module;
    this.mChatManagerProvider = mChatManagerProvider;
  }

  @Override
  public TagDetailsPresenter get() {
    TagDetailsPresenter result = module.provideTagDetailsPresenter(mChatManagerProvider.get());
    // Turns a null presenter into a NullPointerException with this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TagDetailsModule_ProvideTagDetailsPresenterFactory create(TagDetailsModule module, Provider<IChatManager> mChatManagerProvider) {
    return new TagDetailsModule_ProvideTagDetailsPresenterFactory(module, mChatManagerProvider);
  }
  
  /**
   * Same null-checked path as get(), for callers that already hold the module and a chat manager
   * rather than providers.
   */
  public static TagDetailsPresenter proxyProvideTagDetailsPresenter(TagDetailsModule instance, IChatManager mChatManager) {
    return Preconditions.checkNotNull(instance.provideTagDetailsPresenter(mChatManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
