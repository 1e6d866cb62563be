package com.tencent.imsdk.message;

/** Stand-in for the Tencent IM SDK's inner MessageBaseElement: the base of an inner message's elements. */
public class MessageBaseElement {
}
