package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMDownloadCallback: progress and result of a file download. */
public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
