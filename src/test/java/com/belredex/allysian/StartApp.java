package com.belredex.allysian;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the JVM as a phone would: Robolectric creates the application of the
 * manifest, then the launcher activity is opened from the launcher intent, and every screen it
 * goes on to open follows. The stand-in backend runs in-process on a free loopback port and the app
 * is pointed at it (SharedPreferences "allysian", key "base_url"); with -Dallysian.signin the seeded
 * user is signed in first, as the login screen leaves her. Each screen reached is saved as
 * target/screens/NN-Name.png.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", application = SkylabApplication.class)
    public static class Run {

        private static final int MAX_SCREENS = 8;

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // the permission Android grants at install
            shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
            StandInServer server = Boolean.getBoolean("allysian.signin") ? TestSession.signIn().server
                    : StandInServer.start().pointApp(app);
            File dir = new File(System.getProperty("allysian.screens", "target/screens"));
            dir.mkdirs();
            System.out.println("application: " + app.getClass().getName() + ", backend: " + server.baseUrl());

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
                Activity activity = open(intent);
                settle(activity);
                String name = activity.getClass().getSimpleName();
                File png = new File(dir, String.format("%02d-%s.png", n, name));
                save(activity, png);
                System.out.println("screen " + n + ": " + name + " -> " + png);
                intent = shadowOf(activity).getNextStartedActivity();
                while (intent != null && intent.getComponent() == null) {
                    System.out.println("leaves the app: " + intent);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static Activity open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        }

        /**
         * Lets the screen's requests come back from the server and their results reach the main
         * thread.
         */
        private static void settle(Activity activity) throws InterruptedException {
            for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
                // the device's clock moves on with the real one (delayed messages come due)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            ShadowLooper.idleMainLooper();
        }

        private static void save(Activity activity, File png) throws Exception {
            View decor = activity.getWindow().getDecorView();
            int width = Math.max(decor.getWidth(), 1);
            int height = Math.max(decor.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
