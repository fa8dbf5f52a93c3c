package com.braterex.textimagemaster.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid: space pixels between cells and, with includeEdge, edgeDp dp between
 * the cells and the list's edges. Every cell of a row keeps the same width.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edge;
    private final boolean includeEdge;

    public DividerDecoration(Context context, int space, int edgeDp, boolean includeEdge) {
        this.space = space;
        this.edge = includeEdge ? CommonUtils.dip2px(context, edgeDp) : 0;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // Each cell gives up the same share of the row: two edges and spanCount - 1 gaps.
        int share = (2 * edge + (spanCount - 1) * space) / spanCount;
        outRect.left = edge + column * (space - share);
        outRect.right = share - outRect.left;
        if (includeEdge && position < spanCount) {
            outRect.top = edge;
        }
        outRect.bottom = space;
    }
}
