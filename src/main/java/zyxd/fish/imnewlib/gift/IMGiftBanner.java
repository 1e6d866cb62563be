/*
 * Shows the items of a caller's RecyclerView adapter in a ViewPager2 that loops.
 * BannerAdapterWrapper adds needPage extra positions when there is more than one item, and
 * toRealPosition maps pager positions back to indices in the caller's list. The auto-play task and
 * the drag handler jump silently between equivalent positions at the ends. Data changes are queued
 * through submitAdapterUpdate and applied by a posted Runnable once the pager is idle, after which
 * the page is restored and auto-play resumes. A proxy layout manager, installed into ViewPager2 by
 * reflection, sets smooth-scroll speed, and cleanup() tears everything down.
 */
package zyxd.fish.imnewlib.gift;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.to.aboomy.pager2banner.Indicator;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Queue;

public class IMGiftBanner extends RelativeLayout {

    /**
     * The pager that shows the pages; cleanup() sets it to null, which is why many methods
     * null-check it.
     */
    private ViewPager2 viewPager2;

    /**
     * Optional external indicator; receives real (unlooped) positions and the real item count.
     */
    private Indicator indicator;

    /**
     * Optional gift indicator; receives page positions mapped through IMGiftDataManager rather
     * than raw item positions.
     */
    private IMGiftIndicatorView giftIndicatorView;

    /**
     * Caller's listener from setOuterPageChangeListener; it gets events translated to real
     * positions, and selections are not forwarded while isBeginPagerChange is false.
     */
    private ViewPager2.OnPageChangeCallback changeCallback;

    /**
     * Collects every transformer from addPageTransformer, including the MarginPageTransformer from
     * setPageMargin, because ViewPager2 takes a single transformer.
     */
    private CompositePageTransformer compositePageTransformer;

    /**
     * Half the platform touch slop (shifted right by one in the constructor), so drags are
     * recognised sooner; a slop of 16 px gives 8 px.
     */
    private int scaledTouchSlop;

    /**
     * The RecyclerView inside viewPager2, captured in initViewPagerScrollProxy; used to stop
     * scrolling, check layout state and suppress layout while queued updates run.
     */
    private RecyclerView pagerRecyclerView;

    /**
     * Sits between viewPager2 and the caller's adapter, adding the loop positions and mapping
     * positions back.
     */
    private BannerAdapterWrapper adapterWrapper;

    /**
     * Requested auto-play flag; isAutoPlay() also requires more than one real item.
     */
    private boolean isAutoPlay = true;

    /**
     * When false, onPageSelected does not forward to listeners; set false before a silent jump
     * between equivalent loop positions so listeners see no duplicate selection, and true before a
     * normal move.
     */
    private boolean isBeginPagerChange = true;

    /**
     * Default delay between auto-play moves and default smooth-scroll duration for the proxy
     * layout manager, both in milliseconds.
     */
    private static final long DEFAULT_AUTO_TIME = 2500;
    private static final long DEFAULT_PAGER_DURATION = 800;

    private long autoTurningTime = DEFAULT_AUTO_TIME;

    private long pagerScrollDuration = DEFAULT_PAGER_DURATION;

    /**
     * Extra loop positions the wrapper adds around the real items; 0 until setPageMargin sets it
     * to 4.
     */
    private int needPage = 0;
    private static final int NORMAL_COUNT = 2;
    /**
     * Loop positions before the first real item; computed from needPage at construction, so 0, and
     * recomputed to 2 by setPageMargin.
     */
    private int sidePage = needPage / NORMAL_COUNT;

    /**
     * Wrapper position currently shown or being moved to; advanced by the auto-play task and
     * overwritten by onPageSelected when there is more than one item.
     */
    private int tempPosition;

    /**
     * Raw screen coordinates of the last ACTION_DOWN (start) and of the latest event (last), used
     * to measure drag distance.
     */
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;

    /**
     * Runnables from submitAdapterUpdate, run in FIFO order by applyPendingAdapterUpdates; kept
     * across detach, cleared by setAdapter and cleanup.
     */
    private final Queue<Runnable> pendingAdapterUpdates = new ArrayDeque<>();
    /**
     * One instance, so cleanup unregisters the same object that initViews registered.
     */
    private final ViewPager2.OnPageChangeCallback internalPageChangeCallback = new OnPageChangeCallback();
    /**
     * True while a drain is posted, so repeated submits post one drain; cleared when it runs or is
     * cancelled.
     */
    private boolean adapterUpdateScheduled;
    /**
     * True while queued updates run, letting the observer commit the new count at once instead of
     * queuing another update.
     */
    private boolean applyingAdapterUpdate;
    /**
     * Set once by cleanup; the task, observer, drain, setAdapter, submitAdapterUpdate,
     * startTurning and onAttachedToWindow check it so no work runs against the nulled fields.
     */
    private boolean cleanedUp;

    /**
     * Auto-play step that re-posts itself. With 3 items and sidePage 2 (7 positions), leaving
     * position 5, which shows item 0, makes tempPosition 6 = 3 + 2 + 1, so the pager jumps
     * silently to position 2, also item 0, and the task is posted again at once; otherwise it
     * scrolls one page and waits autoTurningTime.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so turning off auto-play, emptying the adapter or calling
            // cleanup ends the loop even with a step already posted.
            if (isAutoPlay() && !cleanedUp && null != adapterWrapper && adapterWrapper.getRealCount() > 0
                    && null != viewPager2 && null != viewPager2.getAdapter()) {
                tempPosition++;
                if (tempPosition == getRealCount() + sidePage + 1) {
                    isBeginPagerChange = false;
                    viewPager2.setCurrentItem(sidePage, false);
                    // post instead of postDelayed, so the jump is followed straight away by a
                    // visible move rather than a pause on the duplicate page.
                    post(task);
                } else {
                    isBeginPagerChange = true;
                    viewPager2.setCurrentItem(tempPosition);
                    postDelayed(task, autoTurningTime);
                }
            }
        }
    };

    /**
     * Watches the caller's adapter. Each range callback is routed to onChanged, so the wrapper
     * recounts and rebinds everything instead of forwarding ranges, whose positions would not
     * match the looped ones.
     */
    private RecyclerView.AdapterDataObserver itemDataSetChangeObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        // Inside a drain the change commits at once, since the drain already runs at an idle
        // point; outside one it is queued, and until the drain runs the wrapper keeps reporting
        // the old committedItemCount.
        @Override
        public void onChanged() {
            if (cleanedUp || null == adapterWrapper || null == viewPager2) {
                return;
            }
            if (applyingAdapterUpdate) {
                adapterWrapper.commitItemCountAndNotify();
            } else {
                submitAdapterUpdate(adapterWrapper::commitItemCountAndNotify);
            }
        }
    };

    /**
     * Applies the update queue when RecyclerView can accept a data change. While layout is being
     * computed or the pager is dragging or settling, it stops the scroll and re-posts itself;
     * otherwise it records the real page, runs each queued update with layout suppressed, then
     * restores the page through recoverPagerAfterDataChange.
     */
    private final Runnable applyPendingAdapterUpdates = new Runnable() {
        @Override
        public void run() {
            // Cleared first so a submit arriving after this point posts its own drain instead of
            // being stranded.
            adapterUpdateScheduled = false;
            // With the banner cleaned up or the pager's adapter gone, queued work is dropped.
            if (cleanedUp || null == viewPager2 || null == adapterWrapper || null == viewPager2.getAdapter()) {
                pendingAdapterUpdates.clear();
                return;
            }
            if (null != pagerRecyclerView
                    && shouldDeferAdapterUpdate(pagerRecyclerView.isComputingLayout(), viewPager2.getScrollState())) {
                // Stopping the scroll lets the pager reach idle before the re-posted attempt.
                pagerRecyclerView.stopScroll();
                adapterUpdateScheduled = true;
                post(this);
                return;
            }

            // Real index before the change, e.g. 1 when 3 items occupy positions 2 to 4 and
            // position 3 is shown.
            int currentPager = getCurrentPager();
            boolean layoutSuppressed = false;
            try {
                if (null != pagerRecyclerView) {
                    // Layout requests made by the updates wait until suppression ends in the
                    // finally block, so the pager lays out once after all of them.
                    pagerRecyclerView.suppressLayout(true);
                    layoutSuppressed = true;
                }
                // Changes the runnables notify on the caller's adapter are committed synchronously
                // by the observer while this is set.
                applyingAdapterUpdate = true;
                Runnable update;
                while ((update = pendingAdapterUpdates.poll()) != null) {
                    update.run();
                }
            } finally {
                // Reset in finally so an update that throws leaves neither the flag on nor layout
                // suppressed.
                applyingAdapterUpdate = false;
                if (layoutSuppressed) {
                    pagerRecyclerView.suppressLayout(false);
                }
            }
            recoverPagerAfterDataChange(currentPager);
        }
    };

    public IMGiftBanner(Context context) {
        this(context, null);
    }

    public IMGiftBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGiftBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() >> 1;
        initViews(context);
    }

    /**
     * Builds the pager: transformer and internal callback first, then the wrapper as adapter, then
     * the proxy layout manager. The pager is added as the first child, so indicator views added
     * later draw above it.
     */
    private void initViews(Context context) {
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        compositePageTransformer = new CompositePageTransformer();
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.registerOnPageChangeCallback(internalPageChangeCallback);
        adapterWrapper = new BannerAdapterWrapper();
        viewPager2.setAdapter(adapterWrapper);
        setOffscreenPageLimit(1);
        initViewPagerScrollProxy();
        addView(viewPager2);
    }

    /**
     * Shows startPosition, a real index, without animation after shifting it by sidePage and
     * clamping it to the wrapper count, then sizes the indicators and starts auto-play. Start 1
     * with sidePage 2 and 7 positions gives position 3. Does nothing while the list is empty.
     */
    private void startPager(int tempPosition) {
        if (null == adapterWrapper
                || null == viewPager2
                || adapterWrapper.getRealCount() <= 0
                || adapterWrapper.getItemCount() <= 0) {
            return;
        }
        this.tempPosition = clampPosition(tempPosition + sidePage, adapterWrapper.getItemCount());
        viewPager2.setCurrentItem(this.tempPosition, false);
        if (null != indicator) {
            indicator.initIndicatorCount(getRealCount());
        }
        if (null != giftIndicatorView) {
            // The gift indicator's count comes from IMGiftDataManager, not from the adapter.
            int pageCount = IMGiftDataManager.getTabPageCount(0);
            giftIndicatorView.initIndicatorCount(pageCount);
        }
        if (isAutoPlay()) {
            startTurning();
        }
    }

    /**
     * Limits position to 0..count-1 and returns 0 when count is zero or negative; (9, 7) gives 6
     * and (-1, 7) gives 0.
     */
    public static int clampPosition(int position, int count) {
        if (count <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    private static final int TAB_PAGE_COUNT = 4;

    // 供外部刷新礼物Indicator使用
    public void resetIndicator(int pageCount) {
        // Only the gift indicator is recounted; the other indicator and the pager position stay as
        // they are.
        if (null != giftIndicatorView) {
            giftIndicatorView.initIndicatorCount(pageCount);
        }
    }

    /**
     * Live count of the caller's adapter, not the committed wrapper count; 0 before setAdapter or
     * after cleanup.
     */
    private int getRealCount() {
        return adapterWrapper == null ? 0 : adapterWrapper.getRealCount();
    }

    private int getTabPageCount() {
        return TAB_PAGE_COUNT;
    }

    /**
     * Restarts auto-play and re-posts a drain if updates were queued while detached, since
     * onDetachedFromWindow cancels the posted one.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoPlay()) {
            startTurning();
        }
        if (!cleanedUp && !pendingAdapterUpdates.isEmpty() && !adapterUpdateScheduled) {
            adapterUpdateScheduled = true;
            post(applyPendingAdapterUpdates);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTurning();
        // The posted drain is cancelled on detach; queued updates are kept and drained on reattach.
        removeCallbacks(applyPendingAdapterUpdates);
        // Cleared so the next attach or submit can post the drain again.
        adapterUpdateScheduled = false;
    }


    /**
     * Maps a wrapper position to an index in the caller's list by removing the sidePage offset and
     * wrapping modulo the real count. With 3 items and sidePage 2, position 2 gives 0, 5 gives 0,
     * 0 gives 1 and 1 gives 2. With one item or none it returns 0.
     */
    private int toRealPosition(int position, int tag) {
        int realCount = getRealCount();
        int realPosition;
        if (realCount > 1) {
            realPosition = (position - sidePage) % realCount;
        } else {
            realPosition = 0;
        }
        // Java's % keeps the sign of the dividend, so positions before sidePage come out negative
        // and are raised by one count: (0 - 2) % 3 is -2, which becomes 1.
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    /**
     * Pauses auto-play while a finger is down and resumes it when the gesture ends, without
     * consuming the event. Skipped when auto-play is off or input is disabled, as while an update
     * is queued.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != viewPager2 && isAutoPlay() && viewPager2.isUserInputEnabled()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopTurning();
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startTurning();
                    break;
                default:
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * On move, asks the parent not to intercept once travel along the pager's axis exceeds the
     * halved slop and is larger than travel across it, and lets the parent intercept otherwise. On
     * up or cancel it intercepts if the finger moved past the slop on either axis, so a child gets
     * a cancel instead of the release of a drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates do not shift as the pager scrolls under the finger.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                startX = lastX;
                startY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                if (null != viewPager2 && viewPager2.isUserInputEnabled()) {
                    boolean value = false;
                    float xDistance = Math.abs(lastX - startX);
                    float yDistance = Math.abs(lastY - startY);
                    if (viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                        if (xDistance > scaledTouchSlop && xDistance > yDistance) {
                            value = true;
                        }
                    } else {
                        if (yDistance > scaledTouchSlop && yDistance > xDistance) {
                            value = true;
                        }
                    }
                    if (null != getParent()) {
                        getParent().requestDisallowInterceptTouchEvent(value);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                return Math.abs(lastX - startX) > scaledTouchSlop || Math.abs(lastY - startY) > scaledTouchSlop;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Translates looped positions to real indices before forwarding to the outer listener and both
     * indicators.
     */
    private class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int newPosition = toRealPosition(position, 1);
            if (null != changeCallback) {
                changeCallback.onPageScrolled(newPosition, positionOffset, positionOffsetPixels);
            }
            if (null != indicator) {
                indicator.onPageScrolled(newPosition, positionOffset, positionOffsetPixels);
            }
            if (null != giftIndicatorView) {
                // The gift indicator gets the page IMGiftDataManager maps this index to, not the
                // index itself.
                int tabbedPage = IMGiftDataManager.getPagePosition(newPosition);
                giftIndicatorView.onPageScrolled(tabbedPage, positionOffset, positionOffsetPixels);
            }
        }

        /**
         * tempPosition is synced only when looping is possible; with one item auto-play does not
         * advance it.
         */
        @Override
        public void onPageSelected(int position) {
            if (getRealCount() > 1) {
                tempPosition = position;
            }
            if (isBeginPagerChange) {
                int newPosition = toRealPosition(position, 2);
                if (null != changeCallback) {
                    changeCallback.onPageSelected(newPosition);
                }
                if (null != indicator) {
                    indicator.onPageSelected(newPosition);
                }
                int tabbedPage = IMGiftDataManager.getPagePosition(newPosition);
                if (null != giftIndicatorView) {
                    giftIndicatorView.onPageSelected(tabbedPage);
                }
            }
        }

        /**
         * When a drag starts on an outer copy, jumps silently to the matching inner position so
         * the user can keep dragging either way. With 3 items and sidePage 2, position 1 (item 2)
         * jumps to 3 + 1 = 4, also item 2, and position 5 (item 0) jumps to 2.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                if (tempPosition == sidePage - 1) {
                    isBeginPagerChange = false;
                    viewPager2.setCurrentItem(getRealCount() + tempPosition, false);
                } else if (tempPosition == getRealCount() + sidePage) {
                    isBeginPagerChange = false;
                    viewPager2.setCurrentItem(sidePage, false);
                } else {
                    isBeginPagerChange = true;
                }
            }
            if (null != changeCallback) {
                changeCallback.onPageScrollStateChanged(state);
            }
            if (null != indicator) {
                indicator.onPageScrollStateChanged(state);
            }
            if (null != giftIndicatorView) {
                giftIndicatorView.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Presents the caller's adapter with loop positions added; the caller's adapter creates and
     * binds each view after safeRealPosition turns the wrapper position into a real index.
     */
    private class BannerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private RecyclerView.Adapter adapter;

        /**
         * This count is derived from the inner adapter's count as of the last commit, not its live count. Inner
         * changes become visible only when the queued update runs.
         */
        private int committedItemCount;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Creating a view needs the caller's adapter, so this throws when none is set.
            if (adapter == null) {
                throw new IllegalStateException("IMGiftBanner adapter is null");
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Bound with the real index, so the copies at both ends show the same items as their
            // inner counterparts.
            adapter.onBindViewHolder(holder, safeRealPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            return null == adapter ? 0 : adapter.getItemViewType(safeRealPosition(position));
        }

        /**
         * Reports the committed count rather than the live one, so RecyclerView sees a count that
         * matches the last notification it received.
         */
        @Override
        public int getItemCount() {
            return committedItemCount;
        }

        @Override
        public long getItemId(int position) {
            return null == adapter ? RecyclerView.NO_ID : adapter.getItemId(safeRealPosition(position));
        }

        int getRealCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        /**
         * Wrapper positions can exceed the live list after it shrinks until the queued commit
         * runs; toRealPosition wraps them modulo the live count, so position 6 with 2 items and
         * sidePage 2 gives 0.
         */
        private int safeRealPosition(int position) {
            int realCount = getRealCount();
            if (realCount <= 0) {
                return 0;
            }
            return clampPosition(toRealPosition(position, 0), realCount);
        }

        /**
         * Reached only from the observer, either directly inside a drain or queued for one, so
         * RecyclerView learns the new count when the pager is idle.
         */
        void commitItemCountAndNotify() {
            committedItemCount = pagedCount();
            notifyDataSetChanged();
        }

        /**
         * The inner count plus the needPage loop pages, which are added only when there is more
         * than one item.
         */
        private int pagedCount() {
            // 3 items with needPage 4 gives 7; 1 item gives 1; an empty list gives 0.
            int realCount = getRealCount();
            return realCount > 1 ? realCount + needPage : realCount;
        }

        /**
         * Moves the observer from the old adapter to the new one and sets the committed count at
         * once without notifying; setAdapter sends the notification. The IllegalStateException
         * raised when unregistering an observer that is not registered is ignored.
         */
        void registerAdapter(RecyclerView.Adapter adapter) {
            if (null != this.adapter) {
                try {
                    this.adapter.unregisterAdapterDataObserver(itemDataSetChangeObserver);
                } catch (IllegalStateException ignored) {
                }
            }
            this.adapter = adapter;
            committedItemCount = pagedCount();
            if (null != this.adapter) {
                this.adapter.registerAdapterDataObserver(itemDataSetChangeObserver);
            }
        }
    }

    /**
     * Non-reversed LinearLayoutManager whose one override sets how fast the smooth scrolls started
     * by setCurrentItem run.
     */
    private class ProxyLayoutManger extends LinearLayoutManager {

        ProxyLayoutManger(Context context, int orientation) {
            super(context, orientation, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Deceleration time ignores distance and is a fixed share of pagerScrollDuration: the
            // default 800 ms gives (int)(800 × 0.6644) = 531 ms for any dx.
            LinearSmoothScroller mLinearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int calculateTimeForDeceleration(int dx) {
                    // 减速时间取 pagerScrollDuration 的固定比例
                    return (int) (pagerScrollDuration * 0.6644);
                }
            };
            mLinearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(mLinearSmoothScroller);
        }
    }

    /**
     * Returns the pager to the real page it showed before the drain, clamped to the new list, and
     * re-enables the input submitAdapterUpdate turned off. Real page 4, now 3 items and sidePage
     * 2: clamping gives 2, plus 2 gives position 4. An empty list leaves input off and the
     * position unset; the gift indicator is recounted only through resetIndicator.
     */
    private void recoverPagerAfterDataChange(int targetPosition) {
        if (cleanedUp || null == viewPager2 || null == adapterWrapper || null == viewPager2.getAdapter()) {
            return;
        }
        int realCount = adapterWrapper.getRealCount();
        tempPosition = clampPosition(clampPosition(targetPosition, realCount) + sidePage, adapterWrapper.getItemCount());
        viewPager2.setUserInputEnabled(realCount > 0);
        if (realCount > 0) {
            viewPager2.setCurrentItem(tempPosition, false);
        }
        if (null != indicator) {
            indicator.initIndicatorCount(realCount);
        }
        if (isAutoPlay()) {
            startTurning();
        }
    }

    /**
     * Replaces ViewPager2's layout manager with ProxyLayoutManger. Setting it on the RecyclerView
     * alone is not enough: ViewPager2 and its page-transformer and scroll-event helpers each keep
     * their own reference in a private mLayoutManager field, so each is overwritten by reflection
     * to keep them on one manager. A missing field is only printed, and steps already done stay in
     * effect.
     */
    private void initViewPagerScrollProxy() {
        try {
            // Stored before the reflective steps, so the drain can use the RecyclerView even if
            // they fail.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            pagerRecyclerView = recyclerView;
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            ProxyLayoutManger proxyLayoutManager = new ProxyLayoutManger(getContext(), viewPager2.getOrientation());
            recyclerView.setLayoutManager(proxyLayoutManager);
            Field layoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            layoutManagerField.setAccessible(true);
            layoutManagerField.set(viewPager2, proxyLayoutManager);
            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = pageTransformerAdapterField.get(viewPager2);
            if (mPageTransformerAdapter != null) {
                Class<?> aClass = mPageTransformerAdapter.getClass();
                Field adapterLayoutManagerField = aClass.getDeclaredField("mLayoutManager");
                adapterLayoutManagerField.setAccessible(true);
                adapterLayoutManagerField.set(mPageTransformerAdapter, proxyLayoutManager);
            }
            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = scrollEventAdapterField.get(viewPager2);
            if (mScrollEventAdapter != null) {
                Class<?> aClass = mScrollEventAdapter.getClass();
                Field scrollLayoutManagerField = aClass.getDeclaredField("mLayoutManager");
                scrollLayoutManagerField.setAccessible(true);
                scrollLayoutManagerField.set(mScrollEventAdapter, proxyLayoutManager);
            }
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets neighbouring pages show by padding the inner RecyclerView on the paging axis by side
     * inset plus margin (left 20, margin 10 gives 30) with clipToPadding off, and adds a
     * MarginPageTransformer for the gap. It also turns on looping with 2 extra positions per side;
     * call it before setAdapter, since sidePage changes at once but the wrapper count picks up
     * needPage only at registration or commit.
     */
    public IMGiftBanner setPageMargin(int leftPx, int rightPx, int pageMargin) {
        if (pageMargin < 0) {
            pageMargin = 0;
        }
        addPageTransformer(new MarginPageTransformer(pageMargin));
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        if (viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            recyclerView.setPadding(viewPager2.getPaddingLeft(), leftPx + Math.abs(pageMargin),
                    viewPager2.getPaddingRight(), rightPx + Math.abs(pageMargin));
        } else {
            recyclerView.setPadding(leftPx + Math.abs(pageMargin), viewPager2.getPaddingTop(),
                    rightPx + Math.abs(pageMargin), viewPager2.getPaddingBottom());
        }
        recyclerView.setClipToPadding(false);
        needPage = 4;
        sidePage = needPage / NORMAL_COUNT;//半数page
        return this;
    }

    /**
     * Uses the same inset on both sides.
     */
    public IMGiftBanner setPageMargin(int startPx, int pageMargin) {
        return setPageMargin(startPx, startPx, pageMargin);
    }

    /**
     * Transformers accumulate; none are ever removed here.
     */
    public IMGiftBanner addPageTransformer(ViewPager2.PageTransformer transformer) {
        compositePageTransformer.addTransformer(transformer);
        return this;
    }

    /**
     * Applies from the next scheduled step; a step already posted keeps its old delay.
     */
    public IMGiftBanner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public IMGiftBanner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback changeCallback) {
        this.changeCallback = changeCallback;
        return this;
    }

    /**
     * initViews calls this with 1, keeping one page laid out on each side.
     */
    public IMGiftBanner setOffscreenPageLimit(int limit) {
        viewPager2.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * Read on each smooth scroll, so it takes effect on the next one.
     */
    public IMGiftBanner setPagerScrollDuration(long duration) {
        this.pagerScrollDuration = duration;
        return this;
    }

    /**
     * Orientation also picks the padding axis in setPageMargin and the drag axis in
     * onInterceptTouchEvent, so set it before setPageMargin.
     */
    public IMGiftBanner setOrientation(int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    public IMGiftBanner addItemDecoration(RecyclerView.ItemDecoration decor) {
        viewPager2.addItemDecoration(decor);
        return this;
    }

    public IMGiftBanner addItemDecoration(RecyclerView.ItemDecoration decor, int index) {
        viewPager2.addItemDecoration(decor, index);
        return this;
    }

    /**
     * Turning auto-play off cancels nothing, but the task checks isAutoPlay() when it fires and
     * stops there.
     */
    public IMGiftBanner setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        if (isAutoPlay) {
            if (getRealCount() > 1) {
                startTurning();
            }
        }
        return this;
    }

    /**
     * False with one item or none, which also turns off touch pausing in dispatchTouchEvent.
     */
    public boolean isAutoPlay() {
        return isAutoPlay && getRealCount() > 1;
    }

    public IMGiftBanner setIndicator(Indicator indicator) {
        return setIndicator(indicator, true);
    }

    /**
     * Removes the previous indicator's view, then adds the new one with its own layout params if
     * attachToRoot; with false the caller places the view, and it still receives callbacks.
     */
    public IMGiftBanner setIndicator(Indicator indicator, boolean attachToRoot) {
        if (null != this.indicator) {
            removeView(this.indicator.getView());
        }
        if (null != indicator) {
            this.indicator = indicator;
            if (attachToRoot) {
                addView(this.indicator.getView(), this.indicator.getParams());
            }
        }
        return this;
    }

    public IMGiftBanner setGiftIndicator(IMGiftIndicatorView indicator) {
        return setGiftIndicator(indicator, true);
    }

    /**
     * Same as setIndicator, for the gift indicator.
     */
    public IMGiftBanner setGiftIndicator(IMGiftIndicatorView indicator, boolean attachToRoot) {
        if (null != this.giftIndicatorView) {
            removeView(this.giftIndicatorView.getView());
        }
        if (null != indicator) {
            this.giftIndicatorView = indicator;
            if (attachToRoot) {
                addView(this.giftIndicatorView.getView(), this.giftIndicatorView.getParams());
            }
        }
        return this;
    }



    /**
     * Clips the whole banner, indicator views included, to a rounded rectangle of the given
     * radius.
     */
    public IMGiftBanner setRoundCorners(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /**
     * Real index of tempPosition, e.g. 0 for position 5 with 3 items and sidePage 2; 0 when the
     * list is empty.
     */
    public int getCurrentPager() {
        return clampPosition(toRealPosition(tempPosition, 6), getRealCount());
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Returns the caller's adapter, not the wrapper viewPager2 holds.
     */
    public RecyclerView.Adapter getAdapter() {
        return adapterWrapper == null ? null : adapterWrapper.adapter;
    }

    /**
     * Removes any posted step first so repeated calls never schedule two loops. It does not check
     * isAutoPlay itself; the task does when it fires.
     */
    public void startTurning() {
        stopTurning();
        if (!cleanedUp && null != adapterWrapper && adapterWrapper.getRealCount() > 0
                && null != viewPager2 && null != viewPager2.getAdapter()) {
            postDelayed(task, autoTurningTime);
        }
    }

    public void stopTurning() {
        removeCallbacks(task);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter, 0);
    }

    /**
     * Replaces the adapter outright: updates queued for the old one are dropped and the wrapper is
     * recounted and notified at once, not through the queue. startPosition is a real index handed
     * to startPager.
     */
    public void setAdapter(RecyclerView.Adapter adapter, int startPosition) {
        if (cleanedUp || null == adapterWrapper) {
            return;
        }
        removeCallbacks(applyPendingAdapterUpdates);
        pendingAdapterUpdates.clear();
        adapterUpdateScheduled = false;
        adapterWrapper.registerAdapter(adapter);
        adapterWrapper.notifyDataSetChanged();
        if (null != viewPager2) {
            viewPager2.setUserInputEnabled(adapter != null && adapter.getItemCount() > 0);
        }
        startPager(startPosition);
    }

    /**
     * Entry point for changing the caller's data. The runnable runs later from
     * applyPendingAdapterUpdates, where changes it notifies on the caller's adapter are committed
     * synchronously. Until then auto-play and input are off and scrolling is stopped; several
     * submits share one posted drain and run in order.
     */
    public void submitAdapterUpdate(Runnable update) {
        if (cleanedUp || null == viewPager2 || null == adapterWrapper) {
            return;
        }
        pendingAdapterUpdates.offer(update);
        stopTurning();
        viewPager2.setUserInputEnabled(false);
        if (null != pagerRecyclerView) {
            pagerRecyclerView.stopScroll();
        }
        if (!adapterUpdateScheduled) {
            adapterUpdateScheduled = true;
            post(applyPendingAdapterUpdates);
        }
    }

    /**
     * Runs once; later calls return at the top. It cancels auto-play and queued work, detaches the
     * callback and adapters, removes the indicator views and nulls the view, listener and adapter
     * references, after which the guarded methods do nothing.
     */
    public void cleanup() {
        if (cleanedUp) {
            return;
        }
        cleanedUp = true;
        stopTurning();
        removeCallbacks(applyPendingAdapterUpdates);
        pendingAdapterUpdates.clear();
        adapterUpdateScheduled = false;
        if (null != viewPager2) {
            try {
                viewPager2.unregisterOnPageChangeCallback(internalPageChangeCallback);
            } catch (IllegalArgumentException ignored) {
            }
            // The wrapper is detached from the pager before it drops the caller's adapter below.
            viewPager2.setAdapter(null);
        }
        if (null != adapterWrapper) {
            adapterWrapper.registerAdapter(null);
        }
        if (null != indicator && null != indicator.getView()) {
            removeView(indicator.getView());
        }
        if (null != giftIndicatorView && null != giftIndicatorView.getView()) {
            removeView(giftIndicatorView.getView());
        }
        changeCallback = null;
        indicator = null;
        giftIndicatorView = null;
        pagerRecyclerView = null;
        adapterWrapper = null;
        viewPager2 = null;
        compositePageTransformer = null;
    }

    /**
     * True while RecyclerView is computing layout or the pager is dragging or settling; the drain
     * waits in those states.
     */
    static boolean shouldDeferAdapterUpdate(boolean computingLayout, int scrollState) {
        return computingLayout || scrollState != ViewPager2.SCROLL_STATE_IDLE;
    }

}
