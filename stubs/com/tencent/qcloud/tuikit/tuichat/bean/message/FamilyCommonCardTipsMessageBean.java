// Stand-in for the app's TUIChat FamilyCommonCardTipsMessageBean: a family chat card message whose
// custom payload ("body", or the whole JSON) is read into FamilyCommonCardTipsMsgBodyData.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.callenia.baselibrary.bean.FamilyCommonCardTipsMsgBodyData;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class FamilyCommonCardTipsMessageBean extends TUIMessageBean {
    private FamilyCommonCardTipsMsgBodyData msgBody;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        msgBody = TogetherAnnounceCardTipsMessageBean.parseBody(v2TIMMessage, FamilyCommonCardTipsMsgBodyData.class, null);
    }

    @Override
    public String onGetDisplayString() {
        return "";
    }

    public FamilyCommonCardTipsMsgBodyData getMsgBody() {
        return msgBody;
    }
}
