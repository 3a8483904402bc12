/*
 * Does the network work for ChangePasswordActivity through ServerAPI, running each request on the
 * io scheduler and delivering results on the Android main thread. changePassword shows loading and
 * sends the old and new password. On success it stores the encrypted new password in preferences
 * before telling the view. recoverPassword sends a recovery request for an email and reports
 * success or failure. Both capture the bound view once, when they are called.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserChangePasswordRequest;
import com.belredex.allysian.data.api.models.UserRecoveryPasswordRequest;
import com.belredex.allysian.ui.base.Presenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import ul.helpers.GeneralHelper;

class ChangePasswordPresenter extends Presenter<ChangePasswordView> {
    private ServerAPI serverAPI;

    ChangePasswordPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    void changePassword(String currentPassword, String newPassword) {

        // The view is captured at call time. If none is bound then, the request is still sent, but
        // no UI changes and the new password is not stored locally.
        ChangePasswordView view = view();
        if (view != null)
            view.showLoadingUI();
        // The error branch does not call hideLoadingUI; the view's showErrorLoadingUI hides the
        // spinner itself.
        subscriptions.add(serverAPI.changePassword(new UserChangePasswordRequest(currentPassword, newPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    if (view != null) {
                        // The password is saved before showSuccessfulUI runs because that method's
                        // dialog reads it back from the same preferences.
                        SharedPreferences.Editor editor = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit();
                        editor.putString("password_login", GeneralHelper.getInstance().encrypt(newPassword));
                        editor.apply();
                        view.hideLoadingUI();
                        view.showSuccessfulUI();
                    }
                }, e -> {
                    if (view != null)
                        view.showErrorLoadingUI(e);
                }));
    }
    public void recoverPassword(String email) {
        ChangePasswordView view = view();
        subscriptions.add(serverAPI.recoveryPassword(new UserRecoveryPasswordRequest(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null)
                        view.showSuccessfulPasswordReset();
                }, throwable -> {
                    if (view != null)
                        view.showErrorPasswordReset(throwable);
                }));
    }
}
