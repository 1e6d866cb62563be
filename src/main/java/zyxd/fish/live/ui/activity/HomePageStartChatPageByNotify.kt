/*
 * Runs in the caller's coroutine scope, repeating the family-join check until it succeeds and then
 * opening the family chat screen. Cancelling the scope ends the polling before the next check.
 */
package zyxd.fish.live.ui.activity

import com.daltavia.pins_imbase.exception.IMException
import com.daltavia.pins_imbase.helper.IMManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import zyxd.fish.live.utils.MFGT

/**
 * 通知栏点击后检查家族加入状态并进入家族聊天页；错误码 6014 时每秒重试一次。
 */
internal suspend fun CoroutineScope.startChatPageByNotify(groupId: String, page: HomePage) {
    // Returns at once if the scope is already cancelled, so no check is made.
    if (!isActive) return
    var checkFamilyJoinResult = IMManager.checkFamilyJoin(groupId)
    do {
        if (checkFamilyJoinResult.isSuccess) {
            MFGT.gotoFamilyChatActivity(
                page,
                groupId,
                "通知栏"
            )
            break
        } else if (checkFamilyJoinResult.exceptionOrNull() is IMException && (checkFamilyJoinResult.exceptionOrNull() as IMException).code == 6014) {
            delay(1000)
        } else {
            // Any other failure ends the loop without opening the chat.
            break
        }
        // Checked after the delay, so a scope cancelled during the wait triggers no further IM
        // request.
        if (!isActive) break
        checkFamilyJoinResult = IMManager.checkFamilyJoin(groupId)
    } while (true)
}
