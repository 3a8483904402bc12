/*
 * An activity-scoped Dagger subcomponent that injects ListParticipantOfTagActivity, drawing on
 * ParticipantTagModule and the bindings its parent component exposes.
 */
package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.ParticipantTagModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ParticipantTagModule.class)
public interface ParticipantTagComponent {
    void inject(ListParticipantOfTagActivity listParticipantOfTagActivity);
}
