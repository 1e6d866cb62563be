package com.alipay.face.api;

/** Stand-in for Alipay face verification's ZIMResponse: the verification result code. */
public class ZIMResponse {

    public int code;
}
