/*
 * A draggable FrameLayout that follows the finger inside the screen area and reports the drop
 * through callbacks. ACTION_DOWN records the touch point. ACTION_MOVE calls movingXY once the
 * offset passes five pixels, and movingXY clamps the view to screen bounds. ACTION_UP reports
 * whether a drag happened and writes the new position into the layout params. The bounds come from
 * the screen size read once in the constructor and from vw and vH, which setViewSize or setvH can
 * replace.
 */
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.callback.MotionEventCallback;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.KBaseAgent;

/**
 * 自定义View,可拖动
 */
public class MoveView extends FrameLayout {
    /**
     * Touch point in view-local coordinates, set only on ACTION_DOWN. Because the view moves with
     * the finger, the local point returns near this value after each layout, so dx and dy are the
     * step since the last move.
     */
    private int lastX;
    private int lastY;
    private int marginLeft;//边界
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private boolean isMove;//是否移动
    private CallbackBoolean callback;
    private CallbackBoolean moveCallback;
    private MotionEventCallback eventCallback;
    private boolean hasMoveCallback = false;
    boolean isOutX = false;

    private boolean cancelMove;//取消移动
    /**
     * Pixel gap kept above the bottom screen edge in movingXY. The setter takes dp, so 10 becomes
     * AppUtils.dip2px(10) pixels.
     */
    private int marginBottomSize;

    public void setMarginBottomSize(int marginBottomSize) {
        this.marginBottomSize = AppUtils.dip2px(marginBottomSize);
    }

    public void setCancelMove(boolean cancelMove) {
        this.cancelMove = cancelMove;
    }

    int vw = AppUtils.dip2px(80);//控件宽
    int sw;//屏幕宽

    int vH;
    int sH;

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sw = AppUtils.getWidthPx(KBaseAgent.Companion.getApplication().getApplicationContext());//屏幕宽
        vH = AppUtils.dip2px(107);
        // The height bound is the screen height plus the status bar height, so the lowest allowed
        // top in movingXY is sH - vH - marginBottomSize.
        sH = AppUtils.getHeightPx(KBaseAgent.Companion.getApplication().getApplicationContext()) + AppUtils.getStatusBarHeight();
    }

    public void setMoveCallback(CallbackBoolean moveCallback) {
        this.moveCallback = moveCallback;
    }

    public void setCallback(CallbackBoolean callback) {
        this.callback = callback;
    }

    public void setEventCallback(MotionEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Takes pixels as given, unlike setMarginBottomSize, which converts from dp.
     */
    public void setvH(int vH) {
        this.vH = vH;
    }

    public void setViewSize(int w, int h) {
        if (w > 0) {
            vw = w;
        }
        if (h > 0) {
            vH = h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (eventCallback != null) {
            eventCallback.onTouchEvent(event);
        }
        int dx;
        int dy;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: down at x=40 and now at x=48 gives dx=8, above the 5-pixel threshold,
                // so the view shifts 8 pixels. A 3-pixel wobble on both axes moves nothing and
                // leaves isMove false, so the release counts as a tap.
                dx = x - lastX;
                dy = y - lastY;
                //滑动距离较小不移动
                if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    // With cancelMove set, the drag is ignored and isMove stays false, so
                    // ACTION_UP reports no movement.
                    if (cancelMove) {
                        break;
                    }
                    movingXY(dx, dy);
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    callback.onBack(isMove);
                    isMove = false;
                }
                //非法控件不能改变父类位置
                if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    //修改位置，父控件需要重新摆放
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(vw, vH);
                    // The margins equal the dragged position, so the parent's next layout pass
                    // places the view where it was dropped rather than where its old params put
                    // it.
                    params.leftMargin = getLeft();
                    params.topMargin = getTop();
                    params.setMargins(getLeft(), getTop(), 0, 0);
                    setLayoutParams(params);
                }

                //首次抬起时的回调，只回调一次
                if (moveCallback != null) {
                    // hasMoveCallback is never reset, so moveCallback fires only on the first
                    // release, and it passes true even if no drag took place.
                    if (!hasMoveCallback) {
                        hasMoveCallback = true;
                        moveCallback.onBack(true);
                    }
                }
                break;
        }
        // Returning true for every action, including DOWN, keeps the following MOVE and UP events
        // coming to this view.
        return true;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }


    /**
     * @param dx 上下左右边界控制
     * @param dy
     */
    public void movingXY(int dx, int dy) {
        int right = getRight() + dx;
        int left = getLeft() + dx;
        int top = getTop() + dy;
        int bottom = getBottom() + dy;
        // The shifted bounds are applied before clamping. The checks below correct them with a
        // second layout only when an edge was crossed.
        layout(left, top, right, bottom);

        boolean isCanMove = false;
        //上下左右边界控制
        if (left < 0) {//左
            // Example with vw=240: left=-10 and right=230 snap to 0..240.
            if (right < vw) {
                left = 0;
                right = vw;
                isCanMove = true;
            }
        }
        if (left > sw - vw) {//右
            if (right > sw) {
                left = sw - vw;
                right = sw;
                isCanMove = true;
            }
        }
        if (top < 0) {//上
            if (bottom < vH) {
                top = 0;
                bottom = vH;
                isCanMove = true;
            }
        }
        // Example with sH=2000, vH=321 and marginBottomSize=0: top=1690 and bottom=2011 snap to
        // 1679..2000.
        if (top > sH - vH - marginBottomSize) {//下
            if (bottom > sH - marginBottomSize) {
                top = sH - vH - marginBottomSize;
                bottom = sH - marginBottomSize;
                isCanMove = true;
            }
        }

        // These stored bounds are the clamped values that getMarginLeft and the other getters
        // return.
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        if (isCanMove) {
            layout(left, top, right, bottom);
        }
    }
}
