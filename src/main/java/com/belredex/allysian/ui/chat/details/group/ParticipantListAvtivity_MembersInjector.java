/*
 * Supplies ParticipantListAvtivity's presenter through a Provider: injectMembers takes one value
 * per call and stores it with the static setter, which also lets a caller write a presenter of its
 * own into the field.
 */
package com.belredex.allysian.ui.chat.details.group;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ParticipantListAvtivity.participantListPresenter on an existing instance; the field must stay non-private.
 */
public final class ParticipantListAvtivity_MembersInjector implements MembersInjector<ParticipantListAvtivity> {
  private final Provider<ParticipantListPresenter> participantListPresenterProvider;

  public ParticipantListAvtivity_MembersInjector(Provider<ParticipantListPresenter> participantListPresenterProvider) {
    this.participantListPresenterProvider = participantListPresenterProvider;
  }

  public static MembersInjector<ParticipantListAvtivity> create(Provider<ParticipantListPresenter> participantListPresenterProvider) {
    return new ParticipantListAvtivity_MembersInjector(participantListPresenterProvider);
  }

  @Override
  public void injectMembers(ParticipantListAvtivity instance) {
    // get() runs on each injection, so every activity gets what the provider returns at that
    // moment.
    injectParticipantListPresenter(instance, participantListPresenterProvider.get());
  }

  public static void injectParticipantListPresenter(ParticipantListAvtivity instance, ParticipantListPresenter participantListPresenter) {
    instance.participantListPresenter = participantListPresenter;
  }
}
