/*
 * Starts SDKs and app services in onCreate in a set order: assets, crash reporting, Rollout
 * feature flags, Branch with an overridable host, a push channel and OneSignal, Dagger injection,
 * image loader, ActiveAndroid, then the HTTP stack in Dependencies. It then starts a background
 * logcat capture into a file and, when a token with a known lifetime is stored, schedules a
 * periodic token refresh job. Static fields expose the instance, the lazily built Dagger
 * component, the CDN repository and the flag containers to the rest of the app.
 */
package com.belredex.allysian;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.activeandroid.ActiveAndroid;
import com.applozic.mobicomkit.ApplozicClient;
import com.applozic.mobicomkit.uiwidgets.videocomperssion.FFmpegSettings;
import com.crashlytics.android.Crashlytics;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.di.component.AppComponent;
import com.belredex.allysian.di.component.DaggerAppComponent;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.di.module.chat.ChatModule;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.feature_flag.Flags;
import com.belredex.allysian.feature_flag.PaidChatFlag;
import com.belredex.allysian.onesignal.SkylabNotificationOpenedHandler;
import com.belredex.allysian.services.TokenRefreshManager;
import com.belredex.allysian.services.TokenRefreshWorkManager;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.onesignal.OneSignal;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.rollout.android.Rox;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SkylabApplication extends MultiDexApplication implements Configuration.Provider {

    /**
     * Built on first getAppComponent call from the static application, so it must not be requested
     * before onCreate assigns application.
     */
    private static AppComponent appComponent;

    private static SkylabApplication application;

    private static CDNRepository cdnRepository = CDNRepository.getInstance();
    private RxBus bus;
    private UserEntity mUser;
    public static boolean IS_APP_OPEN = false;
    /**
     * Assigned in onCreate; liveStreamFeature and paidChatFlag read them and so are valid only
     * after that.
     */
    public static Flags mFlags;
    public static PaidChatFlag mPaidChatFlags;
    /** Held here: SharedPreferences keep their listeners only weakly. */
    private SharedPreferences.OnSharedPreferenceChangeListener branchHost;

    public static CDNRepository getCdnRepository() {
        return cdnRepository;
    }

    public static void setCdnRepository(CDNRepository cdnRepository) {
        SkylabApplication.cdnRepository = cdnRepository;
    }

    @Inject
    IChatManager chatManager;

    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(application)).chatModule(new ChatModule()).build();
        }
        return appComponent;
    }

    public static SkylabApplication getInstance() {
        return application;
    }

    public static boolean liveStreamFeature() {
        return mFlags.AndroidliveStream.isEnabled();
    }

    public static boolean paidChatFlag() {
        return mPaidChatFlags.AndroidPaidChat.isEnabled();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileUtils.copyAssets(SkylabApplication.this);

        Fabric.with(this, new Crashlytics());

        // Any getInstance call made before this line returns null.
        application = this;

        mFlags = new Flags();
        mPaidChatFlags = new PaidChatFlag();
        // Register the Rollout feature flag containers
        Rox.register("AndroidliveStream", mFlags);
        Rox.register("AndroidPaidChat", mPaidChatFlags);

        Rox.setup(this);

        Rox.setCustomStringProperty("company_slug", ProductFactory.getInstance(getApplicationContext()).getTenantName());
        // Setup runs a second time after company_slug is set, so the tenant property is in place
        // for that setup.
        Rox.setup(this);

        // Branch's host: SharedPreferences "allysian", key "branch_api_url" (an https address)
        // points Branch's API and CDN calls at another host (a stand-in on this machine), from now
        // on and whenever it is set.
        SharedPreferences settings = getSharedPreferences("allysian", MODE_PRIVATE);
        // The key argument is ignored: any change in these preferences re-reads branch_api_url and
        // reapplies it, and a missing value leaves Branch's host as it was.
        branchHost = (prefs, key) -> {
            String host = prefs.getString("branch_api_url", null);
            if (host == null) return;
            Branch.setAPIUrl(host);
            Branch.setCDNBaseUrl(host);
        };
        // Called once by hand so a value stored before launch applies before
        // Branch.getAutoInstance below.
        branchHost.onSharedPreferenceChanged(settings, "branch_api_url");
        settings.registerOnSharedPreferenceChangeListener(branchHost);
        Branch.getAutoInstance(this);
        initPushChannels();
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .filterOtherGCMReceivers(true)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new SkylabNotificationOpenedHandler(getApplicationContext()))
                .init();

        Log.e("CompanyName",ProductFactory.getInstance(getApplicationContext()).getTenantName().toLowerCase());

        if (mPaidChatFlags.AndroidPaidChat.isEnabled()) {
            Log.e("PaidChat","true");
        } else {
            Log.e("PaidChat","false");
        }

        if (mFlags.AndroidliveStream.isEnabled()) {
            Log.e("LiveStream","true");
        } else {
            Log.e("LiveStream","false");
        }

        ApplozicClient.getInstance(this).enableShowUnreadCountBadge();
        // Fills chatManager through the generated members injector; onTerminate depends on it
        // being set here.
        getAppComponent().inject(this);
        ImageLoaderManager.init(this);
        initActiveAndroid();
        Dependencies.init(this);

        initFFMPEG(SkylabApplication.this);
        AltazoManager.getInstance().initAltazo("","");

        // A log left by the previous run is deleted only when FileUtil reports that renaming it
        // succeeded.
        File file = new File(getExternalFilesDir(null), "logcat_last_session.txt");
        if (file.exists()) {
            if (FileUtil.renameDEBUGLogFile(SkylabApplication.this)) {
                file.delete();
            }
        }
        // The Observable never emits or completes; exec only starts a logcat process that keeps
        // writing into the file, so the subscription just moves the launch onto the io scheduler.
        Observable<Object> logcatToFile = Observable.create(subscriber -> {
            try {
                Runtime.getRuntime().exec("logcat -f " + file.getAbsolutePath() + " com.skylab.ceo_money");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        logcatToFile.subscribeOn(Schedulers.io()).doOnError(Throwable::printStackTrace).subscribe();
        // Scheduled only with a stored token and a nonzero expiry; the period is expiry minus 120
        // seconds, e.g. 3600 gives 3480 s, while WorkManager raises anything under 15 minutes (600
        // gives 480, run as 900).
        if(Auth.get() != null && TokenRefreshManager.getInstance(SkylabApplication.getInstance()).getExpiredTime() != 0){
            PeriodicWorkRequest request =
                    new PeriodicWorkRequest.Builder(TokenRefreshWorkManager.class, TokenRefreshManager.getInstance(SkylabApplication.getInstance()).getExpiredTime() - 120, TimeUnit.SECONDS)
                            .build();
            // schedule to start repeating now
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(TokenRefreshWorkManager.class.getSimpleName(),
                    ExistingPeriodicWorkPolicy.KEEP, request);
        }
    }

    /**
     * WorkManager is set up on first use with this configuration (the build merges no library
     * manifest, so its start-up provider is absent).
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default settings only; the WorkManager.getInstance call in onCreate is what triggers
        // initialisation with it.
        return new Configuration.Builder().build();
    }

    private void initPushChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String id = getString(R.string.default_notification_channel_id);
        String name = getString(R.string.app_name);

        // Channels exist only from API 26; recreating one with an existing id on each launch is
        // accepted by the platform.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * The platform does not call onTerminate on production devices, so this cleanup only runs in
     * emulated environments.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
        chatManager.unSubscribe();
        // the component holds this application as its Context; a new application builds its own
        appComponent = null;
    }

    private void initActiveAndroid() {
        ActiveAndroid.initialize(this);
        ActiveAndroid.setLoggingEnabled(false);
    }

    private void initFFMPEG(Context context) {
        FFmpegSettings.Companion.with(context).loadBinary();
    }

}
