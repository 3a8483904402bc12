/*
 * Serves the splash screen's data and its network calls. Building it, which happens when onCreate
 * injects it, at once asks the server whether the tenant is suspended and, when an email login is
 * stored, whether that email is verified; the answer is stored for route. The activity then calls
 * bindView and drives the rest: checkUpdate reports back through SplashView, updateInfoUser
 * refreshes the stored user and broadcasts, removeBadgeCount resets the server badge, and
 * getSplashScreenImage loads a stored splash image. Answers are handled on the main thread.
 */
package com.belredex.allysian.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.event_bus.socket.SuspendedEvent;
import com.belredex.allysian.ui.SuspendingActivity;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.CheckedUpdateDialog;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SplashPresenter extends Presenter<SplashPresenter.SplashView> {
    private IChatManager chatManager;
    private ServerAPI serverAPI;
    private Context context;

    @Inject
    public SplashPresenter(IChatManager chatManager, Context context) {
        this.chatManager = chatManager;
        this.context = context;
        // Fetched before the two requests below, which both use it.
        serverAPI = Dependencies.getServerAPI();
        getSuspendedStatus();
        getVerifyEmailState();
    }

    private void getSuspendedStatus() {
        String tenantName = ProductFactory.getInstance(context).getTenantName();
        serverAPI.getSuspendedStatus(tenantName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suspend -> {
                    // A suspended tenant opens SuspendingActivity with the client admin value.
                    // Otherwise nothing happens, and errors are only printed.
                    if (suspend.getIs_suspended()) {
                        SuspendingActivity.start(context, suspend.getClient_admin());
                    }
                }, Throwable::printStackTrace);
    }

    private void getVerifyEmailState() {
        SharedPreferences environmentPreferences = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        String email_login = environmentPreferences.getString("email_login", "");

        // Without a stored email login nothing is asked, and user_is_verified keeps whatever value
        // it had before.
        if (!TextUtils.isEmpty(email_login)) {

            serverAPI.getVerifyEmail(email_login)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((verifyStatus) -> {
                        Timber.d("<-------SPLASH PRESENTER1 verifyEmailState ------>  " + verifyStatus.getData().isEmailVerified());
                        // Stored as the boolean's text, which route parses back with
                        // Boolean.valueOf.
                        PreferencesManager.setPreferenceByKey(context, "user_is_verified", String.valueOf(verifyStatus.getData().isEmailVerified()));
                    }, Throwable::printStackTrace);
        }
    }

    void checkUpdate(CheckUpdateRequest data) {
        Subscription subscription = serverAPI.checkDeviceUpdate(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkUpdateResponse -> {
                    // A null view() drops the answer, so nothing further happens for it.
                    SplashView view = view();
                    if (view != null)
                        view.updateChecked(checkUpdateResponse.current, checkUpdateResponse.alert, checkUpdateResponse.required);
                }, throwable -> {
                    SplashView view = view();
                    if (view != null)
                        view.onErrorUpdateChecked();
                });

        subscriptions.add(subscription);
    }

    void updateInfoUser() {
        Subscription subscription = serverAPI.getUser(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The answer is parsed into the stored login data, then a broadcast with the
                    // update.info.user action is sent. Sending it through the view needs the view
                    // to be a Context, as SplashActivity is.
                    DataMapper.parseLoginAndSignUp(user);
                    Intent intent = new Intent();
                    intent.setAction("com.belredex.allysian.update.info.user");
                    SplashView view = view();
                    if (view != null)
                        ((Context) view).sendBroadcast(intent);
                }, Throwable::printStackTrace);

        subscriptions.add(subscription);
    }

    void removeBadgeCount() {
        // Skipped when no auth record or access token is stored; the result is ignored.
        if (Auth.get() == null || TextUtils.isEmpty(Auth.get().access_token)) return;
        Subscription subscription = serverAPI.resetBadgeCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
        subscriptions.add(subscription);
    }


    public void loginChat(UserDBEntity currenUserDBEntity) {
        chatManager.performLogin(currenUserDBEntity);
    }

    public void checkAltazoAccountId() {
        AltazoManager.getInstance().checkAltazoId();
    }

    /**
     * Returns null unless the named file exists and passes the bounds-only check in isImageExist;
     * only then is it fully decoded.
     */
    public Bitmap getSplashScreenImage() {
        Bitmap splashBitmap = null;
        File pathSplashLocal = getLocalImage("onboarding_mobile_screen_loading_screen_image");
        if (pathSplashLocal != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            splashBitmap = BitmapFactory.decodeFile(pathSplashLocal.getPath(), options);
        }
        return splashBitmap;
    }


    private File getLocalImage(String name) {
        if (isImageExist(name)) { //local file is existed.
            return getLocalData(name);
        }
        return null;
    }

    private boolean isImageExist(String name) {
        File file = getLocalData(name);
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            /*checking is image file*/
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // With inJustDecodeBounds only the size is read; outWidth and outHeight are -1 when
            // the file cannot be decoded as an image.
            return options.outWidth != -1 && options.outHeight != -1;
        }
        return false;
    }

    private File getLocalData(String name) {
        // Without a context there is no path to check; a path whose file does not exist also gives
        // null.
        if (context != null) {
            File f = FileUtils.getLocalImageFilePath(context, name);
            return f.exists() ? f : null;
        }
        return null;
    }

    /**
     * Callbacks from the presenter's update check. It also extends the update dialog's listener
     * interface, so one view serves both.
     */
    interface SplashView extends CheckedUpdateDialog.UpdateDialogListener {
        void updateChecked(String version, boolean alert, boolean required);

        void onErrorUpdateChecked();

        void isSuspended(SuspendedEvent suspended);
    }

}
