/*
 * Handles the result of a gift send. On code 0 with data, it reads the gift config pair that the
 * presenter kept and plays that animation, but only if the stored family gift setting is on.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.event.FamilyScollBottomEvent
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2

import zyxd.fish.live.callback.CallBackAny

class GiftDeliveringCallback(private val activity: FamilyChatActivity) : CallBackAny {

    override fun onBack(code: Int, msg: String?, data: Any?) {
        if (code == 0 && data != null) {
            FamilyScollBottomEvent("")
            val sendGiftConfigPair = activity.mFamilyChatPresenter.mSendGiftConfigPair
            // The pair may be null, for example when no send config was recorded; in that case no
            // animation plays.
            if (sendGiftConfigPair != null) {
                // When the stored boolean under KEY_FAMILY_GIFT is false, the result is dropped
                // silently.
                val isFDGift = SpUtils2.getBoolean(SpKey.KEY_FAMILY_GIFT)
                if (isFDGift) {
                    activity.playGiftAnimation(sendGiftConfigPair.first, sendGiftConfigPair.second)
                }
            }
        }
    }
}
