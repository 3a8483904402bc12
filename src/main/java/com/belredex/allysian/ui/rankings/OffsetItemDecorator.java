package com.belredex.allysian.ui.rankings;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces list items: vertical pixels above and below each item, horizontal pixels on both sides.
 */
public class OffsetItemDecorator extends RecyclerView.ItemDecoration {

    private final int vertical;
    private final int horizontal;

    public OffsetItemDecorator(int vertical, int horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
