/*
 * An activity-scoped Dagger subcomponent that injects MainActivity with MainModule's bindings and
 * those of its parent component.
 */
package com.belredex.allysian.di.component.subcomponent.main;

import com.belredex.allysian.di.module.main.MainModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.main.MainActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = MainModule.class)
public interface MainSubComponent {
    void inject(MainActivity mainActivity);
}
