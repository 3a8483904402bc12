/*
 * An activity-scoped Dagger subcomponent that fills ParticipantListAvtivity's injected members
 * from ParticipantListModule and the bindings of its parent component.
 */
package com.belredex.allysian.di.component.subcomponent.participant;

import com.belredex.allysian.di.module.participant.ParticipantListModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ParticipantListModule.class)
public interface ParticipantListComponent {
    void inject(ParticipantListAvtivity participantListAvtivity);
}
