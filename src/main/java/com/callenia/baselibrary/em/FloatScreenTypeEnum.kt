package com.callenia.baselibrary.em

/**
 * value is a constructor parameter rather than a property, so it cannot be read from an entry.
 */
enum class FloatScreenTypeEnum(value: Int) {
    UNKNOWN(0),               // 未知

    ALL(1),                   // 全部

    C2C(2),                   // 单聊

    FAMILY(3),                // 家族

    LIVE(4),                  // 直播间

    VOICE_ROOM(5);            // 声音房
}
