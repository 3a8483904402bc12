/*
 * Supplies the chat manager to the dependency graph, building a ChatManager from the app context
 * and the chat interactor.
 */
package com.belredex.allysian.di.module.chat;

import android.content.Context;

import com.belredex.allysian.chat.ChatManager;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ChatModule {

    /**
     * Singleton scope makes the component keep one manager, so every consumer shares the same
     * instance.
     */
    @Provides
    @Singleton
    public IChatManager provideChatManager(Context context,
                                           ChatInteractor chatInteractor) {
        return new ChatManager(context, chatInteractor);
    }
}
