/*
 * Parses the custom element of an IM message into a FamilyAtAllMsgData. onProcessMessage decodes
 * the payload bytes with the platform default charset, runs Gson on that JSON text, and then picks
 * the extra summary text from the outcome. getData and setData read and replace the parsed object,
 * and onGetDisplayString always returns an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.FamilyAtAllMsgData;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class AtAllMessageBean extends TUIMessageBean {

    FamilyAtAllMsgData oneSelfdata;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        // An empty payload skips Gson, and a parse exception is only logged, so in both cases the
        // field keeps its earlier value, which is null unless setData ran first.
        if (!TextUtils.isEmpty(data)) {
            try {
                oneSelfdata = new Gson().fromJson(data, FamilyAtAllMsgData.class);
            } catch (Exception exception) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + exception);
            }
        }
        if (oneSelfdata != null) {
            setExtra(TUIChatService.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String onGetDisplayString() {
        return "";
    }

    public FamilyAtAllMsgData getData() {
        if (oneSelfdata != null) {
            return oneSelfdata;
        }
        return null;
    }

    public void setData(FamilyAtAllMsgData oneSelfdata) {
        this.oneSelfdata = oneSelfdata;
    }

}
