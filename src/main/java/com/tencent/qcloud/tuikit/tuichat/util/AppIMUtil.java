/*
 * Marks an IM one-to-one conversation as read through the SDK message manager and only logs
 * whether it worked.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class AppIMUtil {

    public static void updateMsgRead(V2TIMMessage msg){
        // The message's user ID picks the peer, so the whole conversation with that user is marked
        // read; callers get no result back.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(msg.getUserID() , new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                LogUtil.logLogic("音视频消息_设置消息已读失败");
            }

            @Override
            public void onSuccess() {
                LogUtil.logLogic("音视频消息_设置消息已读成功");
            }
        });
    }

}
