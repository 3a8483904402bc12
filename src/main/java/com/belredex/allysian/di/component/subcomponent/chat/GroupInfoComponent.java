/*
 * Activity-scoped child graph that adds GroupInfoModule's bindings to the app graph and fills
 * GroupInfoActivity's injected fields.
 */
package com.belredex.allysian.di.component.subcomponent.chat;

import com.belredex.allysian.di.module.chat.GroupInfoModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = GroupInfoModule.class)
public interface GroupInfoComponent {
    void inject(GroupInfoActivity groupInfoActivity);
}
