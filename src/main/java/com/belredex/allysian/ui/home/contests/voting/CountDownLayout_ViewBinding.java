/*
 * Assigns CountDownLayout's eight text fields, four digit views and four label views, from a
 * source view by id, and nulls them in unbind. Each lookup throws if its id is missing or the view
 * is not a TextView, so the inflated layout must hold all eight. Once unbind has run, those fields
 * are null, and any later write to them through setTextColor or the timer callbacks would fail.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CountDownLayout_ViewBinding implements Unbinder {
    private CountDownLayout target;

    @UiThread
    public CountDownLayout_ViewBinding(CountDownLayout target) {
        // Uses the layout as its own source, which fits the bind call on the layout itself in
        // onFinishInflate.
        this(target, target);
    }

    @UiThread
    public CountDownLayout_ViewBinding(CountDownLayout target, View source) {
        this.target = target;

        target.tv_count_days = Utils.findRequiredViewAsType(source, R.id.tv_count_days, "field 'tv_count_days'", TextView.class);
        target.tv_count_hours = Utils.findRequiredViewAsType(source, R.id.tv_count_hours, "field 'tv_count_hours'", TextView.class);
        target.tv_count_mins = Utils.findRequiredViewAsType(source, R.id.tv_count_mins, "field 'tv_count_mins'", TextView.class);
        target.tv_count_secs = Utils.findRequiredViewAsType(source, R.id.tv_count_secs, "field 'tv_count_secs'", TextView.class);
        target.tv_title_days = Utils.findRequiredViewAsType(source, R.id.tv_title_days, "field 'tv_title_days'", TextView.class);
        target.tv_title_hours = Utils.findRequiredViewAsType(source, R.id.tv_title_hours, "field 'tv_title_hours'", TextView.class);
        target.tv_title_min = Utils.findRequiredViewAsType(source, R.id.tv_title_min, "field 'tv_title_min'", TextView.class);
        target.tv_title_sec = Utils.findRequiredViewAsType(source, R.id.tv_title_sec, "field 'tv_title_sec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountDownLayout target = this.target;
        // A second unbind throws here, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_count_days = null;
        target.tv_count_hours = null;
        target.tv_count_mins = null;
        target.tv_count_secs = null;
        target.tv_title_days = null;
        target.tv_title_hours = null;
        target.tv_title_min = null;
        target.tv_title_sec = null;
    }
}
