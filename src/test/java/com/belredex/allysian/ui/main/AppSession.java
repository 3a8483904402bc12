package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test fixture of the main screen and user tests: the app pointed at the stand-in server, a seeded user signed in the way
 * the login screen stores a session, and the start (the splash loads the tenant's settings and
 * opens the next screen).
 */
public final class AppSession {
    public static final String PASSWORD = "Secret123";

    private AppSession() {
    }

    public static UserDBEntity signIn(StandInServer server, String email) {
        Application app = RuntimeEnvironment.getApplication();
        server.pointApp(app);
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        ServerAPI api = Dependencies.getServerAPI();
        String timezone = java.util.TimeZone.getDefault().getID();
        Auth auth = api.callLogin("Basic Og==", email, PASSWORD, true, "password", timezone,
                ProductFactory.getInstance(app).getTenantName()).toBlocking().first();
        TestSession.storeLogin(api, auth, timezone);
        app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("email_login", email)
                .putString("PRE_CHAT_URL", api.getConfigurations().toBlocking().first().value.CHAT_SERVER_URL).commit();
        PreferencesManager.setPreferenceByKey(app, "user_is_verified", "true");
        return UserDBEntity.get();
    }

    /**
     * What another user does: signs that user in and sends one JSON request as them.
     */
    public static String sendAs(StandInServer server, String email, String method, String path, String json) throws java.io.IOException {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        String tenant = ProductFactory.getInstance(RuntimeEnvironment.getApplication()).getTenantName();
        okhttp3.Request login = new okhttp3.Request.Builder().url(server.baseUrl() + "oauth/token")
                .header("Authorization", "Basic Og==").header("X-Tenant", tenant)
                .post(new okhttp3.FormBody.Builder().add("username", email).add("password", PASSWORD)
                        .add("grant_type", "password").build()).build();
        String token;
        try (okhttp3.Response response = client.newCall(login).execute()) {
            token = new org.json.JSONObject(response.body().string()).getString("access_token");
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + token).header("X-Tenant", tenant)
                .method(method, json == null ? null : okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json))
                .build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * What another user's phone does to share: Branch's SDK there opens a session at the stand-in
     * and has a link made that carries the given data (with the app's Branch key); the link.
     */
    public static String branchLink(StandInServer server, org.json.JSONObject data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String key = app.getPackageManager().getApplicationInfo(app.getPackageName(), android.content.pm.PackageManager.GET_META_DATA)
                .metaData.getString("io.branch.sdk.BranchKey");
        String identity = branchPost(server, "v1/install", new org.json.JSONObject().put("branch_key", key)).getString("identity_id");
        return branchPost(server, "v1/url", new org.json.JSONObject().put("branch_key", key).put("identity_id", identity)
                .put("data", data)).getString("url");
    }

    private static org.json.JSONObject branchPost(StandInServer server, String path, org.json.JSONObject body) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.branchUrl() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new org.json.JSONObject(new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Runs the splash until it has routed, then opens (creates, starts, resumes) the screen it
     * started.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startFromSplash(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash opened " + next.getComponent().getClassName());
        }
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        idle(300);
        return screen;
    }

    /**
     * The first view under root that shows this text, or null.
     */
    public static android.view.View findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lets the main looper run the answers of the server (background threads) for up to 10 s.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
        }
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** A finger drags the view down from near its top and lets go, as a list is pulled to refresh it. */
    public static void pullDown(android.view.View view) {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 160, 40, 0));
        for (int y = 60; y <= 440; y += 20) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + y, android.view.MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 460, android.view.MotionEvent.ACTION_UP, 160, 440, 0));
    }

    /** The next screen the app started (from any of its screens or its context). */
    public static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the main screen's request for the location permission is not a screen of the app
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }
}
