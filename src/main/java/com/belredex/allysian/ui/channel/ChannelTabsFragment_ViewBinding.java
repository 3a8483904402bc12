/*
 * Looks up the channel grid and its pull-to-refresh layout in the fragment's view by id and type,
 * and stores them in the fragment's fields. unbind clears them again.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelTabsFragment_ViewBinding implements Unbinder {
  private ChannelTabsFragment target;

  public ChannelTabsFragment_ViewBinding(ChannelTabsFragment target, View source) {
    this.target = target;

    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvChannels'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChannelTabsFragment target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment callbacks that check refreshLayout for null skip their work.
    target.rvChannels = null;
    target.refreshLayout = null;
  }
}
