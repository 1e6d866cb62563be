package com.tencent.imsdk.message;

/** Stand-in for the Tencent IM SDK's inner CustomElement. */
public class CustomElement extends MessageBaseElement {
    private byte[] data;

    public byte[] getData() {
        return data;
    }
}
