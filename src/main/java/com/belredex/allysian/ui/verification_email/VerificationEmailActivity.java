/*
 * Shows a screen asking the user to confirm an email address, which arrives with a verification
 * type through the launching Intent. The activity hands both values to the presenter, then relays
 * taps: open the email app, resend the mail, or go back, where the type decides between logging
 * out and deleting the pending verification. The presenter reports back through setResultVerify,
 * deleteSuccess or errorRequest, and each of these sets a result and finishes.
 */
package com.belredex.allysian.ui.verification_email;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;

import javax.inject.Inject;

public class VerificationEmailActivity extends BaseActivity implements IVerificationEmailView {
	public static final String USER_MAIL_KEY = "user_email";
	public static final String VERIFICATION_TYPE_KEY = "verification_type";

	@Inject protected IVerificationEmailPresenter presenter;
	@Inject UserLogOut userLogOut;

	@BindView(R.id.verification_copy_tv) protected AppCompatTextView sendToEmailTextView;
	@BindView(R.id.ic_email_btn) protected Button openEmailAppButton;
	@BindView(R.id.iv_arrow_back) protected ImageView backButton;
	private String email;
	private String verificationType;

	/**
	 * Injection comes before the presenter is used, and setContentView before binding. The email
	 * and type are given to the presenter before bindView.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		SkylabApplication.getAppComponent().getVerificationEmailComponent().inject(this);
		setContentView(R.layout.activity_verification_email);
		ButterKnife.bind(this);

		email = getIntent().getStringExtra(USER_MAIL_KEY);
		verificationType = getIntent().getStringExtra(VERIFICATION_TYPE_KEY);
		presenter.setEmail(email);
		presenter.setType(verificationType);
		presenter.bindView(this);
		setupUI(new WhiteLabelDataRepository(getContext()));

	}

	private void setupUI(WhiteLabelRepository whiteLabelRepository) {
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
		sendToEmailTextView.setTypeface(typeface);
		// The email is formatted into the string resource and rendered as HTML, so markup in the
		// resource shows as styled text.
		String copyText = getString(R.string.email_verification_copy, email);
		sendToEmailTextView.setText(Html.fromHtml(copyText));

		whiteLabelRepository.getBrandingColor().subscribe(brandingColor -> {
			// A null or empty color keeps the default button and arrow styling.
			if (!TextUtils.isEmpty(brandingColor)) {
				openEmailAppButton.setBackgroundColor(Color.parseColor(brandingColor));
				backButton.setColorFilter(Color.parseColor(brandingColor));
			}
		});

	}


	@OnClick(R.id.iv_arrow_back)
	void backButton() {
		if (VerificationType.NEW_USER_EMAIL_VERIFICATION.toString().equals(verificationType)) {
			presenter.destroy();
			userLogOut.logOutUser();

		} else if (VerificationType.CHANGE_EMAIL_EMAIL_VERIFICATION.toString().equals(verificationType)) {
			presenter.deleteVerification();
		}
	}

	@OnClick(R.id.ic_email_btn)
	void emailClick() {
		// ACTION_MAIN with the email category opens the mail app itself rather than a compose
		// screen.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_APP_EMAIL);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
			// No email app is installed; the tap has no effect.
		}
	}

	@OnClick(R.id.resend_email)
	void resendEmailClick() {
		presenter.resendEmail(email);
	}
	@Override protected void onDestroy() {
		presenter.destroy();
		super.onDestroy();
	}

	/**
	 * RESULT_OK is returned only here. Deletion and errors both return RESULT_CANCELED, so the
	 * caller cannot tell them apart by result code.
	 */
	@Override public void setResultVerify() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override public void deleteSuccess() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void errorRequest() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}
}
