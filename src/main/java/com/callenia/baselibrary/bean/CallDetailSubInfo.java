package com.callenia.baselibrary.bean;

/**
 * The inner "data" of a call signalling message (CallDetailInfo): its command (e.g. "hangup") and
 * message (e.g. "lineBusy"), parsed by Gson under these names.
 */
public class CallDetailSubInfo {
    private String cmd;
    private String message;

    public String getCmd() {
        return cmd;
    }

    public String getMessage() {
        return message;
    }
}
