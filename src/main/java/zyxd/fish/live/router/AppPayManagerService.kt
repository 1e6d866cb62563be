/*
 * Adapts IPayManagerService onto PayManager, WxOrder and AliOrder. Recharge page create, resume
 * and destroy pass straight to PayManager, while going back may reopen the answer or call screen
 * from CacheData flags. paymentOrder and paymentOrderGift start requests through PayManager and
 * hand only the second callback value to the caller, and continueToPay resumes an existing order
 * by payment type.
 */
package zyxd.fish.live.router

import android.app.Activity
import android.content.Intent
import com.callenia.baselibrary.bean.OrderResponds
import com.daltavia.pins_common.router.service.IPayManagerService
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.AliOrder
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.manager.WxOrder
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity

/**
 * 业务层实现[IPayManagerService]的类
 */
class AppPayManagerService : IPayManagerService {

    override fun onRechargePageCreate() {
        PayManager.onCreate()
    }

    override fun onRechargePageResume() {
        PayManager.onResume()
    }

    override fun onRechargePageBack(activity: Activity) {
        // With isanswer and iscall both set and iswindow false, both screens are started, answer
        // first; iswindow true stops both.
        if (CacheData.isanswer && !CacheData.iswindow) {
            val intent = Intent(activity, AnswerActivity::class.java)
            intent.putExtra("fromEnter", "K")
            activity.startActivity(intent)
        }
        if (CacheData.iscall && !CacheData.iswindow) {
            activity.startActivity(Intent(activity, CallActivity::class.java))
        }
    }

    override fun onRechargePageDestroy() {
        PayManager.onDestroy()
    }

    override fun paymentOrder(
        activity: Activity,
        typeId: Int,
        num: Int,
        extraInfo: String,
        source: String?,
        callBack: (Int?) -> Unit
    ) {
        PayManager.request(activity, typeId, num, extraInfo) { integer, msg -> callBack.invoke(msg) }
    }

    override fun continueToPay(
        activity: Activity,
        payType: Int,
        orderData: Any?
    ) {
        // Null or non-OrderResponds orderData returns quietly; payType 11 goes to WxOrder, 15 to
        // AliOrder, and any other value does nothing.
        val orderResponds = orderData as? OrderResponds ?: return
        if (payType == 11) {
            WxOrder.startWeChatOrder(activity, orderResponds)
        } else if (payType == 15) {
            AliOrder.starAliOrder(activity, orderResponds)
        }
    }

    override fun paymentOrderGift(
        activity: Activity,
        gold: Int,
        type: Int,
        desc: String,
        tag: String?,
        callBack: (Int?) -> Unit
    ) {
        PayManager.requestGift(activity, gold, type, desc) { adapterPosition, code ->
            callBack.invoke(code)
        }
    }
}
