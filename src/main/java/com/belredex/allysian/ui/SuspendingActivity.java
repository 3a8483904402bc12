/*
 * Shows a dialog that cannot be cancelled, built by DialogHelper. Its button, and the back key,
 * call finishAffinity to close this activity together with those of the same affinity beneath it
 * in the task. start clears the task first, so this screen is the only one left.
 */
package com.belredex.allysian.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.utils.DialogHelper;

/**
 * Shown when the tenant is suspended: it replaces every other screen of the app with the
 * suspension notice, and its OK (or back) leaves the app.
 */
public class SuspendingActivity extends AppCompatActivity {

    static final String EXTRA_CLIENT_ADMIN = "client_admin";

    private AlertDialog dialog;

    public static void start(Context context, String clientAdmin) {
        Intent intent = new Intent(context, SuspendingActivity.class);
        intent.putExtra(EXTRA_CLIENT_ADMIN, clientAdmin);
        // CLEAR_TASK removes every activity already in the task. It only takes effect together
        // with NEW_TASK, which also lets a non-activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = DialogHelper.constructAlertDialogSuspended(this, (d, which) -> finishAffinity());
        // Without this, back or a tap outside would close the dialog and leave an empty screen.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so it does not outlive the activity
        // that owns it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
