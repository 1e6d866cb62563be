/*
 * Handles the gift list load. For gift type 1, it first fetches the target user's family data and
 * passes on to GiftUserDataCallback. For any other type, it opens the gift agent at once with the
 * stored id, name and avatar.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.FamilyGiftInfo
import com.callenia.baselibrary.bean.FamilyUserDataInfoReq

import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData

class GiftDialogCallback(
    private val giftType: Int,
    private val activity: FamilyChatActivity,
    private val userId: Long,
    private val giftId: Int,
    private val name: String,
    private val avatar: String
) : CallBackAny {
    override fun onBack(code: Int, msg: String?, data: Any?) {
        if (code == 0 && data != null) {
            // The cast throws for any other type, so callers must pass a FamilyGiftInfo with code
            // 0.
            val rep = data as FamilyGiftInfo
            if (giftType == 1) {
                // The request pairs the current user, this group and the target user.
                val bean = FamilyUserDataInfoReq(CacheData.mUserId, activity.groupId, userId)
                activity.mFamilyChatPresenter.getFamilyUserDataInfo(
                    bean,
                    GiftUserDataCallback(activity, rep, giftType, giftId)
                )
            } else {
                // Nothing is shown when the activity has no gift agent; the extra user data
                // argument stays null here.
                activity.familyGiftAgent?.show(
                    activity, rep, userId, name, avatar, activity.mFamilyChatPresenter,
                    activity.groupId, null, giftType, giftId
                )
            }
        }
    }
}
