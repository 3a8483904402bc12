/*
 * Hosts the profile step of the sign-up flow inside the shared toolbar layout. On creation it
 * plays a slide-in transition, hides the skip control, resets the steps, marks step 2 and adds
 * UserProfileFragment to the main container. System back and the toolbar back both finish the
 * activity. The fragment's nextEvent callback opens the who-are-you screen.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.presentation.auth.newsignup.OnBackListener;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;

public class UserProfileActivity extends ToolbarActivity implements OnBackListener, UserProfileFragment.onUserProfileEventListener {
    private static final int SECOND_FRAGMENT_KEY = 2;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UserProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_toolbar);

        initialize();
    }

    private void initialize() {
        initToolbar();

        hideSkip();
        resetSteps();
        setStep(SECOND_FRAGMENT_KEY);
        // The fragment casts its host activity to onUserProfileEventListener in its own onCreate,
        // so this class must keep implementing that interface or adding the fragment will fail.
        addFragment(R.id.fl_main, UserProfileFragment.newInstance());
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

    }

    @Override
    public void nextEvent() {
        Navigator.navigateToWhoAreYouActivity(this, new ArrayList<>());
    }
}
