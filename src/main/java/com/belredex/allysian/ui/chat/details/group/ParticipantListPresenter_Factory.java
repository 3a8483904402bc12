/*
 * Supplies ParticipantListPresenter instances through the dagger Factory interface, asking its two
 * providers for the chat manager and the chat rooms repository on each get call.
 */
package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantListPresenter_Factory implements Factory<ParticipantListPresenter> {
  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<ChatRoomsRepository> chatRoomsRepositoryProvider;

  public ParticipantListPresenter_Factory(
      Provider<IChatManager> chatManagerProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.chatRoomsRepositoryProvider = chatRoomsRepositoryProvider;
  }

  @Override
  public ParticipantListPresenter get() {
    // Each call builds a new presenter from freshly requested dependencies, and no instance is
    // cached in this class.
    return new ParticipantListPresenter(
        chatManagerProvider.get(), chatRoomsRepositoryProvider.get());
  }

  /**
   * Static creator that takes the same two providers as the constructor.
   */
  public static ParticipantListPresenter_Factory create(
      Provider<IChatManager> chatManagerProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider) {
    return new ParticipantListPresenter_Factory(chatManagerProvider, chatRoomsRepositoryProvider);
  }
}
