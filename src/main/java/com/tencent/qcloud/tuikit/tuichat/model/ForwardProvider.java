/*
 * Downloads the messages packed inside a merged message element and converts them to MessageInfo
 * objects. The list, or the SDK error, then reaches the caller through the supplied callback.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.MergeMessageElemBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.List;

public class ForwardProvider {
    public void downloadMergerMessage(MergeMessageElemBean elemBean, IUIKitCallback<List<MessageInfo>> callback) {
        V2TIMMergerElem mergerElem = elemBean.getMergerElem();
        // With no merger element the method returns at once and neither callback method is ever
        // invoked.
        if (mergerElem != null) {
            mergerElem.downloadMergerMessage(new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    // SDK messages are converted before reporting, so the callback receives
                    // MessageInfo objects rather than raw V2TIMMessage objects.
                    List<MessageInfo> messageInfoList = ChatMessageInfoUtil.convertTIMMessages2MessageInfos(v2TIMMessages);
                    TUIChatUtils.callbackOnSuccess(callback, messageInfoList);
                }

                @Override
                public void onError(int code, String errorMessage) {
                    // The SDK error code and text are passed on unchanged, tagged with the module
                    // name "MergeMessageElemBean".
                    TUIChatUtils.callbackOnError(callback, "MergeMessageElemBean", code, errorMessage);
                }
            });
        }
    }
}
