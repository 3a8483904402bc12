/*
 * Supplies the chat manager to a WhiteLabelSettingPresenter built elsewhere: injectMembers takes
 * one IChatManager from the provider per call and writes it straight into the presenter's field.
 */
package com.belredex.allysian.ui.white_label;

import com.belredex.allysian.chat.IChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WhiteLabelSettingPresenter.iChatManager on an existing instance; the field must stay non-private.
 */
public final class WhiteLabelSettingPresenter_MembersInjector implements MembersInjector<WhiteLabelSettingPresenter> {
  private final Provider<IChatManager> iChatManagerProvider;

  public WhiteLabelSettingPresenter_MembersInjector(Provider<IChatManager> iChatManagerProvider) {
    this.iChatManagerProvider = iChatManagerProvider;
  }

  public static MembersInjector<WhiteLabelSettingPresenter> create(Provider<IChatManager> iChatManagerProvider) {
    return new WhiteLabelSettingPresenter_MembersInjector(iChatManagerProvider);
  }

  @Override
  public void injectMembers(WhiteLabelSettingPresenter instance) {
    // Calling this again replaces the field with whatever the provider returns next.
    injectIChatManager(instance, iChatManagerProvider.get());
  }

  /**
   * Static entry point for a component that already holds the instance; it checks neither argument
   * for null.
   */
  public static void injectIChatManager(WhiteLabelSettingPresenter instance, IChatManager iChatManager) {
    instance.iChatManager = iChatManager;
  }
}
