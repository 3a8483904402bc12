/*
 * ButterKnife binding for EmptyTagLayout: the constructor finds the text view and arrow image by
 * id in the source view and stores them in the target's fields, and unbind sets those fields back
 * to null.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EmptyTagLayout_ViewBinding implements Unbinder {
    private EmptyTagLayout target;

    public EmptyTagLayout_ViewBinding(EmptyTagLayout target) {
        this(target, target);
    }

    public EmptyTagLayout_ViewBinding(EmptyTagLayout target, View source) {
        this.target = target;

        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", AppCompatTextView.class);
        target.img_tags_dottedarrow = Utils.findRequiredViewAsType(source, R.id.img_tags_dottedarrow, "field 'img_tags_dottedarrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmptyTagLayout target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtContent = null;
        target.img_tags_dottedarrow = null;
    }
}
