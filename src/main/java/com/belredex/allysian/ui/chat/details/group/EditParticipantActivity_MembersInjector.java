/*
 * Supplies EditParticipantActivity's presenter through a Provider: injectMembers takes one value
 * from the provider per call and writes it into the activity's field through the static setter,
 * which can also be called directly with a presenter of the caller's choice.
 */
package com.belredex.allysian.ui.chat.details.group;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditParticipantActivity.editParticipantPresenter on an existing instance; the field must stay non-private.
 */
public final class EditParticipantActivity_MembersInjector implements MembersInjector<EditParticipantActivity> {
  private final Provider<EditParticipantPresenter> editParticipantPresenterProvider;

  public EditParticipantActivity_MembersInjector(Provider<EditParticipantPresenter> editParticipantPresenterProvider) {
    this.editParticipantPresenterProvider = editParticipantPresenterProvider;
  }

  public static MembersInjector<EditParticipantActivity> create(Provider<EditParticipantPresenter> editParticipantPresenterProvider) {
    return new EditParticipantActivity_MembersInjector(editParticipantPresenterProvider);
  }

  @Override
  public void injectMembers(EditParticipantActivity instance) {
    // get() runs on every injection, so each activity receives whatever the provider hands out at
    // that moment.
    injectEditParticipantPresenter(instance, editParticipantPresenterProvider.get());
  }

  public static void injectEditParticipantPresenter(EditParticipantActivity instance, EditParticipantPresenter editParticipantPresenter) {
    instance.editParticipantPresenter = editParticipantPresenter;
  }
}
