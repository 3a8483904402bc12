package com.belredex.allysian.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around the tiles of the channel grid, in pixels: side is shared out so every column has
 * the same width, and only the first row gets top.
 */
public class SpaceItemDecorationChannel extends RecyclerView.ItemDecoration {

    private final int top;
    private final int side;
    private final int between;
    private final int bottom;

    public SpaceItemDecorationChannel(int top, int side, int between, int bottom) {
        this.top = top;
        this.side = side;
        this.between = between;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        outRect.left = side - column * side / spanCount;
        outRect.right = (column + 1) * side / spanCount;
        outRect.top = position < spanCount ? top : between;
        outRect.bottom = bottom;
    }
}
