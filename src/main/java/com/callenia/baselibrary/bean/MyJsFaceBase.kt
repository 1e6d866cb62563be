/*
 * Page JavaScript calls these @JavascriptInterface methods, and each turns a web request into an
 * app action. The chat-opening calls store the target id, and for gifts a flag, in Constants
 * before starting the chat activity by name, so that screen reads them from there. The gift calls
 * parse their ids and then work on ZyBaseAgent.HANDLER, because bridge calls arrive on the
 * WebView's own background thread. Family navigation and sharing only post JsEvent or
 * EventShareInfo on the default EventBus and leave the work to subscribers. getAppUserInfo
 * collects CacheData and MMKV values into one JSON string.
 */
package com.callenia.baselibrary.bean

import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.callenia.baselibrary.event.EventShareInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.web.game.AppToH5Info
import com.callenia.baselibrary.widget.JsonUtils
import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService

import org.greenrobot.eventbus.EventBus

/*
* Methods exposed to H5 pages through the JS bridge
* */
open class MyJsFaceBase {

    // Open the private chat page
    @JavascriptInterface
    fun openChatPage(otherId: String?) {
        // A null or empty id is dropped, and nothing opens.
        if (!TextUtils.isEmpty(otherId)) {
            // The id is written before the activity starts, so it is already in place when the
            // chat screen is created.
            Constants.chatPageUserId = otherId
            AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "IMNChatActivity")
        }
    }

    // Open the private chat page with the gift panel
    @JavascriptInterface
    fun openChatPageGift(otherId: String?) {
        if (!TextUtils.isEmpty(otherId)) {
            Constants.chatPageUserId = otherId
            // In this class only openChatPageGift sets this flag.
            Constants.chatPageOpenGift = true
            AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "IMNChatActivity")
        }
    }

    // Show the chat gift dialog
    @JavascriptInterface
    fun showChatGiftDialog(receiverId: String? ) {
        ZyBaseAgent.HANDLER.post {
            // A null or non-numeric id such as "abc" ends the posted block, while "123" becomes
            // 123L.
            val uid = receiverId?.toLongOrNull() ?: return@post
            val activity = ZyBaseAgent.getActivity()
            // An id of zero or below, or a finishing page, skips the dialog, and the ?. call does
            // nothing when no IAppService is found.
            if (uid > 0 && !AppUtils.isPageFinish(activity)) {
                TheRouter.get(IAppService::class.java)?.showChatGiftDialog(activity, uid)
            }
        }
    }

    // Send a chat gift
    @JavascriptInterface
    fun sendC2CGift(receiverId: String?, giftId: String?, count: Int) {
        ZyBaseAgent.HANDLER.post {
            val uid = receiverId?.toLongOrNull() ?: return@post
            // giftId must parse as an Int, so "12" passes, while "12.5" or null stops here.
            val giftCode = giftId?.toIntOrNull() ?: return@post
            val activity = ZyBaseAgent.getActivity()
            // The uid, gift code and count must all be positive, so a count of 0 sends nothing.
            if (uid > 0 && giftCode > 0 && count > 0 && !AppUtils.isPageFinish(activity)) {
                TheRouter.get(IAppService::class.java)?.sendC2CGift(activity, uid, giftCode, count)
            }
        }
    }

    /**
     * Returns CacheData.mToken as it is to the calling page.
     */
    @JavascriptInterface
    open fun getAppData(): String? {
        return CacheData.mToken;
    }

    // Current user and family info as JSON
    @JavascriptInterface
    open fun getAppUserInfo(): String? {
        // The family fields fall back to 0 or an empty string when MMKV holds no stored value.
        val appToH5Info = AppToH5Info(
            CacheData.mNick,
            CacheData.mAvatar,
            CacheData.mUserId,
            CacheData.mSex,
            MMKVCommonUtils.getInt(MMKVCommonKey.IS_FAMILY_PARCH, 0),
                MMKVCommonUtils.getString(MMKVCommonKey.FAMILY_ID, ""),
                MMKVCommonUtils.getString(MMKVCommonKey.FAMILY_NAME, ""), MMKVCommonUtils.getString(MMKVCommonKey.FAMILY_COVER, ""))

        // The page receives this JSON string as the call's return value.
        return JsonUtils.toJson(appToH5Info)
    }

    // Open the customer service page
    @JavascriptInterface
    public fun jumpCustomerPage(url:String){

        AppUtils.startCustomerWeb(url)

    }

    // Jump to the family home page
    @JavascriptInterface
    fun jumpToFamilyHomePage(familyId: String?) {
        // Nothing navigates here, and only a JsEvent subscriber performs the jump.
        val eventBus = JsEvent(JsEvent.Type.JUMP_FAMILY_HOME)
        // A null familyId is still posted, so the receiver sees null.
        eventBus.msg = familyId
        EventBus.getDefault().post(eventBus)
    }

    // Jump to the family plaza
    @JavascriptInterface
    fun jumpToFamilyPlazaPage() {
        val eventBus = JsEvent(JsEvent.Type.JUMP_FAMILY_SQUARE)
        EventBus.getDefault().post(eventBus)
    }

    // Jump to the family group chat
    @JavascriptInterface
    fun jumpToFamilyChatPage(familyId: String?) {
        val eventBus = JsEvent(JsEvent.Type.JUMP_FAMILY_CHAT)
        eventBus.msg = familyId
        EventBus.getDefault().post(eventBus)
    }

    // Share an activity
    @JavascriptInterface
    fun share(shareActiveId: String, shareType: Int, target: String?) {
        // The raw arguments are wrapped twice, so subscribers of EventShareInfo get them
        // unchanged.
        val shareJsInfoBean = ShareJsInfoBean(shareActiveId, shareType, target)
        val eventShareInfo = EventShareInfo(shareJsInfoBean)
        EventBus.getDefault().post(eventShareInfo)
    }

}
