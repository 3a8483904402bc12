/*
 * Sends password-recovery requests for RecoverPasswordActivity and can also share the app's saved
 * logcat files by email. recoverPassword runs the request on the io scheduler, returns to the main
 * thread and reports the outcome to the view captured when it was called. sendLogcatMail builds
 * content URIs for the last-session and previous-session log files under the app's external files
 * directory. It then opens a chooser for an email send with them attached.
 */
package com.belredex.allysian.ui.setting.setting_recover;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserRecoveryPasswordRequest;
import com.belredex.allysian.ui.base.Presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecoverPasswordPresenter extends Presenter<RecoverPasswordView> {

    private ServerAPI serverAPI ;

    public RecoverPasswordPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    public void recoverPassword(String email) {
        RecoverPasswordView view = view();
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

    public void sendLogcatMail() {
        RecoverPasswordView view = view();
        // Everything below needs a Context from the view, so with no bound view nothing is sent.
        if (view == null) {
            return;
        }
        Date now = Calendar.getInstance().getTime();

        String androidLogPathLast = new File(view.getContext().getExternalFilesDir(null), "logcat_last_session.txt").toString();
        String androidLogPathPrevious = new File(view.getContext().getExternalFilesDir(null), "logcat_previous_session.txt").toString();

        File androidLogFileLast = new File(view.getContext().getExternalFilesDir(null), "logcat_last_session.txt");

        // FileProvider turns the file paths into content URIs that the receiving mail app can
        // read; the authority must match a provider the app declares, or getUriForFile throws.
        Uri androidLogUriLast = FileProvider.getUriForFile(view.getContext(), "com.skylab.ceo_money.provider",
                new File(androidLogPathLast));

        Uri androidLogUriPrevious = FileProvider.getUriForFile(view.getContext(), "com.skylab.ceo_money.provider",
                new File(androidLogPathPrevious));


        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("vnd.android.cursor.dir/email");
        String[] to = {"development@company.example"};
        ArrayList<Uri> emailAttachments = new ArrayList<>();
        // The last-session log always goes first in the list; the previous-session log is appended
        // only when its file exists.
        emailAttachments.add(androidLogUriLast);


        // If the last-session file is missing or unreadable, the method ends without opening
        // anything.
        if (androidLogFileLast.exists() && androidLogFileLast.canRead()) {
            if (new File(androidLogPathPrevious).exists()) {
                emailAttachments.add(androidLogUriPrevious);
            }

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, emailAttachments);
            shareIntent.putExtra(Intent.EXTRA_EMAIL, to);
            // The subject is the app name followed by the current moment in Date.toString() form.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, view().getContext().getString(R.string.app_name) + " " + now);

            view.getContext().startActivity(Intent.createChooser(shareIntent, "Send email..."));
        }
    }
}
