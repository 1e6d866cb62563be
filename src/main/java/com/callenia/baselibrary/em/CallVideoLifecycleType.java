/*
 * Lists the stages a video call can reach, from placing the call to hang-up.
 */
package com.callenia.baselibrary.em;

public enum CallVideoLifecycleType {
    CALL,
    HANG_UP,
    REFUSE,
    OUT_TIME,
    CANCEL,
    ACCEPT
}
