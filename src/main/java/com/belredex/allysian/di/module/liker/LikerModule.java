/*
 * Builds the liker presenter from the injected chat manager and from user activity and chat room
 * repositories created around the server API taken from Dependencies.
 */
package com.belredex.allysian.di.module.liker;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.common.liker.LikerPresenter;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class LikerModule {

    /**
     * This method is unscoped, so each call makes a new presenter and two new repositories. Both
     * repositories are built on the one ServerAPI fetched in that call.
     */
    @Provides
    public LikerPresenter provideLikerPresenter(IChatManager chatManager) {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        return new LikerPresenter(
                new UserActivitiesDataRepository(serverAPI),
                new ChatRoomsDataRepository(serverAPI),
                chatManager);
    }
}
