/*
 * Exposes a static hook that takes an IM message and returns without using it.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;

public class IMsgTextUtil {

    public static void parseMsg(V2TIMMessage msg){
    }

}
