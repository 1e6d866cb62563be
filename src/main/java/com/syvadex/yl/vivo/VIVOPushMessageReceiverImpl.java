/*
 * Receives callbacks from the vivo push SDK by overriding its client receiver. A pass-through
 * message goes to the base class first, then its "ext" parameter is logged. A new registration id
 * is only logged.
 */
package com.syvadex.yl.vivo;

import android.content.Context;

import com.callenia.baselibrary.utils.LogUtil;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public  class  VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        super.onTransmissionMessage(context, msg);
        LogUtil.logLogic("VIVOPushMessageReceiver yiduivivopush" + msg.getParams().get("ext"));
    }

    /**
     * 获取RegId回调
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogUtil.logLogic("VIVOPushMessageReceiverVIVOPushMessageReceiver onReceiveRegId = " + regId);
    }
}
