/*
 * Shows a tag-selection screen after login and sends the chosen tags to the server before moving
 * on. onCreate places a WhoAreYouFragment in the layout and binds an UpdateTagAfterLoginPresenter.
 * The apply button passes the fragment's tag and group ids to the presenter, which calls back
 * onUpdateFinish; that method clears the stored user's required_fill_tag flag and opens the next
 * screen. logOut is a separate path: it calls the server, then wipes preferences and the user
 * tables and opens the welcome screen.
 */
package com.belredex.allysian.presentation.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.LogOutRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouFragment;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateTagAfterLoginActivity extends BaseActivity implements UpdateTagAfterLoginPresenter.View {

    private UpdateTagAfterLoginPresenter updateTagAfterLoginPresenter;

    /**
     * Created on first use in showProgressDialog and reused for later messages.
     */
    private ProgressDialog progressDialog;

    /**
     * Set in onCreate; the apply and back handlers both ask it whether the required groups are
     * set, so they rely on onCreate having run.
     */
    private WhoAreYouFragment whoAreYouFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_update_tag_after_login);

        // The fragment starts with an empty list of tags; the boolean flags are passed to
        // WhoAreYouFragment as they stand.
        whoAreYouFragment = WhoAreYouFragment.newInstance(new ArrayList<>(), true, false, false,
                true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, whoAreYouFragment);
        // The back key never pops this entry, because onBackPressed below does not call super.
        transaction.addToBackStack(null);
        transaction.commit();

        updateTagAfterLoginPresenter = new UpdateTagAfterLoginPresenter();
        updateTagAfterLoginPresenter.bindView(this);
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so a bad
        // colour value fails here during onCreate.
        if (whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.colorMain() != null) {
            String color = whiteLabelSettingPresenter.colorMain();
            ImageView iv_arrow_back = findViewById(R.id.iv_arrow_back);
            AppCompatTextView tvApplySelectedTag = findViewById(R.id.tvApplySelectedTag);
            if (color != null) {
                iv_arrow_back.setColorFilter(Color.parseColor(color));
                tvApplySelectedTag.setTextColor(Color.parseColor(color));
            }

        }
    }

    @OnClick(R.id.tvApplySelectedTag)
    public void onClickApplyButton() {
        // If the fragment reports the required groups are not set, the click does nothing and no
        // request is sent.
        if (whoAreYouFragment.isRequiredGroupsSet()) {
            updateTagAfterLoginPresenter.assignSelfTagging(whoAreYouFragment.getTagIds(),
                    whoAreYouFragment.getListGroupId());
        }
    }


    /**
     * isSuccess is not read, so after a success or a failure the flag is cleared, the main or
     * profile-setting screen opens and this activity finishes.
     */
    @Override
    public void onUpdateFinish(boolean isSuccess) {
        if (whiteLabelSettingPresenter != null) {
            whiteLabelSettingPresenter.updateWLSetting();
        }
        UserDBEntity userDBEntity = UserDBEntity.get();
        // Saving false marks the tag step as done for the stored user.
        userDBEntity.required_fill_tag = false;
        userDBEntity.save();
        Navigator.openMainOrSettingProfile(this,new Intent());
        finish();
    }


    @Override
    public void showContentUi(List<Tags> tagsList) {
    }

    @OnClick(R.id.iv_arrow_back)
    public void onClickBackButton() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without super, back only closes the screen once the required groups are set; otherwise
        // the press is ignored.
        if (whoAreYouFragment.isRequiredGroupsSet()) finish();
    }

    public void logOut() {

        // These keys are removed before the request, so they stay removed even if the logout call
        // fails.
        FileUtils.deleteKeyPreference(this, "is_allowed_sync_contact");
        FileUtils.deleteKeyPreference(this, "planet_logged");

        final String waitText = getString(R.string.message_wait_log_out);
        showProgressDialog(waitText);

        // A missing token falls back to an empty string and is still sent, along with the stored
        // OneSignal player id.
        SharedPreferences prefs = this.getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
        String deviceToken = prefs.getString("deviceToken", "");
        String playerId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID);
        LogOutRequest logOutRequest = new LogOutRequest(deviceToken, playerId);

        Dependencies.getServerAPI().logOut(logOutRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Order on success: disconnect the socket, wipe local data, hide the dialog,
                    // open the welcome screen, then finish.
                    Dependencies.getSocketManager().disconnect();
                    clearAllData();
                    dismissProgressDialog();
                    Navigator.openWelcome(this);
                    finish();
                }, throwable -> {
                    dismissProgressDialog();
                    // A 401 shows an authorization dialog, other HTTP codes only hide the progress
                    // dialog, and non-HTTP errors show the connection error.
                    if (throwable instanceof HttpException) {
                        final int code = ((HttpException) throwable).code();
                        if (code == 401) {
                            DialogFactory.showSimpleDialog(this, "", "Authorizathion");
                        }
                    } else {
                        DialogFactory.showSimpleDialog(this, "", getString(R.string.errors_connection));
                    }
                });
    }


    private void clearAllData() {

        // Clears the whole NOTIFICATION_PRE file, including the deviceToken that logOut read.
        Branch.getInstance(getApplicationContext()).logout();
        SharedPreferences.Editor editor = this.getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();

        clearAllTables();
    }


    private void clearAllTables() {
        final SQLiteDatabase sqLiteDatabase = ActiveAndroid.getDatabase();
        final List<String> tableNames = new ArrayList<>();

        // Column 1 of sqlite_master is the table name. Names are collected and the cursor is
        // closed before any DELETE runs.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            final String tableName = cursor.getString(1);
            // The Android locale table and SQLite's AUTOINCREMENT bookkeeping table are skipped.
            // Because of that, AUTOINCREMENT counters continue after the wipe.
            if (!tableName.equals("android_metadata") &&
                    !tableName.equals("sqlite_sequence")) {
                tableNames.add(tableName);
            }
            cursor.moveToNext();
        }
        cursor.close();

        for (final String tableName : tableNames) {
            // DELETE removes rows but keeps each table's schema, so the database can be used again
            // at once.
            sqLiteDatabase.execSQL("DELETE FROM " + tableName);
        }
    }

    /**
     * The single dialog cannot be cancelled by the user; any dialog already showing is dismissed
     * first and then reshown with the new message.
     */
    void showProgressDialog(String message) {
        dismissProgressDialog();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void dismissProgressDialog() {
        if (null != progressDialog) {
            try {
                // Exceptions from dismiss are swallowed, for example when the dialog's window is
                // no longer attached.
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
