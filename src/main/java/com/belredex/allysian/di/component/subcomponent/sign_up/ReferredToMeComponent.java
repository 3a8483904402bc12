/*
 * An activity-scoped Dagger subcomponent without modules of its own that injects both
 * ReferredActivity and FindReferActivity. Their dependencies therefore come from the parent
 * component and from @Inject constructors.
 */
package com.belredex.allysian.di.component.subcomponent.sign_up;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface ReferredToMeComponent {
    void inject(ReferredActivity referredActivity);

    void inject(FindReferActivity findReferActivity);
}
