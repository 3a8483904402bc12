/*
 * Turns MainModule.provideMainPresenter into a Factory. The constructor stores the module and six
 * providers, one per method argument, and get() resolves all six on each call and forwards them in
 * parameter order. The static create only wraps the constructor, and the static proxy calls the
 * module with arguments the caller already has. Both paths reject a null presenter.
 */
package com.belredex.allysian.di.module.main;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.ui.main.MainPresenter;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  /**
   * The six provider fields match provideMainPresenter's parameters one to one and in order.
   * Adding a parameter there needs a matching field, constructor argument and get() argument here.
   */
  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<BadgesRepository> badgesRepositoryProvider;

  private final Provider<UserLogOut> userLogOutProvider;

  private final Provider<ChatRoomsRepository> chatRoomsRepositoryProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IChatManager> chatManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<ServerAPI> serverAPIProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserLogOut> userLogOutProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
    this.userLogOutProvider = userLogOutProvider;
    this.chatRoomsRepositoryProvider = chatRoomsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get() asks every provider again, so any dependency its provider does not cache may
    // differ between calls. Arguments are evaluated left to right, the API first and the chat
    // manager last, and a null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
            module.provideMainPresenter(
                    serverAPIProvider.get(),
                    badgesRepositoryProvider.get(),
                    userLogOutProvider.get(),
                    chatRoomsRepositoryProvider.get(),
                    chatRepositoryProvider.get(),
                    chatManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static MainModule_ProvideMainPresenterFactory create(
          MainModule module,
          Provider<ServerAPI> serverAPIProvider,
          Provider<BadgesRepository> badgesRepositoryProvider,
          Provider<UserLogOut> userLogOutProvider,
          Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
          Provider<IChatRepository> chatRepositoryProvider,
          Provider<IChatManager> chatManagerProvider) {
    return new MainModule_ProvideMainPresenterFactory(
            module,
            serverAPIProvider,
            badgesRepositoryProvider,
            userLogOutProvider,
            chatRoomsRepositoryProvider,
            chatRepositoryProvider,
            chatManagerProvider);
  }

  /** Proxies {@link MainModule#provideMainPresenter(ServerAPI, BadgesRepository, UserLogOut, ChatRoomsRepository, IChatRepository, IChatManager)}. */
  public static MainPresenter proxyProvideMainPresenter(
          MainModule instance,
          ServerAPI api,
          BadgesRepository badgesRepository,
          UserLogOut logOut,
          ChatRoomsRepository chatRoomsRepository,
          IChatRepository chatRepository,
          IChatManager chatManager) {
    // Bypasses the providers entirely and applies only the null check to the module's result.
    return Preconditions.checkNotNull(
            instance.provideMainPresenter(
                    api, badgesRepository, logOut, chatRoomsRepository, chatRepository, chatManager),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
