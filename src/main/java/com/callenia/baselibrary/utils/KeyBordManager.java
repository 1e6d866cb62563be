/*
 * Keeps a ScrollView lifted above the soft keyboard and hides the keyboard when the user swipes
 * vertically inside an EditText. addListener cancels any earlier poll and then puts a touch
 * listener and a focus listener on the EditText. Both listeners call prepareTask, which starts a
 * 500 ms poll in executeTask; the poll sets the scroll view's bottom margin to the keyboard height
 * each time that height changes. All state is static, so one edit text and scroll view pair is
 * tracked at a time. removeListener cancels the posted poll, zeroes both stored margins and resets
 * the view's bottom margin.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import com.callenia.baselibrary.callback.CallbackInt;

public abstract class KeyBordManager {

    /**
     * Bottom margin last applied by updateMargin; removeListener resets it to 0.
     */
    private static int margin = 0;
    /**
     * Keyboard height seen by the previous poll, so the callback fires only when the height
     * changes.
     */
    private static int lastMargin = 0;
    /**
     * Touch-down coordinates, kept so later MOVE and UP events can work out the swipe direction.
     */
    private static float downX = 0;
    private static float downY = 0;
    /**
     * Written by the touch listener: true after a mostly horizontal swipe, false after a mostly
     * vertical one.
     */
    private static boolean mIsSlideHorizontally = false;
    /**
     * Runnable the poll reposts to itself; while it is non-null, removeListener has a pending
     * callback to remove.
     */
    private static Runnable task = null;

    public static void addListener(Activity activity, final ScrollView myScrollView, final EditText editText) {
        // Cancels a poll left from an earlier pair and resets the margins before the new listeners
        // start their own.
        removeListener(myScrollView, 1);
        setOnTouchListener(activity, myScrollView, editText);
        setOnFocusChangeListener(activity, myScrollView, editText);
    }

    private static void setOnTouchListener(Activity activity, final View myScrollView, final EditText editText) {
        // The listener always returns false, so the EditText still gets every touch for cursor
        // placement and scrolling.
        editText.setOnTouchListener((view, event) -> {
            try {
                prepareTask(activity, myScrollView, editText);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();
                // When the text can scroll inside the EditText, the parent is told not to
                // intercept the gesture, so the text scrolls instead of the ScrollView; on
                // ACTION_UP interception is allowed again.
                if (canVerticalScroll(editText)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    float nowDownX = event.getX();
                    float nowDownY = event.getY();
                    float subX = Math.abs(nowDownX - downX);
                    float subY = Math.abs(nowDownY - downY);
                    // angle1 is the straight distance moved, and asin(offset / distance) turns it
                    // into degrees from each axis. Example: 30 px in x and 40 px in y give a
                    // distance of 50, angleY = asin(0.8) ≈ 53 and angleX ≈ 37, so the swipe counts
                    // as vertical. With no movement the division gives NaN and Math.round yields
                    // 0, so neither flag is set.
                    double angle1 = Math.sqrt(subX * subX + subY * subY);
                    int angleY = Math.round((float) (Math.asin(subY / angle1) / Math.PI * 180));
                    int angleX = Math.round((float) (Math.asin(subX / angle1) / Math.PI * 180));
                    boolean isSlideY = angleY > 45;
                    boolean isSlideX = angleX > 45;
                    // A vertical swipe in either direction closes the keyboard. At exactly 45
                    // degrees both flags are false and nothing happens.
                    boolean upDown = nowDownY < downY && isSlideY;
                    boolean downUp = nowDownY > downY && isSlideY;
                    boolean leftRight = nowDownX < downX && isSlideX;
                    boolean rightLeft = nowDownX > downX && isSlideX;
                    if (upDown) {
                        mIsSlideHorizontally = false;
                        closeKeyBord(editText);
                    } else if (downUp) {
                        mIsSlideHorizontally = false;
                        closeKeyBord(editText);
                    } else if (leftRight) {
                        mIsSlideHorizontally = true;
                    } else if (rightLeft) {
                        mIsSlideHorizontally = true;
                    }
                    break;
            }
            return false;
        });
    }

    private static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // scrollRange is the text layout height minus the height inside the compound padding.
        // Example: layout 300, view 200, padding 20 top and bottom gives 300 - 160 = 140. With
        // scrollY 0 the check 0 < 139 holds, so the text counts as scrollable.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    private static void setOnFocusChangeListener(Activity activity, final View myScrollView, final EditText editText) {
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus stops the poll and drops the scroll view's margin back to 0.
            if (!hasFocus) {
                removeListener(myScrollView, 2);
                return;
            }
            prepareTask(activity, myScrollView, editText);
        });
    }

    private static void prepareTask(Activity activity, View myScrollView, EditText editText) {
        // With no live activity there is no window to measure, so the state is reset instead of
        // polling.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            removeListener(myScrollView, 3);
            return;
        }
        executeTask(activity, myScrollView, margin -> {
            // A height of 0 means the keyboard is gone. The edit text is made non-focusable, and
            // the touch listener makes it focusable again on the next touch.
            if (margin == 0) {
                editText.setFocusable(false);
                removeListener(myScrollView, 4);
            } else {
                updateMargin(myScrollView, margin);
            }
        });
    }

    private static void updateMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only MarginLayoutParams carry a bottom margin. With any other params the static margin
        // is left unchanged as well.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            KeyBordManager.margin = margin;
            lp.bottomMargin = margin;
            view.setLayoutParams(lp);
        }
    }

    // Polls the visible window frame every 500 ms and reports the keyboard height when it changes
    private static void executeTask(Activity activity, View myScrollView, CallbackInt callback) {
        task = () -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                task = null;
                removeListener(myScrollView, 5);
                return;
            }
            Window window = activity.getWindow();
            if (window == null) {
                removeListener(myScrollView, 6);
                return;
            }
            Rect frame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(frame);
            int currentHeight = frame.height();
            // The keyboard height is the height AppUtils.getHeightPx reports minus the visible
            // frame. Example: 2400 - 1500 = 900 px.
            int keyboardHeight = AppUtils.getHeightPx(activity) - currentHeight;
            // No keyboard now and no margin applied before, so polling stops at once.
            if (keyboardHeight == 0 && lastMargin == 0) {
                removeListener(myScrollView, 7);
                return;
            }
            // Only changes reach the callback. A change down to 0 is reported once and then the
            // poll stops.
            if (keyboardHeight != lastMargin) {
                lastMargin = keyboardHeight;
                if (callback != null) {
                    callback.onBack(keyboardHeight);
                    if (keyboardHeight == 0) {
                        removeListener(myScrollView, 6);
                        return;
                    }
                }
            }
            // The poll reschedules whatever runnable the static task field holds at this moment.
            ZyBaseAgent.HANDLER.postDelayed(task, 500);
        };
        ZyBaseAgent.HANDLER.postDelayed(task, 500);
    }

    public static void removeListener(View view, int code) {
        // Both margins are reset on every call, but the view's margin is reset only when a poll
        // was pending.
        margin = 0;
        lastMargin = 0;
        if (task != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(task);
            if (view != null) {
                updateMargin(view, margin);
            }
            task = null;
        }
    }

    public static void closeKeyBord(EditText editText) {
        // Made non-focusable so the field cannot take focus again until the touch listener
        // restores it.
        editText.setFocusable(false);
        Context context = KBaseAgent.Companion.getContext();
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        try {
            // The keyboard is hidden only when the input method is active.
            if (!imm.isActive()) return;
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
