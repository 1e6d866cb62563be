/*
 * Handles vivo push callbacks by only logging them: the "ext" parameter of each pass-through
 * message, read after the base receiver has handled it, and each newly issued registration id.
 */
package zyxd.fish.daltavia.vivo;

import android.content.Context;

import com.callenia.baselibrary.utils.LogUtil;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static final String TAG = "VIVOPushMessageReceiver";

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
        String extra = unvarnishedMessage.getParams().get("ext");
        LogUtil.logLogic(TAG + " yiduivivopush" + extra);
    }

    @Override
    public void onReceiveRegId(Context context, final String regId) {
        // The id is only written to the log; nothing here keeps it or passes it on.
        LogUtil.logLogic(TAG + "VIVOPushMessageReceiver" + " onReceiveRegId = " + regId);
    }

}
