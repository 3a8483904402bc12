/*
 * Connects the debug screen's two text views to its fields, and unbind clears them again; a binder
 * can be cleared only once.
 */
package com.belredex.allysian.ui.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class DebugInfoActivity_ViewBinding implements Unbinder {
    private DebugInfoActivity target;

    public DebugInfoActivity_ViewBinding(DebugInfoActivity target) {
        // Using the window's decor view as the source searches the whole content hierarchy, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public DebugInfoActivity_ViewBinding(DebugInfoActivity target, View source) {
        this.target = target;

        target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.endpoint_tv, "field 'tvEndpoint'", AppCompatTextView.class);
        target.tvApp = Utils.findRequiredViewAsType(source, R.id.app_tv, "field 'tvApp'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DebugInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEndpoint = null;
        target.tvApp = null;
    }
}
