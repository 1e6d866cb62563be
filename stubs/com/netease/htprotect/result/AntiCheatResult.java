package com.netease.htprotect.result;

/** Stand-in for NetEase YiDun HTProtect's AntiCheatResult: the anti-fraud token, empty when there is none. */
public class AntiCheatResult {

    public String token = "";
}
