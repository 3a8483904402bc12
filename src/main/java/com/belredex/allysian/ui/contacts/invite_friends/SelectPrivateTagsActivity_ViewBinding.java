/*
 * Connects SelectPrivateTagsActivity's views to their layout ids, routes search text changes and
 * four taps to the activity's methods, and undoes all of it in unbind.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.apmem.tools.layouts.FlowLayout;

public class SelectPrivateTagsActivity_ViewBinding implements Unbinder {
  private SelectPrivateTagsActivity target;

  /**
   * Views with listeners are kept here only so unbind can detach those listeners.
   */
  private View edtSearchView;
  private TextWatcher edtSearchTextWatcher;
  private View lnSearchView;
  private View txtExitView;
  private View txtApplyView;
  private View txtCancelView;

  public SelectPrivateTagsActivity_ViewBinding(SelectPrivateTagsActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPrivateTagsActivity_ViewBinding(final SelectPrivateTagsActivity target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.pbTags = Utils.findRequiredViewAsType(source, R.id.pbTags, "field 'pbTags'", ProgressBar.class);
    target.txtTagSelect = Utils.findRequiredViewAsType(source, R.id.txtTagSelect, "field 'txtTagSelect'", AppCompatTextView.class);
    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    View view;
    // edtSearch is both a field and a text-change source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onTextChanged'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    // Only onTextChanged forwards, with the whole current text, so every edit runs searchTabs
    // again. The before and after callbacks do nothing.
    edtSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // The debouncing listener filters rapid repeat taps on the search placeholder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLnSearch();
      }
    });
    // lnEdiText and rbAll are plain fields with no listener, so nothing about them is kept for
    // unbind.
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    // Exit, apply and cancel have no field in the activity; their views are kept only so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.txtExit, "method 'onClickExit'");
    txtExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtApply, "method 'onClickApply'");
    txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPrivateTagsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the layout.
    target.flowLayout = null;
    target.pbTags = null;
    target.txtTagSelect = null;
    target.segmentedTabs = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.rbAll = null;

    ((TextView) edtSearchView).removeTextChangedListener(edtSearchTextWatcher);
    // With the watcher removed first, later edits no longer call the activity's onTextChanged.
    edtSearchTextWatcher = null;
    edtSearchView = null;
    // Each tap listener is set to null before its reference is dropped, so none of these views
    // keeps a reference to the activity.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtExitView.setOnClickListener(null);
    txtExitView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
