// Stand-in for the app's TUIChat TogetherAnnounceCardTipsMessageBean: a couple-announcement card
// message whose custom payload ("body", or the whole JSON) is read into
// TogetherAnnounceCardTipsMsgBodyData (its h5Url/otherH5Url keys fill jumpConfig/otherJumpConfig).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.callenia.baselibrary.bean.TogetherAnnounceCardTipsMsgBodyData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class TogetherAnnounceCardTipsMessageBean extends TUIMessageBean {
    private static final String[][] RENAMES = {{"h5Url", "jumpConfig"}, {"otherH5Url", "otherJumpConfig"}};
    private TogetherAnnounceCardTipsMsgBodyData msgBody;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        msgBody = parseBody(v2TIMMessage, TogetherAnnounceCardTipsMsgBodyData.class, RENAMES);
    }

    @Override
    public String onGetDisplayString() {
        return "";
    }

    public TogetherAnnounceCardTipsMsgBodyData getMsgBody() {
        return msgBody;
    }

    static <T> T parseBody(V2TIMMessage message, Class<T> type, String[][] renames) {
        if (message == null || message.getCustomElem() == null || message.getCustomElem().getData() == null) return null;
        try {
            JsonElement root = JsonParser.parseString(new String(message.getCustomElem().getData()));
            if (!root.isJsonObject()) return null;
            JsonObject body = root.getAsJsonObject().has("body") && root.getAsJsonObject().get("body").isJsonObject()
                    ? root.getAsJsonObject().getAsJsonObject("body") : root.getAsJsonObject();
            if (renames != null) {
                for (String[] r : renames) {
                    if (body.has(r[0])) body.add(r[1], body.remove(r[0]));
                }
            }
            return new Gson().fromJson(body, type);
        } catch (RuntimeException e) {
            TUIChatLog.e("CardTipsMessageBean", "bad payload: " + e);
            return null;
        }
    }
}
