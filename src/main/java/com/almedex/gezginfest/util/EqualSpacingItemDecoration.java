package com.almedex.gezginfest.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space around every item of a list: displayMode 0 for a horizontal list, 1 for a
 * vertical one.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the spacing on its leading and cross sides, and on its trailing side only
        // when it is the last item, so neighbours are one spacing apart. For example, with 8 px
        // and three horizontal items the gaps read 8, 8, 8, 8 from the first edge to the last.
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        if (displayMode == 0) {
            outRect.set(spacing, spacing, last ? spacing : 0, spacing);
        } else {
            outRect.set(spacing, spacing, spacing, last ? spacing : 0);
        }
    }
}
