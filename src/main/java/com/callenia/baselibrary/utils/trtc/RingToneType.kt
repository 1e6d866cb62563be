package com.callenia.baselibrary.utils.trtc

/**
 * Which sound currently owns the single shared player.
 */
enum class RingToneType {
    //呼叫铃声
    CALLING,

    //消息铃声
    MESSAGE,

    //语音
    VOICE,

    //红包
    REDBAG,

    //微信铃声
    WX_ACCOUNT
}
