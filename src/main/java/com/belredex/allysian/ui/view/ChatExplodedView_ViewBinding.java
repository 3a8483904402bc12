/*
 * Wires ChatExplodedView's three bound fields to views in a given root and clears them again on
 * unbind.
 */
package com.belredex.allysian.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChatExplodedView_ViewBinding implements Unbinder {
  private ChatExplodedView target;

  public ChatExplodedView_ViewBinding(ChatExplodedView target) {
    this(target, target);
  }

  /**
   * Each lookup fails with the quoted field description when the id is missing from source or the
   * view found has another type.
   */
  public ChatExplodedView_ViewBinding(ChatExplodedView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.notification_chat_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.notification_chat_content, "field 'contentTextView'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.notification_chat_avatar, "field 'imageAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatExplodedView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.imageAvatar = null;
  }
}
