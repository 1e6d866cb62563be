package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMTopicInfo: a topic of a community group (no group here has topics). */
public class V2TIMTopicInfo {
}
