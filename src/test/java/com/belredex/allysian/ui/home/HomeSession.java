package com.belredex.allysian.ui.home;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.util.Base64;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.utils.FileUtils;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The home screen tests' start: the stand-in server on loopback with the app pointed at it, the seeded
 * user signed in the way LoginPresenter stores a session, and the white-label settings stored the
 * way WhiteLabelSettingPresenter does.
 */
public final class HomeSession {

    public static final String EMAIL = "ann@allysian.test";
    public static final String USER_ID = "101";

    private HomeSession() {
    }

    public static StandInServer signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start().pointApp(app);
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        ServerAPI api = Dependencies.getServerAPI();
        String tenant = ProductFactory.getInstance(app).getTenantName();
        Auth auth = api.callLogin(basic(), EMAIL, "Secret123", true, "password", "UTC", tenant).toBlocking().first();
        TestSession.storeLogin(api, auth, "UTC");
        app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("PRE_CHAT_URL", server.chatUrl()).commit();
        FileUtils.setStringPreference(app, "white_label_setting_server",
                new Gson().toJson(api.callSettingUserenvs(tenant, "android").toBlocking().first().wl_items));
        return server;
    }

    private static String basic() {
        return "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
    }

    /**
     * A request to the server as another seeded user (password Secret123): signs them in and
     * sends the JSON body, if any, with their token.
     */
    public static String as(StandInServer server, String email, String method, String path, String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String tenant = ProductFactory.getInstance(app).getTenantName();
        Auth auth = Dependencies.getServerAPI().callLogin(basic(), email, "Secret123", true, "password", "UTC", tenant)
                .toBlocking().first();
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + auth.access_token).header("X-Tenant", tenant)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * The first view under root whose text contains the given text, or null.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the view and lets the click (debounced by ButterKnife) and what it starts run.
     */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads), at most
     * about five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
