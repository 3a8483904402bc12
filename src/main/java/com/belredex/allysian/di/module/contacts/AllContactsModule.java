/*
 * Builds the contacts list presenter from the white label and contacts repositories and the chat
 * manager, wrapping the white label repository in a ShareAppInfo interactor.
 */
package com.belredex.allysian.di.module.contacts;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.ShareAppInfo;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.contacts.AllContactsPresenter;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class AllContactsModule {

    /**
     * This method is unscoped, so each request yields a new presenter with its own ShareAppInfo,
     * JobExecutor and UIThread. These helpers are never shared between presenters.
     */
    @Provides
    public AllContactsPresenter provideAllContactsPresenter(WhiteLabelRepository whiteLabelRepository,
                                                            ContactsRepository contactsRepository,
                                                            IChatManager chatManager) {
        return new AllContactsPresenter(
                new ShareAppInfo(whiteLabelRepository, new JobExecutor(), new UIThread()),
                contactsRepository,
                chatManager);
    }
}
