/*
 * Drives the login screen by sending the entered credentials, saving the returned auth record,
 * fetching the user and the app configuration, and then choosing the next screen. The data flows
 * in a chain. callLogin requests getUser, which leads to getConfigurationAndOpenNextStep, which
 * either shows the logged-in content or calls checkVerifiedEmail to choose between the
 * sign-up-complete and verification screens. Each network call subscribes on the io scheduler,
 * delivers on the main thread, and is added to the inherited subscriptions. The "ENVIRONMENT"
 * shared preferences hold shared state: the login success path writes email_login there, and
 * checkVerifiedEmail reads it back. Other entry points fetch a server list, request password
 * recovery and load the white-label login screen.
 */
package com.belredex.allysian.presentation.auth.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.RetrofitException;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.api.models.UserRecoveryPasswordRequest;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.enums.user.UserVerifiedStatus;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.services.TokenRefreshManager;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.GeneralHelper;

@ActivityScope
public class LoginPresenter extends Presenter<LoginPresenter.View> {

    /**
     * Starts as the app-wide API instance; setServerEnvironment replaces it so that later calls go
     * to the new base URL.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private IChatManager chatManager;
    private GetLoginScreen getLoginScreen;

    @Inject
    public LoginPresenter(GetLoginScreen getLoginScreen, IChatManager chatManager) {
        this.chatManager = chatManager;
        this.getLoginScreen = getLoginScreen;
    }

    /**
     * Rebuilds the shared API for the given URL and then re-reads it, because the field would
     * otherwise keep pointing at the old instance; requests already subscribed keep the instance
     * they started with.
     */
    public void setServerEnvironment(Application application, String url) {
        Dependencies.rebuildServerAPIWithUrl(application, url);
        serverAPI = Dependencies.getServerAPI();
    }

    /**
     * The email and password are sent with a Basic client header and the device time zone. On
     * success, the auth record is replaced, the user is fetched, and control passes to
     * getConfigurationAndOpenNextStep; failures become an invalid-login message or a generic error
     * UI.
     */
    public void callLogin(String email, String password, final Context context) {
        View view = view();
        // save email & password to reuse in next session
        if (view != null) {
            // Encryption failures are only printed, so the login request still goes out even if
            // the credentials could not be stored.
            try {
                PreferencesManager.setPreferenceByKey(view.getContext(), "UN", GeneralHelper.getInstance().encrypt(email));
                PreferencesManager.setPreferenceByKey(view.getContext(), "UNPS", GeneralHelper.getInstance().encrypt(password));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Client id and secret are joined with a colon and Base64-encoded for an HTTP Basic
        // header; NO_WRAP keeps the encoder from appending a line break, which would not belong in
        // a header value.
        String credentials = Constants.kClientId + ":" + Constants.kClientSecret;

        String basicAuth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        // The time zone ID, such as "Europe/Paris", is sent with both the login request and the
        // follow-up getUser request.
        String timeZoneId = Calendar.getInstance().getTimeZone().getID();

        if (view != null)
            view.showLoadingLoginUi();

        subscriptions.add(serverAPI.callLogin(basicAuth, email, password, true, "password", timeZoneId, ProductFactory.getInstance(context.getApplicationContext()).getTenantName())
                .flatMap(auth -> {
                    // Any stored Auth is deleted before the new one is saved, so the new login
                    // replaces the previous record rather than sitting next to it.
                    Auth entity = Auth.get();
                    if (entity != null) {
                        entity.delete();
                    }
                    TokenRefreshManager.getInstance(context).setTokenUpdateTime();
                    auth.save();
                    // The user is requested only after the new auth record has been saved, inside
                    // the same io-thread chain.
                    return serverAPI.getUser(timeZoneId);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    AltazoManager.getInstance().sendAnalytics("Login", "", "");

                    DataMapper.parseLoginAndSignUp(entity);
                    // The current view is checked again here because the result arrives
                    // asynchronously and the view may have detached in the meantime.
                    if (view() != null) {
                        AltazoManager.getInstance().checkAltazoId();
                        // The configuration request only subscribes here; its result comes in a
                        // later main-thread callback, so the email_login written below is already
                        // stored when checkVerifiedEmail reads it.
                        getConfigurationAndOpenNextStep(entity);

                        if (view != null) {
                            SharedPreferences pref = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = pref.edit();
                            edit.putString("email_login", email);
                            edit.putString("password_login", GeneralHelper.getInstance().encrypt(password));
                            edit.apply();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // An unknown-host failure with a message is shown as an invalid login, and it
                    // still goes through the error-body parsing below.
                    if (throwable.getCause() instanceof UnknownHostException && !TextUtils.isEmpty(throwable.getMessage()))
                        view.showInvalidLogin(throwable.getMessage());

                    try {
                        // A throwable that is not a RetrofitException fails the cast, and a body
                        // that cannot be parsed throws; both fall into the catch and show the
                        // generic error UI. A parsed "wrong_password" error maps to a localized
                        // text, and any other parsed error shows the server's error_description.
                        LoginErrorResponse errorResponse = ((RetrofitException) throwable).getErrorBodyAs(LoginErrorResponse.class);
                        if (view != null)
                            view.showInvalidLogin("wrong_password".equals(errorResponse.error) ? view.getContext().getString(R.string.message_password_not_match) : errorResponse.error_description);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null)
                            view.showErrorLoginUi(throwable);
                    }
                }));
    }

    /**
     * Fetches the server list for a secret code. A parsed error body shows its error as an invalid
     * code; any other failure shows the generic error UI.
     */
    void getServerList(String secretCode) {
        View view = view();

        if (view != null)
            view.showLoadingLoginUi();

        subscriptions.add(serverAPI.getServerList(secretCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null)
                        view.showServerList(response);
                }, e -> {
                    try {
                        ServerListErrorResponse errorResponse = ((RetrofitException) e).getErrorBodyAs(ServerListErrorResponse.class);
                        if (view != null)
                            view.showInvalidSecretCode(errorResponse.error);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (view != null)
                            view.showErrorLoginUi(e);
                    }
                }));
    }

    /**
     * When the configuration and its value are present, stores the authors flag and chat URL in
     * "ENVIRONMENT". The next step is chosen even when the configuration is missing. A user with
     * both first and last name shows the content UI; if either is null or empty, TextUtils.isEmpty
     * sends the flow to the email-verification check.
     */
    private void getConfigurationAndOpenNextStep(UserDBEntity entity) {
        View view = view();
        subscriptions.add(serverAPI.getConfigurations().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configObject -> {
                    if (configObject != null && configObject.value != null && view != null) {
                        SharedPreferences pref = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        edit.putBoolean("IS_SHOW_AUTHOR", configObject.value.isShowAuthors());
                        edit.putString("PRE_CHAT_URL", configObject.value.CHAT_SERVER_URL);
                        edit.apply();
                    }
                    if (view != null) {
                        if (!TextUtils.isEmpty(entity.first_name) && !TextUtils.isEmpty(entity.last_name)) {
                            view.showContentLoginUi(entity);
                        } else {
                            checkVerifiedEmail();
                        }
                    }

                }, e -> {
                    Timber.d(e, "Cannot get configurations");
                    if (view != null)
                        view.showErrorLoginUi(e);
                }));
    }

    /**
     * Reads the email saved at login, defaulting to an empty string when none is stored. Only a
     * verified email with status CONFIRMED leads to the sign-up-complete step. Every other
     * combination opens verification for the email the server returned.
     */
    private void checkVerifiedEmail() {
        View view = view();
        if (view == null) return;
        SharedPreferences pref = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        String email = pref.getString("email_login", "");

        subscriptions.add(serverAPI.getVerifyEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getData().isEmailVerified() && UserVerifiedStatus.CONFIRMED.toString().equals(response.getData().getUserStatus())) {
                        view.navigateToSignUpCompleteStep();
                    } else {
                        view.navigateToVerificationScreen(response.getData().getEmail());
                    }
                }, e -> {
                    e.printStackTrace();
                    view.showErrorLoginUi(e);
                }));
    }

    /**
     * Returns without a request when no view is attached, since the tenant name is read through
     * the view's context.
     */
    void recoverPassword(String email) {
        View view = view();
        if (view == null) {
            return;
        }
        subscriptions.add(serverAPI.recoveryPassword(ProductFactory.getInstance(view.getContext()).getTenantName(), new UserRecoveryPasswordRequest(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.showSentMailSuccessful();
                }, error -> {
                    view.showErrorSentMail();
                }));
    }

    /**
     * Results are delivered to GetLoginScreenSubscriber, which renders them only while a view is
     * attached.
     */
    void loadWLLoginScreen() {
        getLoginScreen.execute(new GetLoginScreenSubscriber());
    }

    public void loginChat(UserDBEntity user) {
        // A null user is ignored, so no chat login is attempted.
        if (user != null) {
            chatManager.performLogin(user);
        }
    }

    /**
     * Errors are only passed on to DefaultSubscriber, so a failed load leaves the view unchanged.
     */
    private class GetLoginScreenSubscriber extends DefaultSubscriber<LoginScreenModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(LoginScreenModel model) {
            super.onNext(model);
            LoginPresenter.View loginView = view();
            if (loginView != null) {
                loginView.renderWL(model);
            }
        }

    }

    /**
     * Callbacks the presenter uses to drive the login screen's loading, content, error and
     * navigation states.
     */
    public interface View extends MvpView {

        void showServerList(ArrayList<ServerEnv> servers);

        void showInvalidSecretCode(String error);

        void showInvalidLogin(String error);

        void showLoadingLoginUi();

        void showContentLoginUi(UserDBEntity userEntity);

        void showErrorLoginUi(Throwable error);

        void showSentMailSuccessful();

        void showErrorSentMail();

        void renderWL(LoginScreenModel model);

        void navigateToSignUpCompleteStep();

        void navigateToVerificationScreen(String email);
    }
}
