package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMergerElem. The app creates no merged messages, so there
 * is nothing to download: the call reports that.
 */
public class V2TIMMergerElem extends V2TIMElem {
    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.run(() -> callback.onError(V2TIMManager.ERR_NOT_AVAILABLE, "no merged messages on this device"));
    }
}
