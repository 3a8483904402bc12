/*
 * Wires EditMessageActivity's views: it looks up the message field and attaches click listeners
 * that call onClickSave and onClickCancel, keeping each clicked view so unbind can detach its
 * listener. A missing view makes the lookup fail at bind time, and unbind clears everything so
 * nothing still points at the activity.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  private View view7f0a0252;

  private View view7f0a0251;

  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_message_text_message, "field 'editText'", EditText.class);
    // The third argument names the field or method that needs this view, so a failed lookup
    // reports what was missing.
    view = Utils.findRequiredView(source, R.id.edit_message_save, "method 'onClickSave'");
    view7f0a0252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_message_cancel, "method 'onClickCancel'");
    view7f0a0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    EditMessageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view7f0a0252.setOnClickListener(null);
    view7f0a0252 = null;
    view7f0a0251.setOnClickListener(null);
    view7f0a0251 = null;
  }
}
