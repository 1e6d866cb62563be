package zyxd.fish.live.app.global

import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.ability.IHttpStatusErrorListener
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.utils.SettingUtil

/**
 * The global side of BaseRepository's failures: an API error code gets the app's handling of that
 * code (re-login, recharge, verify dialogs...) on the top page; transport errors are only logged,
 * the caller reports them.
 */
class GlobalHttpStatusErrorHelper : IHttpStatusErrorListener {
    override fun handleHttpError(errorCode: Int, tag: String?) {
        LogUtil.d("GlobalHttpStatusErrorHelper", "http error $errorCode $tag")
    }

    override fun handleApiError(errorCode: Int, tag: String?) {
        SettingUtil.errorCode(errorCode, ActivityUtils.getTopActivity(), tag)
    }
}
