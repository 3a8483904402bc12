/*
 * Base activity for the multi-step sign-up screens. It wires a toolbar with a back arrow, an
 * optional skip label and five step dots, and tints the arrow and skip label with the branding
 * color. initToolbar must run after the layout is set and before showSkip, hideSkip, setStep or
 * resetSteps, since those use the views it looks up. Back and skip clicks go to the subclass,
 * which must implement OnBackListener.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;

import java.util.ArrayList;

public abstract class ToolbarActivity extends ParentActivity implements ToolbarActivityView {

    private Toolbar toolbar;
    private ImageView toolbarNavigateBack;
    private TextView toolbarSkip;
    private OnBackListener onBackListener;
    private View firstStep;
    private View secondStep;
    private View thirdStep;
    private View fourthStep;
    private View fifthStep;
    private ToolbarActivityPresenter presenter;
    /**
     * Holds the five step dots in order so resetSteps can clear them all; the capacity of 8 is
     * only an initial size.
     */
    private ArrayList<View> steps = new ArrayList<>(8);
    private ImageView iv_arrow_back;
    private TextView tv_skip;


    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);



        toolbarNavigateBack = (ImageView) findViewById(R.id.iv_arrow_back);
        // The activity itself is cast to OnBackListener, so a subclass that doesn't implement it
        // fails here with a ClassCastException.
        onBackListener = (OnBackListener) this;
        toolbarNavigateBack.setOnClickListener(v -> onBackListener.onBackClickEvent());

        toolbar.setTitle("");

        firstStep = toolbar.findViewById(R.id.view_doted_first);
        secondStep = toolbar.findViewById(R.id.view_doted_second);
        thirdStep = toolbar.findViewById(R.id.view_doted_third);
        fourthStep = toolbar.findViewById(R.id.view_doted_fourth);
        fifthStep = toolbar.findViewById(R.id.view_doted_fifth);
        // This finds the same back arrow again, but searches inside the toolbar; setBrandingColor
        // tints it through this field.
        iv_arrow_back = toolbar.findViewById(R.id.iv_arrow_back);
        tv_skip = toolbar.findViewById(R.id.tv_skip);
        steps.add(firstStep);
        steps.add(secondStep);
        steps.add(thirdStep);
        steps.add(fourthStep);
        steps.add(fifthStep);

        WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(dataRepository, new JobExecutor(), new UIThread());
        // The view is set before the request starts, so the color callback always has a view to
        // reach until destroy clears it.
        presenter = new ToolbarActivityPresenter(getBrandingColor);
        presenter.setView(this);
        presenter.getBrandingColor();

        configureToolbar();
    }

    /**
     * Makes the skip label visible and sends its clicks to the subclass's onSkipClickEvent; it
     * depends on initToolbar having set toolbar and onBackListener.
     */
    protected void showSkip() {
        toolbarSkip = (TextView) toolbar.findViewById(R.id.tv_skip);
        toolbarSkip.setVisibility(View.VISIBLE);
        toolbarSkip.setOnClickListener(v -> onBackListener.onSkipClickEvent());
        configureToolbar();
    }

    protected void hideSkip() {
        toolbarSkip = (TextView) findViewById(R.id.tv_skip);
        // INVISIBLE keeps the label's space in the toolbar layout, so the toolbar content does not
        // shift when skip is hidden.
        toolbarSkip.setVisibility(View.INVISIBLE);
        configureToolbar();
    }

    private void configureToolbar() {

        setSupportActionBar(toolbar);
        // The toolbar's own back arrow handles navigation, so the action bar's home-as-up button
        // is turned off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    }

    /**
     * Fills only the dot for the given step and leaves the others unchanged; values outside 1 to 5
     * do nothing. For example, setStep(3) after resetSteps fills just the third dot.
     */
    protected void setStep(int step) {
        switch (step) {
            case 1:
                firstStep.setBackgroundResource(R.drawable.background_circle_border_grey_fill);
                break;
            case 2:
                secondStep.setBackgroundResource(R.drawable.background_circle_border_grey_fill);
                break;
            case 3:
                thirdStep.setBackgroundResource(R.drawable.background_circle_border_grey_fill);
                break;
            case 4:
                fourthStep.setBackgroundResource(R.drawable.background_circle_border_grey_fill);
                break;
            case 5:
                fifthStep.setBackgroundResource(R.drawable.background_circle_border_grey_fill);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Each finish, including one triggered by back navigation, plays the
        // slide-left/slide-right transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    protected void resetSteps() {
        for(View view : steps) {
            view.setBackgroundResource(R.drawable.background_circle_border_grey);
        }
    }
    @Override
    public void setBrandingColor(String brandingColor) {
        iv_arrow_back.setColorFilter(Color.parseColor(brandingColor));
        tv_skip.setTextColor(Color.parseColor(brandingColor));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view and unsubscribes, so a branding color that arrives late is
        // not applied to the destroyed activity.
        presenter.destroy();
    }
}
