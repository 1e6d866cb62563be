/*
 * Vertical list layout for chat messages. Its programmatic smooth scroll moves the target item's
 * bottom edge onto the bottom of the list. A new scroller is built for each request. Both
 * scrolling and each finished layout pass call updateScale.
 */
package com.daltavia.module_chatroom.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.utils.LogUtil;

/**
 * 聊天消息的自定义布局
 */
public class ChatMsgLayoutManager extends LinearLayoutManager {

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The distance the parent actually consumed is returned unchanged, so RecyclerView's
        // record of consumed scroll stays correct.
        int scroll = super.scrollVerticallyBy(dy, recycler, state);
        updateScale();
        return scroll;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateScale();
    }

    private void updateScale() {
        getHeight();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LogUtil.d("ChatMsgLayoutManager_", "当前需要滚动的位置是嘎嘎嘎：" + position);
        // A fresh scroller is made for every request and given the requested adapter position
        // before startSmoothScroll runs it.
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        //这里返回滑动完成后对应 item 处于哪个位置
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Aligns the item's bottom edge with the box's bottom edge and ignores snapPreference;
            // e.g. boxEnd 1800 and viewEnd 2100 give -300, so the item moves up 300 px and ends
            // flush with the bottom.
            return (boxEnd - viewEnd);
        }

        //返回滚动一个像素需要多少毫秒，根据实际需求返回对应的值，数值越小滚动越快
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel is 25 over the screen density, and the factor 1 leaves it
            // unchanged: at 480 dpi that is about 0.052 ms, or roughly 52 ms per 1000 px.
            return 25f / displayMetrics.densityDpi * 1;
        }
    }

    protected ChatMsgLayoutManager() {
        super(null);
    }
}
