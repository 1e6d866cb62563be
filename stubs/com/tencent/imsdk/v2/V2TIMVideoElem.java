package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMVideoElem. The app creates no video messages, so none is
 * ever stored here: there is no video file or cover to hand back.
 */
public class V2TIMVideoElem extends V2TIMElem {
    public String getVideoUUID() {
        return null;
    }

    public String getSnapshotUUID() {
        return null;
    }

    public int getSnapshotWidth() {
        return 0;
    }

    public int getSnapshotHeight() {
        return 0;
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        V2TIMManager.run(() -> callback.onError(V2TIMManager.ERR_NOT_AVAILABLE, "no video file on this device"));
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        V2TIMManager.run(() -> callback.onError(V2TIMManager.ERR_NOT_AVAILABLE, "no video cover on this device"));
    }
}
