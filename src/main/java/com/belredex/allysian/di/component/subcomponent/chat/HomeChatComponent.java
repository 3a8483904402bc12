/*
 * An activity-scoped Dagger subcomponent that injects the main chat and create-chat activities,
 * using HomeChatModule plus its parent component's bindings.
 */
package com.belredex.allysian.di.component.subcomponent.chat;

import com.belredex.allysian.di.module.chat.HomeChatModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity;
import com.belredex.allysian.ui.chat_v2.MainChatActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = HomeChatModule.class)
public interface HomeChatComponent {
    void inject(MainChatActivity mainChatActivity);

    void inject(CreateChatActivity createChatActivity);
}
