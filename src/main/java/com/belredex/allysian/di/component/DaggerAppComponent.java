/*
 * Wires the application's objects together. The Builder collects modules, and the private
 * constructor turns them into five cached providers, chained in this order: Context,
 * SkylabDatabase, chat repository, chat interactor and chat manager. Each is built lazily on its
 * first get(). Every subcomponent getter returns a fresh inner component that injects one or two
 * target types, reading the outer component's cached providers and stored modules because the
 * inner classes are non-static. The other repositories, the logout helper and most presenters are
 * rebuilt on every request by calling module provide methods directly. build() must finish before
 * any getter or inject call runs.
 */
package com.belredex.allysian.di.component;

import android.content.Context;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.SkylabApplication_MembersInjector;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.di.component.subcomponent.chat.GroupInfoComponent;
import com.belredex.allysian.di.component.subcomponent.chat.HomeChatComponent;
import com.belredex.allysian.di.component.subcomponent.chat.SingleChatInfoComponent;
import com.belredex.allysian.di.component.subcomponent.contacts.AllContactsComponent;
import com.belredex.allysian.di.component.subcomponent.liker.LikerComponent;
import com.belredex.allysian.di.component.subcomponent.login.LoginComponent;
import com.belredex.allysian.di.component.subcomponent.main.MainSubComponent;
import com.belredex.allysian.di.component.subcomponent.participant.EditParticipantsComponent;
import com.belredex.allysian.di.component.subcomponent.participant.ParticipantListComponent;
import com.belredex.allysian.di.component.subcomponent.profile.ProfileComponent;
import com.belredex.allysian.di.component.subcomponent.sign_up.ReferredToMeComponent;
import com.belredex.allysian.di.component.subcomponent.splash.SplashComponent;
import com.belredex.allysian.di.component.subcomponent.splash.WelcomeSubcomponent;
import com.belredex.allysian.di.component.subcomponent.tags.ParticipantTagComponent;
import com.belredex.allysian.di.component.subcomponent.tags.TagDetailsComponent;
import com.belredex.allysian.di.component.subcomponent.tags.TagMenuComponent;
import com.belredex.allysian.di.component.subcomponent.verification_email.VerificationEmailSubComponent;
import com.belredex.allysian.di.component.subcomponent.wl.WLComponent;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.di.module.app.AppModule_ProvideContextFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideServerApiFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideUserLogoutFactory;
import com.belredex.allysian.di.module.chat.ChatModule;
import com.belredex.allysian.di.module.chat.ChatModule_ProvideChatManagerFactory;
import com.belredex.allysian.di.module.contacts.AllContactsModule;
import com.belredex.allysian.di.module.contacts.AllContactsModule_ProvideAllContactsPresenterFactory;
import com.belredex.allysian.di.module.database.DatabaseModule;
import com.belredex.allysian.di.module.database.DatabaseModule_ProvideSkylabDatabaseFactory;
import com.belredex.allysian.di.module.interactor.InteractorModule;
import com.belredex.allysian.di.module.interactor.InteractorModule_ProvideChatInteractorFactory;
import com.belredex.allysian.di.module.liker.LikerModule;
import com.belredex.allysian.di.module.liker.LikerModule_ProvideLikerPresenterFactory;
import com.belredex.allysian.di.module.login.LoginModule;
import com.belredex.allysian.di.module.login.LoginModule_ProvideLoginPresenterFactory;
import com.belredex.allysian.di.module.main.MainModule;
import com.belredex.allysian.di.module.main.MainModule_ProvideMainPresenterFactory;
import com.belredex.allysian.di.module.main.MainModule_ProvideSyncAddressPresenterFactory;
import com.belredex.allysian.di.module.participant.EditParticipantsModule;
import com.belredex.allysian.di.module.participant.EditParticipantsModule_ProvideParticipantListPresenterFactory;
import com.belredex.allysian.di.module.participant.ParticipantListModule;
import com.belredex.allysian.di.module.participant.ParticipantListModule_ProvideParticipantListPresenterFactory;
import com.belredex.allysian.di.module.profile.ProfileModule;
import com.belredex.allysian.di.module.profile.ProfileModule_ProvideProfilePresenterFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule;
import com.belredex.allysian.di.module.repository.RepositoryModule_BadgesRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ContactsRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ProvideChatRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ProvideChatRoomsRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ProvideWhiteLabelRepositoryFactory;
import com.belredex.allysian.di.module.tags.ParticipantTagModule;
import com.belredex.allysian.di.module.tags.ParticipantTagModule_ProvideParticipantOfTagPresenterFactory;
import com.belredex.allysian.di.module.tags.TagDetailsModule;
import com.belredex.allysian.di.module.tags.TagDetailsModule_ProvideTagDetailsPresenterFactory;
import com.belredex.allysian.di.module.tags.TagMenuModule;
import com.belredex.allysian.di.module.tags.TagMenuModule_ProvideTagPresenterFactory;
import com.belredex.allysian.di.module.verification_email.VerificationEmailModule;
import com.belredex.allysian.di.module.verification_email.VerificationEmailModule_ProvideMainPresenterFactory;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.presentation.auth.login.LoginActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity_MembersInjector;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity_MembersInjector;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagPresenter;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity_MembersInjector;
import com.belredex.allysian.ui.chat.details.group.EditParticipantPresenter;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity_MembersInjector;
import com.belredex.allysian.ui.chat.details.group.ParticipantListPresenter;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.CreateChatPresenter;
import com.belredex.allysian.ui.chat_v2.MainChatActivity;
import com.belredex.allysian.ui.chat_v2.MainChatActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.MainChatPresenter;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoActivity;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoPresenter_Factory;
import com.belredex.allysian.ui.chat_v2.group_info.IGroupInfoPresenter;
import com.belredex.allysian.ui.chat_v2.group_info.ISingleChatInforPresenter;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoPresenter_Factory;
import com.belredex.allysian.ui.common.liker.LikerActivity;
import com.belredex.allysian.ui.common.liker.LikerActivity_MembersInjector;
import com.belredex.allysian.ui.common.liker.LikerPresenter;
import com.belredex.allysian.ui.contacts.AllContactsPresenter;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.contacts.ContactsActivity_MembersInjector;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainActivity_MembersInjector;
import com.belredex.allysian.ui.main.MainPresenter;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.tags.TagMenuActivity_MembersInjector;
import com.belredex.allysian.ui.tags.TagsPresenter;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.tags.details.TagDetailsPresenter;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity_MembersInjector;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity_MembersInjector;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.welcome.SplashActivity_MembersInjector;
import com.belredex.allysian.ui.welcome.SplashPresenter;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity_MembersInjector;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent; the only way to obtain one is builder() followed by build(), which
 * hands the filled Builder to the private constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so the AppModule context provide method runs at most once per
   * component, and the database, repository getters, logout helper and presenters all receive the
   * same Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Lazily opened database; its first get() first forces the Context provider, because the factory
   * was given provideContextProvider rather than a Context value.
   */
  private Provider<SkylabDatabase> provideSkylabDatabaseProvider;

  /**
   * Cached chat repository built from the cached database; MainPresenter receives it directly, and
   * the interactor provider below depends on it.
   */
  private Provider<IChatRepository> provideChatRepositoryProvider;

  /**
   * Cached interactor built from the chat repository and Context providers; MainChatPresenter,
   * TagsPresenter and the group info presenter share this one instance.
   */
  private Provider<ChatInteractor> provideChatInteractorProvider;

  /**
   * The most widely shared object: the application, nearly every presenter, the logout helper and
   * several injected screen classes all receive this single cached chat manager.
   */
  private Provider<IChatManager> provideChatManagerProvider;

  /**
   * Kept after initialize because the per-call repository getters invoke RepositoryModule provide
   * methods directly instead of going through a cached Provider.
   */
  private RepositoryModule repositoryModule;

  /**
   * Kept for the same reason: the server API and logout helper are requested from AppModule on
   * every use, not cached here.
   */
  private AppModule appModule;

  /**
   * Reached only from Builder.build(), which has already replaced every missing optional module
   * with a default instance, so the builder fields read during initialize are non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; appModule must be set on it before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks RepositoryModule again and passes it the current result of
   * AppModule's server API method. CreateChatPresenter, SyncAddressBookPresenter and
   * AllContactsPresenter therefore each receive the result of their own call.
   */
  @SuppressWarnings("unchecked")
  private ContactsRepository getContactsRepository() {
    return RepositoryModule_ContactsRepositoryFactory.proxyContactsRepository(
        repositoryModule,
        AppModule_ProvideServerApiFactory.proxyProvideServerApi(appModule));
  }

  /**
   * Builds the logout helper from the cached chat manager and Context. On a fresh component, the
   * first call triggers the whole cached chain from Context through to the chat manager. Because
   * nothing stores the result, each caller gets a separate module call: LocationActivity,
   * WelcomeActivity, MainPresenter and the verification screen.
   */
  @SuppressWarnings("unchecked")
  private UserLogOut getUserLogOut() {
    return AppModule_ProvideUserLogoutFactory.proxyProvideUserLogout(
        appModule, provideChatManagerProvider.get(), provideContextProvider.get());
  }

  /**
   * Per-call badge repository built from the cached Context; only MainPresenter requests it.
   */
  @SuppressWarnings("unchecked")
  private BadgesRepository getBadgesRepository() {
    return RepositoryModule_BadgesRepositoryFactory.proxyBadgesRepository(
        repositoryModule, provideContextProvider.get());
  }

  /**
   * Per-call chat-room repository fed by the server API method; only MainPresenter requests it.
   */
  @SuppressWarnings("unchecked")
  private ChatRoomsRepository getChatRoomsRepository() {
    return RepositoryModule_ProvideChatRoomsRepositoryFactory.proxyProvideChatRoomsRepository(
        repositoryModule,
        AppModule_ProvideServerApiFactory.proxyProvideServerApi(appModule));
  }

  /**
   * Per-call white label repository built from the cached Context; AllContactsPresenter and
   * TagsPresenter each get their own call's result.
   */
  @SuppressWarnings("unchecked")
  private WhiteLabelRepository getWhiteLabelRepository() {
    return RepositoryModule_ProvideWhiteLabelRepositoryFactory.proxyProvideWhiteLabelRepository(
        repositoryModule, provideContextProvider.get());
  }

  /**
   * Builds no object itself, because DoubleCheck defers every provide call until the first get().
   * The order of the assignments matters: each create() call captures the provider fields assigned
   * above it. Moving an assignment above one it depends on would hand a factory a null provider,
   * which would fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // AppModule is the only module without a default; build() has already rejected a missing one
    // before this line runs.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Depends only on Context, so it can follow immediately after the Context provider.
    this.provideSkylabDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSkylabDatabaseFactory.create(
                builder.databaseModule, provideContextProvider));

    // Needs the database provider assigned just above.
    this.provideChatRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideChatRepositoryFactory.create(
                builder.repositoryModule, provideSkylabDatabaseProvider));

    // Needs both the chat repository and Context providers, so it must come after both.
    this.provideChatInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideChatInteractorFactory.create(
                builder.interactorModule, provideChatRepositoryProvider, provideContextProvider));

    // Last of the cached chain, because it reads the interactor provider. Example: the first get()
    // here builds Context, then database, then repository, then interactor, then the chat manager,
    // each exactly once.
    this.provideChatManagerProvider =
        DoubleCheck.provider(
            ChatModule_ProvideChatManagerFactory.create(
                builder.chatModule, provideContextProvider, provideChatInteractorProvider));
    // Stored last; these two fields are read only by the getter methods and subcomponents, none of
    // which can run before the constructor returns.
    this.repositoryModule = builder.repositoryModule;
    this.appModule = builder.appModule;
  }

  @Override
  public void inject(SkylabApplication skylabApplication) {
    // On a fresh component this is typically the first get() of the chat manager, so it is where
    // the database and the rest of the cached chain are first created.
    injectSkylabApplication(skylabApplication);
  }

  /**
   * Each call returns a new subcomponent with no state of its own. Injecting two MainChatActivity
   * instances, through one or two of these, yields two MainChatPresenters that share one chat
   * manager and one interactor.
   */
  @Override
  public HomeChatComponent getHomeChatComponent() {
    return new HomeChatComponentImpl();
  }

  /**
   * A new stateless subcomponent per call; SplashPresenter is built fresh on every inject.
   */
  @Override
  public SplashComponent getSplashComponent() {
    return new SplashComponentImpl();
  }

  /**
   * Each call creates a new LoginModule inside the returned subcomponent, which that subcomponent
   * reuses for every LoginActivity it injects.
   */
  @Override
  public LoginComponent getLoginComponent() {
    return new LoginComponentImpl();
  }

  /**
   * Each call gets its own MainModule; the presenters injected through it are still rebuilt on
   * every inject.
   */
  @Override
  public MainSubComponent getMainSubComponent() {
    return new MainSubComponentImpl();
  }

  /**
   * Stateless subcomponent; it only supplies a logout helper.
   */
  @Override
  public WelcomeSubcomponent getWelcomeSubcomponent() {
    return new WelcomeSubcomponentImpl();
  }

  /**
   * Stateless subcomponent; both of its targets receive only the cached chat manager.
   */
  @Override
  public ReferredToMeComponent getReferredToMeSubcomponent() {
    return new ReferredToMeComponentImpl();
  }

  /**
   * Each call creates a new AllContactsModule held by the returned subcomponent.
   */
  @Override
  public AllContactsComponent getAllContactsComponent() {
    return new AllContactsComponentImpl();
  }

  @Override
  public ProfileComponent getProfileComponent() {
    return new ProfileComponentImpl();
  }

  @Override
  public ParticipantTagComponent getParticipantTagComponent() {
    return new ParticipantTagComponentImpl();
  }

  @Override
  public ParticipantListComponent getParticipantListComponent() {
    return new ParticipantListComponentImpl();
  }

  @Override
  public TagDetailsComponent getTagDetailsComponent() {
    return new TagDetailsComponentImpl();
  }

  @Override
  public TagMenuComponent getTagMenuComponent() {
    return new TagMenuComponentImpl();
  }

  /**
   * Unlike most getters, the returned subcomponent caches its presenter, so a new call here is
   * what yields a new group info presenter.
   */
  @Override
  public GroupInfoComponent getGroupInfoComponent() {
    return new GroupInfoComponentImpl();
  }

  @Override
  public EditParticipantsComponent getEditParticipantsComponent() {
    return new EditParticipantsComponentImpl();
  }

  /**
   * As with group info, the presenter is cached per returned subcomponent, not per application.
   */
  @Override
  public SingleChatInfoComponent getSingleChatInfoComponent() {
    return new SingleChatInfoComponentImpl();
  }

  @Override
  public LikerComponent getLikerComponent() {
    return new LikerComponentImpl();
  }

  @Override
  public WLComponent getWlComponent() {
    return new WLComponentImpl();
  }

  @Override
  public VerificationEmailSubComponent getVerificationEmailComponent() {
    return new VerificationEmailSubComponentImpl();
  }

  /**
   * Returns the same instance it was given; inject ignores the return value.
   */
  private SkylabApplication injectSkylabApplication(SkylabApplication instance) {
    SkylabApplication_MembersInjector.injectChatManager(
        instance, provideChatManagerProvider.get());
    return instance;
  }

  /**
   * Collects modules before construction. Only AppModule is mandatory; each other module falls
   * back to a no-argument instance in build().
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private InteractorModule interactorModule;

    private ChatModule chatModule;

    private Builder() {}

    /**
     * Example: builder().appModule(m).build() creates default DatabaseModule, RepositoryModule,
     * InteractorModule and ChatModule objects, while builder().build() without an AppModule throws
     * IllegalStateException naming AppModule's canonical class name.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the Builder's fields. Calling build() twice on one Builder
      // therefore hands both components the same module objects, but each component still wraps
      // them in its own DoubleCheck providers and so holds its own cached instances.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      // The component copies what it needs during initialize and keeps no reference to the
      // Builder.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than at build(). Each setter returns the Builder for chaining, and a second call
     * replaces the earlier value.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    /**
     * The RepositoryModule set here serves both the cached chat repository provider and the
     * per-call contacts, badges, chat-room and white label getters.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }

  /**
   * Has no fields; both presenters are assembled on each inject call from the outer component's
   * providers and getters.
   */
  private final class HomeChatComponentImpl implements HomeChatComponent {
    private HomeChatComponentImpl() {}

    @Override
    public void inject(MainChatActivity mainChatActivity) {
      injectMainChatActivity(mainChatActivity);
    }

    @Override
    public void inject(CreateChatActivity createChatActivity) {
      injectCreateChatActivity(createChatActivity);
    }

    /**
     * A new presenter on every call, holding the shared chat manager and interactor.
     */
    private MainChatPresenter getMainChatPresenter() {
      return new MainChatPresenter(
          provideChatManagerProvider.get(), provideChatInteractorProvider.get());
    }

    private MainChatActivity injectMainChatActivity(MainChatActivity instance) {
      MainChatActivity_MembersInjector.injectPresenter(instance, getMainChatPresenter());
      return instance;
    }

    /**
     * A new presenter per call, paired with a freshly requested contacts repository.
     */
    private CreateChatPresenter getCreateChatPresenter() {
      return new CreateChatPresenter(
          getContactsRepository(), provideChatManagerProvider.get());
    }

    private CreateChatActivity injectCreateChatActivity(CreateChatActivity instance) {
      // The static injector assigns the presenter onto the instance; nothing else is set on
      // CreateChatActivity here.
      CreateChatActivity_MembersInjector.injectComposeChatPresenter(
          instance, getCreateChatPresenter());
      return instance;
    }
  }

  private final class SplashComponentImpl implements SplashComponent {
    private SplashComponentImpl() {}

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * A new presenter per inject, built from the cached chat manager and Context.
     */
    private SplashPresenter getSplashPresenter() {
      return new SplashPresenter(
          provideChatManagerProvider.get(), provideContextProvider.get());
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  private final class LoginComponentImpl implements LoginComponent {
    private final LoginModule loginModule;

    /**
     * Created once per subcomponent, so every LoginActivity injected through this instance uses
     * the same LoginModule.
     */
    private LoginComponentImpl() {
      this.loginModule = new LoginModule();
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(LocationActivity locationActivity) {
      injectLocationActivity(locationActivity);
    }

    /**
     * The module provide method is called directly with the cached Context and chat manager,
     * yielding a new presenter per inject, as far as this code shows.
     */
    private LoginPresenter getLoginPresenter() {
      return LoginModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(
          loginModule, provideContextProvider.get(), provideChatManagerProvider.get());
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
      return instance;
    }

    /**
     * LocationActivity receives only a logout helper, from its own getUserLogOut call.
     */
    private LocationActivity injectLocationActivity(LocationActivity instance) {
      LocationActivity_MembersInjector.injectUserLogOut(instance, getUserLogOut());
      return instance;
    }
  }

  private final class MainSubComponentImpl implements MainSubComponent {
    private final MainModule mainModule;

    /**
     * One MainModule per subcomponent, shared by both presenter getters below.
     */
    private MainSubComponentImpl() {
      this.mainModule = new MainModule();
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * A single call runs the server API method, builds fresh badge, logout and chat-room objects,
     * and reads the cached chat repository and chat manager. Only those last two are shared with
     * other screens.
     */
    private MainPresenter getMainPresenter() {
      return MainModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(
          mainModule,
          AppModule_ProvideServerApiFactory.proxyProvideServerApi(appModule),
          getBadgesRepository(),
          getUserLogOut(),
          getChatRoomsRepository(),
          provideChatRepositoryProvider.get(),
          provideChatManagerProvider.get());
    }

    /**
     * Gets a contacts repository from its own call, so it does not share that repository with
     * MainPresenter's dependencies.
     */
    private SyncAddressBookPresenter getSyncAddressBookPresenter() {
      return MainModule_ProvideSyncAddressPresenterFactory.proxyProvideSyncAddressPresenter(
          mainModule, getContactsRepository());
    }

    /**
     * Injects two fields, in this order: the main presenter first, then the address-book
     * presenter. The two presenters are built by separate getters and share only the cached
     * objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      MainActivity_MembersInjector.injectSyncAddressBookPresenter(
          instance, getSyncAddressBookPresenter());
      return instance;
    }
  }

  /**
   * Stateless; WelcomeActivity's sole injected member is a logout helper.
   */
  private final class WelcomeSubcomponentImpl implements WelcomeSubcomponent {
    private WelcomeSubcomponentImpl() {}

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // Each inject calls getUserLogOut anew, so two WelcomeActivity instances receive results of
      // separate calls.
      WelcomeActivity_MembersInjector.injectUserLogOut(instance, getUserLogOut());
      return instance;
    }
  }

  /**
   * Both targets receive the same cached chat manager and nothing else.
   */
  private final class ReferredToMeComponentImpl implements ReferredToMeComponent {
    private ReferredToMeComponentImpl() {}

    @Override
    public void inject(ReferredActivity referredActivity) {
      injectReferredActivity(referredActivity);
    }

    @Override
    public void inject(FindReferActivity findReferActivity) {
      injectFindReferActivity(findReferActivity);
    }

    private ReferredActivity injectReferredActivity(ReferredActivity instance) {
      // Reads the cached chat manager, creating the chain on first use if the application has not
      // already done so.
      ReferredActivity_MembersInjector.injectChatManager(
          instance, provideChatManagerProvider.get());
      return instance;
    }

    private FindReferActivity injectFindReferActivity(FindReferActivity instance) {
      FindReferActivity_MembersInjector.injectChatManager(
          instance, provideChatManagerProvider.get());
      return instance;
    }
  }

  private final class AllContactsComponentImpl implements AllContactsComponent {
    private final AllContactsModule allContactsModule;

    /**
     * One AllContactsModule per subcomponent, reused across injections made through it.
     */
    private AllContactsComponentImpl() {
      this.allContactsModule = new AllContactsModule();
    }

    @Override
    public void inject(ContactsActivity contactsActivity) {
      injectContactsActivity(contactsActivity);
    }

    /**
     * Combines a fresh white label repository, a fresh contacts repository and the cached chat
     * manager, with each repository coming from its own module call.
     */
    private AllContactsPresenter getAllContactsPresenter() {
      return AllContactsModule_ProvideAllContactsPresenterFactory
          .proxyProvideAllContactsPresenter(
              allContactsModule,
              getWhiteLabelRepository(),
              getContactsRepository(),
              provideChatManagerProvider.get());
    }

    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      ContactsActivity_MembersInjector.injectAllContactsPresenter(
          instance, getAllContactsPresenter());
      return instance;
    }
  }

  private final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileModule profileModule;

    /**
     * One ProfileModule per subcomponent.
     */
    private ProfileComponentImpl() {
      this.profileModule = new ProfileModule();
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    /**
     * A presenter per inject, built from the chat manager alone.
     */
    private ProfilePresenter getProfilePresenter() {
      return ProfileModule_ProvideProfilePresenterFactory.proxyProvideProfilePresenter(
          profileModule, provideChatManagerProvider.get());
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectProfilePresenter(instance, getProfilePresenter());
      return instance;
    }
  }

  private final class ParticipantTagComponentImpl implements ParticipantTagComponent {
    private final ParticipantTagModule participantTagModule;

    /**
     * One ParticipantTagModule per subcomponent.
     */
    private ParticipantTagComponentImpl() {
      this.participantTagModule = new ParticipantTagModule();
    }

    @Override
    public void inject(ListParticipantOfTagActivity listParticipantOfTagActivity) {
      injectListParticipantOfTagActivity(listParticipantOfTagActivity);
    }

    /**
     * A presenter per inject, depending only on the cached chat manager.
     */
    private ListParticipantOfTagPresenter getListParticipantOfTagPresenter() {
      return ParticipantTagModule_ProvideParticipantOfTagPresenterFactory
          .proxyProvideParticipantOfTagPresenter(
              participantTagModule, provideChatManagerProvider.get());
    }

    private ListParticipantOfTagActivity injectListParticipantOfTagActivity(
        ListParticipantOfTagActivity instance) {
      ListParticipantOfTagActivity_MembersInjector.injectPresenter(
          instance, getListParticipantOfTagPresenter());
      return instance;
    }
  }

  private final class ParticipantListComponentImpl implements ParticipantListComponent {
    private final ParticipantListModule participantListModule;

    /**
     * One ParticipantListModule per subcomponent.
     */
    private ParticipantListComponentImpl() {
      this.participantListModule = new ParticipantListModule();
    }

    @Override
    public void inject(ParticipantListAvtivity participantListAvtivity) {
      injectParticipantListAvtivity(participantListAvtivity);
    }

    /**
     * A presenter per inject, depending only on the cached chat manager.
     */
    private ParticipantListPresenter getParticipantListPresenter() {
      return ParticipantListModule_ProvideParticipantListPresenterFactory
          .proxyProvideParticipantListPresenter(
              participantListModule, provideChatManagerProvider.get());
    }

    private ParticipantListAvtivity injectParticipantListAvtivity(
        ParticipantListAvtivity instance) {
      ParticipantListAvtivity_MembersInjector.injectParticipantListPresenter(
          instance, getParticipantListPresenter());
      return instance;
    }
  }

  private final class TagDetailsComponentImpl implements TagDetailsComponent {
    private final TagDetailsModule tagDetailsModule;

    /**
     * One TagDetailsModule per subcomponent.
     */
    private TagDetailsComponentImpl() {
      this.tagDetailsModule = new TagDetailsModule();
    }

    @Override
    public void inject(TagDetailsActivity tagDetailsActivity) {
      injectTagDetailsActivity(tagDetailsActivity);
    }

    /**
     * A presenter per inject, depending only on the cached chat manager.
     */
    private TagDetailsPresenter getTagDetailsPresenter() {
      return TagDetailsModule_ProvideTagDetailsPresenterFactory.proxyProvideTagDetailsPresenter(
          tagDetailsModule, provideChatManagerProvider.get());
    }

    private TagDetailsActivity injectTagDetailsActivity(TagDetailsActivity instance) {
      TagDetailsActivity_MembersInjector.injectTagDetailsPresenter(
          instance, getTagDetailsPresenter());
      return instance;
    }
  }

  private final class TagMenuComponentImpl implements TagMenuComponent {
    private final TagMenuModule tagMenuModule;

    /**
     * One TagMenuModule per subcomponent.
     */
    private TagMenuComponentImpl() {
      this.tagMenuModule = new TagMenuModule();
    }

    @Override
    public void inject(TagMenuActivity tagMenuActivity) {
      injectTagMenuActivity(tagMenuActivity);
    }

    /**
     * Needs three things: a fresh white label repository plus the cached chat manager and
     * interactor.
     */
    private TagsPresenter getTagsPresenter() {
      return TagMenuModule_ProvideTagPresenterFactory.proxyProvideTagPresenter(
          tagMenuModule,
          getWhiteLabelRepository(),
          provideChatManagerProvider.get(),
          provideChatInteractorProvider.get());
    }

    private TagMenuActivity injectTagMenuActivity(TagMenuActivity instance) {
      TagMenuActivity_MembersInjector.injectTagsPresenter(instance, getTagsPresenter());
      return instance;
    }
  }

  /**
   * Unlike the module-based subcomponents, this one caches its presenter in a DoubleCheck provider
   * owned by the subcomponent instance.
   */
  private final class GroupInfoComponentImpl implements GroupInfoComponent {
    private Provider<IGroupInfoPresenter> provideGroupInfoPresenterProvider;

    private GroupInfoComponentImpl() {
      // The provider field must be set here, before any inject call, because
      // injectGroupInfoActivity reads it without a null check.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The raw Provider cast lets the factory's provider serve as Provider<IGroupInfoPresenter>,
      // and the unchecked warning is suppressed for it. Because the provider is wrapped in
      // DoubleCheck, two GroupInfoActivity injects through one subcomponent share one presenter,
      // while a new getGroupInfoComponent() call starts a new cache.
      this.provideGroupInfoPresenterProvider =
          DoubleCheck.provider(
              (Provider) GroupInfoPresenter_Factory.create(
                  provideChatManagerProvider, provideChatInteractorProvider));
    }

    @Override
    public void inject(GroupInfoActivity groupInfoActivity) {
      injectGroupInfoActivity(groupInfoActivity);
    }

    private GroupInfoActivity injectGroupInfoActivity(GroupInfoActivity instance) {
      // The first get() builds the presenter, and every later inject through this subcomponent
      // reuses it.
      GroupInfoActivity_MembersInjector.injectPresenter(
          instance, provideGroupInfoPresenterProvider.get());
      return instance;
    }
  }

  private final class EditParticipantsComponentImpl implements EditParticipantsComponent {
    private final EditParticipantsModule editParticipantsModule;

    /**
     * One EditParticipantsModule per subcomponent.
     */
    private EditParticipantsComponentImpl() {
      this.editParticipantsModule = new EditParticipantsModule();
    }

    @Override
    public void inject(EditParticipantActivity editParticipantActivity) {
      injectEditParticipantActivity(editParticipantActivity);
    }

    /**
     * A new EditParticipantPresenter per inject, built from the cached chat manager only.
     */
    private EditParticipantPresenter getEditParticipantPresenter() {
      return EditParticipantsModule_ProvideParticipantListPresenterFactory
          .proxyProvideParticipantListPresenter(
              editParticipantsModule, provideChatManagerProvider.get());
    }

    private EditParticipantActivity injectEditParticipantActivity(
        EditParticipantActivity instance) {
      EditParticipantActivity_MembersInjector.injectEditParticipantPresenter(
          instance, getEditParticipantPresenter());
      return instance;
    }
  }

  private final class SingleChatInfoComponentImpl implements SingleChatInfoComponent {
    private Provider<ISingleChatInforPresenter> provideSingleChatInforPresenterProvider;

    private SingleChatInfoComponentImpl() {
      // Sets the cached presenter provider before any inject call can read it.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Same pattern as group info: a raw cast to the interface provider, then DoubleCheck caching
      // per subcomponent instance, fed only by the chat manager provider.
      this.provideSingleChatInforPresenterProvider =
          DoubleCheck.provider((Provider) SingleChatInfoPresenter_Factory.create(provideChatManagerProvider));
    }

    @Override
    public void inject(SingleChatInfoActivity singleChatInfoActivity) {
      injectSingleChatInfoActivity(singleChatInfoActivity);
    }

    private SingleChatInfoActivity injectSingleChatInfoActivity(SingleChatInfoActivity instance) {
      // Repeated injects through this subcomponent receive the same presenter object.
      SingleChatInfoActivity_MembersInjector.injectPresenter(
          instance, provideSingleChatInforPresenterProvider.get());
      return instance;
    }
  }

  private final class LikerComponentImpl implements LikerComponent {
    private final LikerModule likerModule;

    private LikerComponentImpl() {
      // One LikerModule per subcomponent.
      this.likerModule = new LikerModule();
    }

    @Override
    public void inject(LikerActivity likerActivity) {
      injectLikerActivity(likerActivity);
    }

    /**
     * A presenter per inject, built from the cached chat manager only.
     */
    private LikerPresenter getLikerPresenter() {
      return LikerModule_ProvideLikerPresenterFactory.proxyProvideLikerPresenter(
          likerModule, provideChatManagerProvider.get());
    }

    private LikerActivity injectLikerActivity(LikerActivity instance) {
      LikerActivity_MembersInjector.injectLikerPresenter(instance, getLikerPresenter());
      return instance;
    }
  }

  /**
   * Injects into a presenter rather than a screen class; the only member set is the chat manager.
   */
  private final class WLComponentImpl implements WLComponent {
    private WLComponentImpl() {}

    @Override
    public void inject(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
      injectWhiteLabelSettingPresenter(whiteLabelSettingPresenter);
    }

    private WhiteLabelSettingPresenter injectWhiteLabelSettingPresenter(
        WhiteLabelSettingPresenter instance) {
      // Assigns the cached chat manager onto an already constructed WhiteLabelSettingPresenter;
      // its other members are not touched here.
      WhiteLabelSettingPresenter_MembersInjector.injectIChatManager(
          instance, provideChatManagerProvider.get());
      return instance;
    }
  }

  private final class VerificationEmailSubComponentImpl
      implements VerificationEmailSubComponent {
    private final VerificationEmailModule verificationEmailModule;

    private VerificationEmailSubComponentImpl() {
      // One VerificationEmailModule per subcomponent.
      this.verificationEmailModule = new VerificationEmailModule();
    }

    @Override
    public void inject(VerificationEmailActivity verificationEmailActivity) {
      injectVerificationEmailActivity(verificationEmailActivity);
    }

    /**
     * Each call runs the server API method and a fresh getUserLogOut call, then passes both into
     * the module's provide method.
     */
    private IVerificationEmailPresenter getIVerificationEmailPresenter() {
      return VerificationEmailModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(
          verificationEmailModule,
          AppModule_ProvideServerApiFactory.proxyProvideServerApi(appModule),
          getUserLogOut());
    }

    /**
     * getUserLogOut is reached twice per injection: once inside the presenter's construction and
     * once for the activity's own field. The presenter and the activity therefore hold results of
     * two separate module calls.
     */
    private VerificationEmailActivity injectVerificationEmailActivity(
        VerificationEmailActivity instance) {
      VerificationEmailActivity_MembersInjector.injectPresenter(
          instance, getIVerificationEmailPresenter());
      VerificationEmailActivity_MembersInjector.injectUserLogOut(instance, getUserLogOut());
      return instance;
    }
  }
}
