/*
 * One-shot exit flag per room: the first tryBeginExit call returns true and later calls get false.
 * Audio operations are refused once exit starts, until resetForNewRoom clears the flag. All
 * methods synchronize on the instance.
 */
package com.callenia.baselibrary.utils.trtc;

public final class TrtcRoomExitGuard {
    private boolean exitStarted;

    public synchronized void resetForNewRoom() {
        exitStarted = false;
    }

    public synchronized boolean tryBeginExit() {
        if (exitStarted) {
            return false;
        }
        exitStarted = true;
        return true;
    }

    public synchronized boolean canOperateAudio() {
        return !exitStarted;
    }
}
