/*
 * Subclass of MessageCenter that adds nothing and inherits all its behaviour.
 */
package com.tencent.imsdk.message;

public class MessageCenter2 extends MessageCenter {
}
