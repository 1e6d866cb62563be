/*
 * A video view that the user can drag. onTouchEvent moves it by rewriting its RelativeLayout
 * margins once the finger has travelled more than 30 pixels from where it went down, and it keeps
 * the view inside the screen size read at construction. Callers set isBigView to stop dragging,
 * and read isMove after a gesture to tell a drag from a tap, since isMove is cleared on each
 * ACTION_DOWN.
 */
package zyxd.fish.live.ui.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.callenia.baselibrary.utils.DisplayManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MyTxCloudView extends TXCloudVideoView {
    /**
     * Set true on a move step that moved the view and false on a step below the threshold; this
     * class never reads it.
     */
    private Boolean isDrag;
    private float downX;
    private float downY;
    /** 屏幕宽 */
    private int maxWidth;
    /** 屏幕高 */
    private int maxHeight;
    /**
     * Edges from the latest drag step, saved before the screen limits below are applied; they are
     * only logged on ACTION_UP.
     */
    private int lastRight;
    private int lastBottom;
    private int lastTop;
    private int lastLeft;
    private boolean isMove;//是否发生移动

    /**
     * When true, ACTION_MOVE returns before any offset is computed, so the view stays where it is.
     */
    private boolean isBigView;//是否是最大视窗

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public void setBigView(boolean bigView) {
        isBigView = bigView;
    }

    public MyTxCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Screen size is read once here and never refreshed, and the drag limits below use these
        // values.
        maxWidth = DisplayManager.INSTANCE.getScreenWidth();
        maxHeight = DisplayManager.INSTANCE.getScreenHeight();
        lastLeft = 0;
        lastRight = 0;
        lastTop = 0;
        lastBottom = 0;
        downX = 0f;
        downY = 0f;
        isDrag = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass sees every event first, but its return value is ignored in favour of the
        // one below.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //当手指按下的时候
                    //记录按下时的手指坐标
                    isMove = false;
                    isDrag = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isBigView){
                        return true;
                    }
                    // Offsets use view-local coordinates against the down point; a down at x=100
                    // and a move to x=150 give offsetX=50, which passes the 30-pixel threshold and
                    // shifts the left edge by 50.
                    float offsetX = event.getX() - downX;
                    float offsetY = event.getY() - downY;

                    if (Math.abs(offsetX) > 30 || Math.abs(offsetY) > 30) {
                        isMove = true;
                        //手指按下拖动
                        int left = (int) (getLeft() + offsetX);
                        int right = getWidth() + left;
                        int top = (int) (getTop() + offsetY);
                        int bottom = top + getHeight();
                        lastLeft = left;
                        lastRight = right;
                        lastTop = top;
                        lastBottom = bottom;
                        // Each edge is held on screen without changing the size: a left of -20 on
                        // a 300-wide view becomes left 0, right 300, and right overrun is pulled
                        // back the same way.
                        if (left < 0) {
                            left = 0;
                            right = left + getWidth();
                        }
                        if (right > maxWidth) {
                            right = maxWidth;
                            left = right - getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + getHeight();
                        }
                        if (bottom > maxHeight) {
                            bottom = maxHeight;
                            top = bottom - getHeight();
                        }
                        //重新布局
                        Rect r = new Rect();
                        // The top of the window's visible display frame is subtracted only from
                        // the bottom margin.
                        getWindowVisibleDisplayFrame(r);
                        int stateBar = r.top;

                        // The cast requires the parent to be a RelativeLayout; width and height
                        // are fixed to the current size so changing the margins moves the view
                        // without stretching it.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)getLayoutParams();
                        layoutParams.setMargins(left,top,maxWidth-right,maxHeight-bottom -stateBar);
                        layoutParams.width = getWidth();
                        layoutParams.height = getHeight();
                        setLayoutParams(layoutParams);
                        Log.e("mytxc",left+"--"+top+"--"+right+"---"+bottom);
                        isDrag = true;
                    } else {
                        isDrag = false;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    Log.e("mytxc",lastLeft+"  "+lastRight+"  "+lastTop+"  "+lastBottom);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                default:
                    break;
            }
            // While enabled every event is consumed, so later events of the gesture keep arriving
            // here; when disabled nothing is consumed.
            return true;
        } else {
            return false;
        }
    }
}
