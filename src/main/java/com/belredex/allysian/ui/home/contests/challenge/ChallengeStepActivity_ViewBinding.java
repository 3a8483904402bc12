/*
 * Binds the activity's list, refresh layout, title, two icons and loading bar from a root view,
 * and routes clicks on both icons to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup fails with the field description if the id is
 * missing or the view has another type. unbind nulls every field, removes both click listeners and
 * throws if it is called a second time.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChallengeStepActivity_ViewBinding implements Unbinder {
  private ChallengeStepActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewChallengeIcBack;
  private View viewIvImformation;

  @UiThread
  public ChallengeStepActivity_ViewBinding(ChallengeStepActivity target) {
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public ChallengeStepActivity_ViewBinding(final ChallengeStepActivity target, View source) {
    this.target = target;

    target.rvScavenger = Utils.findRequiredViewAsType(source, R.id.contentUiRecyclerView,
        "field 'rvScavenger'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
        "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.txtTitle =
        Utils.findRequiredViewAsType(source, R.id.challenge_title_text_view, "field 'txtTitle'",
            TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.challenge_ic_back, "field 'iv_Back' and method " +
        "'onClick'");
    target.iv_Back = Utils.castView(view, R.id.challenge_ic_back, "field 'iv_Back'", ImageView.class);
    viewChallengeIcBack = view;
    // DebouncingOnClickListener drops a click that comes right after one already handled, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Imformation, "field 'iv_Imformation' and method " +
        "'onClick'");
    target.iv_Imformation = Utils.castView(view, R.id.iv_Imformation, "field 'iv_Imformation'",
        ImageView.class);
    viewIvImformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineLoadingUi = Utils.findRequiredViewAsType(source, R.id.conversation_line_loading,
        "field 'lineLoadingUi'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeStepActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScavenger = null;
    target.refreshLayout = null;
    target.txtTitle = null;
    target.iv_Back = null;
    target.iv_Imformation = null;
    target.lineLoadingUi = null;

    viewChallengeIcBack.setOnClickListener(null);
    viewChallengeIcBack = null;
    viewIvImformation.setOnClickListener(null);
    viewIvImformation = null;
  }
}
