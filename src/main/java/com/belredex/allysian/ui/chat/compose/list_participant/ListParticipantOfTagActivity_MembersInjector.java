/*
 * Dagger members injector that fills the activity's @Inject presenter field; injectMembers takes a
 * presenter from the provider and hands it to injectPresenter.
 */
package com.belredex.allysian.ui.chat.compose.list_participant;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListParticipantOfTagActivity_MembersInjector implements MembersInjector<ListParticipantOfTagActivity> {
  private final Provider<ListParticipantOfTagPresenter> presenterProvider;

  public ListParticipantOfTagActivity_MembersInjector(
      Provider<ListParticipantOfTagPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListParticipantOfTagActivity> create(
      Provider<ListParticipantOfTagPresenter> presenterProvider) {
    return new ListParticipantOfTagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListParticipantOfTagActivity instance) {
    // The provider is asked for a presenter on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ListParticipantOfTagActivity instance,
      ListParticipantOfTagPresenter presenter) {
    // Writes the field directly, which works because presenter is protected and this class shares
    // the activity's package.
    instance.presenter = presenter;
  }
}
