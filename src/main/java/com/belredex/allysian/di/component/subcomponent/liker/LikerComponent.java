/*
 * An activity-scoped Dagger subcomponent that injects LikerActivity, adding LikerModule's bindings
 * to those of its parent.
 */
package com.belredex.allysian.di.component.subcomponent.liker;

import com.belredex.allysian.di.module.liker.LikerModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.common.liker.LikerActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = LikerModule.class)
public interface LikerComponent {
    void inject(LikerActivity likerActivity);
}
