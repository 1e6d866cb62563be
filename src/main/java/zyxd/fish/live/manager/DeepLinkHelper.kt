/*
 * Consumes a pending deep link stored as JSON in MMKV under DEEP_LINK_INFO. hasDeepLink reports
 * whether a non-empty value is stored. handleDeepLink blanks the value, parses it into
 * DeepLinkInfo with Gson and routes by jumpType from whatever activity is topmost. Because the
 * value is blanked before parsing, each stored link is acted on at most once, whether or not
 * parsing or navigation works.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.DeepLinkInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.google.gson.Gson
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import zyxd.fish.imnewlib.chatpage.IMNChatAgent
import zyxd.fish.live.utils.MFGT

class DeepLinkHelper {

    private val TAG = "DeepLinkHelper_"

    /**
     * 清除本应用全部关于Deep Link 的信息
     */
    private fun reset() {
        // An empty string is the "no link" marker that both hasDeepLink and handleDeepLink test
        // with TextUtils.isEmpty.
        MMKVCommonUtils.putString(MMKVCommonKey.DEEP_LINK_INFO, "")
    }

    /**
     * DeepLink处理
     */
    fun hasDeepLink(): Boolean {
        val data: String = MMKVCommonUtils.getString(MMKVCommonKey.DEEP_LINK_INFO, "")
        LogUtil.printLuYuJian("XXX", "handleDeepLink hasDeepLink  data:$data")
        return !TextUtils.isEmpty(data)
    }

    /**
     * DeepLink处理
     */
    fun handleDeepLink() {
        LogUtil.printLuYuJian("XXX", "handleDeepLinkHelper  1")
        val data: String = MMKVCommonUtils.getString(MMKVCommonKey.DEEP_LINK_INFO, "")
        if (!TextUtils.isEmpty(data)) {
            LogUtil.printLuYuJian("XXX", "handleDeepLinkHelper  2")
            // Cleared before parsing, so a payload that fails to parse or route is dropped rather
            // than retried on every later call.
            reset()
            try {
                LogUtil.printLuYuJian("XXX", "handleDeepLinkHelper  3")
                // Any exception from parsing or from handleEvent is caught here and only printed,
                // including a failed cast in the voice-room branch.
                val deepLinkInfo = Gson().fromJson<DeepLinkInfo>(data, DeepLinkInfo::class.java)
                handleEvent(deepLinkInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleEvent(deepLinkInfo: DeepLinkInfo) {
        // Read once and used as the launch context for every branch; branches 1, 8, 9 and 12 first
        // require AppUtils.isPageFinish to return false.
        val currentActivity = ActivityUtils.getTopActivity()
        LogUtil.printLuYuJian("XXX", "handleDeepLinkHelper  4:jumpType:" + deepLinkInfo.jumpType)
        val jumpType: String? = deepLinkInfo.jumpType
        // jumpType is matched as a string; a null or unlisted value such as "13" matches no
        // branch, so nothing happens.
        when (jumpType) {
            "0" -> {
                //首页
                MFGT.gotoHomeFra(currentActivity)
            }
            "1" -> {
                //H5页面
                val jumpUrl: String? = deepLinkInfo.jumpUrl
                // Both a live page and a non-empty URL are required; otherwise the link is ignored
                // without any message.
                if (!AppUtils.isPageFinish(currentActivity) && !TextUtils.isEmpty(jumpUrl)) {
                    AppUtils.jumpToMyWebPage(currentActivity, jumpUrl, "", false)
                }
            }
            "2" -> {
                //动态页
                MFGT.gotoDynamicFra(currentActivity)
            }
            "3" -> {
                //家族广场
                MFGT.gotoFamilyPlazaListFra(currentActivity)
            }
            "4" -> {
                //直播间列表
                MFGT.gotoLiveListFra(currentActivity)
            }
            "5" -> {
                //语音列表页
                MFGT.gotoChatRoomFra(currentActivity)
            }
            "6" -> {
                //交友列表页
                MFGT.gotoDatingListFra(currentActivity)
            }
            "7" -> {
                //跳转单直播房间
                val targetId: String? = deepLinkInfo.targetId
                // Only a null targetId is filtered here; the string is converted with
                // AppUtils.toLong before launching.
                if (null != targetId) {
                    MFGT.gotoLiveActivity(
                        currentActivity,
                        AppUtils.toLong(targetId),
                        2
                    )
                }
            }
            "8" -> {
                //跳转语音房间
                val targetId: String? = deepLinkInfo.targetId
                if (null != targetId && !AppUtils.isPageFinish(currentActivity)) {
                    // The cast requires the top activity to be a FragmentActivity; otherwise the
                    // exception lands in handleDeepLink's catch.
                    ChatRoomPinsRouter.launchChatRoomActivity(
                        currentActivity!! as FragmentActivity,
                        AppUtils.toLong(targetId),
                        12,
                        "从dp链接跳转进入"
                    )
                }
            }
            "9" -> {
                //  跳转家族聊天室/家族主页
                val targetId: String? = deepLinkInfo.targetId
                if (null != targetId && !AppUtils.isPageFinish(currentActivity)) {
                    MFGT.gotoFamilyChatActivityCheck(
                        currentActivity,
                        targetId,
                        7,
                        null
                    )
                }
            }
            "10" -> {
                // Branches 10 and 11 switch the bottom tab through an event and do not use the top
                // activity.
                AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
            }
            "11" -> {//我的
                AppUtils.sendBottomTabEvent(HomePageIndex.MINE)
            }
            "12" -> {//私聊
                val targetId: String? = deepLinkInfo.targetId
                if (null != targetId && !AppUtils.isPageFinish(currentActivity)) {
                    IMNChatAgent.startActivity(currentActivity, targetId, "", "", "dp链接跳转")
                }
            }
        }
    }

}
