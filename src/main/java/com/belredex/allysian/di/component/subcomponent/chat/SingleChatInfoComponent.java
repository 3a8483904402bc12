/*
 * An activity-scoped Dagger subcomponent with no modules of its own that injects
 * SingleChatInfoActivity.
 */
package com.belredex.allysian.di.component.subcomponent.chat;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface SingleChatInfoComponent {
    void inject(SingleChatInfoActivity singleChatInfoActivity);
}
