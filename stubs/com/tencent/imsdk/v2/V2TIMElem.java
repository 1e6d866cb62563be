package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMElem: the base of a message's content element. */
public class V2TIMElem implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
    public static final int V2TIM_ELEM_TYPE_IMAGE = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
    public static final int V2TIM_ELEM_TYPE_SOUND = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
    public static final int V2TIM_ELEM_TYPE_VIDEO = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;

    /** Stand-in for the SDK's download progress (no download here ever reports one). */
    public static class V2ProgressInfo {
    }
}
