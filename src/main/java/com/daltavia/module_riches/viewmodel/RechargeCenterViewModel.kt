/*
 * Backs a recharge screen: each request method launches a coroutine in viewModelScope, sends the
 * current account's user id to the repository, and posts the result to a LiveData that the view
 * observes. Recharge info has to load first, because payPreCheck finds the chosen goods by
 * indexing defSelect into the goods list held in mLiveData4RechargeInfo. defSelect is the shared
 * selection state: getGoodsSelectedPosition sets it once, onItemSingleChoice overwrites it, and
 * getPayGoodsInfo reads it.
 */
package com.daltavia.module_riches.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.OrderResponds
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.module_riches.bean.RechargeCategoryBean
import com.daltavia.module_riches.bean.RechargeInfoBean
import com.daltavia.module_riches.bean.RechargePreCheckBean
import com.daltavia.module_riches.bean.RechargeUnPaidOrderBean
import com.daltavia.module_riches.repository.RechargeCenterRepository
import com.daltavia.module_riches.repository.request.OrderPayReq
import com.daltavia.module_riches.repository.request.RechargeDataReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

class RechargeCenterViewModel : BaseViewModel() {

    private val mRepository by lazy { RechargeCenterRepository() }

    val mLiveData4RechargeInfo = MutableLiveData<RechargeInfoBean?>()

    val mLiveData4UnPaidOrder by lazy { MutableLiveData<RechargeUnPaidOrderBean?>() }

    val mLiveData4PreCheckResult by lazy { MutableLiveData<RechargePreCheckBean?>() }

    /**
     * The first value is the payType the order was made with, so the observer knows which payment
     * path to continue.
     */
    val mLiveData4PayOrderResult by lazy { MutableLiveData<Pair<Int, OrderResponds>>() }

    /**
     * -1 means no selection yet; any value of 0 or more is kept as the selected index.
     */
    private var defSelect = -1

    fun payOrder(goodsId: Int, payType: Int) {
        viewModelScope.launch {
            val orderPayReq = OrderPayReq(
                AppAccountHelper.getUserId(),
                goodsId,
                payType,
                1
            )
            val result = mRepository.requestPayOrder(orderPayReq)
            // A success with null data posts nothing, so the observer sees no event at all.
            if (result is HttpResult.Success) {
                result.data?.let {
                    mLiveData4PayOrderResult.postValue(Pair(payType, it))
                }
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    fun payPreCheck(payType: Int) {
        // The selection is read synchronously before the coroutine starts, so a later change of
        // selection does not affect this request.
        val checkGoods = getPayGoodsInfo()
        // Null when recharge info has not loaded, when the list is empty, or when defSelect is out
        // of range.
        if (checkGoods == null) {
            ToastUtil.showToast("充值异常，请重新选择")
            return
        }
        LogUtil.d(TAG, "payPreCheck: payType =  $payType checkGoods = $checkGoods  ")
        viewModelScope.launch {
            val orderPayReq = OrderPayReq(
                AppAccountHelper.getUserId(),
                checkGoods.goodsId,
                payType,
                1
            )
            val result = mRepository.requestPreCheckOrderData(orderPayReq)
            if (result is HttpResult.Success) {
                mLiveData4PreCheckResult.postValue(result.data)
            } else if (result is HttpResult.Failure) {
                // A success with null data also posts null, so the observer cannot tell it from a
                // failure.
                mLiveData4PreCheckResult.postValue(null)
            }
        }
    }

    /**
     * 获取充值信息
     */
    fun requestRechargeInfo(isInit: Boolean = false) {
        viewModelScope.launch {
            // Only the first load shows the loading page; later refreshes update the data without
            // it.
            if (isInit) {
                mLiveData4PageStatus.postValue(PageStatusEnum.LOADING)
            }
            val rechargeDataReq =
                RechargeDataReq(AppAccountHelper.getUserId(), 0)
            val result = mRepository.requestRechargeInfo(rechargeDataReq)
            if (result is HttpResult.Success) {
                mLiveData4RechargeInfo.postValue(result.data)
                // SUCCESS is posted even when result.data is null.
                mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
            } else if (result is HttpResult.Failure) {
                mLiveData4RechargeInfo.postValue(null)
                mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode, result.errorMsg))
                mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
            }
        }
    }

    fun requestUnPaidOrderData() {
        viewModelScope.launch {
            val userId = UserId(AppAccountHelper.getUserId())
            val result = mRepository.requestUnPaidOrderData(userId)
            if (result is HttpResult.Success) {
                mLiveData4UnPaidOrder.postValue(result.data)
            } else if (result is HttpResult.Failure) {
                mLiveData4UnPaidOrder.postValue(null)
            }
        }
    }

    /**
     * Once defSelect is 0 or more it is returned unchanged, even for a different goodsList, until
     * onItemSingleChoice replaces it.
     */
    fun getGoodsSelectedPosition(goodsList: List<RechargeCategoryBean>): Int {
        if (defSelect >= 0) {
            return defSelect
        } else {
            if (goodsList.isNotEmpty()) {
                // Every hot item overwrites defSelect, so the last one wins: isHot values
                // [0,1,0,1] give 3, and [0,0] falls through to 0.
                goodsList.forEachIndexed { index, bean ->
                    if (bean.isHot == 1) {
                        defSelect = index
                    }
                }
                if (defSelect < 0) defSelect = 0
            } else {
                // An empty list still yields 0, so getPayGoodsInfo then returns null and
                // payPreCheck shows its toast.
                defSelect = 0
            }
            return defSelect
        }
    }

    fun onItemSingleChoice(defSelect: Int) {
        this.defSelect = defSelect
    }

    fun getPayGoodsInfo(): RechargeCategoryBean? {
        // postValue updates value later on the main thread, so this reads the last recharge info
        // that was delivered, not one that is still pending.
        return mLiveData4RechargeInfo.value?.goodsList?.getOrNull(defSelect)
    }

}
