/*
 * Supplies a TagMenuActivity with its TagsPresenter: injectMembers takes a value from the provider
 * on each call and writes it directly into the activity's protected tagsPresenter field, so that
 * field cannot be private.
 */
package com.belredex.allysian.ui.tags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagMenuActivity_MembersInjector implements MembersInjector<TagMenuActivity> {
  private final Provider<TagsPresenter> tagsPresenterProvider;

  public TagMenuActivity_MembersInjector(Provider<TagsPresenter> tagsPresenterProvider) {
    this.tagsPresenterProvider = tagsPresenterProvider;
  }

  public static MembersInjector<TagMenuActivity> create(
      Provider<TagsPresenter> tagsPresenterProvider) {
    return new TagMenuActivity_MembersInjector(tagsPresenterProvider);
  }

  @Override
  public void injectMembers(TagMenuActivity instance) {
    injectTagsPresenter(instance, tagsPresenterProvider.get());
  }

  public static void injectTagsPresenter(TagMenuActivity instance, TagsPresenter tagsPresenter) {
    instance.tagsPresenter = tagsPresenter;
  }
}
