package com.alipay.face.api;

/** Stand-in for Alipay face verification's ZIMCallback: receives the result; returns whether it was handled. */
public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
