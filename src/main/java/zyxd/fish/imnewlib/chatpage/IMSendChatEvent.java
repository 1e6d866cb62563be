/*
 * Posts chat page requests as ChatPageEventRes objects on the default EventBus and routes the
 * matching ChatPageEventRsp replies back to callbacks. Every overload funnels into the
 * six-argument sendChatPageEvent, filling the arguments it omits with "" for data and message, 0
 * for the code, no listener and no source. When a listener is passed, it is registered in
 * callbackRegistry under the flag and the returned id travels on the event. receiveChatPageEvent
 * looks the listener up by that id and the reply's flag and invokes it, and clearChatPageCallbacks
 * empties the registry.
 */
package zyxd.fish.imnewlib.chatpage;

import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.event.ChatPageEventRes;
import com.callenia.baselibrary.event.ChatPageEventRsp;

import org.greenrobot.eventbus.EventBus;

public class IMSendChatEvent {

    private final ChatCallbackRegistry callbackRegistry = new ChatCallbackRegistry();

    public void sendChatPageEvent(int flag) {
        sendChatPageEvent(flag, "", "", 0, null);
    }

    public void sendChatPageEvent(int flag, String extra) {
        sendChatPageEvent(flag, "", extra, 0, null);
    }

    /**
     * Tracking events carry a source but never a listener, so their request id is 0.
     */
    public void sendTrack(int flag, String source) {
        sendChatPageEvent(flag, "", "", 0, null, source);
    }

    public void sendTrack(int flag, String extra, String source) {
        sendChatPageEvent(flag, "", extra, 0, null, source);
    }

    //带回调
    public void sendChatPageEvent(int flag, String extra, IMRequestBack backListener) {
        sendChatPageEvent(flag, "", extra, backListener);
    }

    public void sendChatPageEvent(int flag, IMRequestBack backListener) {
        sendChatPageEvent(flag, "", "", backListener);
    }

    /**
     * The int goes into the event's code field, not its data, which is "".
     */
    public void sendChatPageEvent(int flag, int data, IMRequestBack backListener) {
        sendChatPageEvent(flag, "", data, backListener);
    }

    public void sendChatPageEvent(int flag, String extra, int data, IMRequestBack backListener) {
        sendChatPageEvent(flag, "", extra, data, backListener);
    }


    public void sendChatPageEvent(int flag, Object data, IMRequestBack backListener) {
        sendChatPageEvent(flag, data, "", backListener);
    }

    public void sendChatPageEvent(int flag, Object data, String extra, IMRequestBack backListener) {
        sendChatPageEvent(flag, data, extra, 0, backListener);
    }

    public void sendChatPageEvent(int flag, Object obj, String extra) {
        sendChatPageEvent(flag, obj, extra, null);
    }

    public void sendChatPageEvent(int flag, Object obj, String extra, int data, IMRequestBack backListener) {
        sendChatPageEvent(flag, obj, extra, data, backListener, null);
    }

    public void sendChatPageEvent(int flag, Object obj, String extra, int data, IMRequestBack backListener, String source) {
        // 0 stands for "no callback"; the registry is only touched when a listener exists.
        long requestId = backListener != null ? callbackRegistry.register(flag, backListener) : 0L;
        ChatPageEventRes res = new ChatPageEventRes();
        res.setFlag(flag);
        res.setMsg(extra);
        res.setData(obj);
        res.setCode(data);
        res.setSource(source);
        res.setRequestId(requestId);
        EventBus.getDefault().post(res);
    }

    public void receiveChatPageEvent(ChatPageEventRsp chatPageEventRes) {
        int flag = chatPageEventRes.getFlag();
        // A reply whose id and flag match no registered listener is dropped without a call.
        IMRequestBack l = callbackRegistry.take(chatPageEventRes.getRequestId(), flag);
        if (l != null) {
            // Arguments reach the listener in the order data, message, code, flag.
            l.onBack(chatPageEventRes.getData(), chatPageEventRes.getMsg(), chatPageEventRes.getCode(), chatPageEventRes.getFlag());
        }
    }

    public final void clearChatPageCallbacks() {
        callbackRegistry.clear();
    }
}
