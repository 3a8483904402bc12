/*
 * A ViewAnimator that switches children by view id instead of by index.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

public class BetterViewAnimator extends ViewAnimator {

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null when no child sits at the displayed index, for example while the animator is still
     * empty.
     */
    private Integer getDisplayedChildId() {
        if (getChildAt(getDisplayedChild()) != null) {
            return getChildAt(getDisplayedChild()).getId();
        } else {
            return null;
        }
    }

    /**
     * Scans children in order and shows the first with a matching id; with children A, B, C
     * showing A, asking for C selects index 2. Nothing happens if no child is displayed or the id
     * is already shown, and an id no child carries throws IllegalArgumentException naming the
     * resource entry, whose lookup itself throws Resources.NotFoundException when the id is not a
     * resource.
     */
    public void setDisplayedChildId(int id) {
        Integer currentlyDisplayedId = getDisplayedChildId();

        if (currentlyDisplayedId == null) {
            return;
        } else if (currentlyDisplayedId == id) {
            return;
        }

        final int childCount = getChildCount();

        for (int index = 0; index < childCount; index++) {
            if (getChildAt(index).getId() == id) {
                setDisplayedChild(index);
                return;
            }
        }

        String idName = getResources().getResourceEntryName(id);

        throw new IllegalArgumentException("No view with ID " + idName);
    }

}
