// Stand-in for the getSettingInfo answer: the official-account switch (0 off, 1 on).
package com.daltavia.pins_conversation.bean

data class GetSettingInfoBean(val officialSwitch: Int = 0)
