/*
 * Confirmation screen for sending a password-recovery email to the address saved under
 * "email_login". onCreate reads that address once, shows it inside a message built from two string
 * resources, and binds a RecoverPasswordPresenter. OK asks the presenter to send the request, and
 * Cancel just goes back. Either result shows a toast and then closes the screen.
 */
package com.belredex.allysian.ui.setting.setting_recover;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class RecoverPasswordActivity extends BaseActivity implements RecoverPasswordView {

    @BindView(R.id.tv_change_email_show_alert_recover_content)
    TextView tvContent;

    private RecoverPasswordPresenter presenter;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email_alert_recover);

        presenter = new RecoverPasswordPresenter();
        presenter.bindView(this);

        // If no email is saved this is null. Java string concatenation then shows it as "null" in
        // the message, and the same null is passed to the recovery request.
        email = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getString("email_login", null);
        tvContent.setText(getResources().getString(R.string.change_email_show_alert_recover_content_01)
                + " " + email + " "
                + getResources().getString(R.string.change_email_show_alert_recover_content_02));
    }

    @OnClick(R.id.tv_recover_cancel)
    public void onClickCancel() {
        onBackPressed();
    }

    @OnClick(R.id.tv_recover_ok)
    public void onClickOK() {
        presenter.recoverPassword(email);
    }

    @Override
    public void showSuccessfulPasswordReset() {
        Toast.makeText(this, R.string.toast_email_sent_successful, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void showErrorPasswordReset(Throwable e) {
        Toast.makeText(this, R.string.toast_email_sent_unsuccessful, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }
}
