/*
 * Shows one horizontal row of badges inside an animator that switches to a content container once
 * data arrives. Callers push data through showContentUi. If that happens before onViewCreated, the
 * list is only stored, and onViewCreated replays it after the RecyclerView and adapter are built.
 * Tapping a badge opens a detail dialog by badge id. redeemed redraws the row when the given badge
 * is in the current list.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;
import com.belredex.allysian.ui.view.BetterViewAnimator;

import java.util.List;

public class BadgeLayoutFragment extends BaseFragment implements BadgeAdapter.BadgeListener {

  /**
   * Bundle key under which newInstance stores the badge type.
   */
  private static final String ARG_TYPE_OF_BADGE = "type_badge";

  private BadgeAdapter earnedAdapter;
  /**
   * Last list given to showContentUi, and null until then, which is what onViewCreated checks
   * before replaying it.
   */
  private List<BadgeEntity> badgeEntities;
  @BindView(R.id.top_users_animator) BetterViewAnimator animator;
  @BindView(R.id.contentUiRecyclerView) RecyclerView contentUiRecyclerView;
  @BindView(R.id.item_rewards_empty) View emptyView;

  public static BadgeLayoutFragment newInstance(String badgeType) {
    Bundle args = new Bundle();
    args.putString(ARG_TYPE_OF_BADGE, badgeType);
    BadgeLayoutFragment badgeLayoutFragment = new BadgeLayoutFragment();
    badgeLayoutFragment.setArguments(args);
    return badgeLayoutFragment;
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_rewards_recognition_home;
  }

  @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecycler();
    // Badges that arrived before the view was made.
    if (badgeEntities != null) showContentUi(badgeEntities);
  }

  private void setupRecycler() {
    earnedAdapter =
        new BadgeAdapter(getActivity().getLayoutInflater(), this);
    // Orientation 0 is horizontal, and false keeps items in normal order rather than reversed.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
    contentUiRecyclerView.setLayoutManager(layoutManager);
    contentUiRecyclerView.setAdapter(earnedAdapter);
    // Swallow touches so the horizontal list cannot be scrolled
    contentUiRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The adapter is still null if the fragment is destroyed before onViewCreated ever ran.
    if (earnedAdapter != null) earnedAdapter.clear();
  }

  /**
   * Before onViewCreated the list is only kept, and shown once the view is made. A null list
   * throws. An empty list still switches to the content container and shows the empty view.
   */
  public void showContentUi(List<BadgeEntity> badgeEntities) {
    this.badgeEntities = badgeEntities;
    // animator is filled in by view binding, so null means the view does not exist yet and the
    // list waits in badgeEntities.
    if (animator == null) return;
    animator.setDisplayedChildId(R.id.container_rewards);
    // With three badges the size is 3 and the empty view is GONE; the adapter gets the list in
    // either case.
    int recycleSize = this.badgeEntities.size();
    emptyView.setVisibility(recycleSize == 0 ? View.VISIBLE : View.GONE);
    earnedAdapter.setDataSource(this.badgeEntities);
  }

  @Override public void onBadgeClicked(BadgeEntity entity) {
    // Only the badge id goes to the dialog, shown through the activity's support fragment manager.
    DialogFactory.showBadgeDetailDialog(entity.id, getActivity().getSupportFragmentManager());
  }

  /**
   * Matches by id with equals, so every stored badge needs a non-null id, and badgeEntities must
   * already be set. A match redraws the whole list once and stops; no match changes nothing. The
   * passed entity is not written into the list, so the redraw shows whatever state the stored
   * objects already hold.
   */
  public void redeemed(BadgeEntity entity) {
    for (BadgeEntity es : badgeEntities) {
      if (es.id.equals(entity.id)){
        earnedAdapter.notifyDataSetChanged();
        break;
      }
    }
  }
}
