/*
 * Activity-scoped child graph that adds ProfileModule to the app bindings and fills
 * ProfileActivity's injected fields.
 */
package com.belredex.allysian.di.component.subcomponent.profile;

import com.belredex.allysian.di.module.profile.ProfileModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.user.profile.ProfileActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ProfileModule.class)
public interface ProfileComponent {
    void inject(ProfileActivity profileActivity);
}
