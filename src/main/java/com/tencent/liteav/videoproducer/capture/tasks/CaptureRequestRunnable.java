/*
 * Defers a capture-progress notification: create binds a callback to one CaptureRequest, and
 * running the returned task hands that same request to the callback on whichever thread executes
 * it.
 */
package com.tencent.liteav.videoproducer.capture.tasks;

import android.hardware.camera2.CaptureRequest;

final class CaptureRequestRunnable implements Runnable {

    private final CameraCapture.CaptureCallback callback;
    private final CaptureRequest request;

    private CaptureRequestRunnable(CameraCapture.CaptureCallback callback, CaptureRequest request) {
        this.callback = callback;
        this.request = request;
    }

    public static Runnable create(CameraCapture.CaptureCallback callback, CaptureRequest request) {
        return new CaptureRequestRunnable(callback, request);
    }

    @Override
    public final void run() {
        callback.onCaptureProgressedInternal(request);
    }
}
