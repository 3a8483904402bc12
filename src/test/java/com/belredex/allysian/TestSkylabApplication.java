package com.belredex.allysian;

import android.Manifest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application of every test (robolectric.properties): the app's own, started as in a new
 * process (see TestSession.reset), holding the permission Android grants at install (INTERNET).
 */
public class TestSkylabApplication extends SkylabApplication {
    @Override
    public void onCreate() {
        TestSession.reset(this);
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        // Branch's calls reach no outside host: an unused local port, until a test points the app at
        // its stand-in server
        getSharedPreferences("allysian", MODE_PRIVATE).edit().putString("branch_api_url", "https://127.0.0.1:9/").commit();
        super.onCreate();
    }
}
