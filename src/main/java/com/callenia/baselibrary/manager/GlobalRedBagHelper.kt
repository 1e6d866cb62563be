/*
 * Shows a red-packet reward dialog. When the user taps open, a claim request goes out for `load`
 * (unless a preset older reward exists) and an SVGA animation plays. Once both the animation has
 * finished and the reward is known, the dialog shows the amount and closes itself after five
 * seconds. The request result and the animation finish can arrive in either order, so each side
 * checks state the other leaves behind: `isAnimationFinish`, `isCloseDialog`, the cached
 * `redBagInfo` and `mDialog`. `setOldRedBag` must be called before the open tap for the preset
 * path to be taken, and dismissal clears both cached rewards.
 */
package com.callenia.baselibrary.manager

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.RewardInfo
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.event.EventWxTransferAccount
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SvgaDownloadHelper
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.model.GlobalRedModel
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SvgaPlayUtil2
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.opensource.svgaplayer.SVGAImageView
import org.greenrobot.eventbus.EventBus

class GlobalRedBagHelper {

    private val tag = "GlobalRedBagHelper_"

    private val playHelper by lazy { SvgaPlayUtil2() }

    /**
     * Claim response held until the animation finish callback can render it; it is only stored
     * when the response belongs to the dialog still tracked in `mDialog`.
     */
    private var redBagInfo: TaskInfoResponds? = null

    /**
     * Preset reward; while non-null no claim request is sent and this reward is shown after the
     * animation instead.
     */
    private var oldRedBag: RewardInfo? = null

    /**
     * Pending auto-close task; `removeTask` keeps at most one posted at a time.
     */
    private var taskRunnable: Runnable? = null

    private val model by lazy { GlobalRedModel() }

    /**
     * Set once a claim request is sent, so the open tap, the close button and dismissal together
     * send at most one request per dialog.
     */
    private var isOpenRedBag = false

    private var mDialog: CustomDialog? = null

    /**
     * Only ever set to true in this class, so the success toast and transfer event appear at most
     * once per helper instance.
     */
    private var isToast = false

    private var isCloseDialog = false

    /**
     * Set by the animation finish callback; a claim success renders the reward directly only when
     * this is already true.
     */
    private var isAnimationFinish = false

    fun showRedBagDialog(title: String, load: Int) {
        // Cancels an auto-close left from an earlier dialog so its `model.onDestroy()` and close
        // do not run while the new dialog is up.
        if (taskRunnable != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(taskRunnable!!)
            taskRunnable = null
        }
        val activity = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(activity)) return
        val animationUrl = SwitchHelper.redBagAnimationUrl

        val dialog = CustomDialog(activity, R.layout.threexdjy_dialog_daily_reward_new, R.style.theme_dialog2)
        this.mDialog = dialog
        // Flags are reset for every dialog because one helper instance can show dialogs
        // repeatedly.
        isCloseDialog = false
        isOpenRedBag = false
        isAnimationFinish = false
        dialog.setSvgaPlayer(playHelper)
        dialog.unCancelable()
        dialog.show()

        val closeIv = dialog.findViewById<View>(R.id.redBagGlobalCloseIv)
        // Closing before opening still claims the reward, with a null dialog, so the result only
        // closes whatever `mDialog` held at send time.
        closeIv.setOnClickListener {
            isCloseDialog = true
            if (!isOpenRedBag) reportRedBagInfo(null, load)
            removeTask()
            playHelper.setFinishCallback(null)
            playHelper.setPrepareCallback(null)
            dialog.closeDialog()
        }

        val titleView = dialog.findViewById<TextView>(R.id.redBagGlobalTitle)
        titleView.text = title

        val openIv = dialog.findViewById<View>(R.id.redBagGlobalRewardOpen)
        openIv.setOnClickListener {
            // The listener is removed on the first tap so a double tap cannot start a second
            // animation or request.
            openIv.setOnClickListener(null)
            loadAnimation(dialog, load, animationUrl)
        }

        // Also covers dismissals that bypass the close button; the `isOpenRedBag` guard keeps a
        // close click followed by this dismiss from reporting twice.
        dialog.setOnDismissListener {
            isCloseDialog = true
            if (!isOpenRedBag) reportRedBagInfo(null, load)
            removeTask()
            playHelper.setFinishCallback(null)
            playHelper.setPrepareCallback(null)
            playHelper.onDestroy()
            playHelper.clear()
            // `mDialog` is cleared only if it still points at this dialog, so a newer dialog stays
            // tracked.
            if (mDialog == dialog) mDialog = null
            redBagInfo = null
            oldRedBag = null
        }
        // The animation URL is queued for download while the dialog waits for the open tap.
        val helper = SvgaDownloadHelper()
        helper.addTask(animationUrl)
    }

    private fun loadAnimation(dialog: CustomDialog, load: Int, animationUrl: String) {
        // A tap handled after the dialog was closed, dismissed or replaced does nothing.
        if (isCloseDialog || mDialog != dialog || !dialog.isShowing) return
        // The request is sent before the animation starts, so both run at the same time.
        reportRedBagInfo(dialog, load)
        val svgaImageView = dialog.findViewById<SVGAImageView>(R.id.redBagGlobalSvga)
        val titleView = dialog.findViewById<TextView>(R.id.redBagGlobalTitle)
        // When the animation is ready, the static background and title are hidden and the sound
        // plays once; the callback then unregisters itself.
        playHelper.setPrepareCallback {
            invisible(dialog.findViewById<ImageView>(R.id.redBagGlobalBg))
            invisible(titleView)
            playHelper.setPrepareCallback(null)
            RingToneHelper.getInstance().playRedBag()
        }
        playHelper.setFinishCallback {
            isAnimationFinish = true
            playHelper.setFinishCallback(null)
            playHelper.clear()
            // With a preset reward that reward is shown. Otherwise a response that has already
            // arrived is shown; if it has not, `onSuccess` renders it later because
            // `isAnimationFinish` is now true.
            if (oldRedBag == null) {
                if (redBagInfo != null) loadReadBagInfo(dialog, redBagInfo!!)
            } else {
                loadOldReadBagInfo(dialog)
            }
        }
        playHelper.playUrl(svgaImageView, animationUrl, false)
    }

    private fun reportRedBagInfo(dialog: CustomDialog?, load: Int) {
        if (isOpenRedBag) return
        // A load of 0 or a preset reward sends nothing and leaves `isOpenRedBag` false. For
        // example, with load 0, the open tap and a later close both return here without a request.
        if (load != 0 && oldRedBag == null) {
            isOpenRedBag = true
            // Captured when the request is sent, so a close-path callback closes that dialog even
            // if `mDialog` changes later.
            val target = dialog ?: mDialog
            model.sendTaskResult(load, object : RequestDataBack {

                override fun onFail(className: String?, requestCode: Int, obj: Any?, type: Int) {
                    // With a null dialog the call came from closing, so the dialog still tracked
                    // in mDialog when the request was sent is closed instead.
                    if (dialog == null) target?.closeDialog()
                    else {
                        if (!isToast) {
                            isToast = true
                        }
                        dialog.closeDialog()
                    }
                }

                override fun onSuccess(
                    obj: Any?, className: String?, msg: String?, requestCode: Int, id: Int?, wm: Any?, type: Int
                ) {
                    // A non-zero `requestCode` or an unexpected payload closes the dialog on the
                    // open path; on the close path the dialog is null and nothing more happens.
                    if (requestCode != 0 || obj == null || obj !is TaskInfoResponds) {
                        dialog?.closeDialog()
                        return
                    }
                    if (!isToast) {
                        isToast = true
                        ToastUtil.showToast("已领取成功")
                        val bag = obj.bag
                        if (bag != null && !TextUtils.isEmpty(bag.hint)) {
                            EventBus.getDefault().post(EventWxTransferAccount(bag.hint))
                        }
                    }
                    // Close path: the reward is claimed but not shown, and the tracked dialog is
                    // closed.
                    if (dialog == null) {
                        target?.closeDialog()
                        return
                    }
                    // A response for a dialog that has since been replaced is dropped.
                    if (mDialog != dialog) return
                    redBagInfo = obj
                    // If the animation is still playing, its finish callback picks up `redBagInfo`
                    // instead.
                    if (isAnimationFinish && !isCloseDialog) loadReadBagInfo(dialog, obj)
                }
            })
        }
    }

    /**
     * Fills the reward views from `responds.bag`. When the hint is empty, the description uses the
     * gold string if `CacheData.mSex` is 1 and the diamond string otherwise, formatted with
     * `reward.value`. It then schedules the dialog to close after 5000 ms.
     */
    internal fun loadReadBagInfo(dialog: CustomDialog, responds: TaskInfoResponds) {
        val rewardsView = dialog.findViewById<View>(R.id.redBagRewardsView)
        showRewardBackground(dialog)

        val titleView = dialog.findViewById<TextView>(R.id.redBagGlobalTitle)
        val countView = rewardsView.findViewById<TextView>(R.id.redBagGlobalRewardCount)
        val unitView = rewardsView.findViewById<TextView>(R.id.redBagGlobalRewardUnit)
        val descView = rewardsView.findViewById<TextView>(R.id.redBagGlobalDesc)

        val reward = responds.bag
        if (reward != null) {
            titleView.text = reward.label
            countView.text = AppUtils.toIntStr(reward.count)
            unitView.text = reward.value
            if (TextUtils.isEmpty(reward.hint)) {
                val activity = ZyBaseAgent.getActivity()
                if (!AppUtils.isPageFinish(activity) && descView != null) {
                    descView.text = if (CacheData.mSex == 1) activity?.getString(R.string.reward_bag_gold, reward.value)
                    else activity?.getString(R.string.reward_bag_diamond, reward.value)
                }
            } else if (descView != null) descView.text = reward.hint
        }
        visible(titleView)
        visible(rewardsView)
        // Any earlier auto-close is cancelled first so only this one stays posted.
        removeTask()
        taskRunnable = Runnable {
            model.onDestroy()
            dialog.closeDialog()
        }
        ZyBaseAgent.HANDLER.postDelayed(taskRunnable!!, 5000L)
    }

    /**
     * Same layout as `loadReadBagInfo` but uses the preset reward with a fixed title. Only its
     * non-null fields overwrite the views, and it closes after the same 5000 ms.
     */
    private fun loadOldReadBagInfo(dialog: CustomDialog) {
        if (oldRedBag == null) return
        val rewardsView = dialog.findViewById<View>(R.id.redBagRewardsView)
        showRewardBackground(dialog)

        val titleView = dialog.findViewById<TextView>(R.id.redBagGlobalTitle)
        val countView = rewardsView.findViewById<TextView>(R.id.redBagGlobalRewardCount)
        val unitView = rewardsView.findViewById<TextView>(R.id.redBagGlobalRewardUnit)
        val descView = rewardsView.findViewById<TextView>(R.id.redBagGlobalDesc)

        titleView.text = "恭喜获得"
        oldRedBag?.let { countView.text = AppUtils.toIntStr(it.itemNum) }
        oldRedBag?.itemUnit?.let { unitView.text = it }
        oldRedBag?.desc?.let { if (descView != null) descView.text = it }
        visible(titleView)
        visible(rewardsView)
        removeTask()
        taskRunnable = Runnable {
            model.onDestroy()
            dialog.closeDialog()
        }
        ZyBaseAgent.HANDLER.postDelayed(taskRunnable!!, 5000L)
    }

    /**
     * Releases the SVGA view and swaps in the opened-packet background before the reward views are
     * shown.
     */
    private fun showRewardBackground(dialog: CustomDialog) {
        val animationView = dialog.findViewById<SVGAImageView>(R.id.redBagGlobalSvga)
        SvgaManager.release(animationView)
        invisible(animationView)

        val bg = dialog.findViewById<ImageView>(R.id.redBagGlobalBg)
        bg.setBackgroundResource(R.mipmap.threexdjy_base_red_bag_global_open)
        visible(bg)
    }

    private fun removeTask() {
        if (taskRunnable != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(taskRunnable!!)
            taskRunnable = null
        }
    }

    /**
     * Must be called before the open tap; dismissal resets it to null.
     */
    fun setOldRedBag(oldRedBag: RewardInfo?) {
        this.oldRedBag = oldRedBag
    }
}
