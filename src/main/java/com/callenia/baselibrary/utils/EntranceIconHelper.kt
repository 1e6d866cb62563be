/*
 * Fetches banner data through the presenter, keeps the latest bannerList in memory and as JSON in
 * SpUtils2, and posts one EventBannerInfo per requested location on the default EventBus.
 * checkUpdate decides whether to fetch, using an interval read once from CacheData3.homeInitConfig
 * and a persisted timestamp of the last success. A successful response flows from requestData to
 * dispatchingEvent, which saves the data and then calls pushEntranceEvent to post events.
 * pushEntranceEvent can also be called directly; it reads the cache first, and if nothing is there
 * it starts a fetch for the same locations instead of posting. dataInfo, updateTimestamp and
 * updateInterval are shared state across these calls.
 */
package com.callenia.baselibrary.utils

import android.text.TextUtils
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.bean.switchConfigRes
import com.callenia.baselibrary.event.EventBannerInfo
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 *
 * 常驻banner 刷新的帮助类
 */
class EntranceIconHelper (private var presenter: EntrancePresenter) {
    /**
     * Refresh interval in seconds; -1 means not read yet, so initIntervalTime keeps retrying while
     * it is -1, and any value of 0 or less turns periodic refresh off in checkUpdate.
     */
    private var updateInterval = -1
    private val tag = "EntranceIconHelper_"
    private var isClickEntrance: Boolean = false

    /**
     * Epoch millis of the last successful fetch; 0 means unknown, so checkUpdate loads the
     * persisted value before comparing.
     */
    private var updateTimestamp:Long =0L    //banner  更新刷新时间

    /**
     * Last bannerList received or read from KEY_ENTRANCE_INFO; null until one of those succeeds.
     */
    private var dataInfo: bannerList? = null



    /**
     * Default locations for init() and checkUpdate; DYNAMIC is requested here but
     * pushEntranceEvent has no branch for it, so it never gets an event.
     */
    private val updateBannerLocationList = ArrayList<BannerLocation>()


    init {

        updateBannerLocationList.add(BannerLocation.HOME_TOP)   // 首页顶部
        updateBannerLocationList.add(BannerLocation.GIFT_BAG_ENTRANCE_HOME)  // 首页入口 ，小图标1,小图标2 /首页底部彩色大礼包入口，
        updateBannerLocationList.add(BannerLocation.DYNAMIC)                    //动态 Banner,动态底部，动态发提示语气泡
        updateBannerLocationList.add(BannerLocation.ENERGY)                     //配额
        updateBannerLocationList.add(BannerLocation.CONVERSATION_TOP)           //会话顶部
        updateBannerLocationList.add(BannerLocation.CONVERSATION_BOTTOM_RIGHT)        //会话底部
        updateBannerLocationList.add(BannerLocation.MINE)                       //我的列表
        updateBannerLocationList.add(BannerLocation.CHAT_PAGE_LEFT_BOTTOM_1)            //聊天页左下角入口1
        updateBannerLocationList.add(BannerLocation.CHAT_PAGE_LEFT_BOTTOM_2)            //聊天页左下角入口2，
        updateBannerLocationList.add(BannerLocation.CHAT_PAGE_AD)            //聊天页广告
        updateBannerLocationList.add(BannerLocation.DAILY_REWARDS_TASK)            //每日任务
        updateBannerLocationList.add(BannerLocation.RECHARGE_PAGE)              //充值页

    }

    //是否打开了入口按钮, 是否点击了入口
    fun setClickEntrance(isClickEntrance:Boolean) {
        this.isClickEntrance =isClickEntrance
    }



    //默认全部请求
    fun init() {
        init(updateBannerLocationList )
    }


    //初始化，xxxPage 可按需调用
    fun init(list:List<BannerLocation>) {

        requestData(list)

    }


    //更新指定位置 数据
    fun updateData(location:BannerLocation) {
        // The server call is the same full fetch either way; the one-item list only limits which
        // events are posted afterwards.
        val list= ArrayList<BannerLocation>()
        list.add(location)
        requestData(list)
    }


    fun checkUpdate() {

        initIntervalTime()
        if (ConfigValue.openLog()) {
            LogUtil.d(tag, "banner checkUpdate,refreshInterval:$updateInterval")
        }
        // Example: interval 300, last success at 1,000,000 ms; at 1,250,000 ms intervalTime is 250
        // and nothing is requested, at 1,300,000 ms it is 300 and the full list is refetched.
        if (updateInterval <= 0) return


        // Memory value is 0 only before the first load or success, so the store is read once per
        // instance.
        if (updateTimestamp ==0L) {  //第一次
            updateTimestamp =SpUtils2.getLong(SpKey.KEY_UPDATE_BANNER_TIMESTAMP, 0L)
        }

        //未请求数据或进入首页
        if (updateTimestamp ==0L) {
            if (ConfigValue.openLog()) {
                LogUtil.d(tag, "banner checkUpdate,first")
            }
            //第一次进入，直接请求
            requestData(updateBannerLocationList)
            return
        }
        val currentTimestamp = System.currentTimeMillis()
        // Integer division truncates to whole seconds, matching the unit of updateInterval.
        val intervalTime = (currentTimestamp - updateTimestamp) / 1000
        if (ConfigValue.openLog()) {
            LogUtil.d(tag, "banner checkUpdate,intervalTime:$intervalTime")
        }
        if (intervalTime >= updateInterval) {
            requestData(updateBannerLocationList)
        }
    }

    //更新刷新设置
    private fun initIntervalTime() {
        if (updateInterval != -1) {
            return  //已初始化完
        }
        // An empty config or a parse failure leaves updateInterval at -1, so the next checkUpdate
        // tries again.
        val homeInitConfig = CacheData3.homeInitConfig
        if (TextUtils.isEmpty(homeInitConfig)) {
            return
        }
        try {
            val switchConfigRes = Gson().fromJson(homeInitConfig, switchConfigRes::class.java)
            updateInterval = switchConfigRes.u1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun requestData(locationList: List<BannerLocation>) {

        // locationList is not sent to the server; the callback only closes over it to choose which
        // events to post.
        presenter.getEntranceInfo(object : RequestDataBack {
            override fun onSuccess(o: Any?, s: String?, msg: String?,
                                   errorCode: Int, businessCode: Int?,
                                   aClass: Any?, requestCode: Int) {
                // Null data, a missing or non-zero businessCode, or a non-bannerList result is
                // dropped without touching the timestamp, so the next checkUpdate retries.
                if (o == null) return
                if (businessCode == null) return
                if (businessCode != 0) return
                if (ConfigValue.openLog()) {
                    LogUtil.d(tag, "分发banner刷新数据啊 请求成功")
                }
                if (o is bannerList) {
                    // Persisted so the interval check holds across app restarts.
                    updateTimestamp = System.currentTimeMillis()
                    SpUtils2.putLong(
                        SpKey.KEY_UPDATE_BANNER_TIMESTAMP,
                        updateTimestamp
                    )
                    if (ConfigValue.openLog()) {
                        LogUtil.d(tag, "banner checkUpdate:$o")
                    }

                    dispatchingEvent(o,locationList)
                }
            }

            // Failures are ignored; the timestamp stays old, which lets checkUpdate retry later.
            override fun onFail(error: String?, errorCode: Int, aClass: Any?, requestCode: Int) {

            }
        })
    }


    private fun dispatchingEvent(dataInfo: bannerList, list: List<BannerLocation>?) {

        // Its result is unused and dataInfo is replaced right after; the call only fills dataInfo
        // from the store when it is null.
        initCacheInfo()           //初始化缓存

        this.dataInfo = dataInfo
        //每次都强制更新，即使命令只是更新其中之一，
        val dataInfoJson = Gson().toJson(this.dataInfo)
        SpUtils2.putString(SpKey.KEY_ENTRANCE_INFO, dataInfoJson)

        //这里可以监听单位刷新
        if (list != null && list.size > 0) {
            pushEntranceEvent(list)
        }


    }

    //从缓存读取数据
    private fun initCacheInfo(): bannerList? {
        // Only reads the store when memory is empty; malformed JSON is logged and leaves dataInfo
        // null.
        if (dataInfo == null) {
            val string = SpUtils2.getString(SpKey.KEY_ENTRANCE_INFO, "")
            if (!TextUtils.isEmpty(string)) {
                try {
                    dataInfo = Gson().fromJson(string, bannerList::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return dataInfo
    }


    fun pushEntranceEvent(location: BannerLocation) {
        val list = ArrayList<BannerLocation>()
        list.add(location)

        pushEntranceEvent(list)
    }

    //处理分发数据
    fun pushEntranceEvent(locationList: List<BannerLocation>) {
        initCacheInfo()  //重新进入app时，前台触发， 缓存 dataInfo就取不到数据了
        // With no data anywhere, this fetches instead; a success reaches this method again through
        // dispatchingEvent with dataInfo set, while a failure posts nothing.
        if (dataInfo == null) {
            init(locationList)
            return
        }

        if (ConfigValue.isOpenLog) {
            for (location in locationList) {
                LogUtil.d(tag, "分发banner刷新数据啊 start:${location}")
            }
        }



        // Events are posted in list order, each carrying one field of dataInfo chosen by location;
        // post is not sticky, so only subscribers registered at that moment receive it.
        for (location in locationList) {
            when (location) {
                BannerLocation.CHAT_PAGE_LEFT_BOTTOM_1 -> {
                    val list: List<banner>? = dataInfo!!.n
                    val eventBannerInfo = EventBannerInfo(list,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.CHAT_PAGE_LEFT_BOTTOM_2 -> {
                    val list: List<banner>? = dataInfo!!.o
                    val eventBannerInfo = EventBannerInfo(list,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.GIFT_BAG_ENTRANCE_HOME -> {
                    val giftBagBanners: List<banner>? = dataInfo!!.p
                    val eventBannerInfo = EventBannerInfo(giftBagBanners,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.CHAT_PAGE_AD -> {
                    val giftBagBanners: List<banner>? = dataInfo!!.c
                    val eventBannerInfo = EventBannerInfo(giftBagBanners,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.RECHARGE_PAGE -> {
                    val list: List<banner>? = dataInfo!!.r
                    val eventBannerInfo = EventBannerInfo(list,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }

                BannerLocation.DAILY_REWARDS_TASK -> {
                    val list: List<banner>? = dataInfo!!.l
                    val eventBannerInfo = EventBannerInfo(list,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.MINE -> {
                    val mineBanners: List<banner>? = dataInfo!!.i
                    val eventBannerInfo = EventBannerInfo(mineBanners,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.CONVERSATION_BOTTOM_RIGHT -> {
                    val list: List<banner>? = dataInfo!!.q
                    val eventBannerInfo = EventBannerInfo(list,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.CONVERSATION_TOP -> {
                    val conversationTopBanners: List<banner> = dataInfo!!.b
                    val eventBannerInfo = EventBannerInfo(conversationTopBanners,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.ENERGY -> {
                    val giftBagBanners: List<banner>? = dataInfo!!.g
                    val eventBannerInfo = EventBannerInfo(giftBagBanners,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                BannerLocation.HOME_TOP -> {
                    val homeHeaderBanner: List<banner>? = dataInfo!!.f
                    val eventBannerInfo = EventBannerInfo(homeHeaderBanner,location)
                    EventBus.getDefault().post(eventBannerInfo)
                }
                else -> {
                }

            }
        }


        if (ConfigValue.openLog()) {
            LogUtil.d(tag, "分发banner刷新数据啊 end")
        }


    }

}
