/*
 * Wires an ExistingUsersActivity to its views. The list, count text, search field and progress bar
 * are stored in the activity's fields; the count text, done and back views get click listeners
 * that call activity methods; and each edit in the search field calls onTextChanged with the new
 * text. unbind undoes all of this once, nulling the fields and removing each listener from the
 * view it was added to.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.text.Editable;
import android.text.TextWatcher;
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

public class ExistingUsersActivity_ViewBinding implements Unbinder {
  private ExistingUsersActivity target;

  private View view7f0a0728;

  private View view7f0a0699;

  private TextWatcher view7f0a0699TextWatcher;

  private View view7f0a0729;

  private View view7f0a0727;

  @UiThread
  public ExistingUsersActivity_ViewBinding(ExistingUsersActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExistingUsersActivity_ViewBinding(final ExistingUsersActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recyclerUsers, "field 'recyclerUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtCountPerson, "field 'txtCountPerson' and method 'onClickCountPerson'");
    target.txtCountPerson = Utils.castView(view, R.id.txtCountPerson, "field 'txtCountPerson'", TextView.class);
    view7f0a0728 = view;
    // The listener is debounced, so a repeated tap that comes before the main thread has run again
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onTextChanged'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view7f0a0699 = view;
    // Only onTextChanged forwards to the activity, and the before and after callbacks are empty.
    // It fires on every change to the text, including text set from code.
    view7f0a0699TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0699TextWatcher);
    target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
    // txtDone and imgBack have handlers but no activity field, so only their views are kept here.
    view = Utils.findRequiredView(source, R.id.txtDone, "method 'onClickDone'");
    view7f0a0729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view7f0a0727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistingUsersActivity target = this.target;
    // A second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUsers = null;
    target.txtCountPerson = null;
    target.edtSearch = null;
    target.pgUser = null;

    view7f0a0728.setOnClickListener(null);
    view7f0a0728 = null;
    ((TextView) view7f0a0699).removeTextChangedListener(view7f0a0699TextWatcher);
    view7f0a0699TextWatcher = null;
    view7f0a0699 = null;
    view7f0a0729.setOnClickListener(null);
    view7f0a0729 = null;
    view7f0a0727.setOnClickListener(null);
    view7f0a0727 = null;
  }
}
