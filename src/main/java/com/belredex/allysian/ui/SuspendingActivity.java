package com.belredex.allysian.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.R;

/**
 * Shown when the tenant is suspended: it replaces every other screen of the app, names the
 * client admin to contact, and leaves the app on back.
 */
public class SuspendingActivity extends AppCompatActivity {

    private static final String EXTRA_CLIENT_ADMIN = "client_admin";

    public static void start(Context context, String clientAdmin) {
        Intent intent = new Intent(context, SuspendingActivity.class);
        intent.putExtra(EXTRA_CLIENT_ADMIN, clientAdmin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspending);
        String clientAdmin = getIntent().getStringExtra(EXTRA_CLIENT_ADMIN);
        TextView message = findViewById(R.id.txt_suspended_message);
        if (!TextUtils.isEmpty(clientAdmin)) {
            message.setText(getString(R.string.message_suspended_contact, clientAdmin));
        }
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
