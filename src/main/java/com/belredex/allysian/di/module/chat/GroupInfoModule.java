/*
 * Binds the group info presenter interface to GroupInfoPresenter, so requests for the interface
 * receive the concrete class, kept once per activity scope.
 */
package com.belredex.allysian.di.module.chat;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoPresenter;
import com.belredex.allysian.ui.chat_v2.group_info.IGroupInfoPresenter;

import dagger.Binds;

@ActivityScope
@dagger.Module
public abstract class GroupInfoModule {

    @Binds
    @ActivityScope
    public abstract IGroupInfoPresenter provideGroupInfoPresenter(GroupInfoPresenter presenter);
}
