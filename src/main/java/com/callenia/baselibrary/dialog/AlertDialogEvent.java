/*
 * Tells the callback which control of an alert dialog was tapped.
 */
package com.callenia.baselibrary.dialog;

/**
 * 回调事件
 */
public enum AlertDialogEvent {
    CLOSE,
    CONFIRM,
    CANCEL,
}
