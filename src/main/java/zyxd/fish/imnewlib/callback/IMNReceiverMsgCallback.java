/*
 * Single-method callback passing one Tencent IM message to its receiver.
 */
package zyxd.fish.imnewlib.callback;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface IMNReceiverMsgCallback {
    void back(V2TIMMessage msg);
}
