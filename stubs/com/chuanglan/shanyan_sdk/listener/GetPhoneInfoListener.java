package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan's GetPhoneInfoListener: the number prefetch result code and message. */
public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
