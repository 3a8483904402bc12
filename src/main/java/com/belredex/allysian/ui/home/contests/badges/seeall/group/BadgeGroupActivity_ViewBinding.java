/*
 * Wires the badge-group screen's views into a BadgeGroupActivity, matching its @BindView fields
 * and @OnClick method. The constructor finds each required view by id, stores it, and routes
 * back-button taps to onBackClick; unbind clears them all, once.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class BadgeGroupActivity_ViewBinding implements Unbinder {
  private BadgeGroupActivity target;

  private View view2131362044;

  /**
   * Searches from the window's decor view, so all ids must be in the activity's view tree.
   */
  public BadgeGroupActivity_ViewBinding(BadgeGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BadgeGroupActivity_ViewBinding(final BadgeGroupActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.badge_group_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.badge_group_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.badge_group_progress_bar_view, "field 'progressBar'", ProgressBar.class);
    // findRequiredView throws with this description if the layout lacks the id; castView then
    // checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.badge_group_arrow_image_button, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.badge_group_arrow_image_button, "field 'backButton'", ImageButton.class);
    // Kept so unbind can later remove the click listener.
    view2131362044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.badge_group_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgeGroupActivity target = this.target;
    // unbind works once; the cleared target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.backButton = null;
    target.titleTextView = null;

    // Dropping the listener releases the anonymous listener's hold on the activity.
    view2131362044.setOnClickListener(null);
    view2131362044 = null;
  }
}
