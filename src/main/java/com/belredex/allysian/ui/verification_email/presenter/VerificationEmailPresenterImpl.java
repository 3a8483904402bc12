/*
 * Polls the server once a second to learn whether an email address has been verified, then routes
 * the user onward; it also resends or deletes the pending verification. bindView starts the
 * polling through checkVerifiedUser, which picks the endpoint from the type string, so setType has
 * to run before bindView or no polling starts. With the new-user type each tick sends the email
 * field as it stands at that moment. The subscription field holds the polling stream, and destroy,
 * deleteVerification and a verified reply each unsubscribe it. Server replies are observed on the
 * main thread, where they touch the view and show toasts.
 */
package com.belredex.allysian.ui.verification_email.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ResendEmailRequest;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.verification_email.IVerificationEmailView;
import com.belredex.allysian.ui.verification_email.VerificationType;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VerificationEmailPresenterImpl extends Presenter<IVerificationEmailView> implements IVerificationEmailPresenter {
    /**
     * Seconds before the first poll and between polls; Observable.interval waits one period before
     * its first tick, so the first check goes out one second after bindView.
     */
    private static final int REQUEST_INTERVAL = 1;
    private ServerAPI serverAPI;
    /**
     * Only the polling stream is stored here; the delete and resend requests are not kept, so
     * destroy does not cancel them.
     */
    private Subscription subscription;
    /**
     * Captured in bindView for the response callbacks, which use its Context for toasts,
     * preferences and navigation.
     */
    private IVerificationEmailView view;
    private String verificationType;
    private String email;

    @Inject
    public VerificationEmailPresenterImpl(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public void bindView(IVerificationEmailView view) {
        super.bindView(view);
        this.view = view;
        checkVerifiedUser();
    }


    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setType(String type) {
        this.verificationType = type;
    }

    @Override
    public void deleteVerification() {
        // Polling stops before the delete is sent, so a later verification reply cannot navigate
        // away after the user has dropped the request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        serverAPI.deleteVerifyRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteVerificationRequestModel -> {
                    // Only "success" and "failed" are acted on; any other status, including null,
                    // leaves the view untouched.
                    if ("success".equals(deleteVerificationRequestModel.getStatus())) {
                        view.deleteSuccess();
                    } else if ("failed".equals(deleteVerificationRequestModel.getStatus())) {
                        view.errorRequest();
                        // The server's own message is preferred; an empty or null one falls back
                        // to the generic string resource.
                        if (!TextUtils.isEmpty(deleteVerificationRequestModel.getError_message())) {
                            Toast.makeText(view.getContext(), deleteVerificationRequestModel.getError_message(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(view.getContext(), R.string.whoops_something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    view.errorRequest();
                    Toast.makeText(view.getContext(), R.string.whoops_something_went_wrong, Toast.LENGTH_SHORT).show();
                });
    }

    private void checkVerifiedUser() {
        // The type is compared with the enum's toString, so a null or unknown type matches neither
        // branch and leaves subscription null.
        if (VerificationType.CHANGE_EMAIL_EMAIL_VERIFICATION.toString().equals(verificationType)) {
            this.subscription = Observable.interval(REQUEST_INTERVAL, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        getVerifyChanageEmailState();
                    }, Throwable::printStackTrace);
        } else if (VerificationType.NEW_USER_EMAIL_VERIFICATION.toString().equals(verificationType)) {
            subscription = Observable.interval(REQUEST_INTERVAL, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        getVerifyEmailState();
                    }, Throwable::printStackTrace);
        }

    }


    private void getVerifyEmailState() {
        serverAPI.getVerifyEmail(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    Timber.d("<------- VerificationEmailPresenterImpl1 getVerifyEmailState ------> " + model.getStatus());
                    // Acting only while the polling subscription is live means a reply that
                    // arrives after polling was stopped, by destroy, a delete or an earlier
                    // verified reply, does not navigate again.
                    if (model.getData() != null && model.getData().isEmailVerified()
                            && subscription != null && !subscription.isUnsubscribed()) {
                        //Verify successs
                        PreferencesManager.setPreferenceByKey(view.getContext(), "user_is_verified", String.valueOf(true));
                        // The preference above stores the flag as the text "true" before the
                        // location screen opens.
                        Navigator.navigateToLocationActivity(view.getContext(), true);
                        if (subscription != null && !subscription.isUnsubscribed()) {
                            this.subscription.unsubscribe();
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void getVerifyChanageEmailState() {

        serverAPI.getChangeVerifyEmail().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailVerificationResponseModel -> {
                    Timber.d("<------- VerificationEmailPresenterImpl2 getVerifyChanageEmailState ------> " + emailVerificationResponseModel.getStatus());
                    // A verified reply goes to the view through setResultVerify and stops polling;
                    // an unverified or empty reply leaves the next tick to try again.
                    if (emailVerificationResponseModel.getData() != null
                            && emailVerificationResponseModel.getData().isEmailVerified()) {
                        view.setResultVerify();
                        if (subscription != null && !subscription.isUnsubscribed()) {
                            this.subscription.unsubscribe();
                        }
                    }
                }, Throwable::printStackTrace);
    }



    @Override
    public void resendEmail(String email) {
        // The new-user path sends the email passed in, not the email field; the change-email path
        // sends no address, and any other type does nothing.
        if (VerificationType.NEW_USER_EMAIL_VERIFICATION.toString().equals(verificationType)) {
            ResendEmailRequest resendEmailRequest = new ResendEmailRequest();
            resendEmailRequest.setEmail(email);
            serverAPI.resendEmail(resendEmailRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(verifyUserResponseModel -> {
                        if ("success".equals(verifyUserResponseModel.getStatus())) {
                            Toast.makeText(view.getContext(), "Email has been resend", Toast.LENGTH_SHORT).show();
                        } else if ("failed".equals(verifyUserResponseModel.getStatus())) {
                            Toast.makeText(view.getContext(), "Email resend ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        Toast.makeText(view.getContext(), "Email resend ERROR", Toast.LENGTH_SHORT).show();
                    });
        } else if (VerificationType.CHANGE_EMAIL_EMAIL_VERIFICATION.toString().equals(verificationType)) {
            serverAPI.resendChangedEmail().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(verifyUserResponseModel -> {
                        // Statuses other than "success" and "failed" show no toast, and in this
                        // path a failure with an empty message is also silent.
                        if ("success".equals(verifyUserResponseModel.getStatus())) {
                            Toast.makeText(view.getContext(), "Email has been resend", Toast.LENGTH_SHORT).show();
                        } else if ("failed".equals(verifyUserResponseModel.getStatus())) {
                            // Show Error
                            if (!TextUtils.isEmpty(verifyUserResponseModel.getErrorMessage())) {
                                Toast.makeText(view.getContext(), verifyUserResponseModel.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, throwable -> {
                        Toast.makeText(view.getContext(), "Email resend ERROR", Toast.LENGTH_SHORT).show();
                    });
        }
    }

}
