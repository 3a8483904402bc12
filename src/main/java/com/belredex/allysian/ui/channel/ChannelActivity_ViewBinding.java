/*
 * Connects ChannelActivity's annotated fields to views looked up by id, and routes clicks on the
 * search row, back icon and cancel text to their handlers. The constructor fills every field and
 * installs the listeners. unbind reverses this, nulling the activity's fields and clearing the
 * listeners so the views release the activity. An instance can be unbound only once.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChannelActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View lnSearchView;

  private View ivBackChannelsView;

  private View txtCancelView;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.segmentedTabsFollow = Utils.findRequiredViewAsType(source, R.id.segmentedTabsFollow, "field 'segmentedTabsFollow'", SegmentedGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpChannelList, "field 'viewPager'", ViewPager.class);
    target.layoutHeaderChannels = Utils.findRequiredViewAsType(source, R.id.layout_header_channels, "field 'layoutHeaderChannels'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // A clickable view is found once as a plain View for its listener, then cast for the typed
    // field.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackChannels, "field 'ivBackChannels' and method 'onCancelClick'");
    target.ivBackChannels = Utils.castView(view, R.id.ivBackChannels, "field 'ivBackChannels'", ImageView.class);
    ivBackChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedTabsFollow = null;
    target.viewPager = null;
    target.layoutHeaderChannels = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.ivBackChannels = null;
    target.txtCancel = null;

    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    ivBackChannelsView.setOnClickListener(null);
    ivBackChannelsView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
