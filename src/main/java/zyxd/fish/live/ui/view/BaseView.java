/*
 * Base RelativeLayout for these overlay views, offering size conversion through AppUtil and one
 * static int callback shared by every instance.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import zyxd.fish.live.utils.AppUtil;

public abstract class BaseView extends RelativeLayout {

    public static interface  Callback{
        void onCallback(int arg);
    }

    /**
     * Static, so setCallback on any instance replaces the listener for all of them, and
     * callback(arg) can fire it without an instance.
     */
    public static BaseView.Callback mCallback;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no context the pixel value comes back unchanged; getHeight has no such guard.
     */
    public int getWidth(Context c, int px) {
        if (c != null) {
            return AppUtil.getViewWidth(c,px);
        }
        return px;
    }

    public int getHeight(Context c, int px) {
        return AppUtil.getViewHeight(c, px);
    }

    public void setCallback(BaseView.Callback callback) {
        mCallback = callback;
    }

    public static void callback(int arg) {
        if (mCallback != null) {
            mCallback.onCallback(arg);
        }
    }

    public static interface DataCallback {
    }
    public void setDataCallback(BaseView.DataCallback callback) {
    }
}
