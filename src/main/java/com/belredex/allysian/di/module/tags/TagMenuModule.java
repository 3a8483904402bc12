/*
 * Builds the tags screen presenter, assembling its collaborators by hand around the three
 * dependencies the graph injects.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.TagsPresenter;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class TagMenuModule {

    @Provides
    public TagsPresenter provideTagPresenter(WhiteLabelRepository whiteLabelRepository, IChatManager chatManager, ChatInteractor mChatInteractor){
        // Each call creates its own JobExecutor and UIThread for the branding-colour use case. It
        // also creates a TagsDataRepository backed by the server API, which is fetched statically
        // from Dependencies rather than injected.
        return new TagsPresenter(new GetBrandingColor(whiteLabelRepository, new JobExecutor(), new UIThread()),
                new TagsDataRepository(Dependencies.getServerAPI()), chatManager, mChatInteractor);
    }
}
