/*
 * An activity-scoped Dagger subcomponent that fills VerificationEmailActivity's injected members
 * from VerificationEmailModule and the bindings of its parent component.
 */
package com.belredex.allysian.di.component.subcomponent.verification_email;

import com.belredex.allysian.di.module.verification_email.VerificationEmailModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = VerificationEmailModule.class)
public interface VerificationEmailSubComponent {
    void inject(VerificationEmailActivity verificationEmailActivity);
}
