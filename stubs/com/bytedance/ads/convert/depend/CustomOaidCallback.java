package com.bytedance.ads.convert.depend;

/** Stand-in for ByteDance convert's CustomOaidCallback: the OAID that the app hands to the SDK. */
public interface CustomOaidCallback {

    String get();
}
