/*
 * Plays SVGA animations from a URL into a view held only weakly, either looping or once. Every
 * play first calls begin, which clears the previous view and stores the new one. An empty path is
 * reported through the same listener as an INVALID_SOURCE error; any other path is handed to
 * SvgaManager. The listener sends onReady to prepareCallback. For one-shot plays, onFinished
 * clears state and then calls finishCallback, and it can also finish the top activity. Any error
 * other than a cancelled request clears state and calls finishCallback. onDestroy clears state and
 * drops both callbacks.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.svga.SvgaError;
import com.callenia.baselibrary.svga.SvgaListener;
import com.callenia.baselibrary.svga.SvgaManager;
import com.callenia.baselibrary.svga.SvgaPlayOptions;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class SvgaPlayUtil2 {
    /**
     * Image restored on the view after release; 0 means none, and every shown call to begin passes
     * 0.
     */
    private int backgroundResId;

    /**
     * Weak, so this helper does not keep a destroyed view alive.
     */
    private WeakReference animationRef;

    private Callback finishCallback;

    private Callback prepareCallback;

    public void setPrepareCallback(Callback prepareCallback) {
        this.prepareCallback = prepareCallback;
    }

    public void setFinishCallback(Callback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void playUrlLoop(SVGAImageView animation, String svgaPath) {
        begin(animation, 0);
        if (TextUtils.isEmpty(svgaPath)) {
            // The looping listener's onError clears state and still fires finishCallback for an
            // empty path.
            listener(false, true).onError(SvgaError.INVALID_SOURCE);
            return;
        }
        // options(true) builds explicit options that carry the current backgroundResId into the
        // manager.
        SvgaManager.playUrl(KBaseAgent.Companion.getContext(), animation, svgaPath, options(true), listener(false, true));
    }

    public void playUrl(SVGAImageView animation, String svgaPath, boolean finishCurrentPage) {
        begin(animation, 0);
        if (TextUtils.isEmpty(svgaPath)) {
            // Reports the bad path through the normal error route, so finishCallback runs just as
            // for a failed load.
            listener(finishCurrentPage, false).onError(SvgaError.INVALID_SOURCE);
            return;
        }
        SvgaManager.playUrl(KBaseAgent.Companion.getContext(), animation, svgaPath, SvgaPlayOptions.once(), listener(finishCurrentPage, false));
    }

    public void clear() {
        // Reads the view through the weak reference; if it has been collected, release is skipped
        // and only local state resets.
        SVGAImageView animation = getAnimationView();
        if (animation != null) {
            SvgaManager.release(animation);
            // 释放资源之后立即重置背景图
            if (backgroundResId != 0) {
                animation.setImageResource(backgroundResId);
            }
        }
        // Reset after use, so a later clear never restores a stale image.
        backgroundResId = 0;
        if (animationRef != null) {
            animationRef.clear();
            animationRef = null;
        }
    }

    public void onDestroy() {
        // Callbacks are dropped after clear so a late listener event finds nothing to call.
        clear();
        prepareCallback = null;
        finishCallback = null;
    }

    private void begin(SVGAImageView animation, int backgroundResId) {
        // Must run before the reference is replaced, because clear releases whichever view
        // animationRef still points to.
        clear();
        this.backgroundResId = backgroundResId;
        animationRef = new WeakReference(animation);
    }

    private SVGAImageView getAnimationView() {
        return animationRef == null ? null : (SVGAImageView) animationRef.get();
    }

    private SvgaPlayOptions options(boolean loop) {
        if (!loop) {
            return SvgaPlayOptions.once();
        }
        // Loop options keep the backgroundResId that was current when begin ran.
        return new SvgaPlayOptions(0, SVGAImageView.FillMode.Clear, false, backgroundResId);
    }

    /**
     * The flags are captured per play, but both callbacks are read when an event fires, so later
     * setter calls still take effect.
     */
    private SvgaListener listener(boolean finishCurrentPage, boolean loop) {
        return new SvgaListener() {
            @Override
            public void onReady() {
                if (prepareCallback != null) {
                    prepareCallback.callback();
                }
            }

            @Override
            public void onFinished() {
                // Looping plays skip clear and finishCallback here; the looping listener also
                // passes false for finishCurrentPage.
                if (!loop) {
                    final Callback callback = finishCallback;
                    //清空
                    SvgaPlayUtil2.this.clear();
                    if (callback != null) {
                        callback.callback();
                    }
                }
                // 直接结束页面 等页面自动跳走即可
                if (finishCurrentPage) {
                    SvgaPlayUtil2.this.finishCurrentActivity();
                }
            }

            @Override
            public void onError(SvgaError ex) {
                // A cancelled request neither clears state nor calls finishCallback.
                if (ex == SvgaError.REQUEST_CANCELLED) {
                    return;
                }
                final Callback callback = finishCallback;
                //清空
                SvgaPlayUtil2.this.clear();
                if (callback != null) {
                    callback.callback();
                }
            }
        };
    }

    private void finishCurrentActivity() {

        // Finishes the activity returned by ZyBaseAgent with a fade unless AppUtils reports it is
        // already finishing.
        Activity activity = ZyBaseAgent.getActivity();
        if (!AppUtils.isPageFinish(activity)) {
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
    }

}
