package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stand-in for NetEase liveness detection's camera preview: a plain SurfaceView that shows nothing. */
public class NISCameraPreview extends SurfaceView {

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
