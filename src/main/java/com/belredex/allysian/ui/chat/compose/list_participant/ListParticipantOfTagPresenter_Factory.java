/*
 * Dagger factory that builds ListParticipantOfTagPresenter from a chat-manager provider.
 */
package com.belredex.allysian.ui.chat.compose.list_participant;

import com.belredex.allysian.chat.IChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListParticipantOfTagPresenter_Factory implements Factory<ListParticipantOfTagPresenter> {
  private final Provider<IChatManager> chatManagerProvider;

  public ListParticipantOfTagPresenter_Factory(Provider<IChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public ListParticipantOfTagPresenter get() {
    // Each get() calls the constructor anew with the chat manager the provider returns at that
    // moment; create and the constructor only store the provider.
    return new ListParticipantOfTagPresenter(chatManagerProvider.get());
  }

  public static ListParticipantOfTagPresenter_Factory create(
      Provider<IChatManager> chatManagerProvider) {
    return new ListParticipantOfTagPresenter_Factory(chatManagerProvider);
  }
}
