/*
 * Maps the main chat and create chat presenter interfaces onto their concrete presenters. Neither
 * binding carries its own scope, so whether an instance is shared depends on how each concrete
 * class is bound.
 */
package com.belredex.allysian.di.module.chat;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.CreateChatPresenter;
import com.belredex.allysian.ui.chat_v2.ICreateChatPresenter;
import com.belredex.allysian.ui.chat_v2.IMainChatPresenter;
import com.belredex.allysian.ui.chat_v2.MainChatPresenter;

import dagger.Binds;

@ActivityScope
@dagger.Module
public abstract class HomeChatModule {

    @Binds
    public abstract IMainChatPresenter provideMainChatPresenter(MainChatPresenter presenter);

    @Binds
    public abstract ICreateChatPresenter provideCreateChatPresenter(CreateChatPresenter presenter);
}
