package com.daltavia.module_chatroom.fragment

import com.callenia.baselibrary.event.EventMicGuideInfo
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import kotlinx.coroutines.delay

/**
 * Waits the event's interval before checking, so the config and the stored flag are read after the
 * delay, not when the event arrived.
 */
suspend fun ChatRoomFragment.micGuideEventDelay(event: EventMicGuideInfo) {
    delay(event.intervalTime)
    // Show the mic guide only when enabled in config and not yet marked as shown
    if (ConfigValue.showChatRoomGuide() && !MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MIC_GUIDE, false)) {
        mBinding.ivChatRoomGuideUoMic.visible()
    }
}
