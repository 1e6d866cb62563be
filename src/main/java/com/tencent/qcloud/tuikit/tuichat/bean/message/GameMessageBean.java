/*
 * Builds a chat bean from a custom IM message by decoding its custom element bytes as text and
 * parsing them with Gson into a FamilyGmaeBody. The result decides the extra summary string:
 * custom_msg when an object is held, no_support_msg otherwise. getData and setData read and
 * replace that object, and onGetDisplayString always returns an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.FamilyGmaeBody;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class GameMessageBean extends TUIMessageBean {

    FamilyGmaeBody oneSelfdata;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        // Parsing is skipped for an empty payload, and a Gson exception is only logged, so the
        // field keeps any value it already had.
        if (!TextUtils.isEmpty(data)) {
            try {
                oneSelfdata = new Gson().fromJson(data, FamilyGmaeBody.class);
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

    public FamilyGmaeBody getData() {
        if (oneSelfdata != null) {
            return oneSelfdata;
        }
        return null;
    }

    public void setData(FamilyGmaeBody oneSelfdata) {
        this.oneSelfdata = oneSelfdata;
    }

}
