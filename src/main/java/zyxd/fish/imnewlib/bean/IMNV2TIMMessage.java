/*
 * Extends the Tencent IM SDK message with an imnStatus field starting at 1.
 */
package zyxd.fish.imnewlib.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class IMNV2TIMMessage extends V2TIMMessage {
    private int imnStatus=1;
}
