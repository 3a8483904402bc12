/*
 * Supplies TagsPresenter instances for dependency injection by pulling each of the presenter's
 * four dependencies from its own provider.
 */
package com.belredex.allysian.ui.tags;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.TagsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagsPresenter_Factory implements Factory<TagsPresenter> {
  /**
   * One provider for each constructor argument, in the same order as the presenter's constructor.
   */
  private final Provider<GetBrandingColor> getBrandingColorProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public TagsPresenter_Factory(
      Provider<GetBrandingColor> getBrandingColorProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.getBrandingColorProvider = getBrandingColorProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public TagsPresenter get() {
    // Every call builds a new presenter and calls get() on each provider again. This class keeps
    // no instance.
    return new TagsPresenter(
        getBrandingColorProvider.get(),
        tagsRepositoryProvider.get(),
        chatManagerProvider.get(),
        chatInteractorProvider.get());
  }

  /**
   * Only wraps the four providers. No presenter is built until get() is called.
   */
  public static TagsPresenter_Factory create(
      Provider<GetBrandingColor> getBrandingColorProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new TagsPresenter_Factory(getBrandingColorProvider, tagsRepositoryProvider, chatManagerProvider, chatInteractorProvider);
  }
}
