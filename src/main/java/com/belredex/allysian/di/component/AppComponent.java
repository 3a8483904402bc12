/*
 * Declares the application-wide Dagger graph, built from five modules, which injects the app
 * object and hands out each screen's subcomponent. Bindings marked @Singleton live as long as this
 * component, and each subcomponent returned here sees them alongside its own @ActivityScope
 * bindings. The expected order is to build this component once, inject the application, then call
 * one getter per screen to get a child graph that injects that screen.
 */
package com.belredex.allysian.di.component;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.di.component.subcomponent.chat.GroupInfoComponent;
import com.belredex.allysian.di.component.subcomponent.chat.HomeChatComponent;
import com.belredex.allysian.di.component.subcomponent.chat.SingleChatInfoComponent;
import com.belredex.allysian.di.component.subcomponent.contacts.AllContactsComponent;
import com.belredex.allysian.di.component.subcomponent.liker.LikerComponent;
import com.belredex.allysian.di.component.subcomponent.login.LoginComponent;
import com.belredex.allysian.di.component.subcomponent.main.MainSubComponent;
import com.belredex.allysian.di.component.subcomponent.participant.EditParticipantsComponent;
import com.belredex.allysian.di.component.subcomponent.participant.ParticipantListComponent;
import com.belredex.allysian.di.component.subcomponent.profile.ProfileComponent;
import com.belredex.allysian.di.component.subcomponent.sign_up.ReferredToMeComponent;
import com.belredex.allysian.di.component.subcomponent.splash.SplashComponent;
import com.belredex.allysian.di.component.subcomponent.splash.WelcomeSubcomponent;
import com.belredex.allysian.di.component.subcomponent.tags.ParticipantTagComponent;
import com.belredex.allysian.di.component.subcomponent.tags.TagDetailsComponent;
import com.belredex.allysian.di.component.subcomponent.tags.TagMenuComponent;
import com.belredex.allysian.di.component.subcomponent.verification_email.VerificationEmailSubComponent;
import com.belredex.allysian.di.component.subcomponent.wl.WLComponent;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.di.module.chat.ChatModule;
import com.belredex.allysian.di.module.database.DatabaseModule;
import com.belredex.allysian.di.module.interactor.InteractorModule;
import com.belredex.allysian.di.module.repository.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        ChatModule.class,
        RepositoryModule.class,
        InteractorModule.class,
        DatabaseModule.class
})
public interface AppComponent {
    // Fills the application's @Inject fields from this graph.
    void inject(SkylabApplication application);

    // Each getter takes no arguments, so Dagger must create any modules a subcomponent lists on
    // its own; a module that needs constructor arguments would require a getter that accepts it.
    SplashComponent getSplashComponent();

    WelcomeSubcomponent getWelcomeSubcomponent();

    SingleChatInfoComponent getSingleChatInfoComponent();

    GroupInfoComponent getGroupInfoComponent();

    ProfileComponent getProfileComponent();

    LoginComponent getLoginComponent();

    HomeChatComponent getHomeChatComponent();

    ParticipantListComponent getParticipantListComponent();

    ParticipantTagComponent getParticipantTagComponent();

    VerificationEmailSubComponent getVerificationEmailComponent();

    EditParticipantsComponent getEditParticipantsComponent();

    MainSubComponent getMainSubComponent();

    WLComponent getWlComponent();

    LikerComponent getLikerComponent();

    TagMenuComponent getTagMenuComponent();

    TagDetailsComponent getTagDetailsComponent();

    AllContactsComponent getAllContactsComponent();

    ReferredToMeComponent getReferredToMeSubcomponent();
}
