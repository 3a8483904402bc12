/*
 * Binds the views of the tag menu screen into the fields of a TagMenuActivity and routes their
 * clicks to the activity's handler methods. The constructor looks up every view by id, and the
 * lookup fails if a required id is missing from the given root. Views that take clicks are also
 * kept in this object's own fields, so that unbind can later detach their listeners. Call the
 * constructor once and unbind once; a second unbind throws, because the target reference has
 * already been cleared.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Each click listener below captures the final target, so the activity stays reachable from its
 * views until unbind removes those listeners.
 */
public class TagMenuActivity_ViewBinding implements Unbinder {
  private TagMenuActivity target;

  /**
   * These hold the views that received a listener. btn_menu and ivBackTag have no matching
   * activity field, so these fields are the only handle unbind has to detach them.
   */
  private View fabClickView;
  private View chatClickView;
  private View lnSearchClickView;
  private View txtCancelClickView;
  private View txtEditClickView;
  private View txtEdit1ClickView;
  private View llGroupClickView;
  private View llBroadcastClickView;
  private View btnMenuClickView;
  private View ivBackTagClickView;

  public TagMenuActivity_ViewBinding(TagMenuActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window rather than a single content view.
    this(target, target.getWindow().getDecorView());
  }

  public TagMenuActivity_ViewBinding(final TagMenuActivity target, View source) {
    this.target = target;

    // The description string only feeds the error message that the library raises when the id is
    // missing or the view has the wrong type.
    target.pbTags = Utils.findRequiredViewAsType(source, R.id.pbTags, "field 'pbTags'", ProgressBar.class);
    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    View view;
    // Looks the view up once, then both casts it into the field and attaches a click handler, so
    // the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClickFab'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    fabClickView = view;
    // The debouncing listener drops a rapid second click that arrives before the first one has
    // been handled, so a double tap calls onClickFab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onClickMessage'");
    target.imgChat = Utils.castView(view, R.id.imgChat, "field 'imgChat'", ImageView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessage();
      }
    });
    target.fl_Add = Utils.findRequiredViewAsType(source, R.id.fl_Add, "field 'fl_Add'", FrameLayout.class);
    target.fl_Chat = Utils.findRequiredViewAsType(source, R.id.fl_Chat, "field 'fl_Chat'", FrameLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.txtAddTag = Utils.findRequiredViewAsType(source, R.id.txtAddTag, "field 'txtAddTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEdit, "field 'txtEdit' and method 'onClickEdit'");
    target.txtEdit = Utils.castView(view, R.id.txtEdit, "field 'txtEdit'", TextView.class);
    txtEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit();
      }
    });
    // txtEdit and txtEdit1 both call onClickEdit, so either view triggers the same edit action.
    view = Utils.findRequiredView(source, R.id.txtEdit1, "field 'txtEdit1' and method 'onClickEdit'");
    target.txtEdit1 = Utils.castView(view, R.id.txtEdit1, "field 'txtEdit1'", TextView.class);
    txtEdit1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit();
      }
    });
    // The field is named emptyTagLayout, but it is filled from the view with id tagsEmpty.
    target.emptyTagLayout = Utils.findRequiredViewAsType(source, R.id.tagsEmpty, "field 'emptyTagLayout'", EmptyTagLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.llOverFloat = Utils.findRequiredViewAsType(source, R.id.llOverFloat, "field 'llOverFloat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llGroup, "field 'llGroup' and method 'onGroupClick'");
    target.llGroup = Utils.castView(view, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    llGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBroadcast, "field 'llBroadcast' and method 'onBroadcastClick'");
    target.llBroadcast = Utils.castView(view, R.id.llBroadcast, "field 'llBroadcast'", LinearLayout.class);
    llBroadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBroadcastClick();
      }
    });
    target.llFloatLayout = Utils.findRequiredViewAsType(source, R.id.llFloatLayout, "field 'llFloatLayout'", LinearLayout.class);
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.imgBorderGroup = Utils.findRequiredViewAsType(source, R.id.imgBorderGroup, "field 'imgBorderGroup'", ImageView.class);
    target.layoutHeaderTagHaveBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_header_tag_have_btn_back, "field 'layoutHeaderTagHaveBtnBack'", LinearLayout.class);
    target.layoutHeaderTagHaveBtnMenu = Utils.findRequiredViewAsType(source, R.id.layout_header_tag_have_btn_menu, "field 'layoutHeaderTagHaveBtnMenu'", LinearLayout.class);
    target.fl_Tags_Container = Utils.findRequiredViewAsType(source, R.id.fl_Tags_Container, "field 'fl_Tags_Container'", FrameLayout.class);
    // This view is bound for its click only. No activity field receives it, and it is kept solely
    // in btnMenuClickView.
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onMenuButtonClick'");
    btnMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackTag, "method 'onCancelClick'");
    ivBackTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any work starts, so a second
    // call hits the guard and throws instead of running the clearing again.
    TagMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any activity code that touches these views after unbind will get a
    // NullPointerException.
    target.pbTags = null;
    target.segmentedTabs = null;
    target.imgAdd = null;
    target.imgChat = null;
    target.fl_Add = null;
    target.fl_Chat = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.lnContent = null;
    target.txtAddTag = null;
    target.txtCancel = null;
    target.txtEdit = null;
    target.txtEdit1 = null;
    target.emptyTagLayout = null;
    target.txtSearch = null;
    target.llOverFloat = null;
    target.llGroup = null;
    target.llBroadcast = null;
    target.llFloatLayout = null;
    target.imgBorderBroadcast = null;
    target.imgBorderGroup = null;
    target.layoutHeaderTagHaveBtnBack = null;
    target.layoutHeaderTagHaveBtnMenu = null;
    target.fl_Tags_Container = null;

    // Removing each listener breaks the link from the view back to the captured activity. Without
    // this, a view that outlives the activity would keep the activity in memory.
    fabClickView.setOnClickListener(null);
    fabClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    lnSearchClickView.setOnClickListener(null);
    lnSearchClickView = null;
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    txtEditClickView.setOnClickListener(null);
    txtEditClickView = null;
    txtEdit1ClickView.setOnClickListener(null);
    txtEdit1ClickView = null;
    llGroupClickView.setOnClickListener(null);
    llGroupClickView = null;
    llBroadcastClickView.setOnClickListener(null);
    llBroadcastClickView = null;
    btnMenuClickView.setOnClickListener(null);
    btnMenuClickView = null;
    ivBackTagClickView.setOnClickListener(null);
    ivBackTagClickView = null;
  }
}
