package com.belredex.allysian;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host runs the tabbed main screen as a phone does (named in robolectric.properties).
 * Robolectric's own TabActivity and TabHost shadows hand out a detached tab host whose tabs start
 * nothing; these take their place and leave Android's code to run. Robolectric cannot launch an
 * embedded activity through ActivityThread, so the host starts each tab's activity itself, with
 * the tab activity as its parent, and hands its window to the tab host.
 */
public final class RealTabs {
    private RealTabs() {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowTabActivity {
        @RealObject
        private TabActivity real;

        @Implementation
        @Override
        protected TabHost getTabHost() {
            return reflector(Direct.class, real).getTabHost();
        }

        @Implementation
        @Override
        protected TabWidget getTabWidget() {
            return reflector(Direct.class, real).getTabWidget();
        }

        @ForType(TabActivity.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            TabHost getTabHost();

            @org.robolectric.util.reflector.Direct
            TabWidget getTabWidget();
        }
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(LocalActivityManager.class)
    public static class Children {
        @RealObject
        private LocalActivityManager real;
        private final Map<String, Activity> started = new HashMap<>();

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            Activity child = started.get(id);
            if (child == null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
                Activity parent = ReflectionHelpers.getField(real, "mParent");
                ReflectionHelpers.setField(Activity.class, controller.get(), "mParent", parent);
                // Robolectric answers getParent() from the activity's shadow
                shadowOf(controller.get()).setParent(parent);
                child = controller.create().start().postCreate(null).resume().get();
                started.put(id, child);
            }
            return child.getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            return started.get(id);
        }
    }
}
