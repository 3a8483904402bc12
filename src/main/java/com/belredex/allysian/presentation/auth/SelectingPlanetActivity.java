/*
 * Lets the user enter a planet code, has SelectingPlanetPresenter verify it, and on success loads
 * white-label settings, records the tenant name and opens SplashActivity. The Go key on the text
 * field checks that the text is non-empty and then calls verifyPlanet. The no-access-code view
 * skips verification and calls verifyPlanetFinished(true) directly. Both paths end in
 * verifyPlanetFinished, which closes the progress dialog that showProgressDialog opened. The
 * presenter is bound in onCreate and unbound in onDestroy.
 */
package com.belredex.allysian.presentation.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.client.PortalProduct;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;

public class SelectingPlanetActivity extends BaseActivity implements SelectingPlanetPresenter.View {

    @BindView(R.id.edtPlanet)
    EditText edtPlanet;
    @BindView(R.id.tv_explore_sky)
    AppCompatTextView tv_explore_sky;
    private String nameTo;
    private ProgressDialog progressDialog;
    private SelectingPlanetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecting_planet);

        // The launching intent must carry extras, because the result of getExtras() is
        // dereferenced without a check.
        nameTo = getIntent().getExtras().getString("to_sign_up");
        // Clears any stored "server_address_planet" preference before a new planet is chosen.
        FileUtils.deleteKeyPreference(SelectingPlanetActivity.this, "server_address_planet");

        // Must run before the presenter is built, because the SelectingPlanetPresenter constructor
        // reads Dependencies.getServerAPI().
        Dependencies.init(getApplication());

        presenter = new SelectingPlanetPresenter();
        presenter.bindView(this);
        // ORs in the underline flag so that the paint flags already set are kept.
        tv_explore_sky.setPaintFlags(tv_explore_sky.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        edtPlanet.requestFocus();
        edtPlanet.setOnEditorActionListener((v, actionId, event) ->
        {
            boolean handled = false;
            // Only the Go action is consumed; any other action returns false, so the system
            // handles it.
            if (EditorInfo.IME_ACTION_GO == actionId) {
                if (isValid()) {
                    presenter.verifyPlanet(edtPlanet.getText().toString());
                    // The keyboard is hidden only after the request has been sent, and only when
                    // some view holds focus.
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        ime.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.msg_empty_planet), Toast.LENGTH_SHORT).show();
                }

                // The action counts as handled even when the field is empty, so Go never falls
                // through to the default behaviour.
                handled = true;
            }
            return handled;
        });
    }

    @OnClick(R.id.no_access_code_wrapper)
    public void getSkylabEnv() {
        // The dialog opened here is dismissed inside verifyPlanetFinished, either after the
        // white-label callback or on the failure branch.
        showProgressDialog();
        verifyPlanetFinished(true);
    }

    private boolean isValid() {
        String planet = edtPlanet.getText().toString();
        // Only emptiness is rejected, so whitespace such as " " passes as a planet.
        return !(planet == null || planet.isEmpty());
    }


    @Override
    public void verifyPlanetFinished(boolean isSuccess) {

        if (isSuccess) {
            // Runs after the presenter has set PortalProduct's tenant name and server address, or
            // directly from the no-access-code click.
            Dependencies.init(getApplication());
            whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);

            // s3BucketWLSetting runs once now and once more after callWhiteLabelUserEnv, but only
            // if that call reports true.
            whiteLabelSettingPresenter.s3BucketWLSetting();
            whiteLabelSettingPresenter.callWhiteLabelUserEnv(isResult -> {
                if (isResult) {
                    whiteLabelSettingPresenter.s3BucketWLSetting();
                }
                SharedPreferences preferences =
                        getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
                // Stores whatever PortalProduct.TENANT_NAME holds at this point under
                // "planet_logged" in the "ENVIRONMENT" preferences.
                preferences.edit().putString("planet_logged", PortalProduct.TENANT_NAME).apply();
                Intent intent;
                intent = new Intent(SelectingPlanetActivity.this, SplashActivity.class);
                startActivity(intent);
                // The activity is not finished, so it stays on the back stack under
                // SplashActivity.
                dismissProgressDialog();
            });
        } else {
            // A failed verification shows a non-cancelable confirm dialog and removes the spinner.
            DialogFactory.showConfirmDialog(
                    SelectingPlanetActivity.this, getString(R.string.portal_error_title), getString(R.string.portal_error_message), false).show();
            dismissProgressDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {

        try {
            // Before the first showProgressDialog the field is null; the empty catch absorbs that,
            // so this method can be called at any time.
            progressDialog.dismiss();

        } catch (Exception ignore) {
        }

    }

    @Override
    public void showProgressDialog() {

        // Closes any open dialog first, so repeated calls leave only one spinner on screen.
        dismissProgressDialog();

        progressDialog = new ProgressDialog(SelectingPlanetActivity.this);
        // Not cancelable, so Back cannot close the spinner while a request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.message_loading));
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unbinds and drops the presenter so that it holds no reference to this destroyed
            // activity.
            presenter.unbindView(this);
            presenter = null;
        }
    }
}
