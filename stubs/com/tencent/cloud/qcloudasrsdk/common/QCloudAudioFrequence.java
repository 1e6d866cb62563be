package com.tencent.cloud.qcloudasrsdk.common;

/** Stand-in for Tencent Cloud ASR's QCloudAudioFrequence: the sample rate of a recognition request. */
public enum QCloudAudioFrequence {
    QCloudAudioFrequence16k(16000);

    private final int frequence;

    QCloudAudioFrequence(int frequence) {
        this.frequence = frequence;
    }

    public int getFrequence() {
        return frequence;
    }
}
