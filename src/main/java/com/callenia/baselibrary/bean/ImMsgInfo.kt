package com.callenia.baselibrary.bean

/**
 * The TUIKit side's name for ImMsgPushInfo: what it builds goes to the same notify and call
 * callbacks, which read it as ImMsgPushInfo.
 */
class ImMsgInfo : ImMsgPushInfo()
