/*
 * Sends a REFRESH_MUSIC_PLAY callback with no track, whatever room id is passed.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.interfaces.MusicActionType

internal class RefreshMusicPlayNotifier(private val helper: MusicPlayerHelper) : (Long) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") roomId: Long) {
        helper.callbackResult(MusicActionType.REFRESH_MUSIC_PLAY, null)
    }
}
