/*
 * Binds YoutubeLiveStreamActivity's views from a root view into its fields and sends clicks on
 * txt_end to endLiveStream, then undoes both in unbind. The constructor must run after the
 * activity's layout is set, and unbind may run only once.
 */
package com.belredex.allysian.live_stream;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class YoutubeLiveStreamActivity_ViewBinding implements Unbinder {
  private YoutubeLiveStreamActivity target;

  private View txtEndClickView;

  public YoutubeLiveStreamActivity_ViewBinding(YoutubeLiveStreamActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public YoutubeLiveStreamActivity_ViewBinding(final YoutubeLiveStreamActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    // findRequiredView throws if the id is absent, so each of these views must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.txt_end, "field 'txtEnd' and method 'endLiveStream'");
    target.txtEnd = Utils.castView(view, R.id.txt_end, "field 'txtEnd'", AppCompatTextView.class);
    // Kept so unbind can detach the click listener after the target fields are cleared.
    txtEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.endLiveStream();
      }
    });
    target.rvPaidUsers = Utils.findRequiredViewAsType(source, R.id.rv_paid_users, "field 'rvPaidUsers'", RecyclerView.class);
    target.rvLiveChat = Utils.findRequiredViewAsType(source, R.id.rv_live_chat, "field 'rvLiveChat'", RecyclerView.class);
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YoutubeLiveStreamActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtEnd = null;
    target.rvPaidUsers = null;
    target.rvLiveChat = null;
    target.rvEmoji = null;

    txtEndClickView.setOnClickListener(null);
    txtEndClickView = null;
  }
}
