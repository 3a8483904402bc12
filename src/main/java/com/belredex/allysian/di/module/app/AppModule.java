package com.belredex.allysian.di.module.app;

import android.content.Context;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings: the application as Context, the server API of Dependencies, and the
 * log-out helper.
 */
@Module
public class AppModule {

    private final SkylabApplication application;

    public AppModule(SkylabApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return application;
    }

    /**
     * Read from Dependencies on every request, so a rebuilt API (new base URL) is the one handed
     * out.
     */
    @Provides
    public ServerAPI provideServerApi() {
        return Dependencies.getServerAPI();
    }

    @Provides
    public UserLogOut provideUserLogout(IChatManager chatManager, Context context) {
        return new UserLogOut(chatManager, context);
    }
}
