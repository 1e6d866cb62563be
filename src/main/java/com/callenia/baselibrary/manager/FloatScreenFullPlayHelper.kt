/*
 * Collects global float screen items and hands them to FloatScreenFullAnimation, which can only
 * start one while its hasPlay flag is false. The host activity comes from a registered Activity
 * owner, an optional Fragment owner, or, for all-pages items, the activity ZyBaseAgent returns.
 * receiveGlobalFloatScreen tries to show a new item at once. It queues the item in a list that
 * allows concurrent reads and writes, but only if the item could not be shown and fits a current
 * page. traverseAllFloatScreen runs when an owner registers and through the animation's callback.
 * It drops queued items that no longer fit, then shows the first one that can play.
 */
package com.callenia.baselibrary.manager

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import com.callenia.baselibrary.bean.GlobalFloatScreenInfoBean
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import java.util.concurrent.CopyOnWriteArrayList

object FloatScreenFullPlayHelper {

    //飘屏数据源，需要支持并发读写
    private val mFloatScreenDataList = CopyOnWriteArrayList<GlobalFloatScreenInfoBean>()

    //activity owner
    private val activityOwnerRegistry = FloatScreenOwnerRegistry()

    //fragment owner
    private var mFragmentFloatWorker: Pair<Fragment, FloatScreenTypeEnum>? = null

    /**
     * Created on first use; its callback re-runs traverseAllFloatScreen so the animation can pull
     * the next queued item.
     */
    private val animationHelper by lazy {
        FloatScreenFullAnimation { traverseAllFloatScreen() }
    }

    /**
     * 注册飘屏Activity
     *
     * @param activity
     * @param floatScreenType
     */
    fun registerActivityFloatScreenHandler(activity: Activity, floatScreenType: FloatScreenTypeEnum) {
        // Any earlier Activity owner is replaced, so only the latest registered page matches by
        // type.
        activityOwnerRegistry.replace(activity, floatScreenType)
        //当Activity 处理者状态变更时进行数据刷新
        traverseAllFloatScreen()
    }

    /**
     * 解注册飘屏Activity
     *
     * @param activity
     */
    fun unRegisterActivityFloatScreenHandler(activity: Activity) {
        // Reset happens only if this activity is still the current owner; a stale activity
        // unregistering after a newer one registered leaves playback untouched.
        if (activityOwnerRegistry.remove(activity)) {
            animationHelper.reset()
        }
    }

    /**
     * fragment实现者, 注册飘屏Fragment
     *
     * @param fragment
     * @param floatScreenType
     */
    fun registerFragmentFloatScreenHandler(fragment: Fragment, floatScreenType: FloatScreenTypeEnum) {
        // Only one Fragment owner is kept; a new registration overwrites the previous one.
        mFragmentFloatWorker = Pair(fragment, floatScreenType)
        //当Fragment 处理者状态变更时进行数据刷新
        traverseAllFloatScreen()
    }

    /**
     * fragment实现者, 解注册飘屏Fragment
     *
     */
    fun unRegisterFragmentFloatScreenHandler() {
        // Clears whatever fragment is registered, with no identity check. It neither re-scans the
        // queue nor resets playback.
        mFragmentFloatWorker = null
    }

    /**
     * 提供接口接收数据进行飘屏展示, 数据源缓存策略
     * 全局飘屏 当前展示页面修改后可能会发生不同页面飘屏
     *
     * @param screenInfo
     */
    fun receiveGlobalFloatScreen(screenInfo: GlobalFloatScreenInfoBean) {
        //预加载mp4文件
        if (screenInfo.backgroundDisplayUrl.contains("mp4")) {
            // This is a substring test, so any URL containing mp4 is preloaded, even when the item
            // is then discarded.
            animationHelper.preDownloadMp4Effects(screenInfo.backgroundDisplayUrl)
        }

        val isDisplayPage = isDisplayPage(screenInfo)

        val finishBusiness = handlerNewFloatScreen(screenInfo)

        LogUtil.printLuYuJian("FloatScreenFullPlayHelper","当前的飘屏消息是否是播放页面：$isDisplayPage" + "_播放场景" + screenInfo.displayPlatePageMulti.toString())

        LogUtil.printLuYuJian("FloatScreenFullPlayHelper","当前的飘屏消息是否是播放页面：" + screenInfo.displayPlatePageMulti.toString())

        // Example: an ALL item arriving while hasPlay is true is queued. An item for a page type
        // that no owner has registered is discarded, not held for later.
        if (!finishBusiness && isDisplayPage) {
            mFloatScreenDataList.add(screenInfo)
        }

    }


    /**
     * 遍历全部数据,进行页面校验
     */
    internal fun traverseAllFloatScreen() {
        // Stale items are collected first and removed in one call after the pass.
        val removeTempList = mutableListOf<GlobalFloatScreenInfoBean>()
        mFloatScreenDataList.forEach {
            if (!isDisplayPage(it)) {
                removeTempList.add(it)
            }
        }

        if (removeTempList.size > 0) {
            mFloatScreenDataList.removeAll(removeTempList)
        }

        // This loop walks a snapshot of the list, and the break hands at most one item per pass to
        // the animation, in arrival order.
        for (item in mFloatScreenDataList) {
            val completeBusiness = handlerNewFloatScreen(item)
            if (completeBusiness) {
                mFloatScreenDataList.remove(item)
                break
            }
        }

    }

    /**
     * 校验页面展示
     *
     * @param bean
     * @return
     */
    private fun isDisplayPage(bean: GlobalFloatScreenInfoBean): Boolean {
        // ALL items fit every page, even when no owner is registered.
        if (bean.displayPlatePageMulti?.any { it == FloatScreenTypeEnum.ALL } == true) {
            return true
        }
        //activity处理
        if (activityOwnerRegistry.currentOwner != null) {
            // The fragment check below is nested under this owner test too, so a registered
            // Fragment alone never makes an item displayable.
            val currentActivity = activityOwnerRegistry.currentOwner as? Activity
            val currentType = activityOwnerRegistry.currentType
            if (currentActivity != null && currentType != null) {
                bean.displayPlatePageMulti?.apply {
                    if (isNotEmpty()) {
                        for (floatScreenType in this) {
                            if (floatScreenType == currentType) {
                                return true
                            }
                        }
                    }
                }
            }

            //json存在多种页面配置 & 用户同时操作两个页面也只能执行一个
            val currentFragment = mFragmentFloatWorker?.first
            val fragmentType = mFragmentFloatWorker?.second
            if (currentFragment != null && fragmentType != null) {
                bean.displayPlatePageMulti?.apply {
                    if (isNotEmpty()) {
                        for (floatScreenType in this) {
                            if (floatScreenType == fragmentType) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        // With no Activity owner registered, only all-pages items are queued.
        return false
    }

    private fun handlerNewFloatScreen(bean: GlobalFloatScreenInfoBean): Boolean {
        // While an animation plays nothing new starts, and the caller keeps the item queued if it
        // fits the page.
        if (animationHelper.hasPlay.get()) {
            return false
        }

        // Types are checked in list order, and the first match decides the host. For each type,
        // ALL is tried first, then the Fragment owner's type, then the Activity owner's type. For
        // example, with list [A, ALL] and Activity type A, the Activity shows the item.
        bean.displayPlatePageMulti?.apply {
            if (isNotEmpty()) {
                for (floatScreenType in this) {
                    if (floatScreenType == FloatScreenTypeEnum.ALL) {
                        val activity = if (activityOwnerRegistry.currentOwner is Activity) {
                            activityOwnerRegistry.currentOwner as Activity
                        } else {
                            ZyBaseAgent.getActivity()
                        }

                        animationHelper.showFloatScreen(activity, bean)
                        return true
                    }

                    //有二级页面实现者的情况下
                    mFragmentFloatWorker?.let {
                        if (floatScreenType == it.second) {
                            Log.w("FloatScreenFullPlayHelper", "receiveGlobalFloatScreen: 有二级页面处理者的情况下------>展示飘屏")
                            // Fragment.activity is null while the fragment is detached, and that
                            // value is passed on unchanged.
                            animationHelper.showFloatScreen(it.first.activity, bean)
                            return true
                        }
                    }

                    //没有二级页面实现者的情况下
                    if ((activityOwnerRegistry.currentOwner is Activity)
                            && floatScreenType == activityOwnerRegistry.currentType) {
                        animationHelper.showFloatScreen(activityOwnerRegistry.currentOwner as Activity, bean)
                        return true
                    }
                }
            }
        }

        // False means nothing was shown: the type list was null or empty, or no type matched.
        return false
    }

}
