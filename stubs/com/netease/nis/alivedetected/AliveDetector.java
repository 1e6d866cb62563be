package com.netease.nis.alivedetected;

import android.content.Context;

/**
 * Stand-in for NetEase liveness detection's AliveDetector: the service is not there, so a detection
 * reports the detector not ready and the check not passed, with no token.
 */
public class AliveDetector {

    private static final AliveDetector INSTANCE = new AliveDetector();

    private DetectedListener listener;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void startDetect() {
        DetectedListener l = listener;
        if (l != null) {
            l.onReady(false);
            l.onPassed(false, null);
        }
    }

    public void stopDetect() {
    }

    public void destroy() {
        listener = null;
    }
}
