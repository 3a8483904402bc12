/*
 * Builds LikerPresenter instances from three providers, one per constructor argument. get asks
 * each provider for a value and calls the constructor with the user-activities repository, the
 * chat-rooms repository and the chat manager, in that order; create is a static shortcut for the
 * constructor.
 */
package com.belredex.allysian.ui.common.liker;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikerPresenter_Factory implements Factory<LikerPresenter> {
  private final Provider<UserActivitiesRepository> userActivitiesRepositoryProvider;

  private final Provider<ChatRoomsDataRepository> chatRoomsRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public LikerPresenter_Factory(
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider,
      Provider<ChatRoomsDataRepository> chatRoomsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.userActivitiesRepositoryProvider = userActivitiesRepositoryProvider;
    this.chatRoomsRepositoryProvider = chatRoomsRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public LikerPresenter get() {
    // Each call makes a new presenter and queries every provider again; the argument order must
    // match LikerPresenter's constructor.
    return new LikerPresenter(
        userActivitiesRepositoryProvider.get(),
        chatRoomsRepositoryProvider.get(),
        chatManagerProvider.get());
  }

  public static LikerPresenter_Factory create(
      Provider<UserActivitiesRepository> userActivitiesRepositoryProvider,
      Provider<ChatRoomsDataRepository> chatRoomsRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new LikerPresenter_Factory(
        userActivitiesRepositoryProvider, chatRoomsRepositoryProvider, chatManagerProvider);
  }
}
