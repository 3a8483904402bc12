package com.belredex.allysian.ui.home;

import android.app.Application;
import android.util.Base64;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.FileUtils;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The part C tests' start: the stand-in server on loopback with the app pointed at it, the seeded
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
        String basic = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
        Auth auth = api.callLogin(basic, EMAIL, "Secret123", true, "password", "UTC", tenant).toBlocking().first();
        auth.save();
        DataMapper.parseLoginAndSignUp(api.getUser("UTC").toBlocking().first());
        FileUtils.setStringPreference(app, "white_label_setting_server",
                new Gson().toJson(api.callSettingUserenvs(tenant, "android").toBlocking().first().wl_items));
        return server;
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads), at most
     * about five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
