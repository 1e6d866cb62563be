/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.imsdk.conversation;

public class NewHoneyFriendAgent {
}
