/*
 * Connects AddContactsActivity to its layout: it finds recyclerUsers and the three clickable
 * views, and routes their clicks to the activity's handler methods. unbind detaches every listener
 * and clears the references, and it can succeed only once.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AddContactsActivity_ViewBinding implements Unbinder {
  private AddContactsActivity target;

  private View txtSelectAllView;

  private View txtCancelView;

  private View txtApplyView;

  public AddContactsActivity_ViewBinding(AddContactsActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactsActivity_ViewBinding(final AddContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here
    // rather than later as a null field.
    target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recyclerUsers, "field 'recyclerUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSelectAll, "method 'onClickSelectAll'");
    txtSelectAllView = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks. A quick double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtApply, "method 'onClickApply'");
    txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  public void unbind() {
    AddContactsActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws instead of
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUsers = null;

    txtSelectAllView.setOnClickListener(null);
    txtSelectAllView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
