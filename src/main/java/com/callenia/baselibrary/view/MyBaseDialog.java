/*
 * A full-screen overlay laid over an Activity's content. show adds it with addContentView, and
 * dismiss removes it through AppUtils.removeView. The Activity and a content view are held only
 * through weak references. getActivity returns null once the Activity is collected or finishing,
 * which makes show and dismiss do nothing. Subclasses register their content with
 * cacheContentView, which pins it to the bottom, and can wire a close button with initClose.
 */
package com.callenia.baselibrary.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;

import java.lang.ref.WeakReference;

public abstract class MyBaseDialog extends RelativeLayout {

    private WeakReference activityRef;
    private WeakReference containerRef;
    public OnCallback callback;

    public MyBaseDialog(Activity context) {
        super(context);
        cacheActivity(context);
    }

    public void setCallback(OnCallback callback) {
        this.callback = callback;
    }

    public void show() {
        if (getActivity() != null) {
            // MATCH_PARENT for both sizes, so the dialog covers the content area.
            getActivity().addContentView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getActivity() != null) {
            AppUtils.removeView(getActivity(), this, null);
        }
    }

    public void cacheContentView(View view) {
        // Clearing the old reference first lets a repeated call replace the cached view.
        if (containerRef != null) {
            containerRef.clear();
            containerRef = null;
        }
        containerRef = new WeakReference(view);
        // RelativeLayout.ALIGN_PARENT_BOTTOM; outside touches are consumed by default.
        setGravity(RelativeLayout.ALIGN_PARENT_BOTTOM, false);

    }

    public void setGravity(int gravity, final boolean touchOut) {
        if (containerRef != null) {
            View view = (View) containerRef.get();
            if (view != null) {
                // The content view fills the parent, and the gravity argument is added as a
                // RelativeLayout rule verb such as ALIGN_PARENT_BOTTOM.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(gravity);
                view.setLayoutParams(params);

                //不允许点击外部时拦截触摸事件
                view.setOnTouchListener(new OnTouchListener() {
                    // Returning true consumes touches on the content view so they do not reach the
                    // views behind the overlay. With touchOut set, it returns false and leaves
                    // them unhandled here.
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!touchOut) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
        }
    }

    public interface OnCallback {
        void back(int resultCode, String msg, Object data);
    }

    public Activity getActivity() {
        if (activityRef != null) {
            Activity activity = (Activity) activityRef.get();
            // A finishing Activity is treated the same as a collected one.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void initClose(View view, int closeBT) {
        view.findViewById(closeBT).setOnClickListener(v -> {
            dismiss();
            // The event is reported after dismiss, whichever subclass uses this close button.
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_CloseBT_InChooseAgeBT.getEventID());
        });
    }

    private void cacheActivity(Activity context) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        activityRef = new WeakReference(context);
    }
}
