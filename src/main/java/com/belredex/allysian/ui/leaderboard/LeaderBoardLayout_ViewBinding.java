/*
 * Connects a LeaderBoardLayout to its twelve view fields and four click handlers, and undoes both.
 * The constructor looks up each field by id and sets debouncing click listeners on four views. The
 * two filter labels go to onFilterClick, the rankings view to onRankingsClick and the spotlight
 * view to onSpotlightClick. The four clickable views are also kept in fields of this binding so
 * unbind can clear their listeners. unbind may run only once, after which the layout's view fields
 * are null.
 */
package com.belredex.allysian.ui.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.rankings.view.PodiumView;

public class LeaderBoardLayout_ViewBinding implements Unbinder {
  private LeaderBoardLayout target;

  private View view7f0a046d;

  private View view7f0a046c;

  private View view7f0a047e;

  private View view7f0a0476;

  @UiThread
  public LeaderBoardLayout_ViewBinding(LeaderBoardLayout target) {
    // The layout is its own root, because its init inflates the content into itself.
    this(target, target);
  }

  @UiThread
  public LeaderBoardLayout_ViewBinding(final LeaderBoardLayout target, View source) {
    this.target = target;

    View view;
    target.rvTopUsers = Utils.findRequiredViewAsType(source, R.id.leaderboard_rv, "field 'rvTopUsers'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_title_tv, "field 'titleTv'", TextView.class);
    // findRequiredView and castView run as separate steps, so a missing view and a wrong-typed
    // view raise different errors. The description string names both the field and the method, so
    // a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.leaderboard_experiences_filter, "field 'txtExperienceFilter' and method 'onFilterClick'");
    target.txtExperienceFilter = Utils.castView(view, R.id.leaderboard_experiences_filter, "field 'txtExperienceFilter'", TextView.class);
    // The view is kept here so unbind can remove its listener even after the target field has been
    // nulled.
    view7f0a046c = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it after the
    // current one, so a fast double tap calls onFilterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onFilterClick can tell the two filters apart by id.
        target.onFilterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard_global_filter, "field 'txtGlobalFilter' and method 'onFilterClick'");
    target.txtGlobalFilter = Utils.castView(view, R.id.leaderboard_global_filter, "field 'txtGlobalFilter'", TextView.class);
    view7f0a046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    // rankingBgView is bound as a plain View, so there is no type check beyond its existence.
    target.rankingBgView = Utils.findRequiredView(source, R.id.leaderboard_ranking_bg, "field 'rankingBgView'");
    target.podiumImageView = Utils.findRequiredViewAsType(source, R.id.leaderboard_podium_iview, "field 'podiumImageView'", ImageView.class);
    target.podiumView = Utils.findRequiredViewAsType(source, R.id.leaderboard_podium_iv, "field 'podiumView'", PodiumView.class);
    target.rankingsTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_rankings_tv, "field 'rankingsTv'", AppCompatTextView.class);
    target.spotlightImageView = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_iv, "field 'spotlightImageView'", ImageView.class);
    target.spotlightNameTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_name_tv, "field 'spotlightNameTv'", AppCompatTextView.class);
    target.spotlightTitleTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_tv, "field 'spotlightTitleTv'", AppCompatTextView.class);
    target.spotlightProgressbar = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_progress_bar, "field 'spotlightProgressbar'", ProgressBar.class);
    // The rankings and spotlight views are click targets only, with no field on the layout.
    view = Utils.findRequiredView(source, R.id.leaderboard_rankings_view, "method 'onRankingsClick'");
    view7f0a0476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard_spotlight_view, "method 'onSpotlightClick'");
    view7f0a047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpotlightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.rvTopUsers = null;
    target.titleTv = null;
    target.txtExperienceFilter = null;
    target.txtGlobalFilter = null;
    target.rankingBgView = null;
    target.podiumImageView = null;
    target.podiumView = null;
    target.rankingsTv = null;
    target.spotlightImageView = null;
    target.spotlightNameTv = null;
    target.spotlightTitleTv = null;
    target.spotlightProgressbar = null;

    // The listeners capture the final target, so clearing them stops the views from keeping the
    // layout reachable through this binding.
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
    view7f0a046d.setOnClickListener(null);
    view7f0a046d = null;
    view7f0a0476.setOnClickListener(null);
    view7f0a0476 = null;
    view7f0a047e.setOnClickListener(null);
    view7f0a047e = null;
  }
}
