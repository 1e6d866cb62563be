package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMGroupChangeInfo: a changed group field (no group here changes its profile). */
public class V2TIMGroupChangeInfo {
}
