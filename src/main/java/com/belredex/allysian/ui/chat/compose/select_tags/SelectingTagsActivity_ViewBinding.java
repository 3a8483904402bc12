/*
 * Binds views from a SelectingTagsActivity layout to the activity's fields, wires click handlers
 * to activity methods, and releases both on unbind. The constructor looks up each view by id under
 * the given root, casts it to the field's type and assigns it to the target. Eight of the views
 * also get a debouncing click listener that calls a target method, and those views are kept in
 * fields so unbind can detach the listeners. unbind may run only once, and after it the target's
 * bound fields are null.
 */
package com.belredex.allysian.ui.chat.compose.select_tags;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.apmem.tools.layouts.FlowLayout;

public class SelectingTagsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null as the already-unbound marker.
   */
  private SelectingTagsActivity target;

  /**
   * Views that got a click listener here, kept so unbind can remove each listener. The other bound
   * views need no reference because nothing is attached to them.
   */
  private View lnSearchView;

  private View tvCancelView;

  private View tvNumOfUsersView;

  private View tvAllUsersView;

  private View tvNumOfContactsView;

  private View tvApplyView;

  private View cbFilterView;

  private View ivNumOfUsersView;

  public SelectingTagsActivity_ViewBinding(SelectingTagsActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's view tree. This only works after the content view has been set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectingTagsActivity_ViewBinding(final SelectingTagsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent, and castView throws when the view has another class. A layout change that
    // drops or retypes one of these ids therefore fails here at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'layoutSearch' and method 'onClickLnSearch'");
    target.layoutSearch = Utils.castView(view, R.id.lnSearch, "field 'layoutSearch'", LinearLayout.class);
    lnSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous handled click has
    // been reset on the main thread, so a quick double tap runs onClickLnSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.layoutEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'layoutEdiText'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.tagsHolder = Utils.findRequiredViewAsType(source, R.id.tagsHolder, "field 'tagsHolder'", ScrollView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    target.layoutNumTags = Utils.findRequiredViewAsType(source, R.id.layoutNumTags, "field 'layoutNumTags'", LinearLayout.class);
    target.ivNumTags = Utils.findRequiredViewAsType(source, R.id.ivNumTags, "field 'ivNumTags'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'tappedOnCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCancel();
      }
    });
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'tvSearch'", TextView.class);
    target.tvSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvSelectedItems, "field 'tvSelectedItems'", TextView.class);
    // tvNumOfUsers, tvNumOfContacts and ivNumOfUsers all route to onClickShowUsers, so a change to
    // that method affects all three views.
    view = Utils.findRequiredView(source, R.id.tvNumOfUsers, "field 'tvNumOfUsers' and method 'onClickShowUsers'");
    target.tvNumOfUsers = Utils.castView(view, R.id.tvNumOfUsers, "field 'tvNumOfUsers'", TextView.class);
    tvNumOfUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowUsers();
      }
    });
    target.tvNumTags = Utils.findRequiredViewAsType(source, R.id.tvNumTags, "field 'tvNumTags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllUsers, "field 'tvAllUsers' and method 'createBroadcastAllUsers'");
    target.tvAllUsers = Utils.castView(view, R.id.tvAllUsers, "field 'tvAllUsers'", TextView.class);
    tvAllUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBroadcastAllUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNumOfContacts, "field 'tvNumOfContacts' and method 'onClickShowUsers'");
    target.tvNumOfContacts = Utils.castView(view, R.id.tvNumOfContacts, "field 'tvNumOfContacts'", TextView.class);
    tvNumOfContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowUsers();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarTags = Utils.findRequiredViewAsType(source, R.id.progressBarTags, "field 'progressBarTags'", ProgressBar.class);
    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'tappedOnApply'");
    // Cast to AppCompatTextView, so the layout element with id tvApply must be that class or a
    // subclass of it.
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", AppCompatTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnApply();
      }
    });
    target.layoutSearchSelectedTags = Utils.findRequiredViewAsType(source, R.id.layoutSearchSelectedTags, "field 'layoutSearchSelectedTags'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cbFilter, "field 'cbFilter' and method 'tappedOnCBFilter'");
    // Gets a click listener rather than a checked-change listener, so tappedOnCBFilter runs on
    // taps only and a programmatic setChecked does not call it.
    target.cbFilter = Utils.castView(view, R.id.cbFilter, "field 'cbFilter'", CheckBox.class);
    cbFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCBFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNumOfUsers, "field 'ivNumOfUsers' and method 'onClickShowUsers'");
    target.ivNumOfUsers = Utils.castView(view, R.id.ivNumOfUsers, "field 'ivNumOfUsers'", ImageView.class);
    ivNumOfUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowUsers();
      }
    });
  }

  @Override
  public void unbind() {
    SelectingTagsActivity target = this.target;
    // Because the first call clears target, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to every bound view, including those that had no listener.
    target.layoutSearch = null;
    target.layoutEdiText = null;
    target.layoutBottom = null;
    target.layoutFlow = null;
    target.tagsHolder = null;
    target.layoutFilter = null;
    target.layoutNumTags = null;
    target.ivNumTags = null;
    target.edtSearch = null;
    target.tvCancel = null;
    target.txtCancel = null;
    target.tvFilter = null;
    target.tvSearch = null;
    target.tvSelectedItems = null;
    target.tvNumOfUsers = null;
    target.tvNumTags = null;
    target.tvAllUsers = null;
    target.tvNumOfContacts = null;
    target.progressBar = null;
    target.progressBarTags = null;
    target.segmentedTabs = null;
    target.tvApply = null;
    target.layoutSearchSelectedTags = null;
    target.cbFilter = null;
    target.ivNumOfUsers = null;

    // Each listener closes over the target activity, so removing it keeps the views from holding
    // the activity or calling into it after unbind.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvNumOfUsersView.setOnClickListener(null);
    tvNumOfUsersView = null;
    tvAllUsersView.setOnClickListener(null);
    tvAllUsersView = null;
    tvNumOfContactsView.setOnClickListener(null);
    tvNumOfContactsView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    cbFilterView.setOnClickListener(null);
    cbFilterView = null;
    ivNumOfUsersView.setOnClickListener(null);
    ivNumOfUsersView = null;
  }
}
