/*
 * Shows a read-only debug screen with two text blocks. The first holds the endpoint stored in
 * preferences. The second holds a fixed block of default endpoint and build details, followed by
 * the device's manufacturer and model. Everything is computed once in onCreate, so a changed
 * stored endpoint appears only after the screen is recreated.
 */
package com.belredex.allysian.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

public class DebugInfoActivity extends AppCompatActivity {

    @BindView(R.id.endpoint_tv)
    AppCompatTextView tvEndpoint;
    @BindView(R.id.app_tv)
    AppCompatTextView tvApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_info);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates; before this both text fields are null.
        ButterKnife.bind(this);

        final String baseURL = PreferencesManager.getBaseURL(this);
        // A null and an empty stored URL both give the fallback message, since TextUtils.isEmpty
        // treats them alike.
        tvEndpoint.setText(TextUtils.isEmpty(baseURL) ? "Custom endpoint not selected"
                : "Current endpoint:\n" + baseURL);

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        StringBuilder appInfo = new StringBuilder();
        appInfo.append("Default endpoint:\n");
        appInfo.append(" http://multitenant-api.staging.example");
        appInfo.append("\n\n");
        // build type, flavor, application id, version name and version code
        appInfo.append("release\ntenantapp\ncom.example.tenantapp\n3.7.0\n230");
        // Manufacturer and model come last, each on its own line after the version code.
        appInfo.append("\n"+manufacturer+"\n"+model);
        tvApp.setText(appInfo.toString());
    }
}
