/*
 * Static relay that passes each conversation callback to up to two TUIMsgListener slots, the
 * primary first and then the secondary, skipping any slot that is null.
 */
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public class TUIMsgAgent {
    private static TUIMsgListener msgUpdateListener;
    private static TUIMsgListener msgUpdateListener0;

    public static TUIMsgListener getMsgUpdateListener() {
        return msgUpdateListener;
    }

    public static void onConversationChanged(List<V2TIMConversation> msg) {
        if (msgUpdateListener != null) {
            msgUpdateListener.onConversationChanged(msg);
        }
        if (msgUpdateListener0 != null) {
            msgUpdateListener0.onConversationChanged(msg);
        }
    }

    public static void onNewConversation(List<V2TIMConversation> msg) {
        if (msgUpdateListener != null) {
            msgUpdateListener.onNewConversation(msg);
        }
        if (msgUpdateListener0 != null) {
            msgUpdateListener0.onNewConversation(msg);
        }
    }

    public static void setMsgUpdateListener(TUIMsgListener msgUpdateListener) {

        // Acts only while the primary slot is empty, so a set listener is never replaced or
        // cleared here; each accepted call, even with null, also empties the secondary slot.
        if(TUIMsgAgent.msgUpdateListener == null) {
            TUIMsgAgent.msgUpdateListener = msgUpdateListener;
            msgUpdateListener0 = null;
        }
    }

    public static void setMsgUpdateListener0(TUIMsgListener msgUpdateListener) {
        if(TUIMsgAgent.msgUpdateListener0 == null) {
            TUIMsgAgent.msgUpdateListener0 = msgUpdateListener;
        }
        // This name is the parameter, not the field: null clears the secondary slot, while a
        // non-null value fills it only if it was empty.
        if(msgUpdateListener==null){
            TUIMsgAgent.msgUpdateListener0=null;
        }
    }
}
