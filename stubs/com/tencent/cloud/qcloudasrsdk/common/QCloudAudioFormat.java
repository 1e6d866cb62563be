package com.tencent.cloud.qcloudasrsdk.common;

/** Stand-in for Tencent Cloud ASR's QCloudAudioFormat: the audio format of a recognition request. */
public enum QCloudAudioFormat {
    QCloudAudioFormatMp3
}
