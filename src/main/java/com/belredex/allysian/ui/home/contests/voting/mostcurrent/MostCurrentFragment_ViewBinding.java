/*
 * Binds and unbinds the fragment's three view fields. The constructor looks each one up by id in
 * the given root view and assigns it to the target, and unbind sets them back to null. Each
 * binding can be unbound only once: a second call throws, because the stored target has already
 * been cleared.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.contests.voting.EmptyVotingLayout;

public class MostCurrentFragment_ViewBinding implements Unbinder {
  private MostCurrentFragment target;

  public MostCurrentFragment_ViewBinding(MostCurrentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if the view is not of
    // the given class; the quoted field name goes into the message.
    target.recycler_Photo = Utils.findRequiredViewAsType(source, R.id.recycler_Photo, "field 'recycler_Photo'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyVotingLayout.class);
  }

  @Override
  public void unbind() {
    MostCurrentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_Photo = null;
    target.swipeRefreshLayout = null;
    target.layout_empty = null;
  }
}
