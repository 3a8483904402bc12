/*
 * Sends change-email and password-recovery requests through ServerAPI and reports the outcomes to
 * the bound ChangeEmailView. Each call does its network work on the io scheduler, delivers results
 * on the Android main thread and adds its Subscription to the base Presenter's subscriptions.
 */
package com.belredex.allysian.ui.setting.setting_email;

import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserChangeEmailRequest;
import com.belredex.allysian.data.api.models.UserRecoveryPasswordRequest;
import com.belredex.allysian.ui.base.Presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChangeEmailPresenter extends Presenter<ChangeEmailView> {

    private ServerAPI serverAPI;

    ChangeEmailPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    void changeEmail(String password, String email) {
        // Captured once per call; the callbacks test this reference, not whichever view is bound
        // when the response arrives.
        ChangeEmailView view = ChangeEmailPresenter.this.view();
        if (view != null) {
            view.showLoadingUI();
        }

         Subscription subscription = serverAPI.changeNewEmail(new UserChangeEmailRequest(password, email))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(responseModel -> {
                     if (view != null) {
                         // On "success" the spinner stays visible, and the activity hides it when
                         // verification returns. On "failed" the server's error_message is shown,
                         // or a generic message when it is empty. Any other status changes nothing
                         // on screen.
                         if ("success".equals(responseModel.getStatus())) {
                             view.openVerificationScreen(email);
                         } else if ("failed".equals(responseModel.getStatus())) {
                             if (!TextUtils.isEmpty(responseModel.getError_message())) {
                                 Toast.makeText(view.getContext(), responseModel.getError_message(), Toast.LENGTH_SHORT).show();
                             } else {
                                 Toast.makeText(view.getContext(), R.string.whoops_something_went_wrong, Toast.LENGTH_SHORT).show();
                             }
                         }
                     }
                 }, throwable -> {
                     // Errors from the request go to showErrorLoadingUI, which hides the spinner
                     // and shows a failure toast.
                     if (view != null) {
                         view.showErrorLoadingUI(throwable);
                     }
                 });

         subscriptions.add(subscription);
    }

    public void recoverPassword(String input) {
        // Recovery shows no loading indicator; the activity's dialogs report the outcome.
        ChangeEmailView view = view();

        Subscription subscription = serverAPI.recoveryPassword(new UserRecoveryPasswordRequest(input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showSuccessfulPasswordReset();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showErrorPasswordReset(throwable);
                    }
                });

        subscriptions.add(subscription);
    }
}
