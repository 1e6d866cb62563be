/*
 * Backs a paged list of users for one tab, and can show a locally cached first page while the
 * network result is still pending. loadData first checks location for the nearby tab, then reads
 * the cache once, then asks the base class to request a page. The base class calls
 * provideHttpRequest, convertHttpDataToListData and handleLoadMoreState. A successful first page
 * is written back to MMKV under a per-tab key, at most about once a minute. An IM trigger message
 * registered in init forces a refresh.
 */
package com.daltavia.module_fate.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.frame.utils.SystemServiceUtils
import com.daltavia.module_fate.constant.FateMMKVConstant
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.module_fate.repository.request.FateOnlineUserReq
import com.daltavia.module_fate.userlist.bean.FateUserListBean
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel
import com.daltavia.pins_imbase.QimClient
import com.daltavia.pins_imbase.bean.CommonCustomMsgBase
import com.daltavia.pins_imbase.bean.CommonIMTriggerBean
import com.daltavia.pins_imbase.listener.IMResponseListener
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 缘分首页列表ViewModel
class FateUserListViewModel : ConvertListViewModel<FateUserListBean, FateUserBean>() {
    private val mRepository by lazy {
        FateRepository()
    }

    // 标签页ID（2-附近）
    var tabId = 1
        /**
         * Changed only through initTabInfo, so call that before the first loadData. The value
         * picks both the cache key and the request's tableId.
         */
        private set
    /**
     * Cleared on the first refresh, so the cache is read at most once per ViewModel.
     */
    private var isFirstLoad = true
    /**
     * Sent as filterList on every request. Changing it does not reload by itself.
     */
    private var ageFilterList: List<Int>? = null
    /**
     * Starts at 0, so the first successful first page is always written to the cache.
     */
    private var cacheDataTime = 0L

    /**
     * Acts only on EVENT_TRIGGER_APP messages whose JSON content parses to the
     * REFRESH_USER_ALL_AUTH_STATUS trigger. Empty or unparsable content yields null and is
     * ignored.
     */
    private val imResponseListener: IMResponseListener = object : IMResponseListener {
        override fun onReceiveNewCustomMsg(customMsg: CommonCustomMsgBase, type: Int) {
            if (customMsg.msgType == "EVENT_TRIGGER_APP") {
                val msgContent = customMsg.msgContent
                val commonIMTriggerBean: CommonIMTriggerBean? = if (msgContent.isNotEmpty()) {
                    try {
                        GsonFactory.getSingletonGson().fromJson(
                            msgContent,
                            object : TypeToken<CommonIMTriggerBean>() {}.getType()
                        )
                    } catch (ignore: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (commonIMTriggerBean?.eventTrigger == "REFRESH_USER_ALL_AUTH_STATUS") {
                    LogUtil.reportLog(TAG, "三项认证成功刷新列表数据")
                    // Goes through the same location check as a user-started refresh.
                    loadData(true)
                }
            }
        }
    }

    init {
        QimClient.register("缘分首页TAB", this, imResponseListener)
    }

    /**
     * Computed again on each read. It needs both the fine location permission and the system
     * location service to be enabled.
     */
    val hasLocation: Boolean
        get() {
            return XXPermissions.isGrantedPermission(
                ArmsUtils.getContext(),
                PermissionLists.getAccessFineLocationPermission()
            ) && SystemServiceUtils.isEnabledLocationService()
        }

    // 是否是附近标签
    fun isNearbyTab(): Boolean {
        return tabId == 2
    }

    // 初始化标签信息
    fun initTabInfo(tabId: Int) {
        this.tabId = tabId
    }

    // 加载数据
    fun loadData(isRefresh: Boolean) {
        // On the nearby tab without location, this posts the -100 code and skips both the cache
        // and the network.
        if (isNearbyTab() && !hasLocation) {
            mLiveData4DataErrorOrEmpty.value = Pair<Int, String>(-100, "")
            return
        }
        // 如果是首次加载且需要刷新，先读取本地缓存
        loadLocalCachedData(isRefresh)
        // 加载网络数据
        requestPageData(isRefresh)
    }

    // 读取本地缓存
    private fun loadLocalCachedData(isRefresh: Boolean) {
        if (isRefresh && isFirstLoad) {
            isFirstLoad = false
            // Reading and parsing run on IO. A missing or corrupt cache gives null and leaves the
            // UI untouched.
            viewModelScope.launch(Dispatchers.IO) {
                val cacheData = MMKVUtils.getString(FateMMKVConstant.getFateListKey(tabId), "")
                val bean: List<FateUserBean>? = if (cacheData.isNotEmpty()) {
                    try {
                        GsonFactory.getSingletonGson().fromJson(
                            cacheData,
                            object : TypeToken<List<FateUserBean>?>() {}.getType()
                        )
                    } catch (ignore: Exception) {
                        null
                    }
                } else {
                    null
                }
                // 通知数据给UI层
                if (bean != null) {
                    // LiveData values are set with value, which must happen on the main thread.
                    withContext(Dispatchers.Main) {
                        mLiveData4Refresh.value = bean.toMutableList()
                        mLiveData4PageStatus.value = PageStatusEnum.SUCCESS
                    }
                }
            }
        }
    }

    override suspend fun provideHttpRequest(page: Int): HttpResult<FateUserListBean>? {
        val req = FateOnlineUserReq(
            userId = AppAccountHelper.getUserId(),
            tableId = tabId,
            page = page,
            filterList = ageFilterList,
            isRefresh = false
        )
        val result = mRepository.requestOnlineUserList(req)
        // 检查是否满足条件写缓存 1、是第一页 2、当前页返回的结果是success 3、记录上次的调用时间，差值必须超过60s
        if (result is HttpResult.Success && mCurrPage == 1 && (System.currentTimeMillis() - cacheDataTime) > 60 * 1000) {
            viewModelScope.launch(Dispatchers.IO) {
                MMKVUtils.putString(
                    FateMMKVConstant.getFateListKey(tabId),
                    result.data?.list?.toList()?.let { data ->
                        GsonFactory.getSingletonGson().toJson(data)
                    }
                )
                cacheDataTime = System.currentTimeMillis()
            }
        }
        return result
    }

    override fun convertHttpDataToListData(httpData: FateUserListBean): List<FateUserBean>? {
        return httpData.list
    }

    override fun handleLoadMoreState(
        httpData: FateUserListBean,
        pageData: List<FateUserBean>
    ): Boolean {
        // Example: totalPage 3 with currPage 2 gives true, so more can load; currPage 3 gives
        // false.
        return httpData.totalPage != httpData.currPage
    }

    fun updateAgeFilterList(ageFilterList: List<Int>?) {
        this.ageFilterList = ageFilterList
    }
}
