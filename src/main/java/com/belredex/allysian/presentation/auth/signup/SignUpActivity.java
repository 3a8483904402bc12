/*
 * Sign-up screen. onCreate builds its presenter by hand around a repository-backed use case, binds
 * itself as the presenter's view and asks for the screen styling, which comes back through
 * setupWhiteLabel. A tap on the sign-up button, or Done/Enter in the confirm field, checks
 * connectivity, password length, email format, empty password, matching passwords and spaces in
 * that order before asking the presenter to register. The presenter then reports progress through
 * the loading, error and content callbacks, which all drive one progress dialog. onDestroy
 * dismisses that dialog and unbinds the presenter.
 */
package com.belredex.allysian.presentation.auth.signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.squareup.picasso.Picasso;

import ul.helpers.Validations;

public class SignUpActivity extends BaseActivity implements SignUpPresenter.View {

    @BindView(R.id.sign_up_email)
    AppCompatEditText edtEmail;
    @BindView(R.id.sign_up_password)
    AppCompatEditText edtPassword;
    @BindView(R.id.sign_up_confirm_password)
    AppCompatEditText edtConfirmPassword;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.tvTerm)
    AppCompatTextView tvTerm;
    private SignUpPresenter signUpPresenter;
    /**
     * One progress dialog shared by all loading callbacks. It is created in onCreate and nulled in
     * onDestroy, which is why hideLoadingSignUpUi checks for null.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_signup);
        AltazoManager.getInstance().sendAnalytics("Usage", "Signup", "Loaded");
        // setupUI touches the text views, so it runs only after setContentView has inflated the
        // layout.
        setupUI();
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_signing));

        // Dependencies are wired by hand: the repository feeds the use case, which gets a
        // JobExecutor and a UIThread for its threading.
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        GetSignUpScreen getSignupScreen = new GetSignUpScreen(whiteLabelRepository, new JobExecutor(), new UIThread());
        signUpPresenter = new SignUpPresenter(getSignupScreen);
        // The view must be bound before executeSignUpScreen. The subscriber's onNext styles the
        // screen only when view() returns a bound view, so a result that arrives earlier is
        // dropped.
        signUpPresenter.bindView(this);
        signUpPresenter.executeSignUpScreen();
        // Keeps the keyboard hidden at start even though setupUI gives the email field focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void setupWhiteLabel(SignUpScreen signUpScreen) {
        // The background URI is built from the screen's path and name. Picasso shows white while
        // loading and gray on failure, and center-crops the image to fill the view.
        Uri uri = AWSUtils.getUri(signUpScreen.getPathBackground(), signUpScreen.getNameBackground());
        Picasso.with(this)
                .load(uri)
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .fit().centerCrop()
                .into(ivBackground);

        final ImageView ivLogoSignUp = (ImageView) findViewById(R.id.ivLogoSignUp);
        AWSUtils.displayImage(this, ivLogoSignUp, null,
                signUpScreen.getPathSpecificLogo(), signUpScreen.getNameSpecificLogo());

        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        // Color.parseColor throws IllegalArgumentException for strings it cannot read; "#FF0000"
        // gives opaque red.
        int closeColor = Color.parseColor(signUpScreen.getCloseButtonColor());
        ivClose.setColorFilter(closeColor);

        // The sign-up button is tinted with the screen's login button color.
        Button btnLogin = (Button) findViewById(R.id.sign_up_btn_sign_up);
        btnLogin.setBackgroundColor(Color.parseColor(signUpScreen.getLoginButtonColor()));
    }

    private void setupUI() {
        edtEmail.requestFocus();

        tvTerm.setText(Html.fromHtml(getString(R.string.setting_term)));

        edtConfirmPassword.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter key-down also submits. The event is null for plain IME actions, so
            // it is null-checked first. For example, IME_ACTION_DONE with a null event submits,
            // while an Enter key-up with another action returns false and is left to the system.
            boolean shouldLogin = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_DONE && !shouldLogin) {
                return false;
            } else {
                onSignUpButtonClick();
                return true;
            }
        });
    }

    @OnClick(R.id.tvTerm)
    public void onTermClick() {
        createOptionsDialog().show();
    }

    private AlertDialog createOptionsDialog() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // Items are matched by text in the click handler, so these two labels must match the case
        // strings exactly. The third item comes from a resource, falls to default and only cancels
        // the dialog.
        adapter.add("Terms of Service");
        adapter.add("Privacy Policy");
        adapter.add(getString(R.string.dialog_options_items_3));

        return new AlertDialog.Builder(this)
                .setAdapter(adapter, (dialog, which) -> {
                    // The page address is the server base address plus "v3/terms/" or
                    // "v3/privacy/". The matching string resource is passed as the second
                    // argument.
                    String url = ProductFactory.getInstance(getApplicationContext()).getServerAddress();
                    String urlTerm = getString(R.string.setting_term_conditions);
                    String urlPrivacy = getString(R.string.setting_privacy_Policy);
                    switch (adapter.getItem(which)) {
                        case "Terms of Service":
                            Navigator.openSkyLabWebView(getContext(), url + "v3/terms/", urlTerm);
                            break;
                        case "Privacy Policy":
                            Navigator.openSkyLabWebView(getContext(), url + "v3/privacy/", urlPrivacy);
                            break;
                        default:
                            dialog.cancel();
                    }
                }).create();
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // The close icon behaves like the back button.
        onBackPressed();
    }

    @OnClick(R.id.sign_up_btn_sign_up)
    void onSignUpButtonClick() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Signup_Signup", "Clicked");
        // When offline, only the network dialog is shown and no field checks run.
        if (UIUtils.isOnline(this)) {
            String email = edtEmail.getText().toString();
            String password = edtPassword.getText().toString();
            String confirmPassword = edtConfirmPassword.getText().toString();
            // Length is checked first, so a password of bad length is reported even if the email
            // is invalid too. Lengths equal to either bound pass.
            if (password.length() < Constants.MIN_PASSWORD_LENGTH
                    || password.length() > Constants.MAX_PASSWORD_LENGTH) {
                DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
            } else {
                if (!Validations.isValidEmail(email)) {
                    AlertDialog mDialog = DialogFactory.getSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_email_login));
                    // Adds a got-it button with a null listener; pressing it only dismisses the
                    // dialog.
                    mDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.got_it), (DialogInterface.OnClickListener) null);
                    mDialog.show();
                } else if (Validations.isEmpty(password)) {
                    DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_password_login));
                } else if (!Validations.compare(password, confirmPassword)) {
                    DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_password_not_match));
                } else if (password.contains(" ")) {
                    DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_password_not_spaces));
                } else {
                    // The email is lowercased before sending, while the password is sent exactly
                    // as typed. Neither is trimmed.
                    signUpPresenter.callSignUp(email.toLowerCase(), password, this);
                }
            }
        } else {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error_network), getString(R.string.message_please_connect_netword));
        }
    }

    @Override
    public void hideLoadingSignUpUi() {
        // The guard lets this run after onDestroy has nulled the dialog, or when the dialog is not
        // showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingSignUpUi() {
        loadingDialog.show();
    }

    @Override
    public void showErrorSignUpUi(Throwable e) {
        String message = e.getMessage();
        // Messages containing 400 or 401, such as "HTTP 400 Bad Request", get the generic sign-up
        // error text. Any other message is shown as is, and a null message also falls back to the
        // generic text.
        if (message != null && (message.contains("401") || message.contains("400")))
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error),getString(R.string.message_error_signup));
        else
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), message != null ? message : getString(R.string.message_error_signup));
        // The dialog is dismissed after the error is shown, so the error stays visible once
        // loading ends.
        hideLoadingSignUpUi();
    }

    @Override
    public void showContentSignUpUi() {
        // The presenter calls this after opening the verification screen.
        hideLoadingSignUpUi();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and dropped before the presenter is unbound. The null check
        // skips unbinding if the presenter was never created.
        hideLoadingSignUpUi();
        loadingDialog = null;
        if (signUpPresenter != null) {
            signUpPresenter.unbindView(this);
            signUpPresenter = null;
        }
        super.onDestroy();
    }
}
