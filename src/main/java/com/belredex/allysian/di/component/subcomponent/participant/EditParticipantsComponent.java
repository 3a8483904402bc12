/*
 * An activity-scoped Dagger subcomponent that fills EditParticipantActivity's injected members
 * from EditParticipantsModule and its parent component's bindings.
 */
package com.belredex.allysian.di.component.subcomponent.participant;

import com.belredex.allysian.di.module.participant.EditParticipantsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = EditParticipantsModule.class)
public interface EditParticipantsComponent {
    void inject(EditParticipantActivity editParticipantActivity);
}
