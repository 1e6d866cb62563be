/*
 * Converts a custom IM message into a bean holding a FamilyGifBody. onProcessMessage turns the
 * custom element's bytes into default-charset text, parses that JSON with Gson, and stores a
 * localized extra string that tells whether a body is present. setData can supply the object
 * directly, getData returns it, and the display string is always empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.FamilyGifBody;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class GifMessageBean extends TUIMessageBean {

    FamilyGifBody oneSelfdata;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        // With an empty payload or a Gson exception, nothing is assigned, so the extra text
        // depends on whatever the field already held.
        if (!TextUtils.isEmpty(data)) {
            try {
                oneSelfdata = new Gson().fromJson(data, FamilyGifBody.class);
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

    public FamilyGifBody getData() {
        if (oneSelfdata != null) {
            return oneSelfdata;
        }
        return null;
    }

    public void setData(FamilyGifBody oneSelfdata) {
        this.oneSelfdata = oneSelfdata;
    }

}
