/*
 * Builds the chat interactor from the chat repository and the app context. Singleton scope keeps
 * one interactor per component, shared by everything that injects it.
 */
package com.belredex.allysian.di.module.interactor;

import android.content.Context;

import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.IChatRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class InteractorModule {

    @Provides
    @Singleton
    public ChatInteractor provideChatInteractor(IChatRepository chatRepository, Context context) {
        return new ChatInteractor(chatRepository, context);
    }
}
