package com.netease.htprotect.callback;

/** Stand-in for NetEase YiDun HTProtect's HTPCallback: the init result code (200 = ready) and message. */
public interface HTPCallback {

    void onReceive(int code, String msg);
}
