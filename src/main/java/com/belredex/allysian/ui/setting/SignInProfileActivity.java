/*
 * Asks the user to re-enter the current password before the email can be changed. The typed text
 * is encrypted with GeneralHelper and compared with the stored "password_login" value; a match
 * opens the change-email screen. That screen's OK result, with the new email and password, is then
 * passed on through Navigator toward the settings screen.
 */
package com.belredex.allysian.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;

import ul.helpers.GeneralHelper;

public class SignInProfileActivity extends  BaseActivity{
    @BindView(R.id.edtPasswordForSignIn)
    AppCompatEditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email_alert_sign_in_profile);
    }

    @OnClick(R.id.tv_cancel_alert_sign_in)
    public void onClickCancel(){
        onBackPressed();
    }

    @OnClick(R.id.tv_ok_alert_sign_in)
    public void onClickOK(){
        // The comparison is between encrypted forms, so the stored value must have been encrypted
        // the same way; an empty field is encrypted too.
        String password = GeneralHelper.getInstance().encrypt(edtPassword.getText().toString());

        SharedPreferences mySharedPreferences = getSharedPreferences("ENVIRONMENT", Activity.MODE_PRIVATE);
        String passCurrent = mySharedPreferences.getString("password_login", null);

        // With no stored password neither branch matches and the tap does nothing; a mismatch
        // shows an error dialog.
        if(passCurrent != null && passCurrent.equals(password)) {
            Navigator.openChangeEmailActivity(this);
        } else if(passCurrent != null && !passCurrent.equals(password)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_enter_password_not_match_current_password));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same request code and extras as SettingActivity; only an OK result carrying
        // both extras is forwarded, and any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == SettingActivity.SETTING_OPEN_FROM_ACTIVITY && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey(SettingActivity.SETTING_EMAIL) && bundle.containsKey(SettingActivity.SETTING_PASSWORD)) {
                String email = bundle.getString(SettingActivity.SETTING_EMAIL);
                String pass = bundle.getString(SettingActivity.SETTING_PASSWORD);
                Navigator.openBackForMenuSetting(this,email,pass);
            }
        }
    }
}
