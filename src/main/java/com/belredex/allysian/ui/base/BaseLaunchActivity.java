/*
 * Activity base that tracks whether the whole app has come back to the foreground, using static
 * flags shared by every subclass. onStart runs the foreground step only while isAppWentToBg is
 * set; that step builds a presenter that refreshes the module streak and checks whether the tenant
 * is suspended. onStop sets the flag again only when isWindowFocused is false, and the back-press
 * handling keeps a back navigation from counting as leaving the app.
 */
package com.belredex.allysian.ui.base;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

public class BaseLaunchActivity extends WhiteLabelSettingActivity implements BaseLaunchPresenter.View,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Starts true so the first onStart in the process runs the foreground step.
     */
    private static boolean isAppWentToBg = true;
    private static boolean isWindowFocused = false;
    private static boolean isBackPressed = false;


    private BaseLaunchPresenter baseLaunchPresenter;


    @Override
    protected void onStart() {

        applicationWillEnterForeground();

        super.onStart();
    }

    private void applicationWillEnterForeground() {
        if (isAppWentToBg) {
            isAppWentToBg = false;


            ServerAPI serverAPI = Dependencies.getServerAPI();
            UserProfileDataRepository userProfileDataRepository = new UserProfileDataRepository(serverAPI);
            // A new presenter is built on each foreground entry, replacing any earlier one.
            this.baseLaunchPresenter = new BaseLaunchPresenter(userProfileDataRepository);
            this.baseLaunchPresenter.callModuleStreak();


            this.baseLaunchPresenter.callSuspendedStatus(this);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onStop() {
        super.onStop();

        applicationDidenterBackground();
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    private void applicationDidenterBackground() {
        // A stop while isWindowFocused is still true, from a focus gain or from the back-press
        // case, is not counted as going to the background.
        if (!isWindowFocused) {
            isAppWentToBg = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back on the splash screen is left out, so leaving it by back is treated like any other
        // stop.
        if (!(this instanceof SplashActivity)) {
            isBackPressed = true;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        isWindowFocused = hasFocus;

        // After back, the focus loss is treated as still focused so the next onStop keeps
        // isAppWentToBg false; clearing isBackPressed limits this to one focus loss.
        if (isBackPressed && !hasFocus) {
            isBackPressed = false;
            isWindowFocused = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
