/*
 * Hosts the ReferredFragment step of the sign-up flow and reacts to its events. Back leaves by
 * finishing the activity. Next and skip both log the stored user into chat through the injected
 * IChatManager. The fragment reaches this activity by casting its host to
 * ReferredFragment.onNextEventListener. The injection in onCreate must have run before any of
 * these events, so that chatManager is set.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.OnBackListener;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.utils.Navigator;

import javax.inject.Inject;

public class ReferredActivity extends ToolbarActivity implements OnBackListener, ReferredFragment.onNextEventListener{

    private static final int SEVENTH_FRAGMENT_KEY = 7;
    @Inject
    IChatManager chatManager;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ReferredActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_toolbar);
        // Fills chatManager before initialize adds the fragment whose events use it.
        SkylabApplication.getAppComponent().getReferredToMeSubcomponent()
                .inject(this);
        initialize();
    }

    private void initialize(){
        initToolbar();
        hideSkip();
        resetSteps();
        setStep(SEVENTH_FRAGMENT_KEY);
        addFragment(R.id.fl_main, ReferredFragment.newInstance());
    }


    @Override
    public void onBackPressed() {
        navigateTo();
    }

    private void navigateTo() {
        finish();
    }

    @Override
    public void onBackClickEvent() {
        navigateTo();
    }

    @Override
    public void onSkipClickEvent() {
        loginInChat();
    }

    @Override
    public void nextEvent() {
        // Next logs in and then leaves for the main or profile-setup screen, while skip above only
        // logs in and stays here.
        loginInChat();
        Navigator.openMainOrSettingProfile(this, new Intent());
    }

    private void  loginInChat(){
        UserDBEntity mUser       = UserDBEntity.get();
        // With no stored user there is nothing to log in, so the call is skipped without any
        // message.
        if (null != mUser) {
            chatManager.performLogin(mUser);
        }
    }
}
