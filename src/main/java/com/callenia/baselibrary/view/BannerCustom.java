// The shared base of the app's BannerCustom* views (copies of pager2Banner's Banner): a ViewPager2 that turns its pages by itself and drives an Indicator.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.to.aboomy.pager2banner.Indicator;

/**
 * Holds a ViewPager2 that fills the layout, plus an optional Indicator view laid over it. Page
 * callbacks, adapter changes and attach/detach all feed into resetIndicator and the turning
 * runnable. Those two are the only places that touch the indicator count or the auto-scroll timer.
 */
public class BannerCustom extends RelativeLayout {
    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private boolean autoPlay = true;
    private long autoTurningTime = 2500;
    /**
     * Moves one page forward with animation, then posts itself again; with 3 pages it goes 0, 1,
     * 2, 0. It stops rescheduling once autoPlay is off or fewer than two pages remain, and a later
     * startTurning starts it again.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (!autoPlay || count < 2) return;
            viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
            postDelayed(this, autoTurningTime);
        }
    };
    /**
     * Keeps the indicator's dot count in step with the adapter. Removing items only resets the
     * indicator, so the timer keeps running until the runnable itself sees fewer than two pages.
     */
    private final RecyclerView.AdapterDataObserver countObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            resetIndicator();
            startTurning();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            resetIndicator();
            startTurning();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            resetIndicator();
        }
    };

    public BannerCustom(Context context) {
        this(context, null);
    }

    public BannerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) indicator.onPageScrollStateChanged(state);
            }
        });
    }

    public void setIndicator(Indicator indicator) {
        // The old indicator's view is removed first, so at most one is attached; the new one is
        // set to the current adapter's count at once.
        if (this.indicator != null) removeView(this.indicator.getView());
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator.getView(), indicator.getParams());
            resetIndicator();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startTurning();
        else stopTurning();
    }

    public void setAutoTurningTime(long autoTurningTime) {
        // Applies from the next scheduled turn; a turn that is already posted keeps the old delay.
        this.autoTurningTime = autoTurningTime;
    }

    /** Pads both sides by startPx + pageMargin so the neighbours show, pageMargin apart. */
    public void setPageMargin(int startPx, int pageMargin) {
        viewPager2.setPageTransformer(new MarginPageTransformer(Math.max(0, pageMargin)));
        // ViewPager2's first child is its internal RecyclerView. Padding it and turning off
        // clipToPadding lets neighbouring pages show in the padding. For example, startPx 40 and
        // pageMargin 10 pad each side by 50.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        int pad = startPx + Math.abs(pageMargin);
        recyclerView.setPadding(pad, recyclerView.getPaddingTop(), pad, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        viewPager2.addItemDecoration(decor);
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The data observer moves from the old adapter to the new one, so a dropped adapter no
        // longer drives this view. Passing null clears the pager and sets the indicator to zero.
        RecyclerView.Adapter old = viewPager2.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(countObserver);
        viewPager2.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(countObserver);
        resetIndicator();
        startTurning();
    }

    /** Sets the adapter and starts on the given page. */
    public void setAdapter(RecyclerView.Adapter adapter, int startPosition) {
        setAdapter(adapter);
        // Runs after setAdapter so the jump lands on the new data, and it does not animate.
        viewPager2.setCurrentItem(startPosition, false);
    }

    public void startTurning() {
        // Removing first keeps at most one pending turn, so repeated calls only restart the delay.
        removeCallbacks(turning);
        if (autoPlay) postDelayed(turning, autoTurningTime);
    }

    public void stopTurning() {
        removeCallbacks(turning);
    }

    /** Stops turning and lets go of the adapter. */
    public void cleanup() {
        stopTurning();
        setAdapter(null);
    }

    private void resetIndicator() {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        if (indicator != null) {
            indicator.initIndicatorCount(adapter == null ? 0 : adapter.getItemCount());
            // After setting the new count, marks the current page as selected.
            indicator.onPageSelected(viewPager2.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so no turn stays posted for a view that is off screen; attaching
        // again restarts it.
        stopTurning();
        super.onDetachedFromWindow();
    }
}
