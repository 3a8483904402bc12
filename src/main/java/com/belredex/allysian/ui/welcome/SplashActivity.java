/*
 * Shows the splash logo and runs the start-up chain that picks the next screen. onCreate points
 * the API at a stored base URL, defers Branch's session and binds the presenter. onStart, once a
 * network is up, loads the white-label settings, and their callback checks for an update. The
 * update answer either shows the update dialog or calls initialize, which starts Branch's session
 * with the launch intent's data. Branch's callback stores referral, video and share data, then
 * route chooses the next activity and finishes the splash. splashFlowStarted keeps the chain from
 * starting twice, and onDestroy nulls the presenter so late answers stop there.
 */
package com.belredex.allysian.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.api.models.viralitycontest.DownloadAppRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.event_bus.socket.SuspendedEvent;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.notification.ResourceNotificationActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.WebHelper;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import io.branch.referral.Branch;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.imagepicker.utils.FileCache;

public class SplashActivity extends BaseActivity implements SplashPresenter.SplashView {

    /**
     * Read once when the activity is created. Branch's callback may replace a null user with a new
     * referred one, and route tests this field to choose between the signed-in screens and the
     * welcome screen.
     */
    private UserDBEntity user = UserDBEntity.get();
    private Branch branch;

    @Inject
    protected SplashPresenter splashPresenter;

    @BindView(R.id.splash_logo)
    ImageView imgLogo;

    @BindView(R.id.splash_background)
    LinearLayout ln_Splash;
    /**
     * When non-empty, route also opens ResourceNotificationActivity with a copy of the intent. It
     * is set from the video_id extra below or later from the RESOURCE_ID_KEY extra.
     */
    private String mResourceID;

    private WhiteLabelSettingPresenter.OnLoanWhiteLabelFinishedListener onLoanWhiteLabelFinished;
    /**
     * Set by Branch's callback from the link's video_id. When non-empty, a verified user with a
     * filled profile goes to openLiveStreamOrMain instead of the main screen.
     */
    private String deepLinkVideoId;
    private ServerAPI serverAPI;
    /**
     * Set on the first onStart that sees a network, so coming back to the splash does not reload
     * the settings or repeat the update check.
     */
    private boolean splashFlowStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(">>>>", "onCreate Splash Screen");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Comes before injection, so the presenter's constructor, which fetches
        // Dependencies.getServerAPI(), runs after any rebuild with the stored URL.
        setBaseUrl();
        // initialize() starts Branch's session once the update check has answered. Branch must not
        // start one itself when the splash resumes: initialize()'s call would then get error -118
        // (a session is already starting) instead of the link's data.
        Branch.expectDelayedSessionInitialization(true);
        SkylabApplication.getAppComponent().getSplashComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Log.e("bundle", "bundle");
            // Only the key's presence matters: its value is ignored and a fixed id is stored
            // instead. Since the id is then non-empty, route skips the RESOURCE_ID_KEY extra and
            // opens the resource screen.
            if (bundle.containsKey("video_id"))
                mResourceID = "9";
        }

        // Kept in a field so onDestroy can drop it; onStart hands it to the white-label presenter
        // as its completion callback.
        onLoanWhiteLabelFinished = SplashActivity.this::onLoanWhiteLabelFinished;
        imgLogo.setImageResource(R.drawable.logo_resource);
        // getSplashScreenImage returns null when no readable image file is stored, which leaves
        // the drawable in place.
        Bitmap splashScreenBitmap = splashPresenter.getSplashScreenImage();

        if (splashPresenter.getSplashScreenImage() != null) {
            imgLogo.setImageBitmap(splashScreenBitmap);
        }

        // After binding, the answers from checkUpdate and updateInfoUser can reach this activity
        // through view().
        splashPresenter.bindView(this);
        // Clears the launcher badge on the device; removeBadgeCount resets the server's count only
        // when a login token is stored.
        ShortcutBadger.applyCount(SplashActivity.this, 0);
        splashPresenter.removeBadgeCount();
        ln_Splash.setBackgroundColor(Color.parseColor("#FFFFFF"));


        // Used only by callDownloadApiTheFirstRun.
        serverAPI = Dependencies.getServerAPI();

    }

    /**
     * An empty or missing stored URL leaves the current ServerAPI as it is.
     */
    private void setBaseUrl() {
        String baseUrl = PreferencesManager.getBaseURL(this);

        if (!TextUtils.isEmpty(baseUrl)) {
            Timber.e("Splash -----> " + baseUrl);
            Dependencies.rebuildServerAPIWithUrl(getApplication(), baseUrl);
        }
    }

    @Override
    public void onStart() {
        Log.d(">>>>", "OnStart Splash Screen");
        super.onStart();

        // With no connection nothing starts and the splash stays up; because the flag stays false,
        // the next onStart checks again.
        if (!splashFlowStarted && isNetworkAvailable()) {
            splashFlowStarted = true;
            FileUtils.nameDirectory = getString(R.string.app_name);
            whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);
            whiteLabelSettingPresenter.s3BucketWLSetting();
            // Loads the white-label user environment; onLoanWhiteLabelFinished then receives
            // whether the load succeeded.
            whiteLabelSettingPresenter.callWhiteLabelUserEnv(onLoanWhiteLabelFinished);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Starts Branch's session; its answer routes to the next screen (route()).
     */
    private void initialize() {
        branch = Branch.getInstance();
        // Passing the intent's data URI lets Branch read the link that opened the app, and
        // onNewIntent keeps getIntent() current. Every answer, with or without an error, ends in
        // route().
        branch.initSession((referringParams, error) -> {
            // referringParams is read only when error is null; each block below repeats that
            // guard.
            if (error == null && referringParams.has("refer")) {
                try {
                    // A referral with no stored user creates one, so the referrer's data is kept
                    // before sign-up.
                    if (user == null) {
                        user = UserDBEntity.createNewReferredUser();
                    }
                    // getString throws JSONException for a missing key, and the catch still saves.
                    // For example, a link with refer and refer_first_name but no refer_last_name
                    // saves only the refer id and the first name.
                    user.referId = referringParams.getString("refer");
                    user.refer_first_name = referringParams.getString("refer_first_name");
                    user.refer_last_name = referringParams.getString("refer_last_name");
                    user.refer_image_name = referringParams.getString("refer_image_name");
                    user.refer_image_path = referringParams.getString("refer_image_path");
                    // Training and channel targets are copied only when their id keys are all
                    // present.
                    if (referringParams.has("training_level_id")
                            && referringParams.has("training_tier_id")
                            && referringParams.has("training_post_id")) {
                        user.traning_level_id = referringParams.getString("training_level_id");
                        user.traning_tier_id = referringParams.getString("training_tier_id");
                        user.traning_post_id = referringParams.getString("training_post_id");
                        user.traning_tier_title = referringParams.getString("training_tier_title");
                    }

                    if (referringParams.has("chanel_channel_id")
                            && referringParams.has("chanel_post_id")) {
                        user.chanel_channel_id = referringParams.getString("chanel_channel_id");
                        user.chanel_post_id = referringParams.getString("chanel_post_id");
                        user.chanel_post_title = referringParams.getString("chanel_post_title");
                    }

                    user.save();
                } catch (JSONException e) {
                    e.printStackTrace();
                    user.save();
                }

            }

            if (error == null && referringParams.has("video_id")) {
                try {
                    deepLinkVideoId = referringParams.getString("video_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // ----------------------------- Get Refer Id when user click share app -----------------------------
            if (error == null && referringParams.has("~referring_link") && referringParams.has("refer_id")) {
                Log.e("Appsharing", referringParams.toString());
                try {
                    String refer_id = referringParams.getString("refer_id");
                    PreferencesManager.setPreferenceByKey(getApplicationContext(), "refer_id", refer_id);
                    callDownloadApiTheFirstRun(refer_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // ----------------------------------------------------------------------------------------------------
            route();
        }, getIntent().getData(), this);
    }

    /**
     * Runs once Branch has answered (with the link's data or an error), so deepLinkVideoId is the
     * link's; routes to the next screen and always finishes the splash at the end.
     */
    private void route() {
        // After onDestroy (the splash left before Branch answered) the presenter is null: no routing.
        if (splashPresenter == null) return;
        /*
          Create the cache folder if it does not exist yet
         */
        FileCache fileCache = new FileCache(getApplicationContext());
        // Makes sure the cache folder exists before any next screen runs.
        fileCache.mkdir();
        SharedPreferences environmentPreferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        // Empty when no email login is stored; this value is passed to the verification screen.
        String email_login = environmentPreferences.getString("email_login", "");
        // When the stored account id is 0, the presenter asks AltazoManager to check it again.
        if (AltazoManager.getInstance().getAltazoAccountId() == 0L)
            splashPresenter.checkAltazoAccountId();
        // A user counts as signed in only with a status that is neither null nor NULL; everyone
        // else goes to the welcome screen.
        if (user != null && user.userInfoStatus != null
                && user.userInfoStatus != UserInfoStatus.NULL) {
            // Boolean.valueOf gives true only for the text "true" (in any case), so a missing
            // preference counts as not verified.
            if (!Boolean.valueOf(PreferencesManager.getPreferenceByKey(this, "user_is_verified"))) {
                Navigator.navigateToVerificationEmailActivity(this, email_login);
            } else {
                // A NOTFILLED status with both names empty sends the user to location setup first.
                if (user.userInfoStatus == UserInfoStatus.NOTFILLED
                        && TextUtils.isEmpty(user.first_name)
                        && TextUtils.isEmpty(user.last_name)) {
                    Navigator.navigateToLocationActivity(this, false);
                } else if (!TextUtils.isEmpty(deepLinkVideoId)) {
                    // -------------- Play the video from a shared deep link ----------
                    Navigator.openLiveStreamOrMain(deepLinkVideoId, this);
                } else {
                    if (splashPresenter != null) {
                        splashPresenter.updateInfoUser();
                    }
                    // Re-reads the stored user, so loginChat gets the database copy rather than
                    // the field.
                    UserDBEntity user = UserDBEntity.get();
                    splashPresenter.loginChat(user);
                    Intent intent = getIntent();
                    // The original intent is passed on so its extras reach the next screen.
                    Navigator.openMainOrSettingProfile(this, intent);
                    if (TextUtils.isEmpty(mResourceID)) {
                        mResourceID = intent.getStringExtra("RESOURCE_ID_KEY");
                    }
                    // When set, a copy of the intent with its extras also opens
                    // ResourceNotificationActivity on top of the main screen.
                    if (mResourceID != null) {
                        Intent i = new Intent(intent);
                        i.setClass(this, ResourceNotificationActivity.class);
                        startActivity(i);
                    }
                }
            }
        } else {
            Navigator.openWelcome(this);
        }
        // Every branch ends here, so the splash always closes once routing is done.
        finish();
    }

    private void checkUpdate() {
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.device = Build.MANUFACTURER;
        request.platform = "android";
        // The same fixed version is also the dialog's fallback in updateChecked.
        request.version = "3.7.0";

        // After onDestroy the presenter is null, so no check is made and the chain ends before
        // initialize.
        if (splashPresenter == null) return;
        splashPresenter.checkUpdate(request);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so that initialize and route read the newest link data and
        // extras.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        onLoanWhiteLabelFinished = null;
        // route, checkUpdate and onLoanWhiteLabelFinished test for null, so answers arriving after
        // destruction go no further.
        splashPresenter = null;
        super.onDestroy();
    }

    // show update dialog
    @Override
    public void updateChecked(String version, boolean alert, boolean required) {
        // Either flag shows the dialog, and start-up waits for the user's choice: ignore goes on
        // to initialize, close finishes the splash, and goToGooglePlay opens the store page. With
        // neither flag, Branch starts at once.
        if (alert || required) {
            Bundle args = new Bundle();
            // A null server version falls back to the version that checkUpdate sent.
            args.putString("current_version", version != null ? version : "3.7.0");
            args.putBoolean("alert_update", alert);
            args.putBoolean("required_update", required);
            args.putInt("blur_id", R.id.splash_background);
            DialogFactory.showUpdateDialog(getFragmentManager(), args, this);
        } else {
            initialize();
        }
    }

    @Override
    public void onErrorUpdateChecked() {
        // A failed check does not block start-up; Branch starts as if no update were needed.
        initialize();
    }

    @Override
    public void goToGooglePlay() {
        WebHelper.openUrlByExternalBrowser(this, "https://play.google.com/store/apps/details?id=com.skylab.ceo_money");
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void ignore() {
        initialize();
    }

    @Override
    public void isSuspended(SuspendedEvent event) {

    }

    // ------------------ Call api download for app share -------------------
    private void callDownloadApiTheFirstRun(String refer_id) {
        // is-run-first is set only after a successful call, so a failed call is retried on the
        // next launch that carries a refer_id. A missing refer_id or ServerAPI skips the call.
        boolean isFirstRun = PreferencesManager.getPreferenceBooleanByKey(this, "is-run-first");
        if (isFirstRun || TextUtils.isEmpty(refer_id) || serverAPI == null) return;

        DownloadAppRequest request = new DownloadAppRequest();
        request.refer_id = refer_id;
        serverAPI.downloadApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    PreferencesManager.setPreferenceBooleanByKey(this, "is-run-first", true);
                    Timber.i("CallApiDownloadAppSharing", refer_id);
                }, (throwable) -> {
                    // Errors are only logged; the flag stays unset.
                    Timber.i("ErrorCallApiDownloadAppSharing", throwable.getMessage());
                });
    }

    // CUSTOM METHOD - FOR WHITE LABEL PRODUCT
    private void onLoanWhiteLabelFinished(boolean loadingSuccess) {
        // On success it reloads the bucket settings, runs the update check (whose answer leads to
        // initialize) and logs the stored user into chat. On failure it skips the update check and
        // goes straight to Branch.
        if (loadingSuccess) {

            whiteLabelSettingPresenter.s3BucketWLSetting();
            checkUpdate();
            UserDBEntity user = UserDBEntity.get();
            if (user != null) {
                Timber.e("SplashActivity User for login ------->>>>>>>>>>>> " + user.getId() + "  " + user.first_name);
            }

            if (splashPresenter != null && user != null) {
                splashPresenter.loginChat(user);
            }
        } else {
            initialize();
        }
    }
}
