/*
 * Stand-in for AndroidX RecyclerView's staggered grid, which no registry reachable here serves:
 * spanCount vertical columns of equal width, each next item placed into the column that is
 * shortest so far.
 */
package androidx.recyclerview.widget;

import android.view.View;

public class StaggeredGridLayoutManager {
    public static final int VERTICAL = 1;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
    }

    /** Items are placed once, into the shortest column, so no gap needs closing later. */
    public void setGapStrategy(int gapStrategy) {
    }

    /** Measures each item at the column's width and gives the tallest column's height. */
    int measure(RecyclerView parent, int width) {
        int columnWidth = View.MeasureSpec.makeMeasureSpec(width / spanCount, View.MeasureSpec.EXACTLY);
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).measure(columnWidth, any);
        }
        int height = 0;
        for (int bottom : place(parent, width, false)) {
            height = Math.max(height, bottom);
        }
        return height;
    }

    void layout(RecyclerView parent, int width) {
        place(parent, width, true);
    }

    /** Puts each measured item under the shortest column; gives each column's bottom. */
    private int[] place(RecyclerView parent, int width, boolean layout) {
        int[] bottoms = new int[spanCount];
        int columnWidth = width / spanCount;
        for (int i = 0; i < parent.getChildCount(); i++) {
            int column = 0;
            for (int c = 1; c < spanCount; c++) {
                if (bottoms[c] < bottoms[column]) {
                    column = c;
                }
            }
            View child = parent.getChildAt(i);
            int top = bottoms[column];
            bottoms[column] += child.getMeasuredHeight();
            if (layout) {
                child.layout(column * columnWidth, top, (column + 1) * columnWidth, bottoms[column]);
            }
        }
        return bottoms;
    }
}
