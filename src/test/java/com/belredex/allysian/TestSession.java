package com.belredex.allysian;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.applozic.mobicomkit.database.MobiComDatabaseHelper;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.services.TokenRefreshManager;
import com.belredex.allysian.services.audio.AudioPlayerService;
import com.belredex.allysian.ui.home.HomeReferenceRepository;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.tags.TagsStorage;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.MemoryCache;
import com.nineoldandroids.animation.ValueAnimator;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
        storeLogin(api, auth, timezone);
        app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("email_login", "ann@allysian.test")
                .putString("PRE_CHAT_URL", api.getConfigurations().toBlocking().first().value.CHAT_SERVER_URL).commit();
        loadWhiteLabel(app);
        return new TestSession(server, app);
    }

    /**
     * Stores a login's token and user as the login screen does, the token's time first, so no
     * refresh is due on the next request (one left over from an earlier test included).
     */
    public static void storeLogin(ServerAPI api, Auth auth, String timezone) {
        TokenRefreshManager.getInstance(RuntimeEnvironment.getApplication()).setTokenUpdateTime();
        auth.save();
        DataMapper.parseLoginAndSignUp(api.getUser(timezone).toBlocking().first());
    }

    /**
     * All tests run in one JVM and Robolectric keeps static fields from one test to the next, while
     * on a phone each start of the app is a new process. What the app keeps for its process's life
     * (singletons bound to an earlier test's application, server or screens; buses with their
     * subscribers and sticky events; the audio player's observers; ButterKnife's click guard,
     * re-armed through a main looper that is cleared between tests) is dropped here; TestSkylabApplication calls it before each
     * test's application starts.
     */
    static void reset(Application app) {
        Object[][] singletons = {{SkylabApplication.class, "appComponent"}, {ProductFactory.class, "instance"},
                {TokenRefreshManager.class, "instance"}, {RxBus.class, "instance"}, {SkylabDatabase.class, "instance"},
                {MobiComDatabaseHelper.class, "instance"}, {TagsStorage.class, "sInstance"}, {CDNRepository.class, "INSTANCE"},
                {ActionTasksUpdateRepository.class, "INSTANCE"}, {HomeReferenceRepository.class, "INSTANCE"},
                {WhiteLabelSettingActivity.class, "whiteLabelSettingPresenter"}, {EventBus.class, "defaultInstance"}};
        for (Object[] singleton : singletons) ReflectionHelpers.setStaticField((Class<?>) singleton[0], (String) singleton[1], null);
        SkylabApplication.setCdnRepository(CDNRepository.getInstance());
        Dependencies.rebuildServerAPIWithUrl(app, null);
        ReflectionHelpers.setStaticField(ChallengeManager.class, "sInstance", ReflectionHelpers.callConstructor(ChallengeManager.class));
        ReflectionHelpers.setStaticField(VotingContestManager.class, "sInstance", ReflectionHelpers.callConstructor(VotingContestManager.class));
        ReflectionHelpers.setStaticField(ViralityContestManager.class, "viralityContests", new HashMap<>());
        ReflectionHelpers.<Map<?, ?>>getField(MemoryCache.getInstance(), "values").clear();
        ReflectionHelpers.<List<?>>getStaticField(AudioPlayerService.class, "observers").clear();
        // JobIntentService keeps each service's queue with the job scheduler of the first test that used it
        ReflectionHelpers.<Map<?, ?>>getStaticField(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer").clear();
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the animation library keeps its frame handler on the main looper of the first test
        ReflectionHelpers.<ThreadLocal<?>>getStaticField(ValueAnimator.class, "sAnimationHandler").remove();
        ValueAnimator.clearAllAnimations();
        // Branch's SDK, bound to the earlier application and its activity callbacks
        ReflectionHelpers.callStaticMethod(io.branch.referral.Branch.class, "shutDown");
        io.branch.referral.Branch.expectDelayedSessionInitialization(false);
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
        server.stop();
    }
}
