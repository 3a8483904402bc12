/*
 * Presenter behind the sign-up screen. executeSignUpScreen runs the injected use case and passes
 * each screen result to the bound view's setupWhiteLabel. callSignUp stores the credentials, posts
 * the sign-up request, replaces any stored Auth with the returned one and loads the user. On
 * success, getConfiguration fetches configurations, writes them to the ENVIRONMENT preferences and
 * opens the email verification screen. Request subscriptions are added to the base class's
 * subscriptions whenever that collection exists.
 */
package com.belredex.allysian.presentation.auth.signup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.services.TokenRefreshManager;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import java.util.Calendar;
import java.util.TimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.GeneralHelper;

class SignUpPresenter extends Presenter<SignUpPresenter.View> {

    private GetSignUpScreen getSignUpScreen;
    /**
     * Taken from Dependencies in the constructor, not passed in.
     */
    private ServerAPI serverAPI;

    SignUpPresenter(GetSignUpScreen getSignUpScreen) {
        serverAPI = Dependencies.getServerAPI();
        this.getSignUpScreen = getSignUpScreen;
    }

    void callSignUp(String email, String password, Context context) {
        // The view is read once here, and the asynchronous callbacks below use this captured
        // reference rather than calling view() again.
        View view = view();
        if (view != null) {
            // If encryption fails, the stack trace is printed and sign-up still goes ahead.
            try {
                PreferencesManager.setPreferenceByKey(view.getContext(), "UN", GeneralHelper.getInstance().encrypt(email));
                PreferencesManager.setPreferenceByKey(view.getContext(), "UNPS", GeneralHelper.getInstance().encrypt(password));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // HTTP Basic credentials: client id and secret joined by a colon, then Base64-encoded with
        // NO_WRAP so no line break ends up in the header.
        final String tokenAuthorization = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // The device's time zone ID, such as "Europe/Paris", is sent with both the sign-up and the
        // user request.
        final String zoneId = tz.getID();
        if (view != null) {
            view.showLoadingSignUpUi();
        }

        final String tenantName = ProductFactory.getInstance(context.getApplicationContext()).getTenantName();
        Subscription subscription = serverAPI.callSignUp(tokenAuthorization, email, password, "password", zoneId, true, tenantName)
                .flatMap(auth -> {
                    // Deleting any previous Auth before saving the new one leaves one stored Auth.
                    // The token refresh time is reset before getUser runs.
                    Auth tempAuth = Auth.get();
                    if (tempAuth != null) tempAuth.delete();
                    TokenRefreshManager.getInstance(context).setTokenUpdateTime();
                    auth.save();
                    return serverAPI.getUser(zoneId);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDBEntity -> {
                    DataMapper.parseLoginAndSignUp(userDBEntity);
                    if (view != null) {
                        // Next to verification email screen
                        getConfiguration(view);
                        // These writes land before getConfiguration delivers its result, because
                        // that result arrives later on the main thread. So the email it reads back
                        // is the one stored here.
                        SharedPreferences mPrefs = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putString("email_login", email);
                        editor.putString("password_login", GeneralHelper.getInstance().encrypt(password));
                        editor.apply();
                        // Only the dialog is hidden here; navigation waits for the configuration
                        // request.
                        view.hideLoadingSignUpUi();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showErrorSignUpUi(throwable);
                    }
                });
        // When subscriptions is null, the request still runs but is not tracked.
        if (subscriptions != null) subscriptions.add(subscription);
    }

    private void getConfiguration(View view) {
        // If either is null, nothing is requested and the verification screen never opens.
        if (subscriptions == null || serverAPI == null) return;
        subscriptions.add(serverAPI.getConfigurations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configurationsResponse -> {
                    if (view != null) {
                        // Preferences are updated only when a configuration value arrived, but
                        // navigation happens either way.
                        if (configurationsResponse != null && configurationsResponse.value != null) {
                            SharedPreferences mPrefs = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPrefs.edit();
                            editor.putBoolean("IS_SHOW_AUTHOR", configurationsResponse.value.isShowAuthors());
                            editor.putString("PRE_CHAT_URL", configurationsResponse.value.CHAT_SERVER_URL);
                            editor.apply();
                        }
                        // Falls back to an empty string if no email was stored.
                        String email = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE)
                                .getString("email_login", "");
                        Navigator.navigateToVerificationEmailActivity(view.getContext(), email);
                        view.showContentSignUpUi();
                    }
                }, throwable -> {
                    // A configuration failure is logged and reported to the view like a sign-up
                    // error.
                    Timber.d(throwable, "Cannot get configurations");
                    if (view != null) {
                        view.showErrorSignUpUi(throwable);
                    }
                }));
    }

    void executeSignUpScreen() {
        getSignUpScreen.execute(new GetSignUpScreenSubscriber());
    }

    private class GetSignUpScreenSubscriber extends DefaultSubscriber<SignUpScreen> {

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onNext(SignUpScreen signUpScreen) {
            // Unlike callSignUp, this looks up view() when the result arrives, so a view unbound
            // by then gets nothing.
            super.onNext(signUpScreen);
            View view = view();
            if (view != null) {
                view.setupWhiteLabel(signUpScreen);
            }
        }
    }

    // MvpView interface
    public interface View extends MvpView {
        void showLoadingSignUpUi();

        void hideLoadingSignUpUi();

        void showErrorSignUpUi(Throwable throwable);

        void showContentSignUpUi();

        /**
         * Called with each screen result that GetSignUpScreenSubscriber receives.
         */
        void setupWhiteLabel(SignUpScreen signUpScreen);
    }
}
