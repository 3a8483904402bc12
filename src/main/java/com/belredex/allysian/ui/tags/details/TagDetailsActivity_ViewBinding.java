/*
 * Connects TagDetailsActivity's title, count, search box, member list, progress bar and the group
 * and broadcast buttons to its layout, and routes taps on group, broadcast and back to the
 * matching handlers. Each lookup throws when its id is absent or the view has another type, so the
 * layout must provide all eight ids. unbind nulls every bound field and detaches the three click
 * listeners, and it throws if run a second time.
 */
package com.belredex.allysian.ui.tags.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TagDetailsActivity_ViewBinding implements Unbinder {
  private TagDetailsActivity target;

  /**
   * The back button has no activity field, so this reference is the only way unbind can reach it.
   */
  private View tag_details_backView;

  /**
   * Group and broadcast are stored both here and on the activity, because unbind nulls the
   * activity's fields before it needs these views again to detach their listeners.
   */
  private View tag_details_groupView;

  private View tag_details_broadcastView;

  @UiThread
  public TagDetailsActivity_ViewBinding(TagDetailsActivity target) {
    // Searches the whole window, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailsActivity_ViewBinding(final TagDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tag_details_title, "field 'txtTitle'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.tag_details_count, "field 'txtCount'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.tag_details_search, "field 'edtSearch'", EditText.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.tag_details_users, "field 'rvUsers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.tag_details_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tag_details_group, "field 'btnGroup' and method 'onGroupClick'");
    target.btnGroup = view;
    tag_details_groupView = view;
    // The anonymous listener holds the activity. Debouncing stops a double tap from calling
    // onGroupClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_details_broadcast, "field 'btnBroadcast' and method 'onBroadcastClick'");
    target.btnBroadcast = view;
    tag_details_broadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_details_back, "method 'onBackClick'");
    tag_details_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailsActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails here rather than working on the
    // views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCount = null;
    target.edtSearch = null;
    target.rvUsers = null;
    target.progressBar = null;
    target.btnGroup = null;
    target.btnBroadcast = null;

    // Removing the listeners drops the views' references to the activity.
    tag_details_backView.setOnClickListener(null);
    tag_details_backView = null;
    tag_details_groupView.setOnClickListener(null);
    tag_details_groupView = null;
    tag_details_broadcastView.setOnClickListener(null);
    tag_details_broadcastView = null;
  }
}
