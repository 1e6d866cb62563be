package com.tencent.cloud.qcloudasrsdk.recognizer;

import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat;

/**
 * Stand-in for Tencent Cloud ASR's one-sentence recognizer: the speech service is not there, so every
 * recognition answers at once with no text and an error.
 */
public class QCloudOneSentenceRecognizer {

    private QCloudOneSentenceRecognizerListener callback;

    public QCloudOneSentenceRecognizer(String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(String url, QCloudAudioFormat format, int frequence) {
        if (callback != null) {
            callback.recognizeResult(this, null, new Exception("speech recognition service unavailable"));
        }
    }
}
