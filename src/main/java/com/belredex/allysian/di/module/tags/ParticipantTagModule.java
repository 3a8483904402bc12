/*
 * Supplies the tag participant list presenter, building a new ListParticipantOfTagPresenter around
 * the graph's chat manager on every request.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagPresenter;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class ParticipantTagModule {

    @Provides
    public ListParticipantOfTagPresenter provideParticipantOfTagPresenter(IChatManager mChatManager) {
        return new ListParticipantOfTagPresenter(mChatManager);
    }
}
