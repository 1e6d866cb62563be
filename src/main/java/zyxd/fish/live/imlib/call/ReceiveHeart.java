/*
 * Keeps heartbeat state for a call and a task that reruns itself every five seconds on the shared
 * handler until stop is called.
 */
package zyxd.fish.live.imlib.call;

import com.callenia.baselibrary.utils.ZyBaseAgent;

//视频通话心跳
public abstract class ReceiveHeart {

    private static boolean isAccept = false;
    private static boolean isCaller = false;
    private static long chatUserId = 0L;


    private static boolean isStop = false;//是否停止

    public static void stop() {
        // stop sets isStop and clears the flags. A run already queued then sees isStop and does
        // not repost itself.
        isStop = true;
        isAccept = false;
        isCaller = false;
        chatUserId = 0;
        ZyBaseAgent.HANDLER.removeCallbacks(callTask);
    }

    private final static Runnable callTask = new Runnable() {
        @Override
        public void run() {
            if (isStop) {
                ZyBaseAgent.HANDLER.removeCallbacks(callTask);
                return;
            }
            startUploadHeart();
            ZyBaseAgent.HANDLER.postDelayed(this, 5 * 1000);
        }
    };

    private static void startUploadHeart() {
    }
}
