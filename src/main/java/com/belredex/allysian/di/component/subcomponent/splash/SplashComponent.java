/*
 * Activity-scoped child graph with no modules of its own; SplashActivity gets only app-graph
 * bindings.
 */
package com.belredex.allysian.di.component.subcomponent.splash;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.welcome.SplashActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
