package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan's InitListener: the init result code and message. */
public interface InitListener {

    void getInitStatus(int code, String result);
}
