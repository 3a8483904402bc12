package ul.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that reports how far its content has scrolled, in pixels, for parallax headers.
 */
public class ListViewWithPosition extends ListView {

    /** Heights of the rows seen so far, by adapter position. */
    private final SparseIntArray rowHeights = new SparseIntArray();

    public ListViewWithPosition(Context context) {
        super(context);
    }

    public ListViewWithPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewWithPosition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pixels between the top of the first row and the top of the list: the heights of the rows
     * above the first visible one (as measured when they were on screen) plus the part of that
     * row already scrolled out.
     */
    @Override
    public int computeVerticalScrollOffset() {
        View first = getChildAt(0);
        if (first == null) {
            return 0;
        }
        int firstPosition = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            rowHeights.put(firstPosition + i, getChildAt(i).getHeight());
        }
        int offset = -first.getTop();
        for (int position = 0; position < firstPosition; position++) {
            offset += rowHeights.get(position, first.getHeight());
        }
        return offset;
    }
}
