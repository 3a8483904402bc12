/*
 * Supplies the login screen's presenter to the dependency graph. From an injected Context and chat
 * manager it builds a repository over that context, wraps the repository in a GetLoginScreen along
 * with new executor objects, and hands that use case and the chat manager to the presenter.
 */
package com.belredex.allysian.di.module.login;

import android.content.Context;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.presentation.auth.login.GetLoginScreen;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;

import dagger.Provides;

@dagger.Module
@ActivityScope
public class LoginModule {

    @Provides
    public LoginPresenter provideLoginPresenter(Context context, IChatManager chatManager) {
        WhiteLabelDataRepository loginRepository = new WhiteLabelDataRepository(context);
        // The JobExecutor and UIThread are created here on each call rather than taken from the
        // graph.
        GetLoginScreen getLoginScreen = new GetLoginScreen(loginRepository, new JobExecutor(), new UIThread());
        return new LoginPresenter(getLoginScreen, chatManager);
    }
}
