/*
 * Four upload states, with ordinals 0 to 3 in declared order.
 */
package com.callenia.baselibrary.manager;

/**
 * ********************************
 * 文件描述：视频上传状态标记
 */
public enum UploadState {
    NONE,
    PUBLISH,
    FAIL,
    SUCCESS,
}
