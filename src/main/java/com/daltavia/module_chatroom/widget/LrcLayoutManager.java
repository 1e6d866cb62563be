/*
 * Vertical list layout for lyric lines. The first smoothScrollToPosition call jumps at once to the
 * lyric position held by MusicPlayerHelper. Later calls glide the requested line to the top of the
 * list through one lazily created, reused slow scroller. After each scroll and each layout pass,
 * updateScale scales every attached child by its distance from the list's vertical centre.
 * Scrolling and layout catch IndexOutOfBoundsException and print it instead of throwing.
 */
package com.daltavia.module_chatroom.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;
import com.daltavia.pins_rtc.utils.MusicPlayerHelper;

public class LrcLayoutManager extends LinearLayoutManager {

    /**
     * Only shrinkDistance gets a value here, so shrinkAmount starts at 0. shrinkDistance is the
     * fraction of half the height over which the scale ramps.
     */
    private float shrinkAmount, shrinkDistance = 0.9f;
    /**
     * Stays true until the first smoothScrollToPosition call, which then takes the instant-jump
     * branch.
     */
    private boolean isFirst = true;

    private LinearSmoothScroller smoothScroller;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scroll = 0;
        try {
            scroll = super.scrollVerticallyBy(dy, recycler, state);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            return 0;
        }

        updateScale();
        LogUtil.d("XXX", "当前的滚动位置歌词：" + scroll);
        return scroll;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Reapplies the scale after every layout, so newly laid-out children match the ones
        // already on screen.
        updateScale();
    }

    /**
     * RecyclerView Item 缩放效果
     */
    private void updateScale() {
        float midpoint = getHeight() / 2.f;
        // Length of the scaling ramp measured from the centre; e.g. a height of 1000 gives a
        // midpoint of 500 and a ramp of 450 px.
        float alphaDiffStart = midpoint * shrinkDistance;
        float topRange = 1 - shrinkAmount;
        float bottomRange = 1 - shrinkAmount;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            float childMidpoint =
                    (getDecoratedBottom(view) + getDecoratedTop(view)) / 2.f;
            float distanceFromCenter = Math.abs(midpoint - childMidpoint);
            float d0 = 0;
            float d1 = alphaDiffStart;
            float s0 = 1;
            float s1 = topRange;
            // topRange and bottomRange are computed the same way, so children above and below the
            // centre get the same factor.
            if (childMidpoint > midpoint) {
                s1 = bottomRange;
            }
            // Linear interpolation clamped at d1. With shrinkAmount 0.2 in a 1000 px list, a child
            // 225 px from the centre gets 1 + (0.8 - 1) * 225/450 = 0.9, and any child 450 px or
            // more away gets 0.8. With shrinkAmount at 0, s1 equals s0 and the factor is 1.
            float scaleFactor = s0 + (s1 - s0) * ((Math.min(d1, distanceFromCenter) - d0) / (d1 - d0));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (isFirst){
            isFirst = false;
            // The requested position is ignored here; the jump targets the player's remote lyric
            // position, and only when it lies inside the adapter. isFirst is already cleared, so a
            // skipped jump is not retried.
            int lrcPos = MusicPlayerHelper.Companion.getInstance().getRemoteLrcPosition();
            if (lrcPos < getItemCount()){
                recyclerView.scrollToPosition(lrcPos);
            }
            if (ConfigValue.isOpenLog){
                LogUtil.d("XXXX","首次加载的音乐歌词位置：" + position + "_" + getItemCount());
            }
        }else {
            // One scroller is created on first need and then reused for every later request.
            if (smoothScroller == null){
                smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            }
            // A position at or beyond the item count is dropped and no scroll starts.
            if (position < getItemCount()){
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }

        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException thrown during layout is printed and not rethrown.
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    protected LrcLayoutManager() {
        super(null);
    }


    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        //这里返回滑动完成后对应 item 处于哪个位置
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Aligns the target's top edge with the box's top, so the line lands at the top of the
            // list; e.g. viewStart 900 and boxStart 0 give -900.
            return (boxStart - viewStart);
        }

        //返回滚动一个像素需要多少毫秒，根据实际需求返回对应的值，数值越小滚动越快
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 100 times 25 over the density: at 480 dpi that is about 5.2 ms per pixel, so a 300
            // px move takes roughly 1.6 s.
            return 25f / displayMetrics.densityDpi * 100;
        }
    }
}
