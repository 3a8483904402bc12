/*
 * Supplies the tag details screen's presenter, creating a new TagDetailsPresenter from the graph's
 * chat manager on every request.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.tags.details.TagDetailsPresenter;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class TagDetailsModule {

    @Provides
    public TagDetailsPresenter provideTagDetailsPresenter(IChatManager mChatManager) {
        return new TagDetailsPresenter(mChatManager);
    }
}
