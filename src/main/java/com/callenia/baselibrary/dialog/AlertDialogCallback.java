package com.callenia.baselibrary.dialog;

/**
 * 点击回调接口
 *
 */
public interface AlertDialogCallback {
    /**
     * 回调
     *
     * @param event 事件
     */
    void callback(AlertDialogEvent event);
}
