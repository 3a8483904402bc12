/*
 * Provides the email verification screen's presenter under its IVerificationEmailPresenter
 * interface type.
 */
package com.belredex.allysian.di.module.verification_email;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;
import com.belredex.allysian.ui.verification_email.presenter.VerificationEmailPresenterImpl;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class VerificationEmailModule {

    public VerificationEmailModule() {

    }

    /**
     * Each call returns a new VerificationEmailPresenterImpl constructed from the ServerAPI, and
     * callers see only the interface.
     */
    @Provides
    public IVerificationEmailPresenter provideMainPresenter(ServerAPI serverAPI, UserLogOut mUserLogOut) {
        return new VerificationEmailPresenterImpl(serverAPI);
    }
}
