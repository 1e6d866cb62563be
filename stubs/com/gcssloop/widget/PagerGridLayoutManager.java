package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for pager-layoutmanager's PagerGridLayoutManager: items in pages of rows x columns, each
 * page the list's width, pages side by side (the only orientation its callers use), filled row by
 * row. It tells its PageListener the page count and the selected page (during scrolling too when
 * asked).
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int onePage;
    private int offset;
    private int pageCount = -1;
    private int currentPage = -1;
    private boolean changeSelectInScrolling = true;
    private PageListener listener;

    /**
     * The orientation argument is ignored and pages always run side by side, while the library
     * also lays its pages out vertically when asked.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        onePage = this.rows * this.columns;
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
        if (listener != null && pageCount >= 0) {
            listener.onPageSizeChanged(pageCount);
            listener.onPageSelect(Math.max(currentPage, 0));
        }
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        this.changeSelectInScrolling = changeSelectInScrolling;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) return;
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
        } else {
            offset = Math.min(offset, maxOffset());
            fill(recycler);
        }
        int pages = (getItemCount() + onePage - 1) / onePage;
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.onPageSizeChanged(pages);
        }
        select();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + dx, maxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) recycler.recycleView(holder.itemView);
        if (changeSelectInScrolling) select();
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) select();
    }

    @Override
    public void scrollToPosition(int position) {
        offset = pageOf(position) * pageWidth();
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(pageOf(targetPosition) * pageWidth() - offset), 0);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offset;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return Math.max(pageCount, 0) * pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int pageOf(int position) {
        return position / onePage;
    }

    int firstOfPage(int page) {
        return page * onePage;
    }

    int offset() {
        return offset;
    }

    int pageCount() {
        return Math.max(pageCount, 0);
    }

    private int maxOffset() {
        return Math.max(0, ((getItemCount() + onePage - 1) / onePage - 1) * pageWidth());
    }

    /** Lays out the items of the one or two pages in view. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        if (width <= 0) return;
        int itemWidth = width / columns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int count = getItemCount();
        Rect insets = new Rect();
        for (int page = offset / width; page <= (offset + width - 1) / width; page++) {
            for (int i = page * onePage; i < Math.min(count, (page + 1) * onePage); i++) {
                int index = i % onePage;
                int left = getPaddingLeft() + page * width + (index % columns) * itemWidth - offset;
                int top = getPaddingTop() + (index / columns) * itemHeight;
                if (left + itemWidth <= getPaddingLeft() || left >= getPaddingLeft() + width) continue;
                View view = recycler.getViewForPosition(i);
                addView(view);
                calculateItemDecorationsForChild(view, insets);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY));
                layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
            }
        }
    }

    private void select() {
        int width = pageWidth();
        if (pageCount <= 0 || width <= 0) return;
        int page = Math.min(pageCount - 1, Math.round((float) offset / width));
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) listener.onPageSelect(page);
        }
    }
}
