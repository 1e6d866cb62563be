/*
 * Adds spacing around RecyclerView items laid out by a LinearLayoutManager, with leftRight for
 * horizontal gaps and topBottom for vertical ones. Along the scroll axis each item gets space only
 * on its leading side, and the last item also gets it on its trailing side, so gaps between
 * neighbours are not doubled. Across the axis, vertical lists pad both left and right, while
 * horizontal lists pad top and bottom.
 */
package com.callenia.baselibrary.utils.decorate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //获取recycleview 方向
        int orientation = linearLayoutManager.getOrientation();
        //判断是上下还是左右滚动
        if (orientation == LinearLayoutManager.VERTICAL) {
            //上下滚动
            //判断是否是最后一个，最后一个需要底部外边距
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                // Vertical example with three items and topBottom 10: items 0 and 1 get top 10,
                // and item 2 gets top 10 plus bottom 10, so every gap, including both list ends,
                // is 10.
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.right = outRect.left = leftRight;
        } else {
            //左右滚动
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                // Horizontal mirror of the vertical case: only the last item gets a right gap, so
                // each inner gap comes from one item's left offset.
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
