package com.tencent.imsdk.message;

/** Stand-in for the Tencent IM SDK's inner SoundElement. */
public class SoundElement extends MessageBaseElement {
}
