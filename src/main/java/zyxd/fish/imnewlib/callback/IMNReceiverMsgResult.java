/*
 * Subclass of the SDK's advanced message listener that overrides nothing.
 */
package zyxd.fish.imnewlib.callback;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;

public class IMNReceiverMsgResult extends V2TIMAdvancedMsgListener {

}
