package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMCustomElem: the bytes of a custom message. */
public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
