/*
 * Holds the home-screen state for a tab list and a top menu. Each request method starts a
 * coroutine in viewModelScope and calls FateRepository, then publishes the result through a
 * StateFlow or a MutableResult for the screen to observe. The caller keeps currTabIndex,
 * nearbyTabIndex and familyTabIndex up to date. The tab checks and the per-tab age filter all read
 * currTabIndex.
 */
package com.daltavia.module_fate.viewmodel

import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.HomeTabObject
import com.callenia.baselibrary.bean.HomeTabObjectList
import com.callenia.baselibrary.bean.HomeTopInfo
import com.callenia.baselibrary.bean.HomeTopInfoReq
import com.callenia.baselibrary.bean.HomeTopInfoRes
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataManager
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 首页（姻缘）
 */
class FateHomeViewModel : BaseViewModel() {

    /**
     * Created on the first request, then reused by every later call.
     */
    private val mRepository: FateRepository by lazy { FateRepository() }

    /**
     * Written only when the menu request succeeds, so a failed request leaves the last menu in
     * place.
     */
    val mLiveData4tHomeMenu: MutableResult<HomeTopInfoRes?> = MutableResult()

    //创建一个 StateFlow
    private val _homeTableFlow: MutableStateFlow<HomeTabObjectList?> = MutableStateFlow(null)

    //对外提供 StateFlow
    val homeTableFlow: StateFlow<HomeTabObjectList?>
        get() = _homeTableFlow.asStateFlow()

    //列表是否在顶部
    private val _listScrollStateFlow = MutableStateFlow(false)
    val listScrollStateFlow: StateFlow<Boolean>
        get() = _listScrollStateFlow.asStateFlow()

    private val _updateNearbyTabFlow: MutableStateFlow<HomeTabObject?> by lazy { MutableStateFlow(null) }
    val updateNearbyTabFlow: StateFlow<HomeTabObject?>
        get() = _updateNearbyTabFlow

    /**
     * Key for the per-tab age filter and the value compared in isNearbyTab and isFamilyTab.
     */
    var currTabIndex: Int = 0

    /**
     * Stays -1 until the caller sets it, so isNearbyTab is false while currTabIndex holds a
     * non-negative index.
     */
    var nearbyTabIndex: Int = -1

    private var familyTabIndex: Int = -1

    /**
     * Keeps one filter list per tab index, so tab 0 and tab 3 keep separate selections. The lazy
     * init is unsynchronized.
     */
    private val tabAgeFilterMap: SparseArray<List<*>?> by lazy(LazyThreadSafetyMode.NONE) { SparseArray() }

    /**
     * 年龄筛选：选中的筛选项 id，null 表示未筛选.
     * Saves under whatever currTabIndex holds now, so the index must be updated before switching
     * tabs or the filter lands on the wrong tab.
     */
    @Suppress("UNCHECKED_CAST")
    var ageFilterList: List<Int>?
        get() {
            // Gives null for a tab that was never filtered or whose filter was set back to null.
            return tabAgeFilterMap.get(currTabIndex) as List<Int>?
        }
        set(selectedData) {
            tabAgeFilterMap.put(currTabIndex, selectedData)
        }

    fun setIsFamilyTabIndex(familyTabIndex: Int) {
        this.familyTabIndex = familyTabIndex
    }

    fun isNearbyTab(): Boolean {
        return currTabIndex == nearbyTabIndex
    }

    fun isFamilyTab(): Boolean {
        return currTabIndex == familyTabIndex
    }

    fun updateListScrollState(atTop: Boolean) {
        // A StateFlow only emits when the value changes, so setting true twice in a row reaches
        // collectors once.
        _listScrollStateFlow.value = atTop
    }

    fun requestHomeTableList() {
        viewModelScope.launch {
            val request = UserId(AppAccountHelper.getUserId())
            when (val result = mRepository.requestHomeTableList(request)) {
                is HttpResult.Success -> {
                    // The list is published before the status turns SUCCESS, so an observer
                    // reacting to the status can already read it from homeTableFlow.
                    _homeTableFlow.value = result.data
                    mLiveData4PageStatus.value = PageStatusEnum.SUCCESS
                    // An answer without data gives null here despite the type, so it is checked
                    // before the top index is cached; such a success is published without caching.
                    if (result.data is HomeTabObjectList) {
                        CacheDataManager.saveHomeTopIndex(result.data)
                    }
                }

                is HttpResult.Failure -> {
                    // The code and message are set before the ERROR status so an error view can
                    // read them when it switches.
                    mLiveData4DataErrorOrEmpty.value = Pair(result.errorCode, result.errorMsg)
                    mLiveData4PageStatus.value = PageStatusEnum.ERROR
                }

                else -> {}

            }
        }
    }

    fun requestHomeTopMenuList() {
        viewModelScope.launch {
            val request = HomeTopInfoReq(
                AppAccountHelper.getUserId(),
                AppUtils.getUiType().toLong()
            )
            val result = mRepository.requestHomeMenuList(request)
            if (result is HttpResult.Success) {
                mLiveData4tHomeMenu.value = result.data
            }
        }
    }

    /**
     * Fetches the whole tab list again but publishes only the matching tab. The flow gets null
     * when data or tabs is missing or nothing matches, and a failed request leaves it unchanged.
     */
    fun requestUpdateNearbyTab() {
        viewModelScope.launch {
            val request = UserId(AppAccountHelper.getUserId())
            when (val result = mRepository.requestHomeTableList(request)) {
                is HttpResult.Success -> {
                    // 附近 tab 的 id 为 2
                    _updateNearbyTabFlow.value =
                        result.data?.tabs?.find { item -> item.tabId == 2 }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Returns the iconUrl of the first entry with code FateQuickMatch. A missing list, no
         * matching entry, or a blank url such as "  " all give null.
         */
        fun getFastDistributionSubTitle(topMenuData: List<HomeTopInfo>?): String? {
            val homeTopInfo =
                topMenuData?.firstOrNull { info -> info.code == "FateQuickMatch" }
            return if (homeTopInfo?.iconUrl?.isNotBlank() == true) homeTopInfo.iconUrl else null
        }
    }

}
