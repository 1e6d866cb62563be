package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMMessageReceipt: a read receipt (only the listener type is used). */
public class V2TIMMessageReceipt {
}
