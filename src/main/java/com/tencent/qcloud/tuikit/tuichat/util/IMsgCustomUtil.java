/*
 * Reads the raw payload of custom IM messages and derives call models and gift animation paths
 * from it. getCustomElem checks the element type and the wrapped SDK message, getCustomContent
 * turns the element bytes into a string, and the other methods work on that string.
 * sendReceiveGiftAnimationEvent finishes the gift path by posting an EventReceiveGift on the
 * default EventBus.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.GiftInfoBean;
import com.callenia.baselibrary.eventbus.EventReceiveGift;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.model.CallModel;

import org.greenrobot.eventbus.EventBus;

public class IMsgCustomUtil {

    /**
     * Parses with Gson only when the text contains both the substrings "action" and "businessID";
     * any parse exception is printed and null is returned, the same as for empty content.
     */
    public static CallModel getCustomCallModel(MessageInfo info) {
        String customDesc = getCustomContent(info);
        if(TextUtils.isEmpty(customDesc)){
            return null;
        }
        try {
            String content = new String(customDesc);
            if (content.contains("action") && content.contains("businessID")){
                Gson gson = new Gson();
                CallModel model = gson.fromJson(content, CallModel.class);
                return model;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String getCustomContent(MessageInfo info){
        V2TIMCustomElem customElem = getCustomElem(info);
        String content = null;
        if (customElem == null){
            return null;
        }
        byte[] data = customElem.getData();
        if (data != null && data.length > 0) {
            // Bytes are decoded with the platform default charset; a null or zero-length payload
            // leaves the result null.
            content = new String(data);
            LogUtil.logLogic("自定义消息的内容：" + content);
        }
        return content;
    }

    public static V2TIMCustomElem getCustomElem(MessageInfo info){
        if (info == null){
            return null;
        }
        int elemType = info.getElemType();
        if (elemType != V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM){
            return null;
        }
        V2TIMMessage timMsg = info.getTimMessage();
        if (timMsg == null) {
            return null;
        }
        V2TIMCustomElem customElem = timMsg.getCustomElem();
        return customElem;
    }

    public static String getGiftMsgPath(MessageInfo info){
        String content = getCustomContent(info);
        if (TextUtils.isEmpty(content) || content == null) {
            return null;
        }
        // The content must contain "chatGift", and then its "videoGift" value is parsed into a
        // GiftInfoBean.
        if (!content.contains("chatGift")){
            return null;
        }
        String giftdata = AppUtils.getJsonValue(content, "videoGift");
        if (TextUtils.isEmpty(giftdata)){
            return null;
        }
        GiftInfoBean giftInfo = AppUtils.parseGift(giftdata);
        if (giftInfo != null){
            int giftType = giftInfo.getGiftType();
            // Only gift type 2 yields a path, built as the gift URL followed by the gift id and
            // ".svga", so base "gifts/" with id "12" gives "gifts/12.svga"; every other case
            // returns null.
            if (giftType == 2){
                //说明是动图礼物
                String videoUrl = giftInfo.getGiftUrl() + giftInfo.getGiftId() + ".svga";
                LogUtil.d("播放礼物动图的地址：" + videoUrl);
                return videoUrl;
            }
        }
        return null;
    }

    public static void sendReceiveGiftAnimationEvent(MessageInfo info){
        if (info == null){
            return;
        }
        String videoUrl = getGiftMsgPath(info);
        if (TextUtils.isEmpty(videoUrl)){
            return;
        }
        // The message is marked read only once a gift path was found, and before the event is
        // posted.
        info.setRead(true);
        EventReceiveGift event = new EventReceiveGift();
        event.setGiftPath(videoUrl);
        event.setUserId(info.getUserId());
        EventBus.getDefault().post(event);
    }

}
