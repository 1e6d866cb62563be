package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo: a group member (the app reads none of its fields). */
public class V2TIMGroupMemberInfo implements Serializable {
}
