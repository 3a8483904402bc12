/*
 * Presents EditParticipantsModule.provideParticipantListPresenter as a Factory. It keeps the
 * module and a chat-manager provider, and get() resolves the chat manager on each call, has the
 * module build the presenter and rejects null with a NullPointerException. The static create wraps
 * the constructor, and the static proxy makes the same call with a chat manager the caller already
 * holds.
 */
package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.chat.details.group.EditParticipantPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditParticipantsModule_ProvideParticipantListPresenterFactory
    implements Factory<EditParticipantPresenter> {
  private final EditParticipantsModule module;

  private final Provider<IChatManager> chatManagerProvider;

  public EditParticipantsModule_ProvideParticipantListPresenterFactory(
          EditParticipantsModule module, Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public EditParticipantPresenter get() {
    // The server API used inside the module is not routed through any provider here, so this
    // factory depends only on the chat manager.
    return Preconditions.checkNotNull(
        module.provideParticipantListPresenter(chatManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditParticipantsModule_ProvideParticipantListPresenterFactory create(
          EditParticipantsModule module, Provider<IChatManager> chatManagerProvider) {
    return new EditParticipantsModule_ProvideParticipantListPresenterFactory(module, chatManagerProvider);
  }

  /** Proxies {@link EditParticipantsModule#provideParticipantListPresenter(IChatManager)}. */
  public static EditParticipantPresenter proxyProvideParticipantListPresenter(
          EditParticipantsModule instance, IChatManager chatManager) {
    return Preconditions.checkNotNull(
        instance.provideParticipantListPresenter(chatManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
