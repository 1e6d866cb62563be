package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager: a ViewPager2 banner that pages through its items, looping and
 * turning by itself when asked, with side pages revealed and scaled, round page corners and a page
 * click listener. Positions given to callbacks are real item positions. It draws no indicator.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean smooth = true;
    private int scrollDuration;
    private int revealLeft;
    private int revealRight;
    private int pageStyle;
    private float pageScale = 0.85f;
    private int cornerRadius;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.data.size() < 2) return;
            int next = pager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) pager.setCurrentItem(0, false);
            else scrollTo(next);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                    c.onPageScrolled(real(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageScrollStateChanged(state);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <D extends T> BannerViewPager<T> setAdapter(BaseBannerAdapter<D> adapter) {
        this.adapter = (BaseBannerAdapter<T>) adapter;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int left, int right) {
        revealLeft = left;
        revealRight = right;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int style) {
        pageStyle = style;
        return this;
    }

    /** Any style but 0 shows side pages scaled down to scale. */
    public BannerViewPager<T> setPageStyle(int style, float scale) {
        pageStyle = style;
        pageScale = scale;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int duration) {
        scrollDuration = duration;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        cornerRadius = radius;
        return this;
    }

    /** This banner draws no indicator, so it is never shown whatever is asked. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setAutoPlaySmoothly(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        pager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /** Registers a callback given real positions; null drops those registered before. */
    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        if (callback == null) callbacks.clear();
        else callbacks.add(callback);
        return this;
    }

    public void create(List<T> data) {
        if (adapter == null) return;
        stopTurning();
        adapter.cornerRadius = cornerRadius;
        adapter.pageClickListener = pageClickListener;
        adapter.setData(data, canLoop);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        boolean horizontal = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        if (horizontal) inner.setPadding(revealLeft, 0, revealRight, 0);
        else inner.setPadding(0, revealLeft, 0, revealRight);
        inner.setClipToPadding(revealLeft == 0 && revealRight == 0);
        if (revealLeft > 0 || revealRight > 0) pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(pageStyle == 0 ? null : (page, position) -> {
            float scale = 1 - (1 - pageScale) * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        pager.setAdapter(adapter);
        pager.setCurrentItem(adapter.looping() ? adapter.getItemCount() / 2 / adapter.data.size() * adapter.data.size() : 0, false);
        startTurning();
    }

    /** Goes to the item at this real position, in the round now shown. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.data.isEmpty()) return;
        int current = pager.getCurrentItem();
        pager.setCurrentItem(current - real(current) + item, smoothScroll);
    }

    public void onPause() {
        stopTurning();
    }

    public void onDestroy() {
        stopTurning();
        callbacks.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopTurning();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startTurning();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private int real(int position) {
        return adapter == null ? position : adapter.realPosition(position);
    }

    private void startTurning() {
        removeCallbacks(turn);
        if (autoPlay && adapter != null && adapter.data.size() > 1) postDelayed(turn, INTERVAL);
    }

    private void stopTurning() {
        removeCallbacks(turn);
    }

    /** Moves one page on, taking scrollDuration ms when it is set. */
    private void scrollTo(int item) {
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        boolean horizontal = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int page = horizontal ? inner.getWidth() - inner.getPaddingLeft() - inner.getPaddingRight()
                : inner.getHeight() - inner.getPaddingTop() - inner.getPaddingBottom();
        if (!smooth || scrollDuration <= 0 || page <= 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(item, smooth);
            return;
        }
        int[] dragged = {0};
        ValueAnimator animator = ValueAnimator.ofInt(0, page);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            pager.fakeDragBy(dragged[0] - value);
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pager.endFakeDrag();
            }
        });
        animator.setDuration(scrollDuration).start();
    }
}
