/*
 * Login screen that checks an email and password and sends them to LoginPresenter, then reacts to
 * the presenter's callbacks with dialogs, toasts or navigation. A valid login first passes through
 * LoginActivityPermissionsDispatcher, which calls processLogin or onDeniedStoragePermission; both
 * paths end in loginPresenter.callLogin. Tapping the logo five times in quick succession turns on
 * secret mode. In that mode the email field takes a code, the button asks the presenter for a
 * server list, and the chosen ServerEnv becomes the presenter's server URL. White-label settings
 * decide whether the forgot-password link is shown and whether a successful login moves on to the
 * main screen. onCreate must inject and bind the presenters before any callback can arrive, and
 * onDestroy unbinds them and clears them to null.
 */
package com.belredex.allysian.presentation.auth.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

import ul.helpers.Validations;

/**
 * A login screen that offers login via email/password.
 */
@ActivityScope
public class LoginActivity extends BaseActivity implements LoginPresenter.View, SyncAddressBookPresenter.View {

    /**
     * Holds the email in normal mode and the secret code in secret mode; in both cases the text is
     * lowercased when the login button is handled.
     */
    @BindView(R.id.email)
    EditText edtEmail;

    @BindView(R.id.password)
    EditText edtPassword;

    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;

    @BindView(R.id.backgroundLogin)
    ImageView ivBackground;

    /**
     * Created in onCreate, shown by showLoadingLoginUi and dismissed through hideLoadingDialog; it
     * is null after onDestroy.
     */
    private ProgressDialog loadingDialog;

    @Inject
    protected LoginPresenter loginPresenter;

    private SyncAddressBookPresenter syncAddressBookPresenter;

    /**
     * The only notification id this screen touches; showSystemAreaIcon cancels it.
     */
    private static final int SERVER_NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;

    private LogoClickHandler logoClickHandler;
    /**
     * Read by onLoginButtonClick to choose between the server-list request and a normal login;
     * only setSecretMode changes it after onCreate.
     */
    private boolean inSecretMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindView below, because loginPresenter is null until injection fills it.
        SkylabApplication.getAppComponent().getLoginComponent().inject(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_login);

        setupEventKeyBoard();
        AltazoManager.getInstance().sendAnalytics("Usage", "Login", "Loaded");


        mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Built before the presenter is bound, so a loading callback always finds a dialog to
        // show.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_login));

        loginPresenter.bindView(this);
        // The result comes back through renderWL, which styles the background, logo, close icon
        // and login button.
        loginPresenter.loadWLLoginScreen();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository addressBookDataRepository = new ContactsDataRepository(serverAPI);
        syncAddressBookPresenter = new SyncAddressBookPresenter(addressBookDataRepository);
        syncAddressBookPresenter.bindView(this);
        // Hands the launching intent to the sync presenter; its callbacks (showContentSyncUi and
        // the others) do nothing on this screen.
        syncAddressBookPresenter.getIntentUsers(getIntent());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        logoClickHandler = new LogoClickHandler(this);
        // The screen always opens in normal login mode.
        inSecretMode = false;

        initWL();

        showCurrentServerEnvIcon();
    }

    /**
     * On the first call this creates the white-label presenter and sets the link's visibility only
     * once the settings arrive in the callback. If a presenter already exists, it uses the stored
     * settings at once. The link is hidden only when the setting exists and its value is exactly
     * "on"; a null setting or any other value keeps it visible.
     */
    private void initWL() {
        if (whiteLabelSettingPresenter == null) {
            whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);
            whiteLabelSettingPresenter.callWhiteLabelUserEnv((isSuccess) -> {
                boolean hideForgotPassword = whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword() != null
                        && "on".equals(whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword().value);
                (findViewById(R.id.tvForgotPassword)).setVisibility(hideForgotPassword ? View.GONE : View.VISIBLE);
                return;
            });
        } else if (whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword() != null
                && "on".equals(whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword().value)) {
            (findViewById(R.id.tvForgotPassword)).setVisibility(View.GONE);
        } else {
            (findViewById(R.id.tvForgotPassword)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The prefixes are checked in order and the first match wins. A URL that matches none is
     * wrapped in an "UNKNOWN" ServerEnv with id -1. Every branch ends in showSystemAreaIcon, which
     * only cancels the notification.
     */
    private void showCurrentServerEnvIcon() {
        String currentUrl = Dependencies.getBaseUrl();
        Timber.e("--------> showCurrentServerEnvIcon ------> " + currentUrl);
        if (currentUrl.startsWith("http://api-stage.example/")) {
            showSystemAreaIcon(ServerEnv.STAGE);
        } else if (currentUrl.startsWith("https://api-dev.example")) {
            showSystemAreaIcon(ServerEnv.DEV);
        } else if (currentUrl.startsWith("http://api-stage.example/")) {
            showSystemAreaIcon(ServerEnv.PROD);
        } else if (currentUrl.startsWith("https://api-stage2.example/")) {
            showSystemAreaIcon(ServerEnv.LERPAL_STAGE);
        } else {
            showSystemAreaIcon(new ServerEnv("UNKNOWN", "Unknown", currentUrl, -1, R.drawable.ic_notification_unknown));
        }
    }

    private void setupEventKeyBoard() {

        edtPassword.setImeActionLabel(getString(R.string.title_activity_login), EditorInfo.IME_ACTION_DONE);
        // Both the keyboard's Done action and a hardware Enter key-down run the same path as the
        // login button. Enter counts only on ACTION_DOWN, so one key press does not start two
        // logins. event is null for IME actions, hence the null check.
        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                boolean isKeyEnterDown = ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN));
                if ((actionId == EditorInfo.IME_ACTION_DONE) || isKeyEnterDown) {
                    onLoginButtonClick();
                    handled = true;
                }
                // Returning true consumes the action, so the IME does not also apply its default
                // handling.
                return handled;
            }
        });

    }

    @OnClick(R.id.btnLogin)
    void onLoginButtonClick() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Login_Login", "Clicked");
        // With no connection, a network dialog is shown and nothing else happens, in either mode.
        if (UIUtils.isOnline(this)) {
            String email = edtEmail.getText().toString().toLowerCase();
            String password = edtPassword.getText().toString();
            // In secret mode the password field is ignored. A blank or whitespace-only code sets a
            // field error; any other code is sent to getServerList still lowercased, but
            // untrimmed.
            if (inSecretMode) {
                if (email.trim().isEmpty()) {
                    edtEmail.setError(getString(R.string.message_error_empty_secret_code));
                } else {
                    loginPresenter.getServerList(email);
                }
            } else {
                // Any space anywhere, leading or trailing included, stops the login with a dialog
                // before validation runs. For example, "a b" shows the dialog and sets no field
                // errors.
                if (password.contains(" ")) {
                    DialogFactory.showSimpleDialog(LoginActivity.this, getString(R.string.title_popup_error),
                            getString(R.string.message_password_not_spaces));
                    return;
                }
                boolean isValid = isValid(email, password);
                if (isValid) {
                    // Login goes through the dispatcher, so it runs at once only if all three
                    // permissions are already held; otherwise it waits for the permission result.
                    LoginActivityPermissionsDispatcher.processLoginWithPermissionCheck(LoginActivity.this, email, password);
                }
            }
        } else {
            DialogFactory.showSimpleDialog(LoginActivity.this, getString(R.string.title_popup_error_network),
                    getString(R.string.message_please_connect_netword));
        }
    }



    /**
     * Builds a dialog that can't be cancelled by back or by touching outside it, so Cancel is the
     * only built-in way to close it. The Subscribe listener comes from the caller and has to
     * dismiss the dialog itself if it needs to.
     */
    private Dialog getTermOfConditionDialog(View.OnClickListener lister) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_toc_screen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        Button btnSubscribe = dialog.findViewById(R.id.btnSubscribe);
        btnSubscribe.setOnClickListener(lister);

        WebView webView = dialog.findViewById(R.id.webView);
        webView.loadUrl("http://api-stage.example/v3/terms/");

        // The layout is set after setContentView so the dialog fills the screen width and wraps
        // its height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Package-private so the dispatcher and its pending request can call it after the permission
     * check.
     */
    void processLogin(String email, String password) {
        loginPresenter.callLogin(email, password, this);
    }

    /**
     * Offers a shortcut to this app's page in the device settings; the negative button only closes
     * the dialog.
     */
    protected void onNeverAskStoragePermission() {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.storage_permission_details))
                .setPositiveButton(getString(R.string.dialog_allow_button_title),
                        (dialogInterface, i) -> Navigator.openDeviceAppSetting(this))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title),
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    /**
     * Called when the permissions are refused: the login still runs, using the current text of the
     * fields, with the email lowercased.
     */
    protected void onDeniedStoragePermission() {
        String email = edtEmail.getText().toString().toLowerCase();
        String password = edtPassword.getText().toString();
        loginPresenter.callLogin(email,password, LoginActivity.this);
    }

    /**
     * Passes the result to the dispatcher, which either runs the pending login or falls back to
     * onDeniedStoragePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        onBackPressed();
    }

    @OnClick(R.id.tvForgotPassword)
    public void onClickForgotPassword() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Login_Forgot Password", "Clicked");
        // getContext returns this activity, so the cast holds. The outcome of recoverPassword
        // comes back through showSentMailSuccessful or showErrorSentMail, and cancelling the
        // dialog does nothing.
        DialogFactory.createRecoverPasswordWithEmailDialog((Activity) getContext(), new ListenerForgotPassword(){

            @Override
            public void onRecoverPasswordButtonListener(DialogInterface dialog, String email) {
                loginPresenter.recoverPassword(email);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }
        }).show();
    }

    /**
     * Both checks always run, so both fields can show an error at once. For example, "abc" with an
     * empty password sets two errors and returns false.
     */
    public boolean isValid(String email, String password) {
        boolean isValid = true;
        if (!Validations.isValidEmail(email)) {
            edtEmail.setError(getString(R.string.message_error_valid_email_login));
            isValid = false;
        }
        if (TextUtils.isEmpty(password)) {
            edtPassword.setError(getString(R.string.message_error_valid_password_login));
            isValid = false;
        }
        return isValid;
    }


    /**
     * Tolerates being called after onDestroy, when loadingDialog is null, and when the dialog is
     * not showing.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The presenters are unbound and cleared so they no longer reach this view. The dialog is
     * dismissed before super.onDestroy so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (loginPresenter != null) {
            loginPresenter.unbindView(this);
            loginPresenter = null;
        }
        if (syncAddressBookPresenter != null) {
            syncAddressBookPresenter.unbindView(this);
            syncAddressBookPresenter = null;
        }

        hideLoadingDialog();
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * close, goToGooglePlay and ignore are presenter callbacks that this screen deliberately
     * leaves empty.
     */
    @Override
    public void close() {
    }

    @Override
    public void goToGooglePlay() {
    }

    @Override
    public void ignore() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Relies on loadingDialog being non-null, which holds between onCreate and onDestroy.
     */
    @Override
    public void showLoadingLoginUi() {
        loadingDialog.show();
        UIUtils.hideSoftKeyboard(this);

    }

    @Override
    public void showErrorLoginUi(Throwable e) {
        hideLoadingDialog();
        Toast.makeText(LoginActivity.this, R.string.toast_show_error_login, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showContentLoginUi(UserDBEntity user) {
        // Replaces any white-label presenter left by initWL with a new one and fetches the user's
        // settings again. The loading dialog stays up until that callback runs.
        whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
        whiteLabelSettingPresenter.bindView(this);
        whiteLabelSettingPresenter.callWhiteLabelUserEnv((b -> {
            hideLoadingDialog();
            // The stored bucket setting is applied whether the fetch succeeded or not.
            whiteLabelSettingPresenter.s3BucketWLSetting();
            // On success the chat login starts and the next screen opens. finish() removes this
            // screen, so back does not return to it. On failure the user stays here with the same
            // toast that showErrorLoginUi uses.
            if (b) {
                loginPresenter.loginChat(user);
                Navigator.openMainOrSettingProfile(LoginActivity.this, new Intent());
                finish();
            } else {
                Toast.makeText(LoginActivity.this, R.string.toast_show_error_login, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showLoadingSyncUi() {

    }

    @Override
    public void showErrorSyncUi(Throwable e) {

    }

    @Override
    public void showInvalidLogin(String email) {
        // The email given by the presenter is shown in the bottom popup.
        hideLoadingDialog();
        DialogFactory.showBottomPopup(this, email);
    }

    @Override
    public void showInvalidSecretCode(String code) {
        hideLoadingDialog();
        DialogFactory.showBottomPopup(this, code);
    }

    /**
     * Shows the servers as a tappable list. A tap applies that server, which also leaves secret
     * mode, closes the list and updates the environment notification.
     */
    @Override
    public void showServerList(ArrayList<ServerEnv> servers) {
        hideLoadingDialog();

        // Reuses the default row view and only enlarges its text to 20 (sp, the setTextSize
        // default unit).
        ArrayAdapter<ServerEnv> adapter = new ArrayAdapter<ServerEnv>(this, android.R.layout.simple_list_item_1, servers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextSize(20);
                return view;
            }
        };

        new AlertDialog.Builder(this)
                .setAdapter(adapter, (dialog, which) -> {
                    ServerEnv serverEnv = servers.get(which);
                    applyServerEnvironment(serverEnv);
                    dialog.dismiss();
                    showSystemAreaIcon(serverEnv);
                }).show();
    }

    @Override
    public void navigateToSignUpCompleteStep() {
        hideLoadingDialog();
        Navigator.navigateToLocationActivity(this, true);
    }

    @Override
    public void navigateToVerificationScreen(String email) {
        Navigator.navigateToVerificationEmailActivity(this, email);
    }

    @Override
    public void updateChecked(String id, boolean checked, boolean add) {
    }

    /**
     * The env argument is not used; the call only cancels notification id 1.
     */
    private void showSystemAreaIcon(ServerEnv env) {
        mNotificationManager.cancel(SERVER_NOTIFICATION_ID);
    }

    private void applyServerEnvironment(ServerEnv serverEnv) {
        // The presenter switches the app's server URL. Leaving secret mode then clears both fields
        // and restores the login hints.
        loginPresenter.setServerEnvironment(getApplication(), serverEnv.url);
        setSecretMode(false);
    }

    @Override
    public void showSentMailSuccessful() {
        DialogFactory.createResetPasswordSuccess(this,null).show();
    }

    @Override
    public void showErrorSentMail() {
        DialogFactory.createResetPasswordFail(this,null).show();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    public void renderWL(LoginScreenModel model) {
        // The background loads with a white placeholder and turns gray on error, scaled to fill
        // the view.
        final Uri uriImageBackgroundLogin = AWSUtils.getUri(model.getPathBackgroundImage(), model.getNameBackgroundImage());
        Picasso.with(this)
                .load(uriImageBackgroundLogin)
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .fit()
                .centerCrop()
                .into(ivBackground);
        ImageView imageLogo = findViewById(R.id.ivLogoLogin);
        AWSUtils.displayImage(this, imageLogo, null, model.getPathLogoImage(), model.getNameLogoImage());

        String closeIconColor = model.getColorCloseButton();
        ImageView ivCloseIcon = findViewById(R.id.ivClose);
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so the
        // model's colour strings must be valid, for example "#FF0000".
        ivCloseIcon.setColorFilter(Color.parseColor(closeIconColor));

        String colorButton = model.getColorLoginButton();
        // This local shadows the bound btnLogin field but finds the same view.
        Button btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setBackgroundColor(Color.parseColor(colorButton));
    }

    @OnClick(R.id.ivLogoLogin)
    void onLogoClick() {
        logoClickHandler.onLogoClick();
    }

    private void onActivateSecret() {
        setSecretMode(true);
    }

    /**
     * Each switch clears both fields, so nothing typed in one mode carries into the other. Secret
     * mode also disables the password field and changes the button text.
     */
    private void setSecretMode(boolean secretMode) {
        inSecretMode = secretMode;

        edtEmail.getText().clear();
        edtPassword.getText().clear();
        if (secretMode) {
            edtEmail.setHint(R.string.hint_secret_code);
            edtPassword.setHint("");
            btnLogin.setText(R.string.txt_get_servers);
            edtPassword.setEnabled(false);
        } else {
            edtEmail.setHint(R.string.hint_email_login);
            edtPassword.setHint(R.string.hint_password_login);
            btnLogin.setText(R.string.txt_login);
            edtPassword.setEnabled(true);
        }
    }

    /**
     * Counts logo taps that decay over time. Each tap after the first restarts a one-second timer,
     * and each time the timer fires the count drops by one and reschedules while it is above zero.
     * Taps at 0, 0.3, 0.6, 0.9 and 1.2 s reach 5 with no decay and switch on secret mode. If the
     * third tap comes at 0.6 s and the fourth at 2.1 s, the timer fires at 1.6 s first, so the
     * count goes 3→2→3 instead of 4.
     */
    private static class LogoClickHandler extends Handler implements Runnable {
        private static final long DELAY_MS = 1000L;
        /**
         * A double, but the count is an int and is widened for the == test, so exactly the fifth
         * counted tap matches.
         */
        private static final double MAX_LOGO_CLICK_COUNT = 5;

        private int logoClickCount;
        /**
         * Holds the activity strongly; the no-argument Handler constructor binds to the looper of
         * the thread that creates it, which is the main thread here in onCreate.
         */
        private LoginActivity activity;

        public LogoClickHandler(LoginActivity activity) {
            this.activity = activity;
        }

        public void onLogoClick() {
            logoClickCount++;
            if (logoClickCount == 1) {
                postDelayed(this, DELAY_MS);
            } else if (logoClickCount == MAX_LOGO_CLICK_COUNT) {
                // Resetting and removing the timer means secret mode needs five fresh taps to
                // trigger again.
                logoClickCount = 0;
                removeCallbacks(this);
                activity.onActivateSecret();
            } else {
                removeCallbacks(this);
                postDelayed(this, DELAY_MS);
            }
        }

        @Override
        public void run() {
            // Math.max keeps the count from going below zero.
            logoClickCount = Math.max(0, logoClickCount - 1);
            if (logoClickCount > 0) {
                postDelayed(this, DELAY_MS);
            }
        }
    }

}
