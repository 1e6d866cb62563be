package com.tencent.imsdk.relationship;

import java.util.HashMap;

/** Stand-in for the Tencent IM SDK's inner UserInfo: a profile; profiles live on the app's own server, so it is empty. */
public class UserInfo {
    public String getNickname() {
        return null;
    }

    public HashMap<String, byte[]> getCustomUserInfoString() {
        return null;
    }
}
