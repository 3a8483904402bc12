package com.belredex.allysian.ui.main;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and TabHost.TabSpec stand the framework's tab
 * host in with a detached fake (a new TabHost per call, tabs kept in a list), on which the main
 * screen's tab bar fails. These shadows replace them and shadow nothing, so the framework's own
 * tab host runs (robolectric.properties registers them for every test and for the start).
 */
public final class FrameworkTabs {
    private FrameworkTabs() {
    }

    @Implements(TabActivity.class)
    public static class Activity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
