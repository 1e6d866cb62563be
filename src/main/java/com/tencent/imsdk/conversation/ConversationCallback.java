/*
 * Passes a copy-on-write list of IMConversation objects to a listener.
 */
package com.tencent.imsdk.conversation;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ConversationCallback {
    void onBack(CopyOnWriteArrayList<IMConversation> list);
}
