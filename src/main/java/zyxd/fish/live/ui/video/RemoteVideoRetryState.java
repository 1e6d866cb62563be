/*
 * Tracks whether an available remote stream still awaits its first frame, allowing one retry per
 * onVideoAvailable call, which resets both flags.
 */
package zyxd.fish.live.ui.video;

final class RemoteVideoRetryState {
    private boolean videoAvailable;
    private boolean firstFrameRendered;
    private boolean retried;

    void onVideoAvailable(boolean available) {
        videoAvailable = available;
        firstFrameRendered = false;
        retried = false;
    }

    void onFirstFrame() {
        firstFrameRendered = true;
    }

    boolean shouldWaitForFirstFrame() {
        return videoAvailable && !firstFrameRendered && !retried;
    }

    boolean onFirstFrameTimeout() {
        if (!shouldWaitForFirstFrame()) {
            return false;
        }
        retried = true;
        return true;
    }
}
