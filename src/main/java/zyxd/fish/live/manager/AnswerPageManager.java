/*
 * Cancels the pending call task on the shared handler and drops the reference, so a second call
 * does nothing.
 */
package zyxd.fish.live.manager;

import com.callenia.baselibrary.utils.ZyBaseAgent;

public abstract class AnswerPageManager {

    private static Runnable communicateTask;        // 通话任务

    public static void stopCommunicateTask() {
        if (communicateTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(communicateTask);
            communicateTask = null;
        }
    }
}
