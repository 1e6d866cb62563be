package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMSoundElem: a voice message, kept as its local file. */
public class V2TIMSoundElem extends V2TIMElem {
    final String path;
    final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /** Hands back where the sound can be played from: its local file. */
    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.run(() -> callback.onSuccess(path));
    }
}
