package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMCompleteCallback: one call with the code (0 = done), description and value. */
public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
