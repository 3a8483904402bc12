/*
 * ButterKnife binding for SegmentTagLayout: the constructor finds the title text view and inner
 * flow layout by id in the source view and assigns them to the target, and unbind clears both
 * fields.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class SegmentTagLayout_ViewBinding implements Unbinder {
    private SegmentTagLayout target;

    public SegmentTagLayout_ViewBinding(SegmentTagLayout target) {
        this(target, target);
    }

    public SegmentTagLayout_ViewBinding(SegmentTagLayout target, View source) {
        this.target = target;

        target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", AppCompatTextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        SegmentTagLayout target = this.target;
        // Throws on a second unbind, since the first one already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTagTitle = null;
        target.flowLayout = null;
    }
}
