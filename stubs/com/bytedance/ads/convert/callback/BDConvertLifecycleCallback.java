package com.bytedance.ads.convert.callback;

/** Stand-in for ByteDance convert's BDConvertLifecycleCallback: the attribution SDK's lifecycle events. */
public interface BDConvertLifecycleCallback {

    void onInitSuccess();

    void onInitFailure(int code, Throwable error);

    void onEventSendSuccess(String eventName, String requestId);

    void onEventSendFailure(String eventName, int reason, String requestId, Throwable error);

    void onOtherError(int code, Throwable error);
}
