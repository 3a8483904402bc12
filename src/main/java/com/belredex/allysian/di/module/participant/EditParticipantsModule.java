/*
 * Builds the presenter for editing a group's participants from the injected chat manager and two
 * new repositories that share one server API instance.
 */
package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.details.group.EditParticipantPresenter;

import dagger.Provides;

@dagger.Module
@ActivityScope
public class EditParticipantsModule {

    @Provides
    public EditParticipantPresenter provideParticipantListPresenter(IChatManager chatManager) {
        // The API comes from the static Dependencies accessor, not from the graph, so it cannot be
        // swapped through this method's parameters.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository userRepository = new ContactsDataRepository(serverAPI);
        ChatRoomsDataRepository chatRoomsRepository = new ChatRoomsDataRepository(serverAPI);
        return new EditParticipantPresenter(userRepository, chatRoomsRepository, chatManager);
    }
}
