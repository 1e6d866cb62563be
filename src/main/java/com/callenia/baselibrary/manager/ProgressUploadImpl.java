package com.callenia.baselibrary.manager;

import android.view.View;

/**
 * 进度上传
 */
public interface ProgressUploadImpl {
    //进度上传接口
    void updateProgress(View view, int progress);
}
