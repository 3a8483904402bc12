/*
 * Screen listing rankings in a RecyclerView, driven by a RankingsPresenter that it creates, binds
 * and asks to load data on creation. The presenter calls back through IRankingsView to push items,
 * the brand color, the experience or global filter choice and the loading state. User actions on
 * the tag filter, the segment buttons and the rows go back to the presenter or start other
 * screens. The progress bar's visibility doubles as a busy flag, so filter clicks are ignored
 * while it is shown. Tag selection round-trips through another activity identified by request code
 * 19.
 */
package com.belredex.allysian.ui.rankings.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.rankings.OffsetItemDecorator;
import com.belredex.allysian.ui.rankings.adapter.RankingsAdapter;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.presenter.IRankingsPresenter;
import com.belredex.allysian.ui.rankings.presenter.RankingsPresenter;
import com.belredex.allysian.utils.Navigator;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RankingsActivity extends BaseActivity implements IRankingsView, RankingsAdapter.Callback {

    @BindView(R.id.rankings_tags_tv)
    AppCompatTextView tagsFilterTv;
    @BindView(R.id.rankings_back_title)
    AppCompatTextView backTitle;
    @BindView(R.id.rankings_rv)
    RecyclerView recyclerView;
    @BindView(R.id.rankings_filters_sg)
    SegmentedGroup filtersSegmentGroup;
    @BindView(R.id.rankings_experience_filter_rb)
    RadioButton experienceRb;
    @BindView(R.id.rankings_global_filter_rb)
    RadioButton globalRb;
    @BindView(R.id.rankings_progress_bar)
    ProgressBar progressBar;

    private RankingsAdapter adapter;

    private IRankingsPresenter<IRankingsView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings);
        AltazoManager.getInstance().sendAnalytics("Usage", "Leaderboard", "Loaded");
        // The adapter and decoration are set up before the presenter loads, so data pushed back
        // during loadData has somewhere to go.
        adapter = new RankingsAdapter();
        adapter.addCallback(this);
        recyclerView.setAdapter(adapter);
        int rankingsItemsVerticalMargin = getResources().getDimensionPixelSize(R.dimen.rankings_items_vertical_margin);
        recyclerView.addItemDecoration(new OffsetItemDecorator(rankingsItemsVerticalMargin, 0));
        presenter = new RankingsPresenter(this);
        presenter.bindView(this);
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter callback and the presenter before super stops row clicks and late
        // load results from reaching a destroyed screen.
        adapter.deleteCallback();
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void updateMainColor(String mainColor) {
        // A null or empty color leaves every tint unchanged; a non-empty string must be parseable
        // by Color.parseColor, such as "#RRGGBB", or it throws.
        if (!TextUtils.isEmpty(mainColor)) {
            int color = Color.parseColor(mainColor);
            filtersSegmentGroup.setTintColor(color);
            tagsFilterTv.setTextColor(color);
            backTitle.setTextColor(color);
            Drawable navBackIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.icn_navbar_blue_back, null);
            if (navBackIcon != null) {
                // SRC_ATOP tints only the icon's drawn pixels, keeping its shape.
                navBackIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                backTitle.setCompoundDrawablesWithIntrinsicBounds(navBackIcon, null, null, null);
            }
            if (progressBar.getIndeterminateDrawable() != null) {
                progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void updateRankingsData(List<RankingItemModel> rankingsData, boolean filtered) {
        adapter.setItems(rankingsData);
        tagsFilterTv.setText(getString(filtered ? R.string.filtered : R.string.filter));
        Drawable background = tagsFilterTv.getBackground();
        // The presenter's main color is parsed here without an empty check, so it must already
        // hold a parseable color string. The filtered state shows white text on a main-color
        // background; the unfiltered state shows main-color text on the color_eeeef4 background.
        int mainColor = Color.parseColor(presenter.getMainColor());
        tagsFilterTv.setTextColor(filtered ? Color.WHITE : mainColor);
        background.setColorFilter(filtered ? mainColor : ResourcesCompat.getColor(getResources(), R.color.color_eeeef4, null), PorterDuff.Mode.SRC);
    }

    @Override
    public void updateRankingsDataItem(RankingItemModel item, boolean filtered) {
        adapter.updateItem(item);
    }

    @Override
    public void setExperienceFilters(List<FilterModel> filters) {
        // The segment group appears only when there are at least two filters; a null list, zero
        // filters or one filter hides it. For a list like [global, selected experience "Paris"],
        // the experience button is checked and labelled with "Paris" and the global button gets
        // the global label; when several entries are selected or non-global, the last one
        // processed wins.
        if (filters != null && filters.size() > 1) {
            for (FilterModel filterModel : filters) {
                if (filterModel.selected) {
                    globalRb.setChecked(filterModel.global);
                    experienceRb.setChecked(!filterModel.global);
                }
                if (filterModel.global) {
                    globalRb.setText(getString(R.string.global));
                } else {
                    experienceRb.setText(getString(R.string.my_experience_name, filterModel.name));
                }
            }
            filtersSegmentGroup.setVisibility(View.VISIBLE);
        } else {
            filtersSegmentGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.rankings_back_title)
    public void onBackImageClick() {
        onBackPressed();
    }

    @OnClick(R.id.rankings_tags_tv)
    void onTagsFilterClick() {
        // Tapping the filter label toggles: it clears applied tag filters, or otherwise opens tag
        // selection with no preselected tags, the "OR" operator and request code 19.
        if (progressBar.getVisibility() == View.GONE) {
            if (presenter.tagsFiltersApplied()) {
                presenter.resetTagsFilter();
            } else {
                Navigator.openSelectingTags(this, new ArrayList<>(), "OR", 19, false);
            }
        }
    }

    @OnClick(R.id.rankings_experience_filter_rb)
    void onExperiencesViewClick() {
        // Switching between experience and global data is also blocked while loading.
        if (progressBar.getVisibility() == View.GONE) {
            presenter.showExperienceData();
        }
    }

    @OnClick(R.id.rankings_global_filter_rb)
    void onGlobalExperienceViewClick() {
        if (progressBar.getVisibility() == View.GONE) {
            presenter.showGlobalData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 19 is handled, and data must then be non-null. When
        // the extras lack the ids key, the filter is still applied, with an empty id list and a
        // null operator.
        if (resultCode == RESULT_OK && requestCode == 19) {
            Bundle b = data.getExtras();
            ArrayList<Integer> tagsIds = new ArrayList<>();
            String op = null;
            if (b != null && b.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                ArrayList<Integer> selectedTagsIds = b.getIntegerArrayList("SelectingTagsActivity.SELECTED_TAGS_IDS");
                if (selectedTagsIds != null)
                    tagsIds.addAll(selectedTagsIds);
                op = b.getString("SelectingTagsActivity.FILTER");
            }
            Timber.e("~~~~~~~~~~~~~~~~onActivityResult~~~~~~~~~~~~~~~~");
            presenter.applyTagsFilter(tagsIds, op);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemClick(RankingItemModel item) {
        // Rows without any ranking users open nothing.
        if (item == null || item.getRankingUsers() == null || item.getRankingUsers().size() <= 0) return;
        // The detail screen receives the item itself, its period code and statistic id, plus the
        // presenter's applied filters and tag operator.
        Intent detailIntent = RankingsDetailActivity.buildIntent(this,
                item.getPeriodCode(), presenter.getAppliedFilters(), presenter.getTagOperator(), item, item.getStatisticId());
        startActivity(detailIntent);
    }
}
