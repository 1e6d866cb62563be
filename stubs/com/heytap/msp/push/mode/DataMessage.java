package com.heytap.msp.push.mode;

/**
 * Stand-in for HeyTap (OPPO) push's data message. No push service delivers one here, so it has no
 * content.
 */
public class DataMessage {

    public String getContent() {
        return null;
    }
}
