/*
 * Reads the custom element of an IM message as default-charset text and parses it with Gson into a
 * FamilyLiveShareBody. After parsing, the extra text is set to the custom_msg resource if an
 * object is held and to no_support_msg otherwise. getData and setData give access to that object,
 * while onGetDisplayString always returns an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.FamilyLiveShareBody;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class LiveShareMessageBean extends TUIMessageBean {

    FamilyLiveShareBody oneSelfdata;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        // The try block catches every Exception from Gson and only logs it, so malformed JSON
        // leaves the field as it was rather than failing message processing.
        if (!TextUtils.isEmpty(data)) {
            try {
                oneSelfdata = new Gson().fromJson(data, FamilyLiveShareBody.class);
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

    public FamilyLiveShareBody getData() {
        if (oneSelfdata != null) {
            return oneSelfdata;
        }
        return null;
    }

    public void setData(FamilyLiveShareBody oneSelfdata) {
        this.oneSelfdata = oneSelfdata;
    }

}
