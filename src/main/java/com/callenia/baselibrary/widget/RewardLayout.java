// The app's combo-gift layout: up to three rows, a repeat of the same gift and sender adds to its row, a row leaves after its stay time, others wait their turn.
package com.callenia.baselibrary.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.callenia.baselibrary.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each row view's tag holds the bean it shows, and each row's removal timer is posted with the row
 * itself as the handler token.
 */
public class RewardLayout extends LinearLayout {
    /**
     * checkUnique decides whether two beans belong to the same combo, and generateBean makes the
     * copy that a row or the queue keeps. onInit and onUpdate bind a row, addAnim and outAnim
     * animate its entry and exit, and onComboEnd and onKickEnd bracket its removal.
     */
    public interface GiftAdapter<T extends GiftIdentify> {
        View onInit(View view, T bean);

        View onUpdate(View view, T o, T t);

        void onComboEnd(T bean);

        void onKickEnd(T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T o, T t);

        T generateBean(T bean);
    }

    private static final int MAX_ROWS = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> rows = new ArrayList<>();
    /**
     * Copies that are waiting for a free row, taken out oldest first.
     */
    private final LinkedList<GiftIdentify> waiting = new LinkedList<>();
    @SuppressWarnings("rawtypes")
    private GiftAdapter adapter;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("rawtypes")
    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void put(GiftIdentify bean) {
        // Gifts put before an adapter is set, or null gifts, are dropped.
        if (adapter == null || bean == null) return;
        for (View row : rows) {
            GiftIdentify shown = (GiftIdentify) row.getTag();
            // When a matching row is found, the shown bean takes the new send size, the row is
            // rebound, and its stay timer restarts; no new row is added.
            if (adapter.checkUnique(shown, bean)) {
                shown.setTheSendGiftSize(bean.getTheSendGiftSize());
                adapter.onUpdate(row, shown, bean);
                schedule(row, shown);
                return;
            }
        }
        // Rows and the queue keep the adapter's copy, not the caller's bean; a null copy drops the
        // gift.
        GiftIdentify copy = adapter.generateBean(bean);
        if (copy == null) return;
        // With three rows shown, the copy waits. Waiting copies are not matched against later
        // puts, so a repeat that arrives while its gift is queued queues another copy.
        if (rows.size() >= MAX_ROWS) {
            waiting.add(copy);
            return;
        }
        View row = LayoutInflater.from(getContext()).inflate(R.layout.threexdjy_reward_gift_item, this, false);
        // The adapter may return a different view, and the returned view is the one tagged,
        // tracked and added.
        row = adapter.onInit(row, copy);
        row.setTag(copy);
        rows.add(row);
        addView(row);
        adapter.addAnim(row);
        schedule(row, copy);
    }

    private void schedule(View row, GiftIdentify bean) {
        bean.setTheLatestRefreshTime(System.currentTimeMillis());
        // Clearing the callbacks tokened with this row cancels its earlier timer, so each repeat
        // extends the row's stay.
        handler.removeCallbacksAndMessages(row);
        // Removal is due the stay time in milliseconds after now on the uptime clock: a stay of
        // 3000 removes the row 3 seconds after its last update.
        handler.postAtTime(() -> remove(row), row, android.os.SystemClock.uptimeMillis() + bean.getTheGiftStay());
    }

    @SuppressWarnings("unchecked")
    private void remove(View row) {
        // If the row was already removed, for example by onDestroy, a stale timer does nothing.
        if (!rows.remove(row)) return;
        GiftIdentify bean = (GiftIdentify) row.getTag();
        adapter.onComboEnd(bean);
        AnimationSet out = adapter.outAnim();
        Runnable done = () -> {
            removeView(row);
            adapter.onKickEnd(bean);
            // After a row leaves, the oldest waiting copy goes back through put, so it either
            // joins a shown matching row or takes the freed slot.
            if (!waiting.isEmpty()) put(waiting.poll());
        };
        // Without an exit animation the row is removed at once.
        if (out == null) {
            done.run();
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so that removal runs on a later pass of the message loop rather than
                // inside the animation callback.
                post(done);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.startAnimation(out);
    }

    public void onDestroy() {
        // A null token clears every pending removal timer. The queue and rows are then cleared
        // without onComboEnd or onKickEnd being called.
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        rows.clear();
        removeAllViews();
    }
}
