/*
 * Turns JsEvents raised from web pages into navigation to family screens. An event is handled at
 * most once, and only when its page name equals the current page name.
 */
package zyxd.fish.live.manager

import android.text.TextUtils
import com.callenia.baselibrary.bean.JsEvent
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.utils.MFGT

/**
 * Js的help
 */
class JsHelper {
    private val TAG = "JsHelper_"
    fun receive(event: JsEvent) {
        // The event is marked as executed before the page checks. So an event with an empty or
        // non-matching page name is still used up and is not handled later.
        if (event.isExecute) return
        event.isExecute = true
        if (TextUtils.isEmpty(event.pageName)) return
        if (!TextUtils.equals(event.pageName, AppUtils.getCurrentPageName())) return
        when (event.type) {
            JsEvent.Type.JUMP_FAMILY_HOME -> {
                // An empty family id in msg skips the jump.
                event.msg.isNoEmpty().yes {
                    MFGT.gotoFamilyHomeActivity(ActivityUtils.getTopActivity(), event.msg)
                }
            }
            JsEvent.Type.JUMP_FAMILY_SQUARE -> {
                MFGT.gotoFamilyPlazaActivity(ActivityUtils.getTopActivity(), "H5链接内触发跳转")
            }
            JsEvent.Type.JUMP_FAMILY_CHAT -> {
                event.msg.isNoEmpty().yes {
                    MFGT.gotoFamilyChatActivity(ActivityUtils.getTopActivity(), event.msg!!, "H5链接跳转")
                }
            }
        }

    }
}
