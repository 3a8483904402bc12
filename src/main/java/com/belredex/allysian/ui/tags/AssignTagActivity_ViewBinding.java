/*
 * Connects AssignTagActivity's title, search box, user list and progress bar to the views of its
 * layout, and routes taps on the back and done buttons to onBackClick and onDoneClick. The
 * constructor does all the lookups at once and fails fast if a view is missing or has the wrong
 * type. unbind reverses that work and may run only once; afterwards the activity's view fields are
 * null.
 */
package com.belredex.allysian.ui.tags;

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

public class AssignTagActivity_ViewBinding implements Unbinder {
  private AssignTagActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View assign_tag_backView;

  private View assign_tag_doneView;

  @UiThread
  public AssignTagActivity_ViewBinding(AssignTagActivity target) {
    // Without an explicit root, the lookups search the whole window, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignTagActivity_ViewBinding(final AssignTagActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the error thrown when the id is absent or the view is not a
    // TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.assign_tag_title, "field 'txtTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.assign_tag_search, "field 'edtSearch'", EditText.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.assign_tag_users, "field 'rvUsers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.assign_tag_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.assign_tag_back, "method 'onBackClick'");
    assign_tag_backView = view;
    // The anonymous listener captures the activity, which is why unbind must remove it. Debouncing
    // keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_tag_done, "method 'onDoneClick'");
    assign_tag_doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignTagActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it can touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtSearch = null;
    target.rvUsers = null;
    target.progressBar = null;

    assign_tag_backView.setOnClickListener(null);
    assign_tag_backView = null;
    assign_tag_doneView.setOnClickListener(null);
    assign_tag_doneView = null;
  }
}
