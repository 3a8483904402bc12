/*
 * Runs the settings screen: it shows the saved login email and password, the current language and
 * the terms and privacy links, and routes taps to other screens through Navigator. A
 * RecoverPasswordPresenter is created in onCreate and bound to this activity, which as its view
 * shows the dialog for a reset success or failure. Admin-only debug buttons and a white-label
 * switch that swaps the account section for a message are decided once, in onCreate. Results from
 * the change-email flow come back through onActivityResult and refresh the shown credentials.
 */
package com.belredex.allysian.ui.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.setting.setting_recover.RecoverPasswordPresenter;
import com.belredex.allysian.ui.setting.setting_recover.RecoverPasswordView;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;

public class SettingActivity extends BaseActivity implements RecoverPasswordView {
    /**
     * Request code that onActivityResult here and in SignInProfileActivity match; the two keys
     * below name the extras an OK result must carry.
     */
    public static final int SETTING_OPEN_FROM_ACTIVITY = 1;
    public static final String SETTING_EMAIL = "setting_email";
    public static final String SETTING_PASSWORD = "setting_password";

    @BindView(R.id.tvCurrentLanguage)
    AppCompatTextView tvCurrentLanguage;

    @BindView(R.id.tvEmailSetting)
    AppCompatTextView tvEmail;

    @BindView(R.id.tvPasswordSetting)
    AppCompatTextView tvPassword;

    @BindView(R.id.ivBackSetting)
    ImageView ivBackSetting;

    @BindView(R.id.tvTerm)
    AppCompatTextView tvTerm;

    @BindView(R.id.log_send)
    AppCompatButton logSend;

    @BindView(R.id.debug_info)
    AppCompatButton debugInfo;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.tvMessage1)
    AppCompatTextView tvMessage1;

    private RecoverPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_setting);
        AltazoManager.getInstance().sendAnalytics("Usage","Settings", "Loaded");
        // Credentials are read from the private "ENVIRONMENT" preferences; either may be null
        // before a login has stored it, and setText then shows an empty field.
        SharedPreferences mySharedPreferences = getSharedPreferences("ENVIRONMENT", Activity.MODE_PRIVATE);
        String email = mySharedPreferences.getString("email_login", null);
        String pass = mySharedPreferences.getString("password_login", null);

        // UserDBEntity.get() may return null, and then the debug buttons stay hidden.
        UserDBEntity userDB = UserDBEntity.get();

        // debug tools are only shown to admins
        if (userDB != null && (userDB.isAdmin() || userDB.isBEadmin)) {
            logSend.setVisibility(View.VISIBLE);
            debugInfo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the buttons' space in the layout, unlike the GONE used for llContent
            // below.
            logSend.setVisibility(View.INVISIBLE);
            debugInfo.setVisibility(View.INVISIBLE);
        }

        tvPassword.setText(pass);
        tvEmail.setText(email);

        // The presenter must exist before any click handler runs, since logSendClick and the
        // forgot-password dialog call it with no null check.
        presenter = new RecoverPasswordPresenter();
        presenter.bindView(this);

        String terms = getString(R.string.setting_term_conditions);
        String policy = getString(R.string.setting_privacy_Policy);
        String textAnd = getString(R.string.setting_and);
        // The combined label is underlined, and the br tag breaks it after the joining word: terms
        // plus textAnd on the first line, policy on the second.
        tvTerm.setText(Html.fromHtml("<u>" + terms + " " + textAnd + " <br/> " + policy + "</u>"));

        // setColorFilterWhiteLabel and whiteLabelSettingPresenter are inherited from BaseActivity.
        setColorFilterWhiteLabel(ivBackSetting);
        // The setting is fetched three times. Only the exact value "on" hides the email and
        // password controls and shows the setting's description instead; any other value, or a
        // null setting, leaves the screen as laid out.
        if(whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword() != null) {
            if ("on".equals(whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword().value)) {
                llContent.setVisibility(View.GONE);
                tvMessage1.setVisibility(View.VISIBLE);
                tvMessage1.setText(whiteLabelSettingPresenter.disableAbilityToChangeEmailAndPassword().description);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The language name is set in onStart rather than onCreate, so it updates when the user
        // comes back from the language selector.
        tvCurrentLanguage.setText(FileUtils.getCurrentLanguagName(this));
    }

    @OnClick(R.id.ivBackSetting)
    public void onBack() {
        onBackPressed();

    }

    @OnClick(R.id.llChangeLanguage)
    public void onForwardChangeLanguage() {
        Navigator.openLanguageSelectorActivity(this);
    }

    /**
     * Shows a fixed coming-soon message; the View argument is not read.
     */
    public void comingsoonDialog(View v) {
        DialogFactory.showSimpleDialog(this, getString(R.string.message_coming_soon));
    }

    @OnClick(R.id.log_send)
    public void logSendClick() {
        presenter.sendLogcatMail();
    }

    @OnClick(R.id.debug_info)
    public void infoClick() {
        Navigator.openDebugInfo(this);
    }

    @OnClick(R.id.layoutSettingEmail)
    public void onForwardChangeEmail() {
        Navigator.openSignInProfile(this);
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPassword() {
        // The email is re-read from preferences at click time, so it is the stored login and not
        // the text in tvEmail, which onActivityResult may have changed.
        final SharedPreferences sharedPreferences = getSharedPreferences("ENVIRONMENT", Activity.MODE_PRIVATE);
        String email = sharedPreferences.getString("email_login", null);
        AlertDialog dialog = DialogFactory.createRecoverPassworDialog(getContext(), email,
                new ListenerForgotPassword() {
                    @Override
                    public void onRecoverPasswordButtonListener(DialogInterface dialog, String email) {
                        // Only this button sends a request; the cancel callback below is empty.
                        presenter.recoverPassword(email);
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {

                    }

                });
        dialog.show();
    }

    @OnClick(R.id.layoutSettingPassword)
    public void onChangePassword() {
        Navigator.openChangePasswordActivity(this);
    }

    @OnClick(R.id.tvTerm)
    public void onTermClick() {
        createOptionsDialog().show();
    }

    /**
     * Builds a three-item list: terms, privacy policy and a third string-resource item. Choosing
     * terms or policy opens a web view at the server address followed by a fixed path, appended
     * with no separator added; any other item cancels the dialog. Items are matched by label text,
     * so if two labels were equal the earlier branch would win.
     */
    private AlertDialog createOptionsDialog() {

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        final String terms = getString(R.string.setting_term_conditions);
        final String policy = getString(R.string.setting_privacy_Policy);
        ProductFactory instance = ProductFactory.getInstance(getApplicationContext());
        // The server address is read once when the dialog is built, not when an item is tapped.
        final String serverAddress = instance.getServerAddress();

        arrayAdapter.add(terms);
        arrayAdapter.add(policy);
        arrayAdapter.add(getString(R.string.dialog_options_items_3));

        return new AlertDialog.Builder(this)
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    String strName = arrayAdapter.getItem(which);
                    if (strName.equals(terms)) {
                        Navigator.openSkyLabWebView(getContext(),serverAddress + "v3/terms/", terms);
                    } else if (strName.equals(policy)) {
                        Navigator.openSkyLabWebView(getContext(),serverAddress + "v3/privacy/", policy);
                    } else {
                        dialog.cancel();
                    }

                })
                .create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras must be present; a result that carries only one leaves the fields untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == SETTING_OPEN_FROM_ACTIVITY && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey(SETTING_EMAIL) && bundle.containsKey(SETTING_PASSWORD)) {
                String email = bundle.getString(SETTING_EMAIL);
                String pass = bundle.getString(SETTING_PASSWORD);
                tvEmail.setText(email);
                tvPassword.setText(pass);
            }
        }
    }

    @Override
    public void showSuccessfulPasswordReset() {
        DialogFactory.createResetPasswordSuccess(this, null).show();
    }

    @Override
    public void showErrorPasswordReset(Throwable t) {
        // Both outcomes show a fixed dialog; the Throwable's details are not shown to the user.
        DialogFactory.createResetPasswordFail(this, null).show();
    }
}
