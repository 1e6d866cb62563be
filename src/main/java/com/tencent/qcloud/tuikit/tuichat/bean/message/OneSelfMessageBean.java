/*
 * Turns a custom IM message into a bean carrying a FamilyOneSelfData. onProcessMessage decodes the
 * custom element bytes as text, parses them with Gson, and then sets a localized extra string that
 * marks the message as either a custom message or an unsupported one. The parsed object can be
 * read with getData or replaced with setData, and the display string is always empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.FamilyOneSelfData;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class OneSelfMessageBean extends TUIMessageBean {

    FamilyOneSelfData oneSelfdata;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        // Empty text bypasses Gson, and a parse exception is only logged; either way the field
        // keeps its previous value, which is null unless it was set earlier.
        if (!TextUtils.isEmpty(data)) {
            try {
                oneSelfdata = new Gson().fromJson(data, FamilyOneSelfData.class);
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

    public FamilyOneSelfData getData() {
        if (oneSelfdata != null) {
            return oneSelfdata;
        }
        return null;
    }

    public void setData(FamilyOneSelfData oneSelfdata) {
        this.oneSelfdata = oneSelfdata;
    }

}
