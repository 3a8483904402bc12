/*
 * Gives a GroupInfoActivity its presenter: injectMembers asks the held Provider for an
 * IGroupInfoPresenter and hands it to the static injectPresenter, which writes it straight into
 * the activity's presenter field.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoActivity_MembersInjector implements MembersInjector<GroupInfoActivity> {
  private final Provider<IGroupInfoPresenter> presenterProvider;

  public GroupInfoActivity_MembersInjector(Provider<IGroupInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupInfoActivity> create(
      Provider<IGroupInfoPresenter> presenterProvider) {
    return new GroupInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can set the field without any Provider; the direct write works only because
   * the activity's presenter field is not private.
   */
  public static void injectPresenter(GroupInfoActivity instance, IGroupInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
