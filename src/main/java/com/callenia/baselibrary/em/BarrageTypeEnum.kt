package com.callenia.baselibrary.em

/**
 * Entries carry no value, so ordinal order is the only ranking, and reordering changes ordinals.
 */
enum class BarrageTypeEnum {
    T_0,    /**    普通用户         */
    T_1,    /**    vip           */
    T_2,    /**    主播弹幕          */
    T_3,    /**    房间欢迎语弹幕          */
}
