/*
 * Gives every list item the same fixed pixel insets, set at construction, except the first
 * headerSize adapter positions, which get none. With the four-argument constructor headerSize is
 * 0, so no item is skipped.
 */
package com.belredex.allysian.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each list item, in pixels; the first headerSize items (headers) get none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final int headerSize;

    public SpaceItemDecoration(int left, int right, int top, int bottom) {
        this(left, right, top, bottom, 0);
    }

    public SpaceItemDecoration(int left, int right, int top, int bottom, int headerSize) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.headerSize = headerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views that have no adapter position, such as ones being removed, get the full spacing.
        // With headerSize 2, positions 0 and 1 get zero insets and position 2 gets left, top,
        // right and bottom.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < headerSize) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(left, top, right, bottom);
    }
}
