/*
 * Turns a custom IM message into a RedTipsBody by decoding its custom element bytes as a string
 * and parsing that string with Gson. The extra text becomes the custom-message string when a body
 * was produced, or the unsupported-message string otherwise. Display code reads the body through
 * getData, and setData replaces it directly.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.RedTipsBody;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class RedTipsMessageBean extends TUIMessageBean {

    /**
     * Stays null until a non-empty payload parses; a failed parse leaves whatever value the field
     * already held.
     */
    RedTipsBody oneSelfdata;
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);

        // An empty decoded string skips parsing, so on a first call the field stays null and the
        // unsupported text is chosen below.
        if (!TextUtils.isEmpty(data)) {
            try {
                oneSelfdata = new Gson().fromJson(data, RedTipsBody.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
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


    public RedTipsBody getData(){
        if (oneSelfdata != null) {
            return oneSelfdata;
        } else {
            return null;
        }

    }

    public void setData(RedTipsBody data) {
        this.oneSelfdata =data;
    }

}
