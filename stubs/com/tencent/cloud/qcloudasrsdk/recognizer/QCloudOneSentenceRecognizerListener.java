package com.tencent.cloud.qcloudasrsdk.recognizer;

/** Stand-in for Tencent Cloud ASR's QCloudOneSentenceRecognizerListener: the recognizer's callbacks. */
public interface QCloudOneSentenceRecognizerListener {

    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception error);

    void didStartRecord();

    void didStopRecord();
}
