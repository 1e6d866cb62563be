package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMFriendOperationResult: the outcome of adding a friend (its fields are not read). */
public class V2TIMFriendOperationResult {
}
