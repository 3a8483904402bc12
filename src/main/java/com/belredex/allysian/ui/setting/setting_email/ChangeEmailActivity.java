/*
 * Runs the screen where a signed-in user replaces their login email and confirms it with their
 * password. Done stays gray and disabled until both fields hold text. Tapping Done, or pressing
 * done/Enter on the password field, runs changeEmail: it loads the stored email and password from
 * the "ENVIRONMENT" preferences, validates the input and hands the request to
 * ChangeEmailPresenter. The presenter answers through ChangeEmailView and opens verification on
 * success. A VERIFY_EMAIL_CODE result then saves the new address and returns to settings.
 */
package com.belredex.allysian.ui.setting.setting_email;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;

import ul.helpers.GeneralHelper;
import ul.helpers.Validations;

public class ChangeEmailActivity extends BaseActivity implements ChangeEmailView {

    /**
     * Request code that onActivityResult matches; results carrying any other code are ignored.
     */
    public static final int VERIFY_EMAIL_CODE = 1467;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.edt_change_email) AppCompatEditText edtEmail;
    @BindView(R.id.change_email_fill_password) AppCompatEditText edtPassword;
    @BindView(R.id.txtDone) TextView txtDone;
    @BindView(R.id.txtCancel) TextView txtCancel;

    /**
     * old_email and password_login are reloaded from preferences on every changeEmail call, so
     * isValid always compares against the current stored values.
     */
    private String old_email;
    private String password_login;
    /**
     * Assigned only after isValid passes, so onActivityResult and showSuccessfulUI save and
     * forward the last address actually sent.
     */
    private String new_email;

    private ChangeEmailPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);

        presenter = new ChangeEmailPresenter();
        presenter.bindView(this);

        setupEventKeyBoard();

        // Starts disabled; only the two text-change callbacks below enable it, once both fields
        // are non-empty.
        txtDone.setTextColor(ContextCompat.getColor(this, R.color.gray));
        txtDone.setEnabled(false);
    }

    @OnTextChanged(value = R.id.edt_change_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEmailChanged(Editable s) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(edtPassword.getText())) {
            txtDone.setTextColor(ContextCompat.getColor(this, R.color.gray));
            txtDone.setEnabled(false);
        } else if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(edtPassword.getText())) {
            setColorFilterWhiteLabel(new TextView[]{txtDone});
            txtDone.setEnabled(true);
        }
    }

    @OnTextChanged(value = R.id.change_email_fill_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswordFocusChanged(Editable s){
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(edtEmail.getText())) {
            txtDone.setTextColor(ContextCompat.getColor(this, R.color.gray));
            txtDone.setEnabled(false);
        } else if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(edtEmail.getText())){
            setColorFilterWhiteLabel(new TextView[]{txtDone});
            txtDone.setEnabled(true);
        }
    }

    private void setupEventKeyBoard() {
        edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            // Soft-keyboard actions arrive with a null event, so the event is read only for a
            // hardware Enter. Requiring ACTION_DOWN keeps the key's down and up events from
            // submitting twice.
            final boolean isEnterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || isEnterKey) {
                changeEmail();
                // Returning true consumes the action, so the keyboard's default handling does not
                // also run.
                return true;
            }
            return false;
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, new_email is written as the stored login email before the success UI shows,
        // so later reads of "email_login" see the new address.
        if (resultCode == Activity.RESULT_OK && requestCode == VERIFY_EMAIL_CODE) {
            SharedPreferences.Editor edit = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE).edit();
            edit.putString("email_login", new_email);
            edit.apply();

            hideLoadingUI();
            showSuccessfulUI();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == VERIFY_EMAIL_CODE) {
            hideLoadingUI();
        }
    }

    @OnClick(R.id.txtDone)
    void changeEmail() {
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();

        SharedPreferences preferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        old_email = preferences.getString("email_login", null);
        password_login = preferences.getString("password_login", null);

        // Nothing is sent when validation fails, because isValid has already shown the reason in a
        // dialog.
        if (isValid(email, password)){
            new_email = email;
            presenter.changeEmail(password, email);
        }
    }

    @OnClick(R.id.txtCancel) public void cancel(){
        onBackPressed();
    }

    @OnClick(R.id.tvForgotPassword) public void onForgotPassword() {
        SharedPreferences sharedPreferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        String email = sharedPreferences.getString("email_login", null);

        // The dialog is pre-filled with the stored login email, which may be null. The address the
        // user confirms is the one passed to the presenter, and Cancel has no action here.
        DialogFactory.createRecoverPassworDialog(this, email, new ListenerForgotPassword() {
            @Override
            public void onRecoverPasswordButtonListener(DialogInterface dialog, String email) {
                presenter.recoverPassword(email);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }
        }).show();
    }

    @Override public void showSuccessfulPasswordReset() {
        DialogFactory.createResetPasswordSuccess(this, null).show();
    }

    @Override public void showErrorPasswordReset(Throwable throwable) {
        DialogFactory.createResetPasswordFail(this, null).show();
    }

    @Override public void openVerificationScreen(String newEmail) {
        Navigator.navigateToVerificationChangeEmailActivity(this, newEmail);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one error dialog: blank
     * email, malformed email, blank password, length outside
     * MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH, any space, same as the stored email, then a
     * mismatched stored password. For example, entering the current address with a valid password
     * fails at the same-email check.
     */
    private boolean isValid(String email, String password) {
        if (Validations.isEmpty(email)) {
            DialogFactory
                    .showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_email_blank));
            return false;
        }

        if (!Validations.isValidEmail(email)) {
            AlertDialog dialog =
                    DialogFactory.getSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.invalided_email_address_text));
            // Sets a "got it" positive button with no listener, so tapping it only dismisses the
            // dialog.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.got_it), (DialogInterface.OnClickListener) null);
            dialog.show();
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_password_login));
            return false;
        }

        if (password.length() < Constants.MIN_PASSWORD_LENGTH || password.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.pls_update_password_email_error));
            return false;
        }

        if (password.contains(" ")) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_password_not_spaces));
            return false;
        }

        // With no stored email this check is skipped. The comparison is exact, so a change of
        // letter case counts as a different address.
        if (old_email != null && old_email.equals(email)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error),
                    getString(R.string.message_enter_email_must_different_current_email));
            return false;
        }

        // Compares the stored password_login with encrypt applied to the typed password; when
        // nothing is stored, the check is skipped.
        if (password_login != null && !password_login.equals(GeneralHelper.getInstance().encrypt(password))) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.invalid_password_try_again_text));
            return false;
        }

        return true;
    }

    @Override public void showSuccessfulUI() {
        Toast.makeText(this, R.string.toast_change_email_successful, Toast.LENGTH_SHORT).show();

        SharedPreferences preferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        // Reads the password again into a local that hides the field of the same name, then passes
        // it with new_email back to the settings menu.
        String password_login = preferences.getString("password_login", null);

        Navigator.openBackForMenuSetting(this, new_email, password_login);
    }

    /**
     * unbind nulls progressBar, so each UI callback checks it before use.
     */
    @Override public void showLoadingUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideLoadingUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override public void showErrorLoadingUI(Throwable e) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.toast_change_email_unsuccessful, Toast.LENGTH_SHORT).show();
        }
    }
}
