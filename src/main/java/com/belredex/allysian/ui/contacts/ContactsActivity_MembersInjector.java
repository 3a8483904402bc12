/*
 * Fills the presenter field of ContactsActivity for Dagger: injectMembers gets an
 * AllContactsPresenter from the provider and passes it to the static injectAllContactsPresenter,
 * which assigns the field directly.
 */
package com.belredex.allysian.ui.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<AllContactsPresenter> allContactsPresenterProvider;

  public ContactsActivity_MembersInjector(
      Provider<AllContactsPresenter> allContactsPresenterProvider) {
    this.allContactsPresenterProvider = allContactsPresenterProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      Provider<AllContactsPresenter> allContactsPresenterProvider) {
    return new ContactsActivity_MembersInjector(allContactsPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    // The provider is asked again on each injection; whether that yields a new presenter depends
    // on how the provider is scoped.
    injectAllContactsPresenter(instance, allContactsPresenterProvider.get());
  }

  public static void injectAllContactsPresenter(ContactsActivity instance,
      AllContactsPresenter allContactsPresenter) {
    instance.allContactsPresenter = allContactsPresenter;
  }
}
