/*
 * Second step of the type 1 gift flow: when the target's family data arrives, it opens the gift
 * agent using that response's id, nickname and avatar.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.FamilyGiftInfo
import com.callenia.baselibrary.bean.FamilyUserDataInfoRepo

import zyxd.fish.live.callback.CallBackAny

class GiftUserDataCallback(
    private val activity: FamilyChatActivity,
    private val giftList: FamilyGiftInfo,
    private val giftType: Int,
    private val giftId: Int
) : CallBackAny {
    override fun onBack(code: Int, msg: String?, data: Any?) {
        if (code == 0 && data != null) {
            // This cast lets the fields below read from the response; any other type throws.
            data as FamilyUserDataInfoRepo
            activity.familyGiftAgent?.show(
                activity, giftList, data.userId, data.nickname, data.avatarUrl, activity.mFamilyChatPresenter,
                activity.groupId, data, giftType, giftId
            )
        }
    }
}
