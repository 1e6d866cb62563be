/*
 * Builds and shows a level-up notice as a CustomDialog, styled by the message type. Type 2 gets
 * one background, stroke colour and tip template, plus the charm badge. Any other type gets the
 * other set, plus the wealth badge. The instance keeps the last dialog it showed, and each new
 * show first closes that one through resetDialog, so one instance has at most one notice open. The
 * avatar always comes from CacheData.mAvatar, with a placeholder chosen by the user's own gender.
 */
package zyxd.fish.live.dialog

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.UserUpRemindMsgBody
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 *
 * 全局用户升级提示弹框
 */
class UserUpRemindDialog {

    private val TAG = "全局用户升级提示弹框"

    /**
     * Holds the last dialog this instance showed. It is replaced on each successful show and
     * cleared by resetDialog, and only this class can assign it.
     */
    var dialog: CustomDialog? = null
        private set

    /**
     * 展示用户升级提示弹框
     */
    fun showUserRemindDialog(activity: Activity?, data: UserUpRemindMsgBody): CustomDialog? {
        // If AppUtils.isPageFinish says the activity is finishing, nothing is built and null is
        // returned. Any earlier dialog has already been closed by then.
        if (!resetDialog(activity)) {
            return null
        }
        val dialog = CustomDialog(activity!!, R.layout.threexdjy_dialog_user_up_remind)
        // The dialog is shown before its views are filled, so all content below is set on a dialog
        // that is already visible.
        dialog.show()

        val bgView = dialog.getView(R.id.upRemindBg)
        val headBg: RoundFrameLayout = dialog.getView(R.id.upRemindHeadBg) as RoundFrameLayout
        val tvLevelFl = dialog.getView(R.id.upRichFl)
        // The level number sits inside the upRichFl container, the same view setLevelIcon searches
        // for ivLevelIcon.
        val tvLevelNum: TextView = dialog.getView(R.id.upRichFl).findViewById(R.id.tvLevelNum)
        val remindTip = dialog.getView(R.id.remindTip) as TextView
        //type为2为女用户升级提示，其余为男用户提示
        if (data.type == 2) {
            bgView.setBackgroundResource(R.mipmap.threexdjy_user_up_remind_woman_bg_app)
            headBg.delegate.setStrokeColor(getColor(R.color.color_73FFEE))
            tvLevelNum.text = data.level.toString()
            // The string resource is a format template. "Lv." plus the level fills its
            // placeholder, so level 5 becomes "Lv.5". Html.fromHtml then renders any markup in the
            // template.
            remindTip.text =
                Html.fromHtml(
                    String.format(
                        AppUtils.getString(R.string.up_remind_woman_tip),
                        "Lv." + data.level
                    )
                )
            // Passing false selects the charm badge path, while the other branch passes true for
            // the wealth badge.
            setLevelIcon(data.level.toInt(), tvLevelFl, false)
        } else {
            bgView.setBackgroundResource(R.mipmap.threexdjy_user_up_remind_man_bg_app)
            headBg.delegate.setStrokeColor(getColor(R.color.color_FFE500))
            tvLevelNum.text = data.level.toString()
            remindTip.text =
                Html.fromHtml(
                    String.format(
                        AppUtils.getString(R.string.up_remind_man_tip),
                        "Lv." + data.level
                    )
                )
            setLevelIcon(data.level.toInt(), tvLevelFl, true)
        }

        // Gender 0 picks the girl placeholder and any other value the boy one. Both calls load the
        // same cached avatar with rounding argument 6.
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.loadRound(
                dialog.getView(R.id.upRemindHead) as ImageView,
                CacheData.mAvatar,
                GlideEnum.ALL,
                6,
                R.mipmap.threexdjy_iv_bg_rect_girl
            )
        } else {
            GlideUtilNew.loadRound(
                dialog.getView(R.id.upRemindHead) as ImageView,
                CacheData.mAvatar,
                GlideEnum.ALL,
                6,
                R.mipmap.threexdjy_iv_bg_rect_boy
            )
        }
        val closeBtn = dialog.getView(R.id.closeBtn) as ImageView
        closeBtn.setOnClickListener {
            dialog.closeDialog()
        }
        // Stored only after setup, so the next call's resetDialog can close it.
        this.dialog = dialog
        return dialog
    }

    /**
     * Closes and drops any previous dialog, catching exceptions so a failed close does not block
     * the new one. It returns whether the activity can still host a dialog.
     */
    private fun resetDialog(activity: Activity?): Boolean {
        try {
            if (null != dialog) {
                if (dialog!!.isShowing) {
                    dialog!!.closeDialog()
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return !AppUtils.isPageFinish(activity)
    }


    private fun setLevelIcon(level: Int, richIcon: View, isRich: Boolean) {
        // Negative levels leave the badge image as the layout sets it. Level 0 and above load a
        // path from ChatResourceLoader, with a default grade placeholder.
        if (level >= 0) {
            val path = if (isRich) {
                ChatResourceLoader.getChatRoomWealthLevelBg(level)
            } else {
                ChatResourceLoader.getChatRoomCharmLevelBg(level)
            }
            ImageLoaderUtils.loadRoundIcon(
                richIcon.findViewById<ImageView>(R.id.ivLevelIcon),
                path,
                0f,
                R.mipmap.threexdjy_mine_grade_default_bg, 0f, 0
            )
        }
    }

}
