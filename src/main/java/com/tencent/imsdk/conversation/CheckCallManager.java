/*
 * Screens an instant message, ignoring null and passing only custom-element messages on to
 * parseCustom.
 */
package com.tencent.imsdk.conversation;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CheckCallManager {

    public static void checkCall(V2TIMMessage data) {
        if (data == null) {
            return;
        }
        int elemType = data.getElemType();
        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) { // 自定义数据
            parseCustom(data, elemType);
        }
    }

    private static void parseCustom(V2TIMMessage data,int elemType) {
    }

}
