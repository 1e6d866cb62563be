/*
 * Shows a small draggable floating bubble with the call time in an overlay window, above other
 * apps, during a voice call. show() creates the bubble or reuses the existing one. updateTime()
 * rewrites its text. remove() shows an ended state and takes the bubble away one second later
 * through recycle(). The window manager, layout params, drag state and weak references to the
 * views are static fields shared by every call. recycle() resets them, so the next show() builds
 * everything again from the activity passed to it.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.ui.activity.AnswerActivity;
import zyxd.fish.live.ui.activity.CallActivity;
import zyxd.fish.live.utils.AppUtil;

/**
 * 音频悬浮窗
 */
public abstract class VoiceFloatManager {

    /**
     * Shared by every method and created lazily in show(). recycle() sets it back to null, so the
     * next show() takes the window manager of the activity passed at that time.
     */
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams params;
    /**
     * Views are held only weakly. Once a view has been collected, getContentView() returns null
     * and show() inflates and adds a fresh one.
     */
    private static WeakReference timeViewRef;
    private static WeakReference contentViewRef;


    /**
     * Drag state written by the touch listener. isMove stays true from the first move of 5 px
     * until the next press, and the click listener reads it to ignore a drag.
     */
    private static int mStartX = 0, mStartY = 0;
    private static int mTouchStartX, mTouchStartY;
    private static Boolean isMove = false;
    private static View.OnTouchListener touchListener;

    public static void show(Activity activity, int showTime, boolean isCall) {
        // A null or finishing activity shows nothing and leaves the shared state untouched.
        if (null == activity || activity.isFinishing()) return;
        if (null == windowManager) {
            windowManager = activity.getWindowManager();
        }
        if (null == params) {
            initLayoutParams(activity);
        }
        CacheData.INSTANCE.setIswindow(true);
        // When a bubble still exists it is reused and only its time and visibility change. Its
        // click listener, and the screen chosen by the isCall of the show() that created it, stay
        // as they were.
        View view = getContentView();
        if (null != view) {
            updateTime(showTime);
            view.setVisibility(View.VISIBLE);
            return;
        }
        // The null parent is needed because the view's parent is the overlay window added below,
        // not the activity's layout.
        view = activity.getLayoutInflater().inflate(R.layout.threexdjy_voice_float_view, null);
        contentViewRef = new WeakReference(view);
        TextView time = view.findViewById(R.id.voiceFloatTime);
        if (null != timeViewRef) {
            timeViewRef.clear();
            timeViewRef = null;
        }
        timeViewRef = new WeakReference(time);
        if (null != windowManager){
            windowManager.addView(view, params);
        }

        // The listener is created once and shared. It moves whichever view it is attached to, so
        // a later float is moved through its own view.
        if (null == touchListener) {
            initTouchListener();
        }
        view.setOnTouchListener(touchListener);
        updateTime(showTime);
        Constants.isShowFloatVideo = true;
        final View finalView = view;
        // A click is acted on only when the gesture was not a drag. The bubble is hidden rather
        // than removed, so a later show() makes the same view visible again.
        finalView.setOnClickListener(v -> {
            if(isMove) return;
            finalView.setVisibility(View.GONE);
            Intent intent;
            if (isCall) {
                intent = new Intent(activity, CallActivity.class);
            } else {
                intent = new Intent(activity, AnswerActivity.class);
                intent.putExtra("fromEnter", "I");
            }
            activity.startActivity(intent);
        });
    }


    /**
     * 设置通话时长
     *
     * @param showTime 通话时长
     */
    public static void updateTime(int showTime) {
        // Does nothing before the first show(), after recycle(), or once the text view has been
        // collected.
        if (null != timeViewRef) {
            TextView time = (TextView) timeViewRef.get();
            if (null != time) {
                time.setText(AppUtil.formatTime(showTime));
            }
        }
    }


    private static View getContentView() {
        if (null != contentViewRef) {
            return (View) contentViewRef.get();
        }
        return null;
    }

    public static void remove() {
        // The flags are cleared at once, while the view stays on screen for one second with the
        // ended text in red and the hang-up icon before it is taken away.
        Constants.isShowFloatVideo = false;
        CacheData.INSTANCE.setIswindow(false);
        if (null != timeViewRef) {
            TextView view = (TextView) timeViewRef.get();
            if (null != view) {
                view.setText("通话结束");
                view.setTextColor(Color.parseColor("#F81717"));
            }
        }
        if (null != contentViewRef) {
            View view = (View) contentViewRef.get();
            if (null != view) {
                ImageView iconIm = view.findViewById(R.id.voiceFloatIcon);
                iconIm.setBackgroundResource(R.mipmap.threexdjy_sound_huangup_ic);
                // Removes the view and then calls recycle(). recycle() does not remove it a second
                // time, because contentViewRef is cleared once the view has been removed here.
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    if (null != view) {
                        if (null != windowManager) {
                            windowManager.removeView(view);
                            contentViewRef = null;
                        }
                    }
                    recycle();
                }, 1000);
            }
        }

    }


    private static void initLayoutParams(Activity activity) {
        params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is used from Android O on and TYPE_SYSTEM_ALERT before it; both
        // need the overlay permission. With NOT_FOCUSABLE and NOT_TOUCH_MODAL, touches outside the
        // bubble and key input still reach the app underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = AppUtil.dip2px(activity, 80f);
        params.height = AppUtil.dip2px(activity, 80f);
        // With right and vertical-center gravity, params.y is an offset from the screen's vertical
        // center, so y = 0 puts the 80 dp bubble at the middle of the right edge.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    }

    private static void initTouchListener() {
        if(null != touchListener) return;
        // Returning isMove consumes the event once a drag has begun, so the view's click listener
        // does not fire when a drag is released.
        touchListener = (v, event) -> {
            int action = event.getAction();
            // 获取当前位置的坐标
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (action) {
                //按下
                case MotionEvent.ACTION_DOWN:
                    // Each press starts a new gesture that counts as a possible click.
                    isMove = false;
                    // 记录当前手指位置在屏幕上的绝对位置（相对于左上角）
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    // 记录按下时手指在屏幕上的位置
                    mStartX = x;
                    mStartY = y;
                    break;
                //移动
                case MotionEvent.ACTION_MOVE:
                    try {
                        // 记录当前手指位置
                        int mCurrentMoveY = (int) event.getRawY();

                        // 只沿竖直方向移动悬浮窗
                        params.y = params.y + (mCurrentMoveY
                                - mTouchStartY) ;
                        if (windowManager != null) {
                            if (null != v) {
                                windowManager.updateViewLayout(v, params);
                            }
                        }
                        // 再一次记录手指位置数值
                        mTouchStartY = mCurrentMoveY;
                        // The drag test compares against the down point on the screen; a move of
                        // 5 px or more on either axis marks it as a drag.
                        if (Math.abs((x - mStartX)) >= 5 || Math.abs((y - mStartY)) >= 5) {
                            isMove = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            return isMove;
        };
    }

    public static void recycle() {
        // Can also be called on its own to drop the bubble at once, without the delayed ended
        // state that remove() shows. Afterwards show() rebuilds the window manager, params and
        // view.
        mStartX = mStartY = 0;
        mTouchStartY = mTouchStartX = 0;
        isMove = false;
        if (null != windowManager) {
            View view = getContentView();
            if (null != view) {
                windowManager.removeView(view);
            }
            windowManager = null;
        }
        if (null != params) {
            params = null;
        }
        if (null != timeViewRef) {
            timeViewRef.clear();
            timeViewRef = null;
        }
        if (null != contentViewRef) {
            contentViewRef.clear();
            contentViewRef = null;
        }
    }


}
