/*
 * One page of the badges screen, showing a vertical list of badge categories. Its arguments carry
 * the tint color and the user id. The hosting activity pushes each page's categories through
 * setDataSource. A pull to refresh asks that activity to reload the whole dashboard, and the
 * result comes back through setDataSource, which ends the spinner. A badge click opens a detail
 * dialog, and a category arrow click navigates to that category's group.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.domain.model.BadgeCategory;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.PreCachingLayoutManager;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.util.ArrayList;
import java.util.List;

public class BadgeSeeAllFragment extends Fragment implements BadgeSeeAllAdapter.Listener {

  private static final String ARG_TYPE = "type";
  private static final String ARG_WL_COLOR = "color";
  private static final String ARG_USER_ID = "user_id";

  @BindView(R.id.badge_see_all_recycler_view) RecyclerView recyclerView;
  @BindView(R.id.badge_see_all_swipe_refresh_view) SwipeRefreshLayout refreshLayout;
  private BadgeSeeAllAdapter adapter;
  /**
   * Starts as an empty list so the adapter has a source before the activity delivers any data.
   */
  private List<BadgeCategory> dataSource = new ArrayList<>();

  public BadgeSeeAllFragment() {
  }

  public static BadgeSeeAllFragment newInstance(int WLColor, String type, String userId) {
    BadgeSeeAllFragment fragment = new BadgeSeeAllFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TYPE, type);
    args.putInt(ARG_WL_COLOR, WLColor);
    args.putString(ARG_USER_ID, userId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_badge_see_all, container, false);
    ButterKnife.bind(this, view);

    int WLColor = getArguments().getInt(ARG_WL_COLOR, R.color.pd_blue);
    adapter = new BadgeSeeAllAdapter(LayoutInflater.from(getContext()), WLColor, this);
    adapter.setDataSource(dataSource);

    // The wrapper appends a loading row layout; the load-more callback does nothing, and all data
    // arrives through setDataSource.
    EndlessRecyclerViewAdapter wrapAdapter =
        new EndlessRecyclerViewAdapter(getContext(), adapter, new EndlessRecyclerViewAdapter.RequestToLoadMoreListener() {
          @Override public void onLoadMoreRequested() {
          }
        }, R.layout.item_loading_with_text, false);

    recyclerView.setAdapter(wrapAdapter);
    recyclerView.setLayoutManager(new PreCachingLayoutManager(getContext()));
    recyclerView.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // The spinner stays on until the reloaded categories reach setDataSource.
        refreshLayout.setRefreshing(true);
        refreshBadges();
      }
    });

    return view;
  }

  private void refreshBadges() {
    // The cast ties this fragment to BadgesActivity; under any other host a refresh throws
    // ClassCastException.
    BadgesActivity activity = (BadgesActivity) getActivity();
    activity.refreshBadge();
  }

  /**
   * Badges that arrive before onCreateView are kept and shown when the view is made. This also ends
   * the pull-to-refresh spinner started in onRefresh.
   */
  public void setDataSource(List<BadgeCategory> dataSource) {
    this.dataSource = dataSource;
    if (adapter == null) return;
    adapter.setDataSource(dataSource);
    refreshLayout.setRefreshing(false);
  }

  @Override public void onBadgeClicked(BadgeEntity badgeEntity) {
    DialogFactory.showBadgeDetailDialog(badgeEntity.id, getActivity().getSupportFragmentManager());
  }

  @Override public void onParentClicked(String url, String title) {
    // A missing or null user id in the arguments becomes "-1".
    String userId = getArguments().getString(ARG_USER_ID, "-1");
    // The url here is the category hash key passed from the row's arrow click.
    Navigator.navigateToBadgeGroup(getContext(), url, userId, title);
  }
}
