/*
 * Binds the main screen's presenters. provideMainPresenter wraps the injected badges repository in
 * a TrackLogin with new executor objects, then passes it to MainPresenter along with the API, the
 * logout handler and the chat collaborators. provideSyncAddressPresenter just wraps the contacts
 * repository. Both methods build new objects on each call and keep no state in the module.
 */
package com.belredex.allysian.di.module.main;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.ui.main.MainPresenter;
import com.belredex.allysian.ui.main.TrackLogin;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.Provides;

@dagger.Module
@ActivityScope
public class MainModule {

    @Provides
    public MainPresenter provideMainPresenter(ServerAPI api, BadgesRepository badgesRepository, UserLogOut logOut,
                                              ChatRoomsRepository chatRoomsRepository,
                                              IChatRepository chatRepository,
                                              IChatManager chatManager) {
        // TrackLogin is built here rather than injected, so each presenter gets its own TrackLogin
        // with its own JobExecutor and UIThread.
        TrackLogin trackLogin =
                new TrackLogin(badgesRepository, new JobExecutor(), new UIThread());
        return new MainPresenter(api, trackLogin, logOut, chatRoomsRepository, chatRepository, chatManager);
    }

    @Provides
    public SyncAddressBookPresenter provideSyncAddressPresenter(ContactsRepository contactsRepository) {
        return new SyncAddressBookPresenter(contactsRepository);
    }
}
