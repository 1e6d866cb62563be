/*
 * A cancelable loading dialog that plays an SVGA animation; the constructor sets the window flags
 * and then calls init, which builds the content, and close stops the animation before passing the
 * dialog to DialogManger for dismissal.
 */
package com.callenia.baselibrary.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.manager.DialogManger;
import com.opensource.svgaplayer.SVGAImageView;

public class MyLoadView extends Dialog {
    private SVGAImageView loadingIv;

    public MyLoadView(Context context){
        super(context, R.style.LoadingDialog);
        Window window = getWindow();
        // If the dialog has no window, the constructor returns before init, so the dialog is left
        // without the animation view.
        if (window == null) {
            return;
        }
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog reach the windows behind it, and
        // the next flag also reports those outside touches to the dialog.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setCancelable(true);
        init();
    }

    public void init() {
        try {


            // Stops any animation left from an earlier init, so calling init again does not leave
            // a player running.
            if (loadingIv != null) {
                if (loadingIv.isAnimating()) {
                    loadingIv.stopAnimation(true);
                }
            }
            loadingIv = null;
            View view = getLayoutInflater().inflate(R.layout.threexdjy_layout_star_loading, null);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rp.addRule(13, 13);
            view.setLayoutParams(rp);

            loadingIv = (SVGAImageView) view.findViewById(R.id.myLoading);

            loadingIv.startAnimation();

            addContentView(view, rp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void close() {
        try {
            if (loadingIv != null) {
                loadingIv.stopAnimation(true);
            }
            loadingIv = null;
            DialogManger.dismiss(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
