/*
 * Supplies a SplashPresenter built from the chat manager and Context that the Dagger graph
 * provides. The method is @ActivityScope, so one presenter is kept per activity-scoped component.
 */
package com.belredex.allysian.di.module.splash;

import android.content.Context;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.welcome.SplashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class SplashModule {
    @ActivityScope
    @Provides
    public SplashPresenter provideSplashPresenter(IChatManager chatManager, Context context) {
        return new SplashPresenter(chatManager, context);
    }
}
