package com.daltavia.pins_common.router.service

import android.app.Activity

interface IPayManagerService {

    /**
     * These lifecycle hooks are to be called from the recharge page's matching lifecycle events.
     */
    fun onRechargePageResume()

    fun onRechargePageDestroy()

    fun onRechargePageCreate()

    fun onRechargePageBack(activity: Activity)

    /**
     * data is untyped and nullable; its meaning depends on payType.
     */
    fun continueToPay(
        context: Activity,
        payType: Int,
        data: Any?
    )

    /**
     * 支付方法
     * @param activity Activity
     * @param choosePay Int
     * @param productId Int
     * @param payId String
     * @param fromEvent String?
     * @param callBack Function1<[@kotlin.ParameterName] Int?, Unit>
     */
    fun paymentOrder(
        activity: Activity,
        choosePay: Int,
        productId: Int,
        payId: String,
        fromEvent: String?,
        callBack: (type: Int?) -> Unit,
    )

    /**
     * Same parameters as paymentOrder; callBack receives a nullable Int type.
     */
    fun paymentOrderGift(
        activity: Activity,
        choosePay: Int,
        productId: Int,
        payId: String,
        fromEvent: String?,
        callBack: (type: Int?) -> Unit,
    )
}
