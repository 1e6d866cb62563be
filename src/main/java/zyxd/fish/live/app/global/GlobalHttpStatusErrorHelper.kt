package zyxd.fish.live.app.global

import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.ability.IHttpStatusErrorListener
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.utils.SettingUtil

/**
 * The global side of BaseRepository's failures: only forced logout and kick-off (2, 7, 31, as
 * RequestBack) get the app's handling on the top page; every other code, and transport errors (only
 * logged), are the caller's (ChatRoomGiftViewModel's 5 opens its own recharge dialog).
 */
class GlobalHttpStatusErrorHelper : IHttpStatusErrorListener {
    override fun handleHttpError(errorCode: Int, tag: String?) {
        LogUtil.d("GlobalHttpStatusErrorHelper", "http error $errorCode $tag")
    }

    override fun handleApiError(errorCode: Int, tag: String?) {
        if (errorCode == 2 || errorCode == 7 || errorCode == 31) {
            SettingUtil.errorCode(errorCode, ActivityUtils.getTopActivity(), tag)
        }
    }
}
