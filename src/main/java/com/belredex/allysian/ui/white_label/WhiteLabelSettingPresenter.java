/*
 * Loads white-label branding and feature settings for the tenant, keeps them as JSON in
 * preferences, and serves them to screens through many small getters. Two settings objects are
 * kept: a bundled default parsed from the assets file, and a server copy fetched together with the
 * user environment. getWLData prefers the server copy and falls back to the default, and each is
 * reloaded lazily from preferences while its field is null. callWhiteLabelUserEnv does the full
 * startup load, and updateWLSetting, wired up by listenSocketEvent, does a lighter refresh; both
 * pass the response through GetCredentials first so the user's admin roles are stored. Image
 * getters map each setting to a local file key derived from its asset name, and downloads fetch
 * absent files with OkHttp. Many methods refresh the shared mContext from the attached view, so
 * setmContext is how callers supply a context when no view is attached.
 */
package com.belredex.allysian.ui.white_label;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingUserEnvResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.data.repository.ExperiencesRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.SimpleCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.aws.AWSManager;

/**
 * Presenter bound to a View. view() yields null when no view is attached, and the network, file
 * and preference paths check for that before using a context.
 */
public class WhiteLabelSettingPresenter extends Presenter<WhiteLabelSettingPresenter.View>{

    /**
     * Taken from Dependencies at construction. callWhiteLabelUserEnv returns early when it is
     * null.
     */
    private ServerAPI serverAPI;
    private SocketManager socketManager;
    /**
     * Created lazily by getExperiencesRepository once a view supplies a context, then reused.
     */
    private ExperiencesRepository experiencesRepository;

    /**
     * Filled by the component inject call in the constructor, so it is set before either network
     * callback calls initApplozicChat.
     */
    @Inject
    protected IChatManager iChatManager;

    /**
     * Shared context used by every preference and file helper. It is overwritten whenever a method
     * finds an attached view and is kept after the view detaches, so later calls use the last
     * context seen or the one passed to setmContext.
     */
    private Context mContext = null;

    /**
     * Environment from the most recent successful settings response. It is null until the first
     * one arrives and is replaced on every refresh.
     */
    private UserEnv userEnv;
    /**
     * Parsed bundled defaults. Filled by loadWhiteLabelDefault, or lazily from the stored JSON the
     * first time getWLData needs a fallback.
     */
    private WhiteLabelSettingResponse whiteLabelSettingDefault;
    /**
     * In-memory server settings. Replaced on each successful response and otherwise read lazily
     * from the "white_label_setting_server" preference.
     */
    private WhiteLabelSettingResponse whiteLabelSettingServer;
    private Gson gson;
    private OkHttpClient client;
    /**
     * Written only by getActionsDashboardButtons. The index-based button methods read this field,
     * so that getter must run first or they return null and download nothing.
     */
    private List<WhiteLabelSettingResponse.ActionsDashboardButtons> actionsDashboardButtons;

    /**
     * Receives true only after the whole success handler of callWhiteLabelUserEnv has run. It
     * receives false when the request or the admin-role step fails.
     */
    public interface OnLoanWhiteLabelFinishedListener{
        void onLoanWhiteLabelFinished(boolean success);
    }
    /**
     * Receives uri.getPath() of the remote asset URI built in downloadImage, not the path of the
     * saved local file.
     */
    public interface OnDownloadImageCompleteListener{
        void onDownloadImageComplete(String path);
    }

    /**
     * showSuccessUi is called at the end of a successful full load.
     */
    public interface View extends MvpView{

        void showSuccessUi();
        void showSuccessUpdate();
    }

    /**
     * Injection runs first so iChatManager is ready. A single OkHttpClient is created per
     * presenter and shared by every image download it starts.
     */
    public WhiteLabelSettingPresenter() {
        SkylabApplication.getAppComponent().getWlComponent().inject(this);
        serverAPI = Dependencies.getServerAPI();
        socketManager = Dependencies.getSocketManager();
        gson = new Gson();
        client = new OkHttpClient();
    }

    public UserEnv getUserEnv() {
        return this.userEnv;
    }

    /**
     * Parses the bundled JSON into the default field and also stores the raw text under
     * "white_label_setting_default_2". That lets getWhiteLabelSettingDefault re-parse the same
     * defaults from preferences later without reading assets.
     */
    public void loadWhiteLabelDefault(Context context) {
        try {
            String result = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
            whiteLabelSettingDefault = gson.fromJson(result, WhiteLabelSettingResponse.class);
            FileUtils.setStringPreference(context, "white_label_setting_default_2",result);
        }catch (Exception e){
            String result = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
            whiteLabelSettingDefault = gson.fromJson(result, WhiteLabelSettingResponse.class);
            FileUtils.setStringPreference(context, "white_label_setting_default_2",result);
        }
    }

    /**
     * This is the full startup load. It fills the settings cache and then configures Altazo,
     * environment preferences, the CDN, chat, the saved experience, language and tags, in that
     * order, before telling the view. Nothing happens if no view is attached or there is no API.
     */
    public void callWhiteLabelUserEnv(final OnLoanWhiteLabelFinishedListener listener) {
        // The view is captured once here, and the success lambda later calls getContext on this
        // same instance.
        View view = view();
        if (view == null || serverAPI == null) {
            return;
        }
        // Defaults are reloaded before the request, so getWLData has a fallback even when the
        // request fails.
        loadWhiteLabelDefault(view.getContext());
        // The request is keyed by tenant name and the platform string "android". GetCredentials
        // runs between the response and the subscriber, so admin roles are saved before any
        // settings are applied. Work runs on the io scheduler and results are delivered on the
        // main thread.
        serverAPI.callSettingUserenvs(ProductFactory.getInstance(mContext).getTenantName(),"android")
                .flatMap(new GetCredentials())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // If the captured view has lost its context, the whole response is dropped:
                    // nothing is cached, the view is not called and the listener gets no callback.
                    if (view.getContext() == null) return;
                    // The raw wl_items JSON is cached before anything else, so
                    // getWhiteLabelSettingServer returns the same data after a restart. A null
                    // wl_items is written as the Gson text "null", which parses back to null, so
                    // getWLData then falls back to defaults.
                    FileUtils.setStringPreference(view.getContext(), "white_label_setting_server", gson.toJson(response.wl_items));
                    this.whiteLabelSettingServer = response.wl_items;
                    this.userEnv = response.user_env;

                    // Altazo is always initialised. Empty credentials are passed when either value
                    // is missing, so later Altazo calls see a configured but empty setup instead
                    // of none.
                    if (whiteLabelSettingServer != null && !TextUtils.isEmpty(whiteLabelSettingServer.altazo_app_private_token)
                            && !TextUtils.isEmpty(whiteLabelSettingServer.altazo_app_key)) {
                        AltazoManager.getInstance().initAltazo(whiteLabelSettingServer.altazo_app_key, whiteLabelSettingServer.altazo_app_private_token);
                    } else {
                        AltazoManager.getInstance().initAltazo("", "");
                        Timber.e(" ------------ > Failed setup Altazo SDK < ------------");
                    }

                    // The env id and default flag are written only when an id is present.
                    // Otherwise the values from an earlier run stay in preferences.
                    if (this.userEnv != null && this.userEnv.user_env_id != null) {
                        AppSharedPreferences.getInstance().putString(view.getContext(), AppSharedPreferences.PREF_KEY.ENV_ID, this.userEnv.user_env_id);
                        AppSharedPreferences.getInstance().putBoolean(view.getContext(), AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP, this.userEnv.is_default);

                        Log.e("CompanyId>>>>>", this.userEnv.company + "");
                        Log.e("DefaultPlanet>>>>>", this.userEnv.is_default + "");
                    }

                    // The CDN URL is set only when server settings exist, but the repository
                    // instance is installed into the application either way.
                    CDNRepository cdnRepository = CDNRepository.getInstance();
                    if (this.whiteLabelSettingServer != null)
                        cdnRepository.setCDNurl(this.whiteLabelSettingServer.technical_other_cdn_url);
                    SkylabApplication.setCdnRepository(cdnRepository);

                    // A null key is passed when there are no server settings, and initApplozicChat
                    // decides how to handle that.
                    iChatManager.initApplozicChat(whiteLabelSettingServer != null ? whiteLabelSettingServer.applozic_api_key : null);

                    // userEnv may be null here, and it is saved as the current experience anyway.
                    getExperiencesRepository().saveCurrentUserExperience(this.userEnv);

                    changeLanguage(view.getContext(), this.userEnv);

                    // syncTags only starts background requests, so showSuccessUi and the listener
                    // run without waiting for tag results.
                    syncTags();

                    view.showSuccessUi();
                    if (listener != null) listener.onLoanWhiteLabelFinished(true);
                }, error -> {
                    error.printStackTrace();
                    if (listener != null) listener.onLoanWhiteLabelFinished(false);
                    getExperiencesRepository().saveCurrentUserExperience(null);
                });
    }

    /**
     * Nothing happens when no user is stored locally. resetAllData runs before the three fetches
     * so the tags are rebuilt from scratch. The three subscriptions are independent and run on io
     * with no observeOn, so they finish in any order on background threads. A failure in one only
     * prints its stack trace and does not affect the others.
     */
    private void syncTags() {
        if (UserDBEntity.get() == null) return;
        String userId = UserDBEntity.get().user_id;
        TagsDataRepository repository = new TagsDataRepository(Dependencies.getServerAPI());
        repository.resetAllData();
        repository.getBehaviorTags(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(getListCountResponse -> {
                    if (getListCountResponse != null)
                        Timber.e("getBehaviorTags ----> " + getListCountResponse.count);
                }, Throwable::printStackTrace);
        repository.getIdentityTags(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(getListCountResponse -> {
                    if (getListCountResponse != null)
                        Timber.e("getIdentityTags ----> " + getListCountResponse.count);
                }, Throwable::printStackTrace);
        repository.getLocalTags(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(getListCountResponse -> {
                    if (getListCountResponse != null)
                        Timber.e("getLocalTags ----> " + getListCountResponse.count);
                }, Throwable::printStackTrace);
    }

    /**
     * Stores both the language code and its display title. When the environment or its language is
     * null, the previously stored language stays in effect.
     */
    public void changeLanguage(Context context, UserEnv userEnv) {
        if (userEnv == null || userEnv.language == null) {
            return;
        }
        FileUtils.setCurrentLanguageCode(context, userEnv.language.code);
        FileUtils.setCurrentLanguageName(context, userEnv.language.title);
    }

    /**
     * This is the lighter refresh run on socket events. It updates the settings cache, chat key,
     * environment, tags and saved experience, then broadcasts a WL update. Unlike
     * callWhiteLabelUserEnv, it does not reinitialise Altazo, the CDN or the language, and it does
     * not call the view.
     */
    public void updateWLSetting() {
        // Returns silently when no view is attached, which also covers socket events that arrive
        // while the screen is gone.
        View view = view();
        if (view == null) return;

        // mContext is set here and read again inside the lambda. If another method reassigns it
        // before the response arrives, the newer context is the one that gets written to.
        this.mContext = view.getContext();
        if (mContext != null) {
            serverAPI.callSettingUserenvs(ProductFactory.getInstance(mContext).getTenantName(), "android")
                    .flatMap(new GetCredentials())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The response is ignored when no context is available by the time it
                        // arrives.
                        if (mContext != null) {

                            // Uses the same cache key as the full load, so
                            // getWhiteLabelSettingServer sees whichever response arrived last.
                            FileUtils.setStringPreference(mContext, "white_label_setting_server", gson.toJson(response.wl_items));
                            whiteLabelSettingServer = response.wl_items;
                            String applozicKey = whiteLabelSettingServer != null ? whiteLabelSettingServer.applozic_api_key : null;
                            Timber.e(">>>>>>>>>>>> APPLOZIC KEY --- " + (applozicKey != null ? "set" : "missing"));
                            // update iChatManager
                            iChatManager.initApplozicChat(applozicKey);
                            // userEnv is replaced, but unlike the full load the ENV_ID and
                            // IS_DEFAULT_EXP preferences are not rewritten here.
                            userEnv = response.user_env;

                            syncTags();

                            getExperiencesRepository().saveCurrentUserExperience(userEnv);

                            // The broadcast is sent last, after the cache, chat key, tags and
                            // experience are updated, so receivers calling getWLData see the new
                            // settings.
                            Navigator.sendBroadUpdateWL(mContext);
                        }
                    }, throwable -> {
                        Timber.e("Throwable");

                    });
        }

    }
    /**
     * Returns null when no repository exists yet and no view is attached. Once created, it keeps
     * the context of the view that existed at creation time.
     */
    private ExperiencesRepository getExperiencesRepository() {
        View view = view();
        if (experiencesRepository == null && view != null) {
            experiencesRepository = new ExperiencesRepository(serverAPI,view.getContext());
        }
        return experiencesRepository;
    }


    /**
     * Returns the home feature activity title from getWLData. It is null when no settings exist or
     * the feature activity block is absent.
     */
    public String getTitleHomeWallTitle() {
        String title = null;
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse == null) return title;
        //home_screen_feature_activity
        if (whiteLabelSettingResponse.home_screen_feature_activity != null) {
            title = whiteLabelSettingResponse.home_screen_feature_activity.title;
        }
        return title;
    }

    /**
     * Builds the local file key: the asset name cut at its first dot, otherwise the plain title.
     * For example, "welcome.bg.png" gives "welcome". An asset name without a dot makes indexOf
     * return -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private String getTitleWelcomeBg2() {
        String title = null;
        WhiteLabelSettingResponse.OnboardingMobileScreenWelcomeBg2 onBoardingMobileScreenWelcomeBg2 = onBoardingMobileScreenWelcomeBg2();
        if (onBoardingMobileScreenWelcomeBg2 == null) return title;
        if (!TextUtils.isEmpty(onBoardingMobileScreenWelcomeBg2.asset_name)) {
            title = onBoardingMobileScreenWelcomeBg2.asset_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(onBoardingMobileScreenWelcomeBg2.title)) {
            title = onBoardingMobileScreenWelcomeBg2.title;
        }
        return title;
    }

    /**
     * Returns the welcome background block of getWLData, or null when there are no settings at
     * all.
     */
    private WhiteLabelSettingResponse.OnboardingMobileScreenWelcomeBg2 onBoardingMobileScreenWelcomeBg2() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg2;
        } else {
            return null;
        }
    }

    /**
     * Uses the same key rule as getTitleWelcomeBg2. The download and the lookup both call this
     * method, so they always agree on the file name.
     */
    private String getTitleLogoTopNav() {
        String title = null;
        WhiteLabelSettingResponse.BrandingMobileSpecificLogoTopNav brandingMobileSpecificLogoTopNav = onBrandingMobileSpecificLogoTopNav();
        if (brandingMobileSpecificLogoTopNav == null) return title;
        if (!TextUtils.isEmpty(brandingMobileSpecificLogoTopNav.asset_name)) {
            title = brandingMobileSpecificLogoTopNav.asset_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(brandingMobileSpecificLogoTopNav.title)) {
            title = brandingMobileSpecificLogoTopNav.title;
        }
        return title;
    }


    /**
     * Returns the top navigation logo block from getWLData. It is null when no settings exist or
     * the block is absent.
     */
    public WhiteLabelSettingResponse.BrandingMobileSpecificLogoTopNav onBrandingMobileSpecificLogoTopNav() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_mobile_specific_logo_top_nav;
        } else {
            return null;
        }
    }


    /**
     * Starts a download with a no-op listener. Nothing is fetched when the path, name or derived
     * key is empty, or when a readable image is already stored under that key.
     */
    public void downloadBrandingMobileSpecificLogoTopNav() {
        WhiteLabelSettingResponse.BrandingMobileSpecificLogoTopNav brandingMobileSpecificLogoTopNav = onBrandingMobileSpecificLogoTopNav();
        if (brandingMobileSpecificLogoTopNav != null)
            downloadImage(brandingMobileSpecificLogoTopNav.asset_path, brandingMobileSpecificLogoTopNav.asset_name, getTitleLogoTopNav());
    }

    /**
     * Returns null until a download has finished and the stored file decodes as an image. The key
     * is computed up to three times, once for each helper called.
     */
    public File getBrandingMobileSpecificLogoTopNav() {
        if (onBrandingMobileSpecificLogoTopNav() != null && isImageExist(getTitleLogoTopNav()))
            return getLocalImage(getTitleLogoTopNav());
        return null;
    }

    /**
     * Uses the same key rule as getTitleWelcomeBg2, applied to the dashboard buttons body asset.
     */
    private String getTitleButtonsBody() {
        String title = null;
        WhiteLabelSettingResponse.ActionsDashboardButtonsBody buttonsBody = actionsDashboardButtonsBody();
        if (buttonsBody == null) return title;
        if (!TextUtils.isEmpty(buttonsBody.asset_name)) {
            title = buttonsBody.asset_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(buttonsBody.title)) {
            title = buttonsBody.title;
        }
        return title;
    }

    /**
     * Returns the dashboard buttons body block from getWLData, or null.
     */
    private WhiteLabelSettingResponse.ActionsDashboardButtonsBody actionsDashboardButtonsBody() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_dashboard_buttons_body;
        } else {
            return null;
        }
    }

    /**
     * Package-private. It downloads the buttons body asset under the key from getTitleButtonsBody
     * and is skipped when the block is absent.
     */
    void downloadDashboardButtonsDaily() {
        WhiteLabelSettingResponse.ActionsDashboardButtonsBody buttonsBody = actionsDashboardButtonsBody();
        if (buttonsBody != null)
            downloadImage(buttonsBody.asset_path, buttonsBody.asset_name, getTitleButtonsBody());
    }


    /**
     * Returns the stored buttons body image, or null when the block is absent or no readable file
     * exists yet.
     */
    public File getDashboardButtonsDaily() {
        if (actionsDashboardButtonsBody() != null && isImageExist(getTitleButtonsBody()))
            return getLocalImage(getTitleButtonsBody());
        return null;

    }


    /**
     * Builds the key for an inactive main navigation icon from png_icon_name. For example,
     * "home.png" gives "home", while the active variant reads png_active_icon_name, so
     * "home_on.png" gives "home_on" and the two icons land in separate files.
     */
    private String getTitleNavigationList(WhiteLabelSettingResponse.MobileMainNavigation.Item item) {
        String title = null;
        if (item == null) return title;
        if (!TextUtils.isEmpty(item.png_icon_name)) {
            title = item.png_icon_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(item.title)) {
            title = item.title;
        }
        return title;
    }

    /**
     * Uses the same rule as getTitleNavigationList, but based on png_active_icon_name.
     */
    private String getTitleActiveNavigationList(WhiteLabelSettingResponse.MobileMainNavigation.Item item) {
        String title = null;
        if (item == null) return title;
        if (!TextUtils.isEmpty(item.png_active_icon_name)) {
            title = item.png_active_icon_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(item.title)) {
            title = item.title;
        }
        return title;
    }

    /**
     * Returns the main navigation block of getWLData, or null.
     */
    private WhiteLabelSettingResponse.MobileMainNavigation mobileMainNavigation() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.mobile_main_navigation;
        } else {
            return null;
        }
    }

    /**
     * Returns the loading screen image block of getWLData, or null when no settings exist.
     */
    private WhiteLabelSettingResponse.OnboardingMobileScreenLoadingScreenImage splashScreen() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.onboarding_mobile_screen_loading_screen_image;
        } else {
            return null;
        }
    }

    /**
     * Returns the raw block from getWLData. Callers read its fields themselves, and it is null
     * when no settings exist.
     */
    public WhiteLabelSettingResponse.DisableAbilityToChangeEmailAndPassword disableAbilityToChangeEmailAndPassword() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.disable_ability_to_change_email_and_password;
        } else {
            return null;
        }
    }

    /**
     * Never returns null; an absent block or item list gives an empty list. Only items whose value
     * equals "on" exactly are kept, so "ON" or "off" are dropped, and the server order is
     * preserved.
     */
    public List<WhiteLabelSettingResponse.MobileMainNavigation.Item> mainMobileNavigationList() {
        WhiteLabelSettingResponse.MobileMainNavigation mobileMainNavigation = mobileMainNavigation();
        List<WhiteLabelSettingResponse.MobileMainNavigation.Item> listItem = new ArrayList<>();
        if (mobileMainNavigation != null && mobileMainNavigation.items != null) {
            for (WhiteLabelSettingResponse.MobileMainNavigation.Item item : mobileMainNavigation.items) {
                if ("on".equals(item.value)) listItem.add(item);
            }
        }
        return listItem;
    }


    /**
     * Starts one download per enabled item with that item's inactive icon key. The listener may
     * run once per item, either at once for a stored image or later on an OkHttp thread. Items
     * with an empty path, name or key produce no call, so callers cannot count on one callback per
     * item.
     */
    public void downloadMainNavigation(OnDownloadImageCompleteListener downloadImageCompleteListener) {
        List<WhiteLabelSettingResponse.MobileMainNavigation.Item> mobileMainNavigationList = mainMobileNavigationList();
        if (mobileMainNavigationList != null)
            for (WhiteLabelSettingResponse.MobileMainNavigation.Item item : mobileMainNavigationList) {
                downloadImage(item.png_icon_path, item.png_icon_name, getTitleNavigationList(item), downloadImageCompleteListener);
            }
    }

    /**
     * The item's key field is used directly as the file name instead of a name derived from the
     * asset. The non-null wrapper listener keeps downloadImage from returning early when the
     * caller passes null, and it forwards the path only when a caller listener exists.
     */
    public void downloadSplashScreenImage(OnDownloadImageCompleteListener downloadImageCompleteListener) {
        WhiteLabelSettingResponse.OnboardingMobileScreenLoadingScreenImage onboardingMobileScreenLoadingScreenImage = splashScreen();
        if (onboardingMobileScreenLoadingScreenImage == null) return;
        downloadImage(onboardingMobileScreenLoadingScreenImage.asset_path, onboardingMobileScreenLoadingScreenImage.asset_name, onboardingMobileScreenLoadingScreenImage.key, new OnDownloadImageCompleteListener() {
            @Override
            public void onDownloadImageComplete(String path) {
                Timber.e("-------------------------->>>>>>> " + path);
                if (downloadImageCompleteListener != null)
                    downloadImageCompleteListener.onDownloadImageComplete(path);
            }
        });
    }

    /**
     * Same as downloadMainNavigation, but for the active icons, each saved under its active key.
     */
    public void downloadMainNavigationActive(OnDownloadImageCompleteListener downloadImageCompleteListener) {
        List<WhiteLabelSettingResponse.MobileMainNavigation.Item> list = mainMobileNavigationList();
        if (list != null)
            for (WhiteLabelSettingResponse.MobileMainNavigation.Item item : list) {
                downloadImage(item.png_active_icon_path, item.png_active_icon_name, getTitleActiveNavigationList(item), downloadImageCompleteListener);
            }
    }

    /**
     * Returns the downloaded inactive icon for the item, or null when it has not been stored as a
     * readable image.
     */
    public File getMainNavigation(WhiteLabelSettingResponse.MobileMainNavigation.Item item) {
        if (item != null && isImageExist(getTitleNavigationList(item)))
            return getLocalImage(getTitleNavigationList(item));
        return null;
    }

    /**
     * Builds a path string from the bundled whitelabel folder, the item's asset_path and its icon
     * name. It returns the File only when exists() reports true, otherwise null.
     */
    public File getMainNavigationDefault(WhiteLabelSettingResponse.MobileMainNavigation.Item item) {
        if (item != null) {
            File file = new File(String.format("file:///android_asset/whitelabel/%s%s", item.asset_path, item.png_icon_name));
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Returns the downloaded active icon for the item, or null when no readable file exists under
     * its active key.
     */
    public File getMainNavigationActive(WhiteLabelSettingResponse.MobileMainNavigation.Item item) {
        if (item != null && isImageExist(getTitleActiveNavigationList(item)))
            return getLocalImage(getTitleActiveNavigationList(item));
        return null;
    }

    /**
     * Same lookup as getMainNavigationDefault, but using png_active_icon_name.
     */
    public File getMainNavigationActiveDefault(WhiteLabelSettingResponse.MobileMainNavigation.Item item) {
        if (item != null) {
            File file = new File(String.format("file:///android_asset/whitelabel/%s%s", item.asset_path, item.png_active_icon_name));
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Uses the same key rule as getTitleNavigationList, applied to secondary navigation items.
     */
    private String getTitleSecondNavigationList(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        String title = null;
        if (item == null) return title;
        if (!TextUtils.isEmpty(item.png_icon_name)) {
            title = item.png_icon_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(item.title)) {
            title = item.title;
        }
        return title;
    }

    /**
     * Uses the active-icon key rule, applied to secondary navigation items.
     */
    private String getTitleSecondActiveNavigationList(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        String title = null;
        if (item == null) return title;
        if (!TextUtils.isEmpty(item.png_active_icon_name)) {
            title = item.png_active_icon_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(item.title)) {
            title = item.title;
        }
        return title;
    }

    /**
     * Returns the secondary navigation block of getWLData, or null.
     */
    private WhiteLabelSettingResponse.MobileSecondaryNavigation mobileSecondaryNavigation() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.mobile_secondary_navigation;
        } else {
            return null;
        }
    }

    /**
     * Applies the same "on" filter as mainMobileNavigationList and also never returns null.
     */
    public List<WhiteLabelSettingResponse.MobileSecondaryNavigation.Item> mainSecondaryNavigationList() {
        WhiteLabelSettingResponse.MobileSecondaryNavigation mobileSecondaryNavigation = mobileSecondaryNavigation();
        List<WhiteLabelSettingResponse.MobileSecondaryNavigation.Item> listItem = new ArrayList<>();
        if (mobileSecondaryNavigation != null && mobileSecondaryNavigation.items != null) {
            for (WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item : mobileSecondaryNavigation.items) {
                if ("on".equals(item.value)) listItem.add(item);
            }
        }
        return listItem;
    }

    /**
     * Looks up a stored inactive secondary icon. No download method for secondary icons appears
     * here, so this returns a file only if one was saved under the same key by other code.
     */
    public File getSecondMainNavigation(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        if (item != null && isImageExist(getTitleSecondNavigationList(item)))
            return getLocalImage(getTitleSecondNavigationList(item));
        return null;
    }

    /**
     * Active-icon counterpart of getSecondMainNavigation, with the same null result when no
     * readable file exists.
     */
    public File getSecondMainNavigationActive(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        if (item != null && isImageExist(getTitleSecondActiveNavigationList(item)))
            return getLocalImage(getTitleSecondActiveNavigationList(item));
        return null;
    }


    private String brandingColorsSmartTagsSelectedColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_colors_smart_tags_selected_color;
        } else {
            return null;
        }
    }

    /**
     * Colour settings are returned as the raw strings from getWLData, with no parsing or
     * validation. Each is null when no settings exist or the field is absent.
     */
    public String smartTagsSelectedColor() {
        return brandingColorsSmartTagsSelectedColor();
    }

    private String brandingColorsSmartTagsColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_colors_smart_tags_color;
        } else {
            return null;
        }
    }

    public String smartTagsColor() {
        return brandingColorsSmartTagsColor();
    }

    private String brandingColorsPrivateTagsColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_colors_private_tags_color;
        } else {
            return null;
        }
    }

    public String privateTagsColor() {
        return brandingColorsPrivateTagsColor();
    }

    private String brandingColorsPrivateTagsSelectedColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_colors_private_tags_selected_color;
        } else {
            return null;
        }
    }

    public String privateTagsSelectedColor() {
        return brandingColorsPrivateTagsSelectedColor();
    }

    private String getBrandingColorsLinkColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_colors_link_color;
        } else {
            return null;
        }
    }

    /**
     * Returns the branding link colour, the same value colorMain writes to its preference file.
     * The helper is resolved twice when the value is present.
     */
    public String PhotoDialogSelectedColor() {
        if (getBrandingColorsLinkColor() != null) {
            return getBrandingColorsLinkColor();
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardLayout actionsActionDashboardLayout() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_layout;
        } else {
            return null;
        }
    }

    /**
     * Layout, height, padding, ring and text values are returned as stored strings. Each getter is
     * null when the block or its value is absent.
     */
    public String getKindActionDashBoardLayout() {
        WhiteLabelSettingResponse.ActionsActionDashboardLayout actionsActionDashboardLayout = actionsActionDashboardLayout();
        if (actionsActionDashboardLayout != null && actionsActionDashboardLayout.value != null) {
            return actionsActionDashboardLayout.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardHeights actionsActionDashboardHeights() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_heights;
        } else {
            return null;
        }
    }

    public String getHeightActionsActionDashboard() {
        WhiteLabelSettingResponse.ActionsActionDashboardHeights actionsActionDashboardHeights = actionsActionDashboardHeights();
        if (actionsActionDashboardHeights != null && actionsActionDashboardHeights.value != null) {
            return actionsActionDashboardHeights.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonAlignment actionsActionDashboardButtonAlignment() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_alignment;
        } else {
            return null;
        }
    }

    /**
     * Calls the helper twice, so getWLData is resolved twice for a single read.
     */
    public String alignmentActionsActionDashboard() {
        if (actionsActionDashboardButtonAlignment() != null) {
            return actionsActionDashboardButtonAlignment().value;
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list from slots 1 to 8 in order, skipping null slots, so list indexes can
     * differ from slot numbers. For example, if only slots 1 and 3 are set, index 0 is slot 1 and
     * index 1 is slot 3. When there are no settings at all, the previous list is returned, or null
     * if none was ever built.
     */
    public List<WhiteLabelSettingResponse.ActionsDashboardButtons> getActionsDashboardButtons() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            actionsDashboardButtons = new ArrayList<>();
            if (whiteLabelSettingResponse.actions_dashboard_buttons_1 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_1);
            }
            if (whiteLabelSettingResponse.actions_dashboard_buttons_2 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_2);
            }

            if (whiteLabelSettingResponse.actions_dashboard_buttons_3 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_3);
            }

            if (whiteLabelSettingResponse.actions_dashboard_buttons_4 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_4);
            }

            if (whiteLabelSettingResponse.actions_dashboard_buttons_5 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_5);
            }

            if (whiteLabelSettingResponse.actions_dashboard_buttons_6 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_6);
            }
            if (whiteLabelSettingResponse.actions_dashboard_buttons_7 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_7);
            }

            if (whiteLabelSettingResponse.actions_dashboard_buttons_8 != null) {
                actionsDashboardButtons.add(whiteLabelSettingResponse.actions_dashboard_buttons_8);
            }
            return actionsDashboardButtons;
        } else {
            return actionsDashboardButtons;
        }
    }

    /**
     * Uses the same key rule as the other title helpers, applied to the button's png_icon_name. An
     * index at or past the size gives null, while a negative index makes get throw
     * IndexOutOfBoundsException.
     */
    private String getTitleDashboardButtons(int index) {
        String title = null;
        if (actionsDashboardButtons == null || actionsDashboardButtons.size() <= index) {
            return title;
        }
        WhiteLabelSettingResponse.ActionsDashboardButtons buttons = actionsDashboardButtons.get(index);
        if (buttons == null) return title;
        if (!TextUtils.isEmpty(buttons.png_icon_name)) {
            title = buttons.png_icon_name;
            title = title.substring(0, title.indexOf("."));
        } else if (!TextUtils.isEmpty(buttons.title)) {
            title = buttons.title;
        }
        return title;
    }

    /**
     * Returns the remote URI from AWSUtils only when both the icon path and name are non-empty;
     * otherwise it returns null.
     */
    public Uri getUriActionsDashboardButtons(int index) {
        if (actionsDashboardButtons == null || actionsDashboardButtons.size() <= index) {
            return null;
        }
        WhiteLabelSettingResponse.ActionsDashboardButtons buttons = actionsDashboardButtons.get(index);
        if (buttons != null && !TextUtils.isEmpty(buttons.png_icon_path) && !TextUtils.isEmpty(buttons.png_icon_name))
            return AWSUtils.getUri(buttons.png_icon_path, buttons.png_icon_name);
        return null;
    }

    /**
     * Downloads the button icon at the given index under its derived key. It does nothing when the
     * list has not been built or the index is past its end.
     */
    public void downloadActionsDashboardButtons(int index) {
        if (actionsDashboardButtons == null || actionsDashboardButtons.size() <= index) {
            return;
        }
        WhiteLabelSettingResponse.ActionsDashboardButtons buttons = actionsDashboardButtons.get(index);
        if (buttons != null)
            downloadImage(buttons.png_icon_path, buttons.png_icon_name, getTitleDashboardButtons(index));
    }

    /**
     * Returns the stored icon for the button at the index, or null when the list, the button or a
     * readable file is absent.
     */
    public File getLocalImageActionsDashboardButtons(int index) {
        if (actionsDashboardButtons == null || actionsDashboardButtons.size() <= index) {
            return null;
        }
        WhiteLabelSettingResponse.ActionsDashboardButtons buttons = actionsDashboardButtons.get(index);
        if (buttons == null) return null;
        if (isImageExist(getTitleDashboardButtons(index)))
            return getLocalImage(getTitleDashboardButtons(index));
        return null;
    }

    /**
     * Unlike the other title helpers, the fallback checks only for null. An empty title is
     * therefore returned as "", and downloadImage then skips the fetch.
     */
    private String getTitleBackgroundActionDashboard() {
        String title = null;
        WhiteLabelSettingResponse.ActionsActionDashboardBackground actionsActionDashboardBackground = actionsActionDashboardBackground();
        if (actionsActionDashboardBackground == null) return title;
        if (!TextUtils.isEmpty(actionsActionDashboardBackground.asset_name)) {
            title = actionsActionDashboardBackground.asset_name;
            title = title.substring(0, title.indexOf("."));
        } else if (actionsActionDashboardBackground.title != null) {
            title = actionsActionDashboardBackground.title;
        }
        return title;
    }

    /**
     * Returns the dashboard background block of getWLData, or null.
     */
    private WhiteLabelSettingResponse.ActionsActionDashboardBackground actionsActionDashboardBackground() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_background;
        } else {
            return null;
        }
    }

    /**
     * Downloads the dashboard background under the key from getTitleBackgroundActionDashboard,
     * using a no-op listener.
     */
    public void downloadActionsDashboardBackground() {
        WhiteLabelSettingResponse.ActionsActionDashboardBackground actionsActionDashboardBackground = actionsActionDashboardBackground();
        if (actionsActionDashboardBackground != null)
            downloadImage(actionsActionDashboardBackground.asset_path, actionsActionDashboardBackground.asset_name, getTitleBackgroundActionDashboard());
    }

    /**
     * Builds the remote URI only when both the asset path and name are non-empty, so callers can
     * load the image directly without a local copy.
     */
    public Uri getUriActionsDashboardBackground() {
        WhiteLabelSettingResponse.ActionsActionDashboardBackground actionsActionDashboardBackground = actionsActionDashboardBackground();
        if (actionsActionDashboardBackground != null && !TextUtils.isEmpty(actionsActionDashboardBackground.asset_path) && !TextUtils.isEmpty(actionsActionDashboardBackground.asset_name))
            return AWSUtils.getUri(actionsActionDashboardBackground.asset_path, actionsActionDashboardBackground.asset_name);
        return null;
    }

    /**
     * Returns the stored background image, or null before a readable download exists.
     */
    public File getActionsDashboardBackground() {
        if (actionsActionDashboardBackground() != null && isImageExist(getTitleBackgroundActionDashboard()))
            return getLocalImage(getTitleBackgroundActionDashboard());
        return null;
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonRowPadding actionsActionDashboardButtonRowPadding() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_row_padding;
        } else {
            return null;
        }
    }

    public String getPaddingActionDashboard() {
        WhiteLabelSettingResponse.ActionsActionDashboardButtonRowPadding actionsActionDashboardButtonRowPadding = actionsActionDashboardButtonRowPadding();
        if (actionsActionDashboardButtonRowPadding != null && actionsActionDashboardButtonRowPadding.value != null) {
            return actionsActionDashboardButtonRowPadding.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileIconColor actionsActionDashboardButtonMobileIconColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_mobile_icon_color;
        } else {
            return null;
        }
    }

    public String getIconColorActionDashBoard() {
        WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileIconColor actionsActionDashboardButtonMobileIconColor = actionsActionDashboardButtonMobileIconColor();
        if (actionsActionDashboardButtonMobileIconColor != null && actionsActionDashboardButtonMobileIconColor.value != null) {
            return actionsActionDashboardButtonMobileIconColor.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingColor actionsActionDashboardButtonMobileRingColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_mobile_ring_color;
        } else {
            return null;
        }
    }

    public String getRingColorActionDashBoard() {
        WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingColor actionsActionDashboardButtonMobileRingColor = actionsActionDashboardButtonMobileRingColor();
        if (actionsActionDashboardButtonMobileRingColor != null && actionsActionDashboardButtonMobileRingColor.value != null) {
            return actionsActionDashboardButtonMobileRingColor.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingEnabled actionsActionDashboardButtonMobileRingEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_mobile_ring_enabled;
        } else {
            return null;
        }
    }

    public String getEnableRingActionDashBoard() {
        WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingEnabled actionsActionDashboardButtonMobileRingEnabled = actionsActionDashboardButtonMobileRingEnabled();
        if (actionsActionDashboardButtonMobileRingEnabled != null && actionsActionDashboardButtonMobileRingEnabled.value != null) {
            return actionsActionDashboardButtonMobileRingEnabled.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingWidth actionsActionDashboardButtonMobileRingWidth() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_mobile_ring_width;
        } else {
            return null;
        }
    }

    public String getWidthRingActionDashBoard() {
        WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingWidth actionsActionDashboardButtonMobileRingWidth = actionsActionDashboardButtonMobileRingWidth();
        if (actionsActionDashboardButtonMobileRingWidth != null && actionsActionDashboardButtonMobileRingWidth.value != null) {
            return actionsActionDashboardButtonMobileRingWidth.value;
        } else {
            return null;
        }
    }

    private WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileTextColor actionsActionDashboardButtonMobileTextColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.actions_action_dashboard_button_mobile_text_color;
        } else {
            return null;
        }
    }


    public String getActionDashboardButtonMobileTextColor() {
        WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileTextColor actionsActionDashboardButtonMobileTextColor = actionsActionDashboardButtonMobileTextColor();
        if (actionsActionDashboardButtonMobileTextColor != null && actionsActionDashboardButtonMobileTextColor.value != null) {
            return actionsActionDashboardButtonMobileTextColor.value;
        } else {
            return null;
        }
    }

    /**
     * Returns the support email address from getWLData, or null.
     */
    private String supportEmail() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.support_email;
        } else {
            return null;
        }
    }

    public String getSupportEmail() {
        return supportEmail();
    }

    /**
     * Returns the support email subject from getWLData, or null.
     */
    private String supportEmailSubject() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.support_email_subject;
        } else {
            return null;
        }
    }

    public String getSupportEmailSubject() {
        return supportEmailSubject();
    }

    /**
     * A null result leaves the field null, so the preference is read and parsed again on the next
     * call. Once the field is non-null it stays until a network callback replaces it.
     */
    private WhiteLabelSettingResponse getDataWhiteLabelSettingServer() {
        if (whiteLabelSettingServer == null) {
            whiteLabelSettingServer = getWhiteLabelSettingServer();
        }
        return whiteLabelSettingServer;
    }

    /**
     * Same lazy rule as getDataWhiteLabelSettingServer, applied to the bundled defaults.
     */
    private WhiteLabelSettingResponse getDataWhiteLabelSettingDefault() {
        if (whiteLabelSettingDefault == null) {
            whiteLabelSettingDefault = getWhiteLabelSettingDefault();
        }
        return whiteLabelSettingDefault;
    }

    /**
     * Parses the cached server JSON. Any exception during the read or parse yields null, which
     * makes getWLData fall back to defaults. It also refreshes mContext from the view when one is
     * attached.
     */
    private WhiteLabelSettingResponse getWhiteLabelSettingServer() {
        View view = view();
        if (view != null) {
            this.mContext = view.getContext();
        }
        if (mContext != null) {
            try {
                String result = FileUtils.getStringPreference(mContext, "white_label_setting_server");
                return gson.fromJson(result, WhiteLabelSettingResponse.class);
            } catch (Exception e) {
                return null;
            }
        } else return null;
    }


    /**
     * Reads the JSON stored by loadWhiteLabelDefault, so it has nothing to parse until that method
     * has run at least once. Exceptions yield null.
     */
    public WhiteLabelSettingResponse getWhiteLabelSettingDefault() {
        View view = view();
        if (view != null) {
            this.mContext = view.getContext();
        }
        if (mContext != null) {
            try {
                String result = FileUtils.getStringPreference(mContext, "white_label_setting_default_2");
                return gson.fromJson(result, WhiteLabelSettingResponse.class);
            } catch (Exception e) {

                return null;
            }
        } else return null;
    }


    /**
     * Supplies the context used when no view is attached. It is overwritten the next time any
     * method finds an attached view.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the raw item colour block for the main navigation, or null when there are no
     * settings.
     */
    public WhiteLabelSettingResponse.MobileMainNavigationItemColor getMobileMainNavigationItemColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.mobile_main_navigation_item_color;
        } else {
            return null;
        }
    }

    /**
     * Returns the active-state counterpart of getMobileMainNavigationItemColor.
     */
    public WhiteLabelSettingResponse.MobileMainNavigationItemColor getMobileMainNavigationItemColorActive() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.mobile_main_navigation_item_color_active;
        } else {
            return null;
        }
    }


    /**
     * Returns the bottom bar background value, which uses the same colour block type as the item
     * colours.
     */
    public WhiteLabelSettingResponse.MobileMainNavigationItemColor getMobileMainNavigationBackgroundColor() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.mobile_main_navigation_bottom_bar_bg_color;
        } else {
            return null;
        }
    }

    /**
     * Returns the home widget type string as stored, or null.
     */
    public String getHomeScreenFeatureWidgetType() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.home_screen_feature_widget_type;
        } else {
            return null;
        }
    }

    /**
     * Returns the raw permission block. Callers inspect its contents themselves, and it is null
     * when there are no settings.
     */
    public WhiteLabelSettingResponse.HaveAbilityToAddContacts getHaveAbilityToAddContacts() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.have_ability_to_add_contacts;
        } else {
            return null;
        }
    }

    public WhiteLabelSettingResponse.HaveAbilityToStartChat getHaveAbilityToStartChat() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.have_ability_to_start_chat;
        } else {
            return null;
        }
    }

    /**
     * Passes a no-op listener because the four-argument overload returns immediately when the
     * listener is null.
     */
    private void downloadImage(String path, String assetName, String title) {
        downloadImage(path, assetName, title, new OnDownloadImageCompleteListener() {
            @Override
            public void onDownloadImageComplete(String path) {

            }
        });
    }

    /**
     * The file is stored under title, so the key must match the one the lookup getters derive. If
     * a readable image already exists, the listener is called at once on the caller's thread.
     * Otherwise an asynchronous request is made and the listener runs later on an OkHttp thread.
     */
    private void downloadImage(String path, String assetName, String title, OnDownloadImageCompleteListener downloadImageCompleteListener) {
        if (downloadImageCompleteListener == null) return;
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(assetName) || TextUtils.isEmpty(title))
            return;
        View view = view();
        if (view != null) {
            mContext = view.getContext();
        }
        // The URI is built before the branch because both paths report its path to the listener.
        Uri uri = AWSUtils.getUri(path, assetName);

        // The splash screen image is always downloaded again, even if a local copy exists
        if (isImageExist(title) && !"onboarding_mobile_screen_loading_screen_image".equals(title)) {
            downloadImageCompleteListener.onDownloadImageComplete(uri.getPath());
        } else {
            // enqueue does not block. The response callback saves the body stream under title and
            // then reports the path. If no context exists by then, nothing is saved and the
            // listener is never called.
            Request request = new Request.Builder().url(uri.toString()).build();
            client.newCall(request).enqueue(new SimpleCallBack() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    super.onResponse(call, response);
                    if (mContext != null) {
                        FileUtils.saveImageFile(mContext, response.body().byteStream(), title);
                        downloadImageCompleteListener.onDownloadImageComplete(uri.getPath());
                    }
                }
            });
        }
    }

    /**
     * Returns the branding link colour used by colorMain, or null.
     */
    private String getColorMainResponse() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null)
            return whiteLabelSettingResponse.branding_colors_link_color;
        else return null;
    }

    /**
     * Needs an attached view or a prior setmContext, because mContext is used without a null
     * check. A non-null colour is saved under "color_value" in the private "ColorWLPreferences"
     * file with apply, which writes in the background, and is then returned. A null colour leaves
     * the stored value untouched and returns null.
     */
    @SuppressWarnings("all")
    public String colorMain() {
        View view = view();
        if (view != null) {
            mContext = view.getContext();
        }
        SharedPreferences preferences = mContext.getSharedPreferences("ColorWLPreferences", Context.MODE_PRIVATE);
        String result = getColorMainResponse();
        if (result != null && result != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("color_value", result);
            editor.apply();
            return result;
        }
        return null;
    }

    private WhiteLabelSettingResponse.DefaultLanguage getDefaultLanguage() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.default_language;
        } else {
            return null;
        }
    }

    /**
     * Returns the default language string, or null when the block or its value is absent.
     */
    public String defaultLanguage() {
        WhiteLabelSettingResponse.DefaultLanguage defaultLanguage = getDefaultLanguage();
        if (defaultLanguage != null && defaultLanguage.language != null) {
            return defaultLanguage.language;
        } else {
            return null;
        }
    }

    /**
     * These technical getters feed only s3BucketWLSetting, and each returns null when no settings
     * exist.
     */
    private String getTechnicalOtherS3BucketName() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.technical_other_s3_bucket_name;
        } else return null;
    }

    private String technicalOtherS3BucketName() {
        return getTechnicalOtherS3BucketName();
    }

    private String getTechnicalOtherCognitoPoolId() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.technical_other_cognito_pool_id;
        } else return null;
    }

    private String technicalOtherCognitoPoolId() {
        return getTechnicalOtherCognitoPoolId();
    }

    private String getTechnicalOtherAwsAccountId() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.technical_other_aws_account_id;
        } else return null;
    }

    private String technicalOtherAwsAccountId() {
        return getTechnicalOtherAwsAccountId();
    }

    private String getTechnicalOtherCognitoRoleAuth() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.technical_other_cognito_role_auth;
        } else return null;
    }

    private String technicalOtherCognitoRoleAuth() {
        return getTechnicalOtherCognitoRoleAuth();
    }

    private String getTechnicalOtherCognitoRoleUnauth() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.technical_other_cognito_role_unauth;
        } else return null;
    }

    private String technicalOtherCognitoRoleUnauth() {
        return getTechnicalOtherCognitoRoleUnauth();
    }


    /**
     * Only the image header is decoded and no bitmap is allocated. BitmapFactory sets outWidth and
     * outHeight to -1 when it cannot decode the file, so a truncated or non-image file counts as
     * absent and the next download call fetches it again.
     */
    private boolean isImageExist(String name) {
        boolean isImageFile = false;
        File file = getLocalData(name);
        if (file != null && file.exists()) {
            // Decode only the bounds to check that the file is a readable image
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            if (options.outWidth != -1 && options.outHeight != -1) {
                isImageFile = true;
            } else {
                isImageFile = false;
            }
        }
        return isImageFile;
    }

    /**
     * Decodes the header again through isImageExist before returning the file, so it yields null
     * for an unreadable file even if the file exists.
     */
    private File getLocalImage(String title) {
        if (isImageExist(title))
            return getLocalData(title);
        return null;
    }

    /**
     * Resolves the file for title through FileUtils. It returns null when no context is known or
     * the file does not exist.
     */
    private File getLocalData(String title) {
        View view = view();
        if (view != null) {
            mContext = view.getContext();
        }
        if (mContext != null) {
            File file = FileUtils.getLocalImageFilePath(mContext, title);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Does nothing unless all five values are non-empty. The AWS manager is initialised first, and
     * Dependencies.configAWS runs after it, only when a view supplies a context.
     */
    @Deprecated
    public void s3BucketWLSetting() {
        String technicalOtherS3BucketName = technicalOtherS3BucketName();
        String technicalOtherCognitoPoolId = technicalOtherCognitoPoolId();
        String technicalOtherAwsAccountId = technicalOtherAwsAccountId();
        String technicalOtherCognitoRoleAuth = technicalOtherCognitoRoleAuth();
        String technicalOtherCognitoRoleUnauth = technicalOtherCognitoRoleUnauth();
        if (TextUtils.isEmpty(technicalOtherS3BucketName) ||
                TextUtils.isEmpty(technicalOtherCognitoPoolId) ||
                TextUtils.isEmpty(technicalOtherAwsAccountId) ||
                TextUtils.isEmpty(technicalOtherCognitoRoleAuth) ||
                TextUtils.isEmpty(technicalOtherCognitoRoleUnauth))
            return;
        AWSManager.getInstance().init(technicalOtherAwsAccountId, technicalOtherCognitoPoolId, technicalOtherCognitoRoleAuth, technicalOtherCognitoRoleUnauth, technicalOtherS3BucketName);
        View view = view();
        if (view != null)
            Dependencies.configAWS(view.getContext());
    }

    /**
     * The choice is made per whole object, not per field. When a server copy exists, a field
     * absent from it reads as null even if the bundled default has that field.
     */
    public WhiteLabelSettingResponse getWLData() {
        WhiteLabelSettingResponse whiteLabelSettingServer = getDataWhiteLabelSettingServer();
        return whiteLabelSettingServer == null ? getDataWhiteLabelSettingDefault() : whiteLabelSettingServer;
    }

    /**
     * Each socket callback runs updateWLSetting, which does nothing while no view is attached.
     */
    public void listenSocketEvent() {
        socketManager.connect(this::updateWLSetting);
    }

    /**
     * Step placed in the flatMap of both settings requests. It saves the current user's admin
     * roles and then passes the original settings response downstream unchanged.
     */
    private class GetCredentials implements Func1<WhiteLabelSettingUserEnvResponse, Observable<WhiteLabelSettingUserEnvResponse>> {
        @Override
        public Observable<WhiteLabelSettingUserEnvResponse> call(WhiteLabelSettingUserEnvResponse whiteLabelSettingUserEnvResponse) {
            UserDBEntity userDB = UserDBEntity.get();
            // When there is no environment or no stored user, the response is emitted as is, so
            // settings still load for a signed-out user.
            if (whiteLabelSettingUserEnvResponse.user_env == null || userDB == null) {
                return Observable.create(subscriber -> {
                    subscriber.onNext(whiteLabelSettingUserEnvResponse);
                    subscriber.onCompleted();
                });
            }
            // If getAdminRole fails, the whole chain errors and the caller's error handler runs,
            // so the settings from this response are not cached.
            return serverAPI.getAdminRole(userDB.user_id
                    , whiteLabelSettingUserEnvResponse.user_env.user_env_id)
                    .map(r -> {
                        // The roles are written to the user entity and saved before the settings
                        // response continues to the subscriber.
                        userDB.admin_planet = r.admin_planet;
                        userDB.admin_world = r.admin_world;
                        userDB.save();
                        return whiteLabelSettingUserEnvResponse;
                    });
        }
    }

    /**
     * Returns the constant false, so any calling feature gated on it stays disabled.
     */
    public boolean callingFeatureEnabled() {
        return false;
    }
}
