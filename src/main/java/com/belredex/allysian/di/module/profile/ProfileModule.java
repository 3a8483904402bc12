/*
 * Supplies a ProfilePresenter to Dagger. The caller passes in the chat manager, and the module
 * builds five repositories around one ServerAPI taken from Dependencies, then hands them all to
 * the presenter's constructor.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class ProfileModule {

    @Provides
    public ProfilePresenter provideProfilePresenter(IChatManager chatManager) {
        // The API is read once per call and shared by all five repositories. Each call still
        // creates new repository objects, because the method itself carries no scope.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        return new ProfilePresenter(chatManager, new ContactsDataRepository(serverAPI),
                new UserProfileDataRepository(serverAPI),
                new TrainingDataRepository(serverAPI),
                new ChannelDataRepository(serverAPI),
                new UserSecurityDataRepository(serverAPI));
    }
}
