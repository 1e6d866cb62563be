/*
 * The window is one FrameLayout added to the activity's own WindowManager as a non-focusable
 * application panel. Each show() turns the stored screen shares into pixel offsets from the
 * gravity edge, then adds the view the first time or updates it after that. While draggable, a
 * move past the touch slop is taken from the child views and shifts the offsets by the finger's
 * raw travel. A shown window stays in EasyWindowManager's list until cancel(), which runs on
 * ON_DESTROY when the activity is a LifecycleOwner.
 */
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.window.draggable.MovingWindowDraggableRule;

/**
 * Stand-in for EasyWindow: a floating window over an activity, built from a layout, placed by
 * gravity and screen percentages, draggable with the finger when given the moving rule (taps still
 * reach its views), and removed when its activity is destroyed.
 */
public class EasyWindow {

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final FrameLayout decor;
    private float xPercent;
    private float yPercent;
    private boolean draggable;
    private boolean showing;
    String tag;

    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity);
    }

    private EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.CENTER;
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        decor = new FrameLayout(activity) {
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (!draggable) return false;
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    startX = params.x;
                    startY = params.y;
                }
                return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                        && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > slop;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (!draggable) return super.onTouchEvent(ev);
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    onInterceptTouchEvent(ev);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && showing) {
                    // Offsets count from the gravity's edge, so toward a right or bottom edge they run backwards.
                    int g = Gravity.getAbsoluteGravity(params.gravity, getLayoutDirection());
                    int sx = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
                    int sy = (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
                    params.x = startX + sx * (int) (ev.getRawX() - downX);
                    params.y = startY + sy * (int) (ev.getRawY() - downY);
                    windowManager.updateViewLayout(this, params);
                }
                return true;
            }
        };
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) cancel();
            });
        }
    }

    public EasyWindow setContentView(int layoutId) {
        decor.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, decor, true);
        if (showing) windowManager.updateViewLayout(decor, params);
        return this;
    }

    public EasyWindow setWindowAnim(int animStyle) {
        params.windowAnimations = animStyle;
        return this;
    }

    /** Places the window at gravity, moved in by these shares of the screen's width and height. */
    public EasyWindow setWindowLocationPercent(int gravity, float xPercent, float yPercent) {
        params.gravity = gravity;
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        return this;
    }

    public EasyWindow setWindowDraggableRule(MovingWindowDraggableRule rule) {
        draggable = rule != null;
        return this;
    }

    public EasyWindow setWindowTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyWindow show() {
        if (activity.isFinishing() || activity.isDestroyed()) return this;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        params.x = (int) (metrics.widthPixels * xPercent);
        params.y = (int) (metrics.heightPixels * yPercent);
        if (showing) {
            windowManager.updateViewLayout(decor, params);
        } else {
            windowManager.addView(decor, params);
            showing = true;
            EasyWindowManager.windows.add(this);
        }
        return this;
    }

    boolean isShowing() {
        return showing;
    }

    void cancel() {
        if (!showing) return;
        showing = false;
        EasyWindowManager.windows.remove(this);
        windowManager.removeViewImmediate(decor);
    }
}
