// Stand-in for TUICore's IUIKitCallback: the success/error result of a TUIKit operation.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface IUIKitCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
