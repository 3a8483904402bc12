package com.belredex.allysian;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.DataMapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Test helper: the stand-in server on loopback, the app pointed at it and signed in as the seeded
 * user Ann (101), as the login screen leaves it (token, user, login e-mail and the socket's
 * address stored).
 */
public final class TestSession {
    public final StandInServer server;
    public final Application app;

    private TestSession(StandInServer server, Application app) {
        this.server = server;
        this.app = app;
    }

    public static TestSession signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start().pointApp(app);
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        ServerAPI api = Dependencies.getServerAPI();
        String basic = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
        String timezone = TimeZone.getDefault().getID();
        Auth auth = api.callLogin(basic, "ann@allysian.test", "Secret123", true, "password", timezone,
                ProductFactory.getInstance(app).getTenantName()).toBlocking().first();
        auth.save();
        DataMapper.parseLoginAndSignUp(api.getUser(timezone).toBlocking().first());
        app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("email_login", "ann@allysian.test")
                .putString("PRE_CHAT_URL", api.getConfigurations().toBlocking().first().value.CHAT_SERVER_URL).commit();
        loadWhiteLabel(app);
        return new TestSession(server, app);
    }

    /**
     * The white-label settings every screen reads its branding from, loaded as the splash loads
     * them.
     */
    private static void loadWhiteLabel(Application app) throws InterruptedException {
        WhiteLabelSettingPresenter presenter = new WhiteLabelSettingPresenter();
        presenter.bindView(new WhiteLabelSettingPresenter.View() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public void showSuccessUi() {
            }

            @Override
            public void showSuccessUpdate() {
            }
        });
        presenter.s3BucketWLSetting();
        AtomicBoolean loaded = new AtomicBoolean();
        presenter.callWhiteLabelUserEnv(success -> loaded.set(true));
        waitFor(loaded::get);
        WhiteLabelSettingActivity.whiteLabelSettingPresenter = presenter;
    }

    public ServerAPI api() {
        return Dependencies.getServerAPI();
    }

    /**
     * Runs the main looper until the condition holds (requests answered on their IO threads reach
     * the main thread through it), for at most ten seconds.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    public void close() {
        // lets ButterKnife's click debouncing re-arm (it posts to the main looper), or the next
        // test's clicks would be dropped
        ShadowLooper.idleMainLooper();
        server.stop();
    }
}
