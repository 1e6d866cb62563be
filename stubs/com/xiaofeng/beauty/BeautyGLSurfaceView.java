package com.xiaofeng.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for xiaofeng's BeautyGLSurfaceView (a GL beauty-filter camera renderer): the renderer is
 * not rebuilt, so it draws nothing into the given frame and never asks to switch the camera.
 */
public class BeautyGLSurfaceView extends View {

    public interface Listener {
        void onSwitchCamera();
    }

    public BeautyGLSurfaceView(Context context, int type) {
        super(context);
    }

    public BeautyGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void switchCamera() {
    }

    public void setGLSurfaceViewSource(FrameLayout frameLayout) {
    }

    public void setBeautyParams(int beautyType) {
    }

    public void setListener(Listener listener) {
    }

    public void setLaunchFromLive(boolean launchFromLive) {
    }
}
