// Stand-in for TUIKit TUIChat's MergeMessageElemBean: a forwarded (merged) message element.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMMergerElem;

public class MergeMessageElemBean {
    private V2TIMMergerElem mergerElem;

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }
}
