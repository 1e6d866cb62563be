package zyxd.fish.imnewlib.init;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import zyxd.fish.imnewlib.callback.IMNReceiverMsgResult;

/**
 * The IM SDK side of the chat page: its message manager, and the page's receiver listener on it.
 */
public class IMNInitSdk {
    private static IMNReceiverMsgResult receiverListener;

    public static V2TIMMessageManager getReceiveNewMsgHelper() {
        return V2TIMManager.getMessageManager();
    }

    /** Removes the chat page's receiver listener from the SDK, if one is registered. */
    public static void releaseReceiverListener() {
        if (receiverListener != null) {
            getReceiveNewMsgHelper().removeAdvancedMsgListener(receiverListener);
            receiverListener = null;
        }
    }
}
