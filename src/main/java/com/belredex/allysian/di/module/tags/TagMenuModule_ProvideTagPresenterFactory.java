/*
 * Supplies TagsPresenter instances by resolving the white-label repository, chat manager and chat
 * interactor from three providers and passing them to TagMenuModule. The providers are resolved in
 * that order on every get(). Each call can therefore trigger three lookups plus the module's own
 * construction of executors and a repository. The result is null-checked before it is returned,
 * and a null raises NullPointerException with the fixed message. The static proxy runs the module
 * method directly with already-built arguments.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.TagsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagMenuModule_ProvideTagPresenterFactory implements Factory<TagsPresenter> {
  private final TagMenuModule module;
  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;
  private final Provider<IChatManager> chatManagerProvider;
  private final Provider<ChatInteractor> mChatInteractorProvider;

  public TagMenuModule_ProvideTagPresenterFactory(TagMenuModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<IChatManager> chatManagerProvider, Provider<ChatInteractor> mChatInteractorProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.mChatInteractorProvider = mChatInteractorProvider;
  }

  @Override
  public TagsPresenter get() {
    // Argument order must match provideTagPresenter's signature: repository, then chat manager,
    // then interactor.
    TagsPresenter result = module.provideTagPresenter(whiteLabelRepositoryProvider.get(), chatManagerProvider.get(), mChatInteractorProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without resolving them; nothing is looked up until get().
   */
  public static TagMenuModule_ProvideTagPresenterFactory create(TagMenuModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<IChatManager> chatManagerProvider, Provider<ChatInteractor> mChatInteractorProvider) {
    return new TagMenuModule_ProvideTagPresenterFactory(module, whiteLabelRepositoryProvider, chatManagerProvider, mChatInteractorProvider);
  }

  public static TagsPresenter proxyProvideTagPresenter(TagMenuModule instance, WhiteLabelRepository whiteLabelRepository, IChatManager chatManager, ChatInteractor mChatInteractor) {
    return Preconditions.checkNotNull(instance.provideTagPresenter(whiteLabelRepository, chatManager, mChatInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
