/*
 * Screen where a signed-in user changes their password or asks for a password-recovery email,
 * acting as the view half of a presenter pair. The three text fields are first checked locally in
 * isValid. That includes a match against the encrypted password stored under "password_login" in
 * the "ENVIRONMENT" preferences. Only then does ChangePasswordPresenter send the request. The
 * presenter calls the show and hide methods here on the main thread, and on success it has already
 * saved the new encrypted password, which showSuccessfulUI reads back before returning to the
 * settings menu. The forgot-password link opens a dialog whose confirm button goes through the
 * same presenter's recovery call.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;

import ul.helpers.GeneralHelper;
import ul.helpers.Validations;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.edt_change_password_current_password)
    AppCompatEditText edtCurrentPassword;
    @BindView(R.id.edt_change_password_new_password)
    AppCompatEditText edtNewPassword;
    @BindView(R.id.edt_change_password_confirm_new_password)
    AppCompatEditText edtConfirmNewPassword;
    @BindView(R.id.txtDone)
    TextView txtDone;
    @BindView(R.id.txtCancel)
    TextView txtCancel;

    /**
     * Created and bound to this view in onCreate; the click handlers, the keyboard listener and
     * the recovery dialog all call into it.
     */
    private ChangePasswordPresenter presenter;
    /**
     * Encrypted form of the saved password, reread from preferences on each changePassword call
     * and then checked by isValid; null when nothing is stored, in which case the current-password
     * match is skipped.
     */
    private String password_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        presenter = new ChangePasswordPresenter();
        // Binding before any request is sent lets the presenter's view() return this activity, so
        // its callbacks can reach the UI.
        presenter.bindView(this);
        setupEventKeyBoard();
        setColorFilterWhiteLabel(new TextView[]{txtDone, txtCancel});
    }

    private void setupEventKeyBoard() {
        // Only the confirm field submits from the keyboard, so Done or Enter there acts like
        // tapping txtDone.
        edtConfirmNewPassword.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter sends both a key-down and a key-up event, and accepting only
            // ACTION_DOWN keeps one press from submitting twice. The event is null for plain IME
            // actions, hence the null check.
            boolean enterPressed = event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;

            if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                changePassword();
                // Returning true consumes the action so the keyboard does not also apply its
                // default handling.
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.txtDone)
    void changePassword() {
        String currentPassword = edtCurrentPassword.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        String confirmNewPassword = edtConfirmNewPassword.getText().toString();
        // The stored password is reread here rather than cached at startup because isValid
        // compares against the field, and a successful change on this screen replaces the stored
        // value.
        SharedPreferences sharedPreferences = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        password_login = sharedPreferences.getString("password_login",null);
        // On any failed check isValid has already shown its own error dialog, so nothing more
        // happens here.
        if (isValid(currentPassword, newPassword, confirmNewPassword)) {
            presenter.changePassword(currentPassword, newPassword);
        }
    }

    @OnClick(R.id.txtCancel)
    public void cancel() {
        onBackPressed();
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPassword() {
        // The dialog is prefilled with the saved login email, which may be null. Cancelling does
        // nothing, and confirming sends whatever email the dialog hands back.
        DialogFactory.createRecoverPassworDialog(this,getSharedPreferences("ENVIRONMENT",Context.MODE_PRIVATE).getString("email_login",null),new ListenerForgotPassword() {
            @Override
            public void onRecoverPasswordButtonListener(DialogInterface dialog, String email) {
                presenter.recoverPassword(email);
            }

            @Override
            public void onCancelButtonListener(DialogInterface d) {

            }
        }).show();
    }

    @Override
    public void showSuccessfulPasswordReset() {
        // Both results of the forgot-password request show a dialog with no follow-up listener.
        DialogFactory.createResetPasswordSuccess(this, null).show();
    }

    @Override
    public void showErrorPasswordReset(Throwable e) {
        DialogFactory.createResetPasswordFail(this, null).show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so exactly one error dialog
     * appears. Each field in turn must be non-empty and between MIN_PASSWORD_LENGTH and
     * MAX_PASSWORD_LENGTH. Then no field may contain a space, then the current password must match
     * the stored one, and last the new password and confirmation must pass Validations.compare.
     * For example, an empty new password shows the missing-new-password message even if the
     * confirmation is also empty or different.
     */
    private boolean isValid(String currentPassword, String newPassword, String confirmNewPassword) {

        if (TextUtils.isEmpty(currentPassword)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_current_password_login));
            return false;
        } else if (currentPassword.length() < Constants.MIN_PASSWORD_LENGTH || currentPassword.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_new_password_login));
            return false;
        } else if (newPassword.length() < Constants.MIN_PASSWORD_LENGTH || newPassword.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
            return false;
        }

        if (TextUtils.isEmpty(confirmNewPassword)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_confirm_new_password_login));
            return false;
        } else if (confirmNewPassword.length() < Constants.MIN_PASSWORD_LENGTH || confirmNewPassword.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
            return false;
        }

        // Only the literal space character is rejected; tabs and other whitespace pass this check.
        if (currentPassword.contains(" ") || newPassword.contains(" ") || confirmNewPassword.contains(" ")) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_password_not_spaces));
            return false;
        }

        // The match is made on encrypted values: the typed current password is encrypted with the
        // same helper the presenter uses when saving, then compared to the stored string. With no
        // stored value the request goes ahead without this check.
        if(password_login != null){
            if(!password_login.equals(GeneralHelper.getInstance().encrypt(currentPassword))){
                DialogFactory.showSimpleDialog(this,getString(R.string.title_popup_error),getString(R.string.message_enter_password_not_match_current_password));
                return false;
            }
        }


        if (!Validations.compare(newPassword, confirmNewPassword)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_new_password_not_match));
            return false;
        }
        return true;
    }

    @Override
    public void showSuccessfulUI() {
        // Navigation waits for the success dialog's callback. The presenter has already written
        // the new encrypted password with apply(), which updates the in-memory preferences at
        // once, so the password read here is the new one.
        DialogFactory.createChangePasswordSuccess(this, () -> {
            SharedPreferences sharedPreferences = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
            String email = sharedPreferences.getString("email_login", null);
            String password = sharedPreferences.getString("password_login", null);
            Navigator.openBackForMenuSetting(this, email, password);
        }).show();
    }

    @Override
    public void showLoadingUI() {
        // The null checks cover callbacks that arrive after unbind has cleared the bound views.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUI() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingUI(Throwable e) {
        // Both the failure toast and hiding the spinner happen only while progressBar is still
        // bound.
        if (progressBar != null) {
            Toast.makeText(this, R.string.toast_change_password_unsuccessful, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);

        }
    }
}
