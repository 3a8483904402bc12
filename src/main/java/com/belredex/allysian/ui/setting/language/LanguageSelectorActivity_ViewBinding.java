/*
 * Wires the selector's views and click handlers from a layout root into the activity's fields, and
 * undoes that wiring. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Each required lookup throws, naming the field or method,
 * if the id is absent or has another type. unbind clears the fields and detaches the listeners,
 * and it can run only once.
 */
package com.belredex.allysian.ui.setting.language;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LanguageSelectorActivity_ViewBinding implements Unbinder {
  private LanguageSelectorActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View lnSearchView;

  private View ivBackArrowView;

  private View txtCancelView;

  public LanguageSelectorActivity_ViewBinding(LanguageSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSelectorActivity_ViewBinding(final LanguageSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerLangguage = Utils.findRequiredViewAsType(source, R.id.recyclerLangguage, "field 'recyclerLangguage'", RecyclerView.class);
    target.pgLanguages = Utils.findRequiredViewAsType(source, R.id.pgLanguages, "field 'pgLanguages'", ProgressBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // lnSearch is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // The debouncing listener drops a click that follows closely on one it already handled, so a
    // double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    // ivBackArrow and txtCancel only trigger methods, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onBack'");
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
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
  }

  @Override
  public void unbind() {
    LanguageSelectorActivity target = this.target;
    // Clearing target before the views makes any second call throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLangguage = null;
    target.pgLanguages = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.lnContent = null;

    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
