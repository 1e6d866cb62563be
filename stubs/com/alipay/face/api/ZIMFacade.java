package com.alipay.face.api;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Alipay face verification's ZIMFacade: the face service is not there, so the device
 * meta info is empty and every verification ends unverified with code 1001 (system error).
 */
public class ZIMFacade {

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> params, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1001;
        callback.response(response);
    }
}
