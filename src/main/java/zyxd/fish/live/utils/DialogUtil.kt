package zyxd.fish.live.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.manager.RechargeDialogManager

/**
 * 充值、官方小助手提示与电视墙说明的弹窗入口
 */
object DialogUtil {

    /** 当前页面弹出充值弹窗，source 记录来源 */
    @JvmStatic
    fun showRechargeDialog(source: String) {
        RechargeDialogManager.showRechargeDialog(ZyBaseAgent.getActivity(), source)
    }

    /** 金币不足：先说明原因，确认后弹出充值弹窗 */
    @JvmStatic
    fun showRechargeDialogByAcceptPhone(activity: Activity?, content: String, source: String) {
        activity ?: return
        DialogHelper().showCloseDialog(activity, content, "取消", "去充值", object : LiveRoomListener {
            override fun exitLiveRoom() = RechargeDialogManager.showRechargeDialog(activity, source)
            override fun openLiveRed() {}
        })
    }

    /** 需要时先提示官方小助手（确认进入其会话），无论选择哪个按钮都继续 next */
    @JvmStatic
    fun showOfficialHelperTipChat(activity: Activity?, showNeed: Boolean, next: () -> Unit) {
        if (activity == null || !showNeed) {
            next()
            return
        }
        DialogHelper().showCloseDialog(activity, "官方小助手给你发来了消息，快去看看吧", "稍后", "去看看", object : LiveRoomListener {
            override fun exitLiveRoom() {
                MFGT.gotoOfficialChatActivity(activity)
                next()
            }

            override fun openLiveRed() = next()
        })
    }

    /** 电视墙说明气泡，显示在点击位置 positionY 处 */
    @JvmStatic
    fun showTvRemind(activity: Activity?, positionY: Int) {
        activity ?: return
        PopupWindow(activity).apply {
            contentView = LayoutInflater.from(activity).inflate(R.layout.threexdjy_fate_dialog_tv_wall_remind, null)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, positionY)
        }
    }
}
