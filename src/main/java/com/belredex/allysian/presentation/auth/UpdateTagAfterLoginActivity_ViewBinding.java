/*
 * Attaches UpdateTagAfterLoginActivity's two click handlers to views found under a root view and
 * removes them on unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredView throws if either id is missing. Each DebouncingOnClickListener calls the
 * matching activity method.
 */
package com.belredex.allysian.presentation.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class UpdateTagAfterLoginActivity_ViewBinding implements Unbinder {
    private UpdateTagAfterLoginActivity target;

    private View view7f0a0778;
    private View view7f0a0413;

    public UpdateTagAfterLoginActivity_ViewBinding(UpdateTagAfterLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateTagAfterLoginActivity_ViewBinding(final UpdateTagAfterLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvApplySelectedTag, "method 'onClickApplyButton'");
        view7f0a0778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickApplyButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_back, "method 'onClickBackButton'");
        view7f0a0413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call; the listeners are
        // then removed so the views no longer call into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0778.setOnClickListener(null);
        view7f0a0778 = null;
        view7f0a0413.setOnClickListener(null);
        view7f0a0413 = null;
    }
}
