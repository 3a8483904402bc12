/*
 * Builds MainPresenter instances for dependency injection. It keeps one provider per constructor
 * argument and, on each request, takes a value from every provider and passes them to the
 * MainPresenter constructor in its parameter order: server API, login tracking, logout, chat
 * rooms, chat repository and chat manager.
 */
package com.belredex.allysian.ui.main;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<TrackLogin> trackLoginProvider;

  private final Provider<UserLogOut> userLogOutProvider;

  private final Provider<ChatRoomsRepository> chatRoomsRepositoryProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public MainPresenter_Factory(Provider<ServerAPI> serverAPIProvider,
      Provider<TrackLogin> trackLoginProvider, Provider<UserLogOut> userLogOutProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.serverAPIProvider = serverAPIProvider;
    this.trackLoginProvider = trackLoginProvider;
    this.userLogOutProvider = userLogOutProvider;
    this.chatRoomsRepositoryProvider = chatRoomsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Creates a new presenter on every call; whether the dependencies are shared across calls
   * depends on the providers passed in.
   */
  @Override
  public MainPresenter get() {
    return new MainPresenter(serverAPIProvider.get(), trackLoginProvider.get(), userLogOutProvider.get(), chatRoomsRepositoryProvider.get(), chatRepositoryProvider.get(), chatManagerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a factory without calling any of them yet.
   */
  public static MainPresenter_Factory create(Provider<ServerAPI> serverAPIProvider,
      Provider<TrackLogin> trackLoginProvider, Provider<UserLogOut> userLogOutProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new MainPresenter_Factory(serverAPIProvider, trackLoginProvider, userLogOutProvider, chatRoomsRepositoryProvider, chatRepositoryProvider, chatManagerProvider);
  }
}
