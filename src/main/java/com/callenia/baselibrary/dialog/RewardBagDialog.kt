/*
 * Builds reward popups from an Activity and keeps the latest one in the dialog field, so each new
 * popup first closes the previous one through resetDialog. getRewardBagDialog shows a coin amount
 * and unit. showIMBagDialog shows a title, subtitle, item count and icon from an IM message body,
 * and closes itself after 5 seconds. As an SVGACallback, onFinished fills the bag views from
 * taskRes, then dismisses the dialog and reports 1 to callback after 5 seconds.
 */
package com.callenia.baselibrary.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.GlobalPopupWindowMessageBody
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.getString
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.setGone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

class RewardBagDialog() : SVGACallback {
    private val TAG = "每日奖励任务红包弹框"
    private var dialog: AlertDialog? = null
    private var mContext: Activity? = null
    private var taskRes: TaskInfoResponds? = null
    private var callback: CallbackInt? = null
    /**
     * Besides closing the dialog, this stops any animation on rewardBagKaiSvg. The field is read
     * after the dismiss call, so the view is still reachable.
     */
    fun dismiss() {
        DialogManger.dismiss(dialog)
        if (dialog != null) {
            val rewardBagKaiSvg = dialog!!.getView<SVGAImageView>(
                R.id.rewardBagKaiSvg
            )
            rewardBagKaiSvg?.stopAnimation()
        }
    }

    /**
     * Closes the dialog without touching the SVGA view.
     */
    fun dismiss2() {
        DialogManger.dismiss(dialog)
    }

    /**
     * Returns false when AppUtils.isPageFinish(activity) is true. The earlier dialog is cleared in
     * either case.
     */
    private fun resetDialog(activity: Activity?): Boolean {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) DialogManger.dismiss(dialog)
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (AppUtils.isPageFinish(activity)) false else true
    }

    /**
     * 展示每日奖励红包弹框
     */
    fun getRewardBagDialog(mContext: Activity?, unit: String?, coins: Int?): AlertDialog? {
        // If any argument is null, this returns null and leaves the current dialog alone.
        if (mContext != null && unit != null && coins != null) {
            if (!resetDialog(mContext)) return null
            this.mContext = mContext
            // coins is shown as its decimal text, so 50 becomes "50".
            val dialog = AlertDialog.Builder(mContext, R.style.theme_dialog2)
                .setContentView(R.layout.threexdjy_dialog_daily_reward2)
                .setText(R.id.rewardBagGold2, coins.toString()).setText(R.id.rewardBagUnit2, unit)
                .setCancelable(false).location2().show()
            // The listener is attached after show(). Its dismiss also stops the SVGA animation.
            dialog.setOnClickListener(R.id.rewardBagBtn2) { dismiss() }
            this.dialog = dialog
            return dialog
        }
        return null
    }

    /**
     * The callback does nothing when there is no bag data or no stored activity.
     */
    override fun onFinished() {
        if (taskRes?.bag == null) {
            return
        }
        if (mContext == null) {
            return
        }
        setBagView("金币动画结束弹")
    }

    private fun setBagView(tip: String) {
        val rewardBagKaiLl = dialog?.getView<FrameLayout>(R.id.rewardBagKaiLl)
        rewardBagKaiLl?.gone()
        val unit = dialog?.getView<TextView>(R.id.rewardBagUnit)
        val bagGold = dialog?.getView<TextView>(R.id.rewardBagGold)
        val bagTip = dialog?.getView<TextView>(R.id.rewardBagTip)
        bagGold?.visible()
        bagTip?.visible()
        unit?.visible()
        // A bag count of 3 shows as "3". The checks in onFinished keep the bag from being null
        // here.
        bagGold?.text = taskRes?.bag?.count.toString()
        unit?.text = taskRes?.bag?.value
        // When CacheData.mSex is 1 the tip uses reward_bag_gold, otherwise reward_bag_diamond.
        // Both are formatted with the bag value.
        bagTip?.text = if (CacheData.mSex == 1) mContext?.getString(
            R.string.reward_bag_gold, taskRes?.bag?.value
        ) else mContext?.getString(R.string.reward_bag_diamond, taskRes?.bag?.value)
        // After 5000 ms the dialog is dismissed and callback receives 1.
        ZyBaseAgent.HANDLER.postDelayed({
            dismiss()
            callback?.onBack(1)
        }, 5000)
    }

    override fun onPause() {}
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {
    }

    /**
     * 展示IM推送的红包弹框
     */
    @SuppressLint("SetTextI18n")
    fun showIMBagDialog(
        activity: Activity?,
        body: GlobalPopupWindowMessageBody?,
        ci: CallbackInt?
    ): AlertDialog? {
        if (activity == null) {
            return null
        }
        if (!resetDialog(activity)) return null
        // Each body field is passed with a default string for when it is missing.
        val builder = AlertDialog.Builder(activity, R.style.theme_dialog2)
            .setContentView(R.layout.threexdjy_dialog_daily_reward3)
            .setText(R.id.titleTv, getString(body?.title, "恭喜获得"))
            .setText(R.id.bagTitle, getString(body?.subTitle, "红包"))
            .setText(R.id.bagCoins, "x" + getString(body?.itemNum, "0"))
        val dialog = builder
            .setCancelable(false).location2()
            .show()
        val coinsImv = dialog.getView<ImageView>(R.id.coinsIv)
        GlideUtilNew.load(coinsImv, body?.itemIcon)
        // setGone is given true when itemIcon is null or empty.
        coinsImv.setGone(body?.itemIcon.isNullOrEmpty())
        // The button closes through dismiss2 and reports 1 to ci. The timer below uses dismiss
        // instead.
        dialog.setOnClickListener(R.id.bagGetBtn) {
            dismiss2()
            ci?.onBack(1)
        }
        ZyBaseAgent.HANDLER.postDelayed({
            // The identity check lets the timer act only when this popup is still the stored one
            // and still showing. Without it, an older timer could close a popup opened later
            // within the 5 seconds.
            if (this.dialog === dialog && dialog.isShowing) {
                dismiss()
                ci?.onBack(1)
            }
        }, 5000)
        // This is stored after the timer is posted. The timer reads the field only 5 seconds
        // later, so by then it holds this dialog unless a newer one has replaced it.
        this.dialog = dialog
        return dialog
    }

}
