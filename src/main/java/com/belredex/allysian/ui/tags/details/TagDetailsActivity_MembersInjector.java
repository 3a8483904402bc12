/*
 * Lets Dagger set the presenter on an activity it did not construct. injectMembers asks the
 * provider for a presenter and stores it through the static helper.
 */
package com.belredex.allysian.ui.tags.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TagDetailsActivity.tagDetailsPresenter on an existing instance; the field must stay non-private.
 */
public final class TagDetailsActivity_MembersInjector implements MembersInjector<TagDetailsActivity> {
  private final Provider<TagDetailsPresenter> tagDetailsPresenterProvider;

  public TagDetailsActivity_MembersInjector(Provider<TagDetailsPresenter> tagDetailsPresenterProvider) {
    this.tagDetailsPresenterProvider = tagDetailsPresenterProvider;
  }

  public static MembersInjector<TagDetailsActivity> create(Provider<TagDetailsPresenter> tagDetailsPresenterProvider) {
    return new TagDetailsActivity_MembersInjector(tagDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(TagDetailsActivity instance) {
    // The provider is queried on every call, so whether two activities share one presenter depends
    // on how that presenter is bound.
    injectTagDetailsPresenter(instance, tagDetailsPresenterProvider.get());
  }

  public static void injectTagDetailsPresenter(TagDetailsActivity instance, TagDetailsPresenter tagDetailsPresenter) {
    instance.tagDetailsPresenter = tagDetailsPresenter;
  }
}
