/*
 * Shows all badges of one group in a three-column grid, loaded page by page. onCreate reads the
 * group key, user id and title from the launching intent, builds the repositories and use cases by
 * hand, hands them to a presenter and starts the first load. The presenter calls back through the
 * view methods here to toggle the progress bar, render the first page, append later pages and tint
 * the back arrow. Scrolling to the last fully visible item asks the presenter for the next page.
 * Each time the list grows, the total item count decides how wide the items in a partial last row
 * are.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class BadgeGroupActivity extends BaseActivity implements BadgeGroupView {

    private static final String INTENT_EXTRA_PARAM_HASH_KEY = "hash_key";
    private static final String INTENT_EXTRA_PARAM_TITLE = "title";
    private static final String INTENT_EXTRA_PARAM_USER_ID = "user_id";

    @BindView(R.id.badge_group_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.badge_group_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.badge_group_progress_bar_view)
    ProgressBar progressBar;
    @BindView(R.id.badge_group_arrow_image_button)
    ImageButton backButton;
    @BindView(R.id.badge_group_title_text_view)
    TextView titleTextView;

    private BadgeGroupPresenter presenter;
    private BadgeGroupAdapter badgeAdapter;
    private PreCachingGridLayoutManager gridLayoutManager;

    /**
     * Builds the intent callers use to open this screen; onCreate reads back the same three extras
     * by these keys.
     */
    public static Intent getCallingIntent(Context context, String hashKey, String userId, String title) {
        Intent callingIntent = new Intent(context, BadgeGroupActivity.class);
        callingIntent.putExtra(INTENT_EXTRA_PARAM_HASH_KEY, hashKey);
        callingIntent.putExtra(INTENT_EXTRA_PARAM_TITLE, title);
        callingIntent.putExtra(INTENT_EXTRA_PARAM_USER_ID, userId);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_group);
        // Insert Toolbar in view
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Bind views to the activity
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra(INTENT_EXTRA_PARAM_TITLE);
        String userId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_USER_ID);
        String hashKey = getIntent().getStringExtra(INTENT_EXTRA_PARAM_HASH_KEY);
        // The title extra must not be null, or toUpperCase throws a NullPointerException.
        titleTextView.setText(title.toUpperCase());
        // The repositories and use cases are created here rather than injected, each use case
        // getting its own JobExecutor and UIThread as its executor and post-execution thread.
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getApplicationContext());
        BadgeDataStoreFactory badgeDataStoreFactory = new BadgeDataStoreFactory(getApplicationContext());
        BadgesDataRepository badgesDataRepository = new BadgesDataRepository(badgeDataStoreFactory);
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        GetAllBadgeByGroup getAllBadgeByGroup = new GetAllBadgeByGroup(badgesDataRepository, new JobExecutor(), new UIThread());
        // setParams must come before the presenter starts the use case, because
        // buildUseCaseObservable reads hashKey and userId when it runs.
        getAllBadgeByGroup.setParams(hashKey, userId);
        presenter = new BadgeGroupPresenter(getAllBadgeByGroup, getBrandingColor);
        // The view is set before initialize, which calls showLoading on it straight away.
        presenter.setView(this);
        presenter.initialize();
        // Three spans per row, matching the divide-by-three widths used below.
        gridLayoutManager = new PreCachingGridLayoutManager(getContext(), 3);
        // Asks the layout manager to lay out about one screen height past the visible area, so
        // items further down are bound before they scroll in.
        gridLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this));
        badgeAdapter = new BadgeGroupAdapter(getLayoutInflater(), true, this);
        // Starts empty; the grid stays blank until the presenter's first page arrives through
        // renderBadgeList.
        badgeAdapter.setDataSource(new ArrayList<>());
        recyclerView.setAdapter(badgeAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Completely visible means the last item must be fully on screen before another
                // page is requested.
                int lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                // getItemCount counts all adapter items, not just attached views. This can fire on
                // many scroll events, so the presenter ignores calls while a page is loading or when
                // there is no next page.
                if (lastVisibleItemPosition == gridLayoutManager.getItemCount() - 1) {
                    presenter.loadMore();
                }
            }
        });
    }

    /**
     * Width for an item in a full row: screen width less 20 pixels, split over three columns. On a
     * 1080-pixel screen that is 1060 / 3 = 353.
     */
    private int getDefaultWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 20 padding margin
        displayMetrics.widthPixels -= 20;
        // three column recycler view
        return displayMetrics.widthPixels / 3;
    }

    /**
     * Based on how many items are left over in the last row of three columns,
     * returns the width those items should take.
     */
    private int getWidth(int column) {
        // Unlike getDefaultWidth, no padding is subtracted here. With 1080 pixels: 9 items give 9
        // % 3 = 0 and 360; 7 items give 1 and the full 1080 for a lone last item; 8 items give 2
        // and 720 for each of the last two.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int query = column % 3;
        switch (query) {
            case 0:
                return (int) ((double) displayMetrics.widthPixels / 3.0);
            case 1:
                return displayMetrics.widthPixels;
            case 2:
                return (int) ((double) displayMetrics.widthPixels / 1.5);
            default:
                return displayMetrics.widthPixels;
        }
    }

    /**
     * Number of items in the last row for a list of this size, with 3 standing for a full row; 8
     * items give 2. The adapter only widens items when this is 1 or 2.
     */
    private int getColumns(int column) {
        int query = column % 3;
        switch (query) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void redeemClicked() {
        super.redeemClicked();
        // After a redeem, the presenter reruns both the branding-color and badge-list use cases.
        presenter.initialize();
    }

    @Override
    public Context context() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public void renderBadgeList(List<BadgeEntity> badgeList) {
        // Widths are set from the new list's size before the data goes in, so the binds it
        // triggers already see them. The layout manager is only attached here, once there is data.
        int column = badgeList.size();
        badgeAdapter.setWidth(getDefaultWidth(), getWidth(column), getColumns(column));
        recyclerView.setLayoutManager(gridLayoutManager);
        badgeAdapter.setDataSource(badgeList);
    }

    @Override
    public void appendBadgeList(List<BadgeEntity> data) {
        // The count is taken before appending, so it equals the total after appendItems: 9 shown
        // plus 4 new gives 13, 13 % 3 = 1, so one full-width item ends the grid.
        int column = badgeAdapter.getItemCount() + data.size();
        badgeAdapter.setWidth(getDefaultWidth(), getWidth(column), getColumns(column));
        recyclerView.setLayoutManager(gridLayoutManager);
        badgeAdapter.appendItems(data);
    }

    @Override
    public void setBrandingColor(String colorCode) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        backButton.setColorFilter(Color.parseColor(colorCode));
    }

    @OnClick(R.id.badge_group_arrow_image_button)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBadgeClicked(BadgeEntity badge) {
        // Opens the detail dialog from the badge's id alone, on this activity's fragment manager.
        DialogFactory.showBadgeDetailDialog(badge.id, getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the presenter unsubscribes its use cases and drops its reference to this
        // activity, so late results do not reach a finished screen.
        presenter.destroy();
    }
}
