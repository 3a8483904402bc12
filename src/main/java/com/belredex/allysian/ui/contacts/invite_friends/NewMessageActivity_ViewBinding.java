/*
 * Connects NewMessageActivity's two text views to their layout ids and routes taps on the send
 * view to onClickSendMessage. unbind reverses this.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  private View txtSendView;

  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    target.txtListUser = Utils.findRequiredViewAsType(source, R.id.txtListUser, "field 'txtListUser'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtSend, "method 'onClickSendMessage'");
    txtSendView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // onClickSendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSendMessage();
      }
    });
  }

  @Override public void unbind() {
    NewMessageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtListUser = null;
    target.txtMessage = null;

    // Detaching the listener stops the send view from keeping a reference to the activity.
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
