/*
 * Wraps ParticipantListModule.provideParticipantListPresenter as a Factory. The module and a
 * chat-manager provider are stored at construction, and each get() resolves the chat manager,
 * builds a new presenter through the module and throws NullPointerException with a fixed message
 * if the result is null. The static create mirrors the constructor, while the static proxy applies
 * the same call and check to a chat manager passed in directly.
 */
package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.chat.details.group.ParticipantListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantListModule_ProvideParticipantListPresenterFactory
    implements Factory<ParticipantListPresenter> {
  private final ParticipantListModule module;

  private final Provider<IChatManager> chatManagerProvider;

  public ParticipantListModule_ProvideParticipantListPresenterFactory(
      ParticipantListModule module, Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public ParticipantListPresenter get() {
    // Because the module builds a new presenter and repository each time, each get() returns a
    // distinct presenter.
    return Preconditions.checkNotNull(
        module.provideParticipantListPresenter(chatManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParticipantListModule_ProvideParticipantListPresenterFactory create(
      ParticipantListModule module, Provider<IChatManager> chatManagerProvider) {
    return new ParticipantListModule_ProvideParticipantListPresenterFactory(module, chatManagerProvider);
  }

  /** Proxies {@link ParticipantListModule#provideParticipantListPresenter(IChatManager)}. */
  public static ParticipantListPresenter proxyProvideParticipantListPresenter(
      ParticipantListModule instance, IChatManager chatManager) {
    return Preconditions.checkNotNull(
        instance.provideParticipantListPresenter(chatManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
