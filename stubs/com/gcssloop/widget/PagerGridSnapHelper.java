package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Stand-in for pager-layoutmanager's PagerGridSnapHelper: a list laid out by PagerGridLayoutManager settles on whole pages, a fling turning one page. */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return new int[2];
        PagerGridLayoutManager grid = (PagerGridLayoutManager) layoutManager;
        int page = grid.pageOf(grid.getPosition(targetView));
        return new int[]{page * grid.pageWidth() - grid.offset(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        PagerGridLayoutManager grid = (PagerGridLayoutManager) layoutManager;
        if (grid.pageWidth() <= 0 || grid.getItemCount() == 0) return null;
        int page = Math.round((float) grid.offset() / grid.pageWidth());
        return grid.findViewByPosition(grid.firstOfPage(page));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        PagerGridLayoutManager grid = (PagerGridLayoutManager) layoutManager;
        if (grid.pageWidth() <= 0 || grid.pageCount() == 0) return RecyclerView.NO_POSITION;
        // Any positive velocityX turns to the next page, however slow the fling, while the library
        // turns a page only when the fling speed passes its threshold and otherwise returns
        // NO_POSITION.
        int page = grid.offset() / grid.pageWidth() + (velocityX > 0 ? 1 : 0);
        return grid.firstOfPage(Math.max(0, Math.min(page, grid.pageCount() - 1)));
    }
}
