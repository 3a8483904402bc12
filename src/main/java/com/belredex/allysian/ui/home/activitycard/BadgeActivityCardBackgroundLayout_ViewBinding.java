/*
 * Assigns the six child views of a BadgeActivityCardBackgroundLayout to its fields by id, and
 * unbind clears them again. No click listeners are involved. The condition text is the only
 * optional view. Each of the other five must exist, or binding fails.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class BadgeActivityCardBackgroundLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private BadgeActivityCardBackgroundLayout target;

    /**
     * Uses the layout itself as the root to search. This matches ButterKnife.bind(this) in the
     * layout's onFinishInflate.
     */
    public BadgeActivityCardBackgroundLayout_ViewBinding(BadgeActivityCardBackgroundLayout target) {
        this(target, target);
    }

    public BadgeActivityCardBackgroundLayout_ViewBinding(BadgeActivityCardBackgroundLayout target, View source) {
        this.target = target;

        // Optional lookup: the condition field may be null, yet bind calls setText on it.
        target.conditionTextView = Utils.findOptionalViewAsType(source, R.id.badge_activity_card_condition_text_view, "field 'conditionTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_name_text_view, "field 'nameTextView'", TextView.class);
        target.setNameTextView = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_set_name_text_view, "field 'setNameTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_description_text_view, "field 'descriptionTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_image_view, "field 'imageView'", ImageView.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_background_view, "field 'backgroundImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BadgeActivityCardBackgroundLayout target = this.target;
        // A repeated unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the layout's references to its children. Any later bind call
        // would then fail on a null view.
        target.conditionTextView = null;
        target.nameTextView = null;
        target.setNameTextView = null;
        target.descriptionTextView = null;
        target.imageView = null;
        target.backgroundImageView = null;
    }
}
