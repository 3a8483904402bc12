/*
 * Hosts three badge pages in a pager that a segmented row of radio buttons switches between.
 * onCreate wires the repositories and presenter, checks the starting tab and asks for the branding
 * color. The pager and its fragments are built only in setBrandingColor, once that color arrives.
 * onResume, a pull to refresh in a page and redeemClicked each reload the dashboard.
 * renderBadgeDashboard splits each dashboard across the pages and may add or drop the prizes page.
 * A separate subscription sets the screen title from the home screen features.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeCategory;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BadgesActivity extends BaseActivity implements BadgeActivityView {

    @BindView(R.id.ivBackArrow) ImageButton ivBackArrow;
    @BindView(R.id.txtChangeTitle) TextView title;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.main_badges_progressbar) ProgressBar progressBar;
    @BindView(R.id.segmentedUiView) SegmentedGroup segmentedUiView;
    @BindView(R.id.rbCourses) RadioButton rbCourses;
    @BindView(R.id.rbRewards) RadioButton rbRewards;
    @BindView(R.id.rbBadges) RadioButton rbBadges;

    private BadgeActivityFragmentAdapter adapter;
    private BadgeActivityPresenter presenter;
    /**
     * Created in setupViewPager, so they stay null until the branding color has arrived;
     * renderBadgeDashboard depends on them.
     */
    private BadgeSeeAllFragment achievementsFragment, trainingFragment, prizesFragment;
    /**
     * Pages in tab order; renderBadgeDashboard may remove and later re-add the prizes page at
     * index TAB_POSITION_PRIZES.
     */
    private List<BadgeSeeAllFragment> fragments;
    private Subscription titleSubscription;

    private static final String INTENT_EXTRA_PARAM_POSITION = "position";
    private static final String INTENT_EXTRA_PARAM_USER_ID = "user_id";
    public static final int TAB_POSITION_ACHIEVEMENTS = 0;
    public static final int TAB_POSITION_TRAINING = 1;
    public static final int TAB_POSITION_PRIZES = 2;
    /**
     * The selected tab index, read from the intent and updated by the segmented control;
     * renderBadgeDashboard checks it before dropping the prizes page.
     */
    private int position = 0;

    /**
     * The position should be one of the TAB_POSITION constants; getId maps any other value to the
     * training button.
     */
    public static Intent getCallingIntent(Context context, int position, String userId) {
        Intent intent = new Intent(context, BadgesActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_POSITION, position);
        intent.putExtra(INTENT_EXTRA_PARAM_USER_ID, userId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_badges);
        AltazoManager.getInstance().sendAnalytics("Usage", "Badges", "Loaded");
        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        BadgeDataStoreFactory repositoryFactory = new BadgeDataStoreFactory(getContext());
        BadgesDataRepository dataRepository = new BadgesDataRepository(repositoryFactory);
        String userId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_USER_ID);
        // The title is filled in asynchronously, independent of the presenter's requests.
        setupTitle(repository);
        GetBrandingColor getBrandingColor = new GetBrandingColor(repository, new JobExecutor(), new UIThread());
        GetBadgesDashboard getBadgesDashboard = new GetBadgesDashboard(userId, dataRepository, new JobExecutor(), new UIThread());
        presenter = new BadgeActivityPresenter(getBadgesDashboard, getBrandingColor);
        presenter.setView(this);
        position = getIntent().getIntExtra(INTENT_EXTRA_PARAM_POSITION, 0);
        // This check happens before setupSegmentedControl adds its listener, so it does not move
        // the pager; setupViewPager later applies position through setCurrentItem.
        segmentedUiView.check(getId(position));
        // Starts the chain that builds the pages: color result, then setBrandingColor, then
        // setupViewPager.
        presenter.getBrandingColor();
    }

    private void setupTitle(WhiteLabelRepository repository) {
        titleSubscription = repository.getHomeScreenFeature()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeScreenFeatures -> {
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : homeScreenFeatures) {
                        // The first item with this key sets the title; if none matches, the title
                        // keeps its layout text.
                        if ("home_screen_feature_badges".equals(item.key)) {
                            title.setText(item.title);
                            break;
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        // Ending the title subscription keeps it from writing into the title view after the
        // activity is gone.
        if (titleSubscription != null) {
            titleSubscription.unsubscribe();
        }
        if (adapter != null) {
            adapter.release();
        }
        if (viewPager != null) {
            viewPager = null;
        }
        // Drops the presenter's view reference and its dashboard request, so later dashboard
        // results are not rendered.
        presenter.destroy();
        super.onDestroy();
    }

    private void setupViewPager(int color) {
        String userId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_USER_ID);
        achievementsFragment = BadgeSeeAllFragment.newInstance(color, "achievement", userId);
        trainingFragment = BadgeSeeAllFragment.newInstance(color, "training", userId);
        prizesFragment = BadgeSeeAllFragment.newInstance(color, "prize", userId);
        fragments = new ArrayList<>();
        // Inserting at indices 0, 1 and 2 into an empty list keeps list order equal to the tab
        // constants.
        fragments.add(TAB_POSITION_ACHIEVEMENTS, achievementsFragment);
        fragments.add(TAB_POSITION_TRAINING, trainingFragment);
        fragments.add(TAB_POSITION_PRIZES, prizesFragment);
        // When the shown user is not the logged-in user, including a null user id, all three tab
        // labels are replaced.
        if (!UserDBEntity.get().user_id.equalsIgnoreCase(userId)) {
            rbRewards.setText(R.string.rewards);
            rbBadges.setText(R.string.actions);
            rbCourses.setText(R.string.trainings);
        }

        adapter = new BadgeActivityFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages created off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page index is used as the child index of the segmented group, so the child
                // at index i must be the button for tab i.
                RadioButton radioButton = (RadioButton) segmentedUiView.getChildAt(position);
                radioButton.setChecked(true);
            }
        });
        setupSegmentedControl();
    }

    @Override
    public void setBrandingColor(String brandingColor) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; for
        // example "#3366CC" becomes 0xFF3366CC.
        int WLColor = Color.parseColor(brandingColor);
        segmentedUiView.setTintColor(getResources().getColor(android.R.color.white), WLColor);
        segmentedUiView.setBackgroundColor(WLColor);
        segmentedUiView.setAlpha(0.8f);
        ivBackArrow.setColorFilter(WLColor);
        // The pager is built here, so each color result creates fresh fragments and a fresh
        // adapter.
        setupViewPager(WLColor);
    }

    private void setupSegmentedControl() {
        // Each known button sets position and moves the pager; an unknown id leaves both
        // unchanged.
        segmentedUiView.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBadges:
                    position = TAB_POSITION_ACHIEVEMENTS;
                    viewPager.setCurrentItem(position);
                    return;
                case R.id.rbCourses:
                    position = TAB_POSITION_TRAINING;
                    viewPager.setCurrentItem(position);
                    return;
                case R.id.rbRewards:
                    position = TAB_POSITION_PRIZES;
                    viewPager.setCurrentItem(position);
                    return;
            }
        });
    }

    @OnClick(R.id.ivBackArrow)
    public void onClick() {
        super.onBackPressed();
    }

    @Override
    public void renderBadgeDashboard(BadgeDashboard dashboard) {
        rbBadges.setVisibility(View.VISIBLE);
        rbCourses.setVisibility(View.VISIBLE);
        achievementsFragment.setDataSource(dashboard.getAchievement());
        trainingFragment.setDataSource(dashboard.getTraining());

        List<BadgeCategory> prize = dashboard.getPrize();
        // Example: if the prizes page was dropped earlier and prizes now arrive, the page goes
        // back at index 2 and the adapter is notified. If prizes are empty while another tab is
        // selected, the prizes page and button stay as they are.
        if (!prize.isEmpty()) {
            if (!fragments.contains(prizesFragment)) {
                fragments.add(TAB_POSITION_PRIZES, prizesFragment);
                adapter.notifyDataSetChanged();
            }
            rbRewards.setVisibility(View.VISIBLE);
            prizesFragment.setDataSource(dashboard.getPrize());
        } else if (prize.isEmpty() && position == TAB_POSITION_PRIZES) {
            // Checking the achievements button fires the segmented listener, which sets position
            // to 0 and moves the pager before the prizes page is removed.
            segmentedUiView.check(getId(TAB_POSITION_ACHIEVEMENTS));
            fragments.remove(TAB_POSITION_PRIZES);
            adapter.notifyDataSetChanged();
            rbRewards.setVisibility(View.GONE);
        }
    }

    public void refreshBadge() {
        // Called by a page on pull to refresh; the new dashboard reaches every page through
        // renderBadgeDashboard.
        presenter.getBadgesByUserId();
    }

    @Override
    public void redeemClicked() {
        super.redeemClicked();
        // Reloads after a redeem so the pages show the updated badges.
        presenter.getBadgesByUserId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the dashboard, including the first resume right after onCreate.
        presenter.getBadgesByUserId();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public Context context() {
        return getContext();
    }

    /**
     * Maps a tab index to its radio button id; any index other than 0 or 2 gives the training
     * button.
     */
    private int getId(int currentTab) {
        if (currentTab == BadgesActivity.TAB_POSITION_ACHIEVEMENTS) {
            return R.id.rbBadges;
        } else if (currentTab == BadgesActivity.TAB_POSITION_PRIZES) {
            return R.id.rbRewards;
        } else {
            return R.id.rbCourses;
        }
    }
}
