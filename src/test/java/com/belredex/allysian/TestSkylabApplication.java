package com.belredex.allysian;

/**
 * The application of every test (robolectric.properties): the app's own, started as in a new
 * process (see TestSession.reset).
 */
public class TestSkylabApplication extends SkylabApplication {
    @Override
    public void onCreate() {
        TestSession.reset(this);
        super.onCreate();
    }
}
