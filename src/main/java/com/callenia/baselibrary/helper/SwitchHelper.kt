/*
 * Exposes feature switches and config values read from two JSON strings held in CacheData3, one
 * for app init and one for home init. Each string is parsed through its own ConfigJsonCache, so
 * deserialization happens only when the stored string changes. Any parse exception is printed and
 * treated as missing data. The accessors fall back to fixed defaults, such as false, 0 or an empty
 * string, when the config is absent or cannot be parsed.
 */
package com.callenia.baselibrary.helper

import android.text.TextUtils

import com.callenia.baselibrary.bean.AppInitResult
import com.callenia.baselibrary.bean.switchConfigRes
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson

/**
 *
 * @class SwitchHelper
 *
 * 职责：
 * - 统一管理各类开关与配置项的读取与缓存。
 *
 */
object SwitchHelper {
    private val gson: Gson = Gson()

    // 按 json 字符串变化缓存，避免每次读取都重新反序列化
    private val appInitCache = ConfigJsonCache()
    private val homeInitCache = ConfigJsonCache()

    private fun getAppInit(): AppInitResult? {
        val appInitData = CacheData3.appInitData
        // This early return means the cache never receives an empty string, so its stored object
        // stays until a new non-empty string arrives.
        if (TextUtils.isEmpty(appInitData)) {
            return null
        }
        return try {
            // The safe cast turns an unexpected type into null, and a null result from fromJson is
            // not stored by the cache.
            appInitCache.get(appInitData) { json -> gson.fromJson(json, AppInitResult::class.java) } as? AppInitResult
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null when the home config is empty or fails to parse, and callers may read its
     * fields directly.
     */
    fun getHomeInit(): switchConfigRes? {
        val homeInitConfig = CacheData3.homeInitConfig
        if (TextUtils.isEmpty(homeInitConfig)) {
            return null
        }
        return try {
            homeInitCache.get(homeInitConfig) { json -> gson.fromJson(json, switchConfigRes::class.java) } as? switchConfigRes
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    val realPersonVerify: Int
        /**
         * 查询是否需要实名认证
         */
        get() {
            val homeInit: switchConfigRes = getHomeInit()
                ?: return 0
            return homeInit.j1
        }

    /**
     * 是否显示礼物收益
     */
    fun showReceiveGiftValue(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.k1
    }

    /**
     * 高魅力女生图标
     */
    fun highGirlLevelIcon(): String? {
        // Only missing config maps to an empty string; l1 is returned as stored and may be null.
        val homeInit: switchConfigRes = getHomeInit()
            ?: return ""
        return homeInit.l1
    }

    /**
     * 是否需要实名认证：
     * 我的, 个人资料, 视频聊天间设置判断标准
     */
    fun mineVerify(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.m1
    }

    /**
     * 视频弹窗,语音弹窗,文字聊天弹窗 是否可领取打招呼卡
     */
    fun getIsGetWindowInfo(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.o1
    }

    fun showFamily(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.n1
    }

    /**
     * 是否显示官方小助手
     */
    fun showOfficialHelper(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.r1
    }

    val homeAuthDialog: Int
        /**
         * 登录后是否强制进入相册或者认证页面
         * 1: 需求弹出个人页面
         * 2:需要弹出相册页面
         */
        get() {
            val homeInit: switchConfigRes = getHomeInit()
                ?: return 0
            return homeInit.t1
        }
    val redBagAnimationUrl: String
        get() {
            val homeInit: switchConfigRes = getHomeInit()
                ?: return "https://static.example/res/open_red_package.svga"
            // A null or blank configured URL falls back to the same built-in default used when the
            // config is missing.
            val url = homeInit.v1
            return if (url.isNullOrBlank()) "https://static.example/res/open_red_package.svga" else url
        }

    /**
     * 语音房创建房间开关
     *
     * @return true 显示 false隐藏
     */
    fun showRoomCreateBtn(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.a2
    }

    val gameOfflineUrl: String
        /**
         * 游戏Url
         */
        get() {
            // The log line calls getAppInit a second time, but the cache avoids re-parsing while
            // the string is unchanged.
            if (ConfigValue.isOpenLog) {
                LogUtil.d("offline===>", "getGameOfflineUrl: " + getAppInit()?.l1)
            }

            // The elvis return gives an empty string when the app init config is missing or its l1
            // is null.
            return getAppInit()?.l1 ?: return ""

        }
    val speedDatingBgUrl: String
        /**
         * 极速速配背景图URL
         */
        get() {
            val homeInit: switchConfigRes = getHomeInit()
                ?: return ""
            // Config that is present but has a null matchGuideWindow also maps to an empty string.
            return homeInit.matchGuideWindow ?: ""
        }
    val realNameAuthState: Boolean
        /**
         * 实名认证控制：
         * true:认证多种方式  false:人脸识别
         */
        get() {
            val homeInit: switchConfigRes = getHomeInit()
                ?: return false
            return homeInit.realNameMultipleMethod
        }

    /**
     * 首页未读消息展示
     */
    fun showUnreadMsg(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.diffShow
    }

    /**
     * 动态广场展示
     */
    fun diffShowDynamic(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.diffShowDynamic
    }

    fun showSafeBlurIcon(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.safetyAssessmentModel
    }

    /**
     * 是否展示礼物入口
     */
    fun closeGiftInlet(): Boolean {
        val homeInit: switchConfigRes = getHomeInit()
            ?: return false
        return homeInit.closeGiftInlet
    }

    /**
     * The safe call makes missing config compare as null == 1, which is false, and any status
     * other than 1 also reads as closed.
     */
    val isAutoAnswerOpen: Boolean
        /**
         * 是否开启主动约拍
         */
        get() = getHomeInit()?.autoAnswerVideoStatus == 1

    /**
     * 是否拥有主动约拍权限
     */
    fun hasAutoAnswerPermission(): Boolean {
        // A user whose mSex is 1 never has the permission, whatever the switch says; all others
        // follow isAutoAnswerOpen.
        if (CacheData.mSex == 1) {
            return false
        }
        return isAutoAnswerOpen
    }

    fun getGiftGuideBanner(): String? {
        return ""
    }

    fun getGiftGuideChat(): String? {
        return ""
    }
}
