package com.tencent.imsdk.message;

/** Stand-in for the Tencent IM SDK's inner ImageElement. */
public class ImageElement extends MessageBaseElement {
}
