package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.presentation.auth.newsignup.OnBackListener;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;

import java.util.ArrayList;

/**
 * Third sign-up step: self-tagging in WhoAreYouFragment. Saving the tags, or skipping, goes on to
 * the referral step.
 */
public class WhoAreYouActivity extends ToolbarActivity implements OnBackListener, WhoAreYouFragment.onNextEventListener {
    private static final int THIRD_FRAGMENT_KEY = 3;
    public static final String TAG_IDS = "tag_ids";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_toolbar);

        initToolbar();
        // The fragment takes over the skip text's click (it asks first when nothing is chosen).
        showSkip();
        resetSteps();
        setStep(THIRD_FRAGMENT_KEY);

        ArrayList<Integer> tagIds = getIntent().getIntegerArrayListExtra(TAG_IDS);
        addFragment(R.id.fl_main, WhoAreYouFragment.newInstance(tagIds != null ? tagIds : new ArrayList<>()));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onBackClickEvent() {
        finish();
    }

    @Override
    public void onSkipClickEvent() {
        nextEvent();
    }

    @Override
    public void nextEvent() {
        startActivity(FindReferActivity.getCallingIntent(this));
    }
}
