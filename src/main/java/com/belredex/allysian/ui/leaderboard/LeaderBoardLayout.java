/*
 * Renders a leaderboard widget as a ConstraintLayout that acts as the view for a
 * LeaderBoardPresenter. On construction it inflates its content, binds the child views, creates
 * and binds the presenter, and sets up a horizontal top-user list. It then asks the presenter to
 * load data and registers a broadcast receiver. The presenter calls back through the
 * ILeaderboardView methods to fill the list, podium, filter labels, branding and spotlight. Filter
 * clicks go back to the presenter and other clicks go to Navigator. remove undoes the receiver,
 * presenter and adapter setup when the widget is discarded.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.rankings.view.PodiumView;
import com.belredex.allysian.ui.top_user.TopUserAdapter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.HashMap;
import java.util.List;

public class LeaderBoardLayout extends ConstraintLayout implements ILeaderboardView {
    @BindView(R.id.leaderboard_rv)
    RecyclerView rvTopUsers;
    @BindView(R.id.leaderboard_title_tv)
    TextView titleTv;
    @BindView(R.id.leaderboard_experiences_filter)
    TextView txtExperienceFilter;
    @BindView(R.id.leaderboard_global_filter)
    TextView txtGlobalFilter;

    @BindView(R.id.leaderboard_ranking_bg)
    View rankingBgView;
    @BindView(R.id.leaderboard_podium_iview)
    ImageView podiumImageView;
    @BindView(R.id.leaderboard_podium_iv)
    PodiumView podiumView;
    @BindView(R.id.leaderboard_rankings_tv)
    AppCompatTextView rankingsTv;

    @BindView(R.id.leaderboard_spotlight_iv)
    ImageView spotlightImageView;
    @BindView(R.id.leaderboard_spotlight_name_tv)
    AppCompatTextView spotlightNameTv;
    @BindView(R.id.leaderboard_spotlight_tv)
    AppCompatTextView spotlightTitleTv;
    @BindView(R.id.leaderboard_spotlight_progress_bar)
    ProgressBar spotlightProgressbar;

    private LeaderBoardPresenter presenter;
    private TopUserAdapter topUserAdapter;
    /**
     * Holds the last spotlight passed to showSpotlight, which onSpotlightClick hands to Navigator.
     * It stays null until the first spotlight arrives.
     */
    private SpotlightModel currentSpotlightModel;
    private HashMap<String, String> mapInfoItems;

    /**
     * Each "com.belredex.allysian.update.wl" broadcast makes the presenter reload experience data.
     * It can only fire between registerBroadcast and remove, while presenter is set.
     */
    private BroadcastReceiver updateInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refreshExperience();
        }
    };

    public LeaderBoardLayout(Context context) {
        super(context);
        init();
    }

    public LeaderBoardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * ButterKnife.bind must follow inflate because it looks up the inflated children. bindView
     * precedes loadData so the presenter has this view when it starts delivering results.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_leaderboard, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        presenter = new LeaderBoardPresenter(getContext());
        presenter.bindView(this);

        // The adapter and layout manager must both be in place before the presenter delivers users
        // through showMostEngaged.
        topUserAdapter = new TopUserAdapter(LayoutInflater.from(getContext()), R.layout.item_simple_user, null);
        rvTopUsers.setAdapter(topUserAdapter);

        rvTopUsers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvTopUsers.setHasFixedSize(true);
        rvTopUsers.setNestedScrollingEnabled(true);
        // The decoration applies the side margin at the list's outer edges and the item margin
        // between items; see getItemOffsets.
        rvTopUsers.addItemDecoration(new PaddingDecoration(getResources()
                .getDimensionPixelSize(R.dimen.leader_board_side_margin),
                getResources().getDimensionPixelSize(R.dimen.leader_board_user_item_margin)));

        presenter.loadData();
        registerBroadcast();
    }

    private void registerBroadcast() {
        // The receiver is registered on the widget's Context, so it stays active until remove
        // unregisters it, whether or not the view is attached.
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        getContext().registerReceiver(updateInfoReceiver, filter);
    }

    /**
     * Tears down in reverse of init: it unregisters the receiver, unbinds and drops the presenter,
     * releases the adapter and clears the map.
     */
    public void remove() {
        if (updateInfoReceiver != null)
            getContext().unregisterReceiver(updateInfoReceiver);

        presenter.unbindView();
        presenter = null;
        if (topUserAdapter != null)
            topUserAdapter.remove();
        topUserAdapter = null;
        if (mapInfoItems != null) mapInfoItems.clear();
        mapInfoItems = null;
    }

    private void showTopUserUi(List<UserEntity> topUsers) {
        rvTopUsers.setVisibility(VISIBLE);
        // The null check covers user lists that arrive after remove has released the adapter. The
        // list is still made visible in that case.
        if (topUserAdapter != null)
            topUserAdapter.setDataSource(topUsers);
    }

    @Override
    public void showProgress() {
        // do nothing
    }

    @Override
    public void hideProgress() {
        // do nothing
    }

    @Override
    public void showMostEngaged(List<UserEntity> topUsers) {
        showTopUserUi(topUsers);
    }

    @Override
    public void showPodiumUsers(List<UserEntity> users) {
        // Only the first three users go to the podium. For example, 5 users yield subList(0, 3), a
        // view backed by the original list, while 2 users are passed unchanged.
        List<UserEntity> podiumUsers = users.size() > 3 ? users.subList(0, 3) : users;
        podiumView.bindPodiumUsers(podiumUsers);
    }

    @Override
    public void updateFilters(List<FilterModel> filters) {
        // A null or empty list leaves both filter labels as they were.
        if (filters == null || filters.isEmpty()) return;
        // With a single filter the experience label is hidden. Otherwise each filter sets the text
        // and style of the label it maps to, so a global and an experience filter each get styled
        // by their own selected flag.
        txtExperienceFilter.setVisibility(filters.size() == 1 ? GONE : VISIBLE);
        for (FilterModel f : filters) {
            if (f.global) {
                txtGlobalFilter.setText(getContext().getString(R.string.global));
                updateFilterTextViewStyle(f.selected, txtGlobalFilter);
            } else {
                txtExperienceFilter.setText(getContext().getString(R.string.my_experience_name, f.name));
                updateFilterTextViewStyle(f.selected, txtExperienceFilter);
            }
        }
    }

    @Override
    public void updateWidgetStyle(LeaderboardStyle style) {
        if (style == null) return;
        // A null or empty title falls back to the default leaderboard title string.
        String title = TextUtils.isEmpty(style.getTitle())
                ? getContext().getString(R.string.app_share_contest_leaderboard_title) : style.getTitle();
        titleTv.setText(title);

        // TRANSPARENT means no branding color, and updateRankingWidgetBg returns early on it. The
        // branding string must be one Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or
        // it throws IllegalArgumentException.
        int themeColor = !TextUtils.isEmpty(style.getBrandingColor()) ? Color.parseColor(style.getBrandingColor()) : Color.TRANSPARENT;
        // A remote podium image takes priority when both its name and path are set. Otherwise a
        // branding color tints the existing image using MULTIPLY at alpha 220 of 255. If neither
        // is set, the podium image is left untouched.
        if (!TextUtils.isEmpty(style.getPodiumImageName()) && !TextUtils.isEmpty(style.getPodiumImagePath())) {
            AWSUtils.displayImage(getContext(), podiumImageView, style.getPodiumImagePath(), style.getPodiumImageName());
        } else if (!TextUtils.isEmpty(style.getBrandingColor())) {
            podiumImageView.setColorFilter(new PorterDuffColorFilter(ColorUtils
                    .setAlphaComponent(Color.parseColor(style.getBrandingColor()), 220), PorterDuff.Mode.MULTIPLY));
        }
        updateRankingWidgetBg(themeColor);
        // The rankings label changes only when a ranking title is supplied; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(style.getRankingTitle())) {
            rankingsTv.setText(style.getRankingTitle());
        }
    }

    @Override
    public void showSpotlight(SpotlightModel spotlight) {
        // spotlight must be non-null, because its getters are called without a check.
        this.currentSpotlightModel = spotlight;
        spotlightNameTv.setText(spotlight.getEntityName());
        spotlightTitleTv.setText(!TextUtils.isEmpty(spotlight.getTitle())
                ? spotlight.getTitle() : getContext().getString(R.string.spotlight_of_the_day));
        // Both the image name and path must be present to load an image. Otherwise the drawable is
        // cleared so an earlier spotlight's picture does not remain.
        if (!TextUtils.isEmpty(spotlight.getImageName()) && !TextUtils.isEmpty(spotlight.getImagePath())) {
            AWSUtils.displayImage(getContext(), spotlightImageView
                    , spotlight.getImagePath(), spotlight.getImageNameMed());
        } else {
            spotlightImageView.setImageDrawable(null);
        }
    }

    @Override
    public void showSpotlightLoadingProgress() {
        spotlightProgressbar.setVisibility(VISIBLE);
    }

    @Override
    public void hideSpotlightLoadingProgress() {
        spotlightProgressbar.setVisibility(GONE);
    }

    private void updateRankingWidgetBg(int themeColor) {
        // Builds a top-to-bottom gradient, the default GradientDrawable orientation. For example,
        // theme color #3366CC runs from that RGB at alpha 0 at the top to alpha 170 of 255 at the
        // bottom.
        if (themeColor == Color.TRANSPARENT) return;
        GradientDrawable gradient = new GradientDrawable();
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setColors(new int[]{ColorUtils.setAlphaComponent(themeColor, 0),
                ColorUtils.setAlphaComponent(themeColor, 170)});
        rankingBgView.setBackground(gradient);
    }

    @OnClick({R.id.leaderboard_experiences_filter, R.id.leaderboard_global_filter})
    protected void onFilterClick(View v) {
        // Any id other than the experiences filter counts as the global filter. Only these two ids
        // are wired to this method.
        if (v.getId() == R.id.leaderboard_experiences_filter) {
            presenter.processExperienceFilterSelection();
        } else {
            presenter.processGlobalFilterSelection();
        }
    }

    @OnClick(R.id.leaderboard_rankings_view)
    protected void onRankingsClick() {
        Navigator.openRankingsActivity(getContext());
    }

    @OnClick(R.id.leaderboard_spotlight_view)
    protected void onSpotlightClick() {
        // Clicks are ignored while the spotlight is loading, so the details screen does not open
        // with a spotlight that is about to be replaced.
        if (spotlightProgressbar.getVisibility() == VISIBLE) return;
        Navigator.openSpotlightDetails(getContext(), currentSpotlightModel, presenter.getSelectedFilterTags());
    }

    private void updateFilterTextViewStyle(boolean isSelected, TextView txtView) {
        // A selected label gets the underline flag ORed in and black text. An unselected label has
        // only the underline bit masked out, keeping other paint flags. Its color changes only
        // when the presenter has a branding color; otherwise its current color is left as is.
        String brandingColor = presenter.getBrandingColor();
        if (isSelected) {
            txtView.setPaintFlags(txtView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtView.setTextColor(Color.BLACK);
        } else {
            txtView.setPaintFlags(txtView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            if (!TextUtils.isEmpty(brandingColor)) {
                int color = Color.parseColor(brandingColor);
                txtView.setTextColor(color);
            }
        }
    }

    /**
     * Adds horizontal gaps only. The first and last items get sidePadding on their outer edge, and
     * every inner edge gets itemsPadding, so neighbouring items sit two itemsPadding apart.
     */
    public class PaddingDecoration extends RecyclerView.ItemDecoration {
        private final int sidePadding;
        private final int itemsPadding;

        public PaddingDecoration(int sidePadding, int itemsPadding) {
            this.sidePadding = sidePadding;
            this.itemsPadding = itemsPadding;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Example with 4 items, side 16 and item 8: position 0 gets (16,0,8,0), positions 1
            // and 2 get (8,0,8,0), and position 3 gets (8,0,16,0). A single item matches the first
            // branch and gets (16,0,8,0).
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (position == 0) {
                outRect.set(sidePadding, 0, itemsPadding, 0);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.set(itemsPadding, 0, sidePadding, 0);
            } else {
                outRect.set(itemsPadding, 0, itemsPadding, 0);
            }
        }
    }
}
