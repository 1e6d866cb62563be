package com.daltavia.pins_common.utils

/**
 * Tags of the home pages and their sub-tabs: a fragment carries its tag (farTag), and an
 * EventFraChange names the pages to switch to, outer first.
 */
enum class FragTag {
    HOME,
    DYNAMIC,
    ENTERTAINMENT,
    FAMILY_PLAZA,
    DATING,
    HOME_LIVE,
    CHAT_ROOM,
    HOME_GODDESS,
    DAT_DISCOUNT,
    DAT_HIGH_BEAUTY,
    DAT_ACTIVITY
}
