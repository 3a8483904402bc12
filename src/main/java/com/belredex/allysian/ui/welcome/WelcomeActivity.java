/*
 * Shows the welcome screen in the tenant's white-label look and routes its three actions to login,
 * sign-up and access-code screens. onCreate sets the layout, injects the activity through the
 * welcome subcomponent, then asks the white-label repository for the welcome-screen model and
 * applies it in showWelcomeScreen. Each look setting is applied only when present, so a missing
 * value leaves the layout's default in place.
 */
package com.belredex.allysian.ui.welcome;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * First screen without a signed-in user: the tenant's welcome message, and the way to log in, to
 * sign up or to enter a tenant's access code.
 */
public class WelcomeActivity extends BaseActivity {

    @Inject
    UserLogOut userLogOut;

    @BindView(R.id.ivWelcomeBackground)
    ImageView ivBackground;
    @BindView(R.id.ivWelcomeLogo)
    ImageView ivLogo;
    @BindView(R.id.tvWelcomeMessage)
    TextView tvMessage;
    @BindView(R.id.btnWelcomeLogin)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        SkylabApplication.getAppComponent().getWelcomeSubcomponent().inject(this);

        // Errors are only printed, which leaves the screen with its layout defaults.
        new WhiteLabelDataRepository(getContext()).getWelcomeScreen()
                .subscribe(this::showWelcomeScreen, Throwable::printStackTrace);
    }

    private void showWelcomeScreen(WelcomeScreenModel model) {
        // The background loads only when it has a name; fit() sizes the image to the view and
        // centerCrop fills it without distortion, cropping the overflow.
        if (!TextUtils.isEmpty(model.getNameBackground1Image())) {
            Picasso.with(this)
                    .load(AWSUtils.getUri(model.getPathBackground1Image(), model.getNameBackground1Image()))
                    .fit().centerCrop()
                    .into(ivBackground);
        }
        if (!TextUtils.isEmpty(model.getNameLogoImage())) {
            // The logo is addressed by S3 path and name, like the background.
            AWSUtils.displayImage(this, ivLogo, null, model.getPathLogoImage(), model.getNameLogoImage());
        }
        if (!TextUtils.isEmpty(model.getHtml())) {
            // Html.fromHtml turns the tenant's markup into styled text.
            tvMessage.setText(Html.fromHtml(model.getHtml()));
        }
        if (!TextUtils.isEmpty(model.getColorMessage())) {
            // Color.parseColor reads "#RRGGBB" or "#AARRGGBB", for example "#00c853", and throws
            // IllegalArgumentException on a string it cannot read.
            tvMessage.setTextColor(Color.parseColor(model.getColorMessage()));
        }
        // Comparing from the constant side means a null position falls through both checks and
        // keeps the layout's gravity.
        if ("top".equals(model.getWelcomeMessagePosition())) {
            tvMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else if ("bottom".equals(model.getWelcomeMessagePosition())) {
            tvMessage.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        if (!TextUtils.isEmpty(model.getBackgroundButton())) {
            btnLogin.setBackgroundColor(Color.parseColor(model.getBackgroundButton()));
        }
    }

    @OnClick(R.id.btnWelcomeLogin)
    void onLoginClick() {
        Navigator.openLogin(this);
    }

    @OnClick(R.id.btnWelcomeSignUp)
    void onSignUpClick() {
        Navigator.openSignUp(this);
    }

    @OnClick(R.id.tvWelcomeAccessCode)
    void onAccessCodeClick() {
        Navigator.openSelectingPlanet(this, "true");
    }
}
