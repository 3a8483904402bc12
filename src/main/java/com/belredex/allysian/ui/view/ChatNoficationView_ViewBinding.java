/*
 * Wires ChatNoficationView's six bound fields to views in a given root and clears them on unbind.
 */
package com.belredex.allysian.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChatNoficationView_ViewBinding implements Unbinder {
  private ChatNoficationView target;

  public ChatNoficationView_ViewBinding(ChatNoficationView target) {
    this(target, target);
  }

  /**
   * ButterKnife.bind(this, dlg) in the view's init passes the inflated root as source; each lookup
   * fails with the quoted field description when the id is absent or the view has the wrong type.
   */
  public ChatNoficationView_ViewBinding(ChatNoficationView target, View source) {
    this.target = target;

    target.ivChatText = Utils.findRequiredViewAsType(source, R.id.ivChatText, "field 'ivChatText'", EditText.class);
    target.llMainBottom = Utils.findRequiredViewAsType(source, R.id.llMainBottom, "field 'llMainBottom'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvChatContent = Utils.findRequiredViewAsType(source, R.id.tvChatContent, "field 'tvChatContent'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatNoficationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChatText = null;
    target.llMainBottom = null;
    target.tvUserName = null;
    target.tvChatContent = null;
    target.ivUserIcon = null;
    target.llMessage = null;
  }
}
