/*
 * Defers a capture-completed notification: create stores the callback, the TotalCaptureResult and
 * its CaptureRequest, and running the task passes both values to the callback on the thread that
 * executes it.
 */
package com.tencent.liteav.videoproducer.capture.tasks;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class CaptureResultRunnable implements Runnable {

    private final CameraCapture.CaptureCallback callback;
    private final TotalCaptureResult result;
    private final CaptureRequest request;

    private CaptureResultRunnable(CameraCapture.CaptureCallback callback, TotalCaptureResult result, CaptureRequest request) {
        this.callback = callback;
        this.result = result;
        this.request = request;
    }

    public static Runnable create(CameraCapture.CaptureCallback callback, TotalCaptureResult result, CaptureRequest request) {
        return new CaptureResultRunnable(callback, result, request);
    }

    @Override
    public final void run() {
        // Result is passed before request here, which is the reverse of the order create takes
        // them in.
        callback.onCaptureCompletedInternal(result, request);
    }
}
