/*
 * Tells whether a call's send time is at least 30 seconds old.
 */
package com.tencent.imsdk.conversation;

public class CallComing {

    /**
     * 发送时间距今是否已超过30秒（支持秒和毫秒时间戳）
     */
    public static boolean isOutCallTime(long sendTime) {
        long current = System.currentTimeMillis();
        long limit = 30;
        // A 10-digit value is read as seconds and compared against 30; any other length is read as
        // milliseconds against 30000.
        if (String.valueOf(sendTime).length() == 10) {
            current = current / 1000;
        } else {
            limit = 30 * 1000;
        }
        return current - sendTime >= limit;
    }
}
