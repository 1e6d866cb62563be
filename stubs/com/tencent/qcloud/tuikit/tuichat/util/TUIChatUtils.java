// Stand-in for TUIKit TUIChat's TUIChatUtils: null-safe delivery of a result to an IUIKitCallback.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class TUIChatUtils {
    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) callback.onSuccess(data);
    }

    public static void callbackOnError(IUIKitCallback<?> callback, String module, int errCode, String desc) {
        if (callback != null) callback.onError(module, errCode, desc);
    }
}
