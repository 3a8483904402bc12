/*
 * Fills a popup row holder's image, title and content fields from its row view by id, and clears
 * them again on unbind so the holder drops those references.
 */
package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AdapterPupop$PopupHolder_ViewBinding implements Unbinder {
    private AdapterPupop.PopupHolder target;

    public AdapterPupop$PopupHolder_ViewBinding(AdapterPupop.PopupHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row layout or the view has another
        // type, and the message names the field.
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterPupop.PopupHolder target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItem = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
