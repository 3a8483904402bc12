/*
 * Activity-scoped child graph built on LoginModule that injects both LoginActivity and
 * LocationActivity; the two share scoped instances only if injected from the same component
 * object.
 */
package com.belredex.allysian.di.component.subcomponent.login;

import com.belredex.allysian.di.module.login.LoginModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);

    void inject(LocationActivity locationActivity);
}
