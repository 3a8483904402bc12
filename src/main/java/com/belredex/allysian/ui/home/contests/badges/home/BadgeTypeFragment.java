/*
 * Shows badges of one type in a three-column grid with pull-to-refresh. The grid and adapter are
 * built in onViewCreated. Data comes in through setDataSource, which hands the list straight to
 * the adapter, while the loading, content and error callbacks only drive the refresh spinner.
 * Tapping a badge opens its detail dialog by id, and the adapter is cleared before the fragment is
 * destroyed.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.util.List;

public class BadgeTypeFragment extends BaseFragment implements BadgeTypeView {

  private static final String ARG_TYPE = "type";
  private static final String ARG_USER_ID = "user_id";

  @BindView(R.id.rvChannels) RecyclerView rvAchievements;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.item_rewards_empty_message) TextView emptyTextView;
  @BindView(R.id.item_rewards_empty_background) View backgroundView;

  private BadgeAdapter adapter;
  private List<BadgeEntity> badgeEntities;

  public static BadgeTypeFragment newInstance(String badgeType, String userId) {
    BadgeTypeFragment fragment = new BadgeTypeFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TYPE, badgeType);
    args.putString(ARG_USER_ID, userId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_channel_list;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    adapter = new BadgeAdapter(LayoutInflater.from(getContext()), this);
    // Three columns per row, using the RecyclerView's own context.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(rvAchievements.getContext(), 3);
    rvAchievements.setLayoutManager(gridLayoutManager);
    rvAchievements.setAdapter(adapter);
    rvAchievements
        .addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
    // The fragment itself is the refresh listener, so a pull gate calls onRefresh below.
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setColorSchemeResources(R.color.pd_blue);
  }

  /**
   * Call this only after onViewCreated, because adapter is created there. The adapter gets this
   * same list instance, not a copy made here.
   */
  public void setDataSource(List<BadgeEntity> badgeEntities) {
    this.badgeEntities = badgeEntities;
    adapter.setDataSource(this.badgeEntities);
  }

  @Override public void onRefresh() {

  }

  @Override public void showContentUi(List<BadgeEntity> badgeEntities) {
    // Only stops the spinner; the rows shown come from setDataSource.
    refreshLayout.setRefreshing(false);
  }

  @Override public void showLoadingContentUi() {
    // Posted to the UI thread so a caller on another thread can start the spinner; the fragment
    // must still be attached so getActivity is non-null.
    getActivity().runOnUiThread(() -> refreshLayout.setRefreshing(true));
  }

  @Override public void showErrorContentUi() {
    getActivity().runOnUiThread(() -> refreshLayout.setRefreshing(false));
  }

  @Override public void onDestroy() {
    // adapter stays null if the view was never created, hence the check; it is cleared before the
    // base class runs its own teardown.
    if (adapter != null) adapter.clear();
    super.onDestroy();
  }

  @Override public Context getContext() {
    // Returns the host activity, so LayoutInflater.from(getContext()) in setupRecyclerView
    // inflates with the activity's theme.
    return getActivity();
  }

  @Override public void onBadgeClicked(BadgeEntity entity) {
    DialogFactory.showBadgeDetailDialog(entity.id, getActivity().getSupportFragmentManager());
  }
}
