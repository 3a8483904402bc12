/*
 * Builds the participant list presenter from the injected chat manager and a chat-rooms repository
 * over the server API taken from the static Dependencies accessor.
 */
package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.details.group.ParticipantListPresenter;

import dagger.Provides;

@dagger.Module
@ActivityScope
public class ParticipantListModule {

    @Provides
    public ParticipantListPresenter provideParticipantListPresenter(IChatManager chatManager) {
        // A new repository is created on each call.
        return new ParticipantListPresenter(chatManager,new ChatRoomsDataRepository(Dependencies.getServerAPI()));
    }
}
