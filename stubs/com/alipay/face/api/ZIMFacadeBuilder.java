package com.alipay.face.api;

import android.content.Context;

/** Stand-in for Alipay face verification's ZIMFacadeBuilder: hands out the stand-in facade. */
public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
