/*
 * Binds the activity's view fields to their layout views and wires the back arrow, search bar and
 * cancel button to the activity's click handlers; unbind reverses both.
 */
package com.belredex.allysian.ui.chat.compose.list_participant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ListParticipantOfTagActivity_ViewBinding implements Unbinder {
  private ListParticipantOfTagActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener.
   */
  private View view7f0a03bd;

  private View view7f0a04fb;

  private View view7f0a082f;

  public ListParticipantOfTagActivity_ViewBinding(ListParticipantOfTagActivity target) {
    // With only an activity, the window's decor view is the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ListParticipantOfTagActivity_ViewBinding(final ListParticipantOfTagActivity target,
      View source) {
    this.target = target;

    View view;
    // The Utils lookups fail with an exception naming the field or method when a required id is
    // missing or has the wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvParts = Utils.findRequiredViewAsType(source, R.id.rvParts, "field 'rvParts'", RecyclerView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onClickBack'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    view7f0a03bd = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    view7f0a04fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // txtCancel has no field in the activity; only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    view7f0a082f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ListParticipantOfTagActivity target = this.target;
    // A second unbind fails fast instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which its null checks on swipeRefreshLayout
    // allow for.
    target.swipeRefreshLayout = null;
    target.rvParts = null;
    target.tvEdit = null;
    target.ivBackArrow = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;

    view7f0a03bd.setOnClickListener(null);
    view7f0a03bd = null;
    view7f0a04fb.setOnClickListener(null);
    view7f0a04fb = null;
    view7f0a082f.setOnClickListener(null);
    view7f0a082f = null;
  }
}
