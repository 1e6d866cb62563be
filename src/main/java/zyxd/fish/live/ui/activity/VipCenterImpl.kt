/*
 * Declares what an anchor VIP center implementation supplies: description texts chosen by VIP
 * status, an order id taken from a list position and recharge info, and dialogs that report back
 * through MsgCallback.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import com.callenia.baselibrary.bean.RechargeInfo
import zyxd.fish.live.callback.MsgCallback

interface VipCenterImpl { //主播 VIP
    fun getVipNumDes(isVip: Boolean): String

    fun getNoVipDes(isVip: Boolean): String

    fun getOpenVipDes(isVip: Boolean): String

    //主播 VIP/
    fun getOrderId(position: Int, goodListInfo: RechargeInfo?): Int
    fun showCancelHideDialog(activity: Activity?, txt: String?)
    fun showBackVipDialog(activity: Activity?, title: String, content: String?, tag: Int, callback:MsgCallback?)
    fun showOpenSuccessDialog(activity:Activity?)
    fun showOpenHideDialog(activity: Activity?, callback: MsgCallback?)
}
