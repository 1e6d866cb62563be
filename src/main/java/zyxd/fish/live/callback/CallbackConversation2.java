/*
 * Single-method listener that is handed one IMConversation from the Tencent IM SDK.
 */
package zyxd.fish.live.callback;

import com.tencent.imsdk.conversation.IMConversation;

public interface CallbackConversation2 {
    void onCallback(IMConversation data);
}
