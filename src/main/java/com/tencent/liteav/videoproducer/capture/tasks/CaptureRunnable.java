/*
 * Wraps one CameraCapture so that its captureInternal call can be queued and run later on
 * whichever thread executes the returned task.
 */
package com.tencent.liteav.videoproducer.capture.tasks;

final class CaptureRunnable implements Runnable {

    private final CameraCapture capturer;

    private CaptureRunnable(CameraCapture capturer) {
        this.capturer = capturer;
    }

    public static Runnable create(CameraCapture capturer) {
        return new CaptureRunnable(capturer);
    }

    @Override
    public final void run() {
        capturer.captureInternal();
    }
}
