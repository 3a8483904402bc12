/*
 * Builds ProfilePresenter instances for Dagger from six providers: chat manager, contacts, user
 * profile, training, channel and user security. Construction only stores the providers. Each get()
 * then pulls one instance from every provider and passes them to a new presenter.
 */
package com.belredex.allysian.ui.user.profile;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Providers are stored unresolved; none is asked for an instance until get() runs.
   */
  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserSecurityRepository> userSecurityRepositoryProvider;

  public ProfilePresenter_Factory(
      Provider<IChatManager> chatManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserSecurityRepository> userSecurityRepositoryProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userSecurityRepositoryProvider = userSecurityRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // A new presenter on every call; the arguments follow ProfilePresenter's constructor parameter
    // order, so reordering those parameters means reordering these calls.
    return new ProfilePresenter(
        chatManagerProvider.get(),
        contactsRepositoryProvider.get(),
        userProfileRepositoryProvider.get(),
        trainingRepositoryProvider.get(),
        channelRepositoryProvider.get(),
        userSecurityRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order and
   * doing nothing else.
   */
  public static ProfilePresenter_Factory create(
      Provider<IChatManager> chatManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserSecurityRepository> userSecurityRepositoryProvider) {
    return new ProfilePresenter_Factory(
        chatManagerProvider,
        contactsRepositoryProvider,
        userProfileRepositoryProvider,
        trainingRepositoryProvider,
        channelRepositoryProvider,
        userSecurityRepositoryProvider);
  }
}
