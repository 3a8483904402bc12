/*
 * Connects StepMainPupop's view fields and its click handler to the inflated dialog layout, and
 * later releases them. The constructor looks up each required view in the source view and assigns
 * it straight into the fragment's package-visible fields. It then routes taps on the close icon
 * and the terms link to the fragment's onClick. unbind clears those fields and listeners, so it
 * must come after the constructor and run only once.
 */
package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.RoundedImageView;

public class StepMainPupop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the sign that bindings are already cleared.
     */
    private StepMainPupop target;

    /**
     * The two tappable views are kept only so unbind can detach their listeners.
     */
    private View viewIvClose;
    private View viewTvTermAndConditions;

    @UiThread
    public StepMainPupop_ViewBinding(final StepMainPupop target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes this lookup fail with an exception that
        // names the field in the quoted text.
        target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'mBlurringView'", BlurringView.class);
        target.recyclerActionStats = Utils.findRequiredViewAsType(source, R.id.recyclerActionStats, "field 'recyclerActionStats'", RecyclerView.class);
        target.ivActionStats = Utils.findRequiredViewAsType(source, R.id.ivActionStats, "field 'ivActionStats'", RoundedImageView.class);
        target.txtTitleDialog = Utils.findRequiredViewAsType(source, R.id.txtTitleDialog, "field 'txtTitleDialog'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.txt_have_fun = Utils.findRequiredViewAsType(source, R.id.txt_have_fun, "field 'txt_have_fun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        viewIvClose = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTermAndConditions, "method 'onClick'");
        viewTvTermAndConditions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StepMainPupop target = this.target;
        // A second unbind throws here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBlurringView = null;
        target.recyclerActionStats = null;
        target.ivActionStats = null;
        target.txtTitleDialog = null;
        target.pbLoading = null;
        target.txt_have_fun = null;

        // Removing the listeners lets the views stop referencing the fragment through the
        // anonymous listeners.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvTermAndConditions.setOnClickListener(null);
        viewTvTermAndConditions = null;
    }
}
