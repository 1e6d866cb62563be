/*
 * Looks up the MusicPlayHelperViewModel from the provider returned by ArmsUtils on each call.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_rtc.viewmodel.MusicPlayHelperViewModel

private object PlayerViewModelFactory : () -> MusicPlayHelperViewModel {
    override fun invoke(): MusicPlayHelperViewModel =
        ArmsUtils.appViewModelProvider()[MusicPlayHelperViewModel::class.java]
}
