/*
 * Binding class that fills StreakLayout's four TextView fields by view id, searching from a source
 * view, and clears them again on unbind. The single-argument constructor searches the layout
 * itself. unbind may run only once: it clears target first, so a second call throws.
 */
package com.belredex.allysian.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class StreakLayout_ViewBinding implements Unbinder {
    private StreakLayout target;

    public StreakLayout_ViewBinding(StreakLayout target) {
        // The layout is its own source, so the ids are looked up among its inflated children.
        this(target, target);
    }

    public StreakLayout_ViewBinding(StreakLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the source or the view is not a
        // TextView. The quoted field name appears in that failure message.
        target.txtCurrentStreak = Utils.findRequiredViewAsType(source, R.id.txtCurrentStreak, "field 'txtCurrentStreak'", TextView.class);
        target.txtCurrentStreakLabel = Utils.findRequiredViewAsType(source, R.id.txtCurrentStreakLabel, "field 'txtCurrentStreakLabel'", TextView.class);
        target.txtBestStreak = Utils.findRequiredViewAsType(source, R.id.txtBestStreak, "field 'txtBestStreak'", TextView.class);
        target.txtBestStreakLabel = Utils.findRequiredViewAsType(source, R.id.txtBestStreakLabel, "field 'txtBestStreakLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        StreakLayout target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCurrentStreak = null;
        target.txtCurrentStreakLabel = null;
        target.txtBestStreak = null;
        target.txtBestStreakLabel = null;
    }
}
