package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan's OneKeyLoginListener: the login result code and message. */
public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
