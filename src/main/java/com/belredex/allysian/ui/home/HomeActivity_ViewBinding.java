/*
 * Binds the views of a HomeActivity into its fields and wires the try-again button to
 * onClickTryAgain. unbind undoes this and releases the activity. The constructor runs once per
 * binding, and unbind may run only once after it.
 */
package com.belredex.allysian.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    private View homeTryAgainButton;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // These three views are optional: if the id is absent, the field is set to null instead of
        // failing.
        target.animatorView = Utils.findOptionalViewAsType(source, R.id.home_animator, "field 'animatorView'", BetterViewAnimator.class);
        target.rvActions = Utils.findOptionalViewAsType(source, R.id.rvActions, "field 'rvActions'", RecyclerView.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The required lookups throw if the id is missing from the layout, so these views must
        // exist in every layout variant.
        target.errorLoadingLayout = Utils.findRequiredViewAsType(source, R.id.home_error_loading_linear_layout, "field 'errorLoadingLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_progress, "field 'progressBar'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.home_try_again_button, "method 'onClickTryAgain'");
        homeTryAgainButton = view;
        // The debouncing listener drops rapid repeat clicks, so a burst of taps triggers one
        // retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animatorView = null;
        target.rvActions = null;
        target.refreshLayout = null;
        target.errorLoadingLayout = null;
        target.progressBar = null;

        // Removing the listener drops the click callback's hold on the activity.
        homeTryAgainButton.setOnClickListener(null);
        homeTryAgainButton = null;
    }
}
