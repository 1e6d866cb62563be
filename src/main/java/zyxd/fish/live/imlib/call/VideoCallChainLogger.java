/*
 * Builds one pipe-separated key=value line describing a video call step and sends it to the log
 * reporter under the VideoCallChain tag. Every field goes through clean, so the line stays
 * parseable.
 */
package zyxd.fish.live.imlib.call;

import com.callenia.baselibrary.utils.LogUtil;

public abstract class VideoCallChainLogger {
    public static void report(String event,
                              String stage,
                              String inviteId,
                              String roomIdNew,
                              String inviter,
                              String state,
                              String detail) {
        LogUtil.reportCallVideo(format(event, stage, inviteId, roomIdNew, inviter, state, detail), "VideoCallChain");
    }

    static String format(String event,
                         String stage,
                         String inviteId,
                         String roomIdNew,
                         String inviter,
                         String state,
                         String detail) {
        // The thread field is the caller's thread name, because format runs on the calling thread.
        return "event=" + clean(event) +
                "|stage=" + clean(stage) +
                "|inviteId=" + clean(inviteId) +
                "|roomIdNew=" + clean(roomIdNew) +
                "|inviter=" + clean(inviter) +
                "|state=" + clean(state) +
                "|thread=" + clean(Thread.currentThread().getName()) +
                "|detail=" + clean(detail);
    }

    private static String clean(String value) {
        if (value == null || value.length() == 0) {
            return "-";
        }
        // Turning '|' into '/' keeps field separators unambiguous, and turning line breaks into
        // spaces keeps the record on one line. For example, "a|b\nc" becomes "a/b c". Text longer
        // than 500 characters is cut to 500.
        String result = value.replace('|', '/').replace('\n', ' ').replace('\r', ' ');
        if (result.length() > 500) {
            return result.substring(0, 500);
        }
        return result;
    }
}
