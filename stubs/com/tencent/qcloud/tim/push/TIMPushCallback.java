// Stand-in for TIMPush's TIMPushCallback: the result of a push (un)registration, overridden by callers.
package com.tencent.qcloud.tim.push;

public class TIMPushCallback {
    public void onSuccess(Object data) {
    }

    public void onError(int errCode, String errMsg, Object data) {
    }
}
