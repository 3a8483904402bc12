/*
 * Connects the layout to UserEditIdentityActivity. The constructor looks up the progress bar and
 * selected-items text into the activity's fields. It also attaches debouncing click listeners to
 * the cancel and apply views, which forward to onCancelClick and onApplyClick. It keeps those two
 * views so that unbind can detach the listeners and clear every field it set.
 */
package com.belredex.allysian.ui.user.setting.user_identity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class UserEditIdentityActivity_ViewBinding implements Unbinder {
    private UserEditIdentityActivity target;
    private View view7f0a077e;
    private View view7f0a0778;

    public UserEditIdentityActivity_ViewBinding(UserEditIdentityActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserEditIdentityActivity_ViewBinding(final UserEditIdentityActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvSelectedItems, "field 'tvSelectedItems'", AppCompatTextView.class);
        // A required lookup throws if the ID is absent from the layout; the quoted text only names
        // the target in that error.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
        view7f0a077e = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run a handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvApplySelectedTag, "method 'onApplyClick'");
        view7f0a0778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserEditIdentityActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvSelectedItems = null;

        // Detaching the listeners stops these views from holding on to the activity after unbind.
        view7f0a077e.setOnClickListener(null);
        view7f0a077e = null;
        view7f0a0778.setOnClickListener(null);
        view7f0a0778 = null;
    }
}
