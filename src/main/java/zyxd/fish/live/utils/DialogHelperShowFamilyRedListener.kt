/*
 * Handles a CallBackAny result for the dialog. On code 0 it hides the open button, shows and
 * starts the SVGA animation, marks the message locally and reports 1 to the callback. It then
 * waits 700 ms before refreshing the message list, opening the family red pack info screen for
 * mLogId and dismissing the dialog. Any other code only dismisses the dialog.
 */
package zyxd.fish.live.utils

import android.app.Activity
import android.widget.ImageView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.zenvivik.jml.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.callback.CallbackInt

class DialogHelperShowFamilyRedListener(
    private val mHelper: DialogHelper,
    private val mMessage: V2TIMMessage,
    private val mCallbackInt: CallbackInt,
    private val mRecyclerView: MessageRecyclerView,
    private val mActivityRef: Activity,
    private val mLogId: String
) : CallBackAny {
    override fun onBack(code: Int, msg: String?, data: Any?) {
        val bol = code == 0
        if (bol) {
            // The dialog is nullable and is checked before each step; a view lookup that returns
            // null is skipped.
            if (mHelper.dialog != null) {
                (mHelper.dialog!!.getView(R.id.open_red_btn) as ImageView?)?.gone()
            }
            if (mHelper.dialog != null) {
                (mHelper.dialog!!.getView(R.id.open_red_svga) as SVGAImageView?)?.visible()
            }
            if (mHelper.dialog != null) {
                (mHelper.dialog!!.getView(R.id.open_red_svga) as SVGAImageView?)?.startAnimation()
            }
            // The message is marked before the delayed notifyDataSetChanged, so the rebind sees
            // the new value.
            mMessage.localCustomData = "已领取"
            mCallbackInt.onCallback(1)
            // The animation starts now and the rest runs 700 ms later. mHelper.dialog is read at
            // that point.
            ZyBaseAgent.HANDLER.postDelayed({
                mRecyclerView.adapter?.notifyDataSetChanged()
                MFGT.gotoFamilyRedPackInfoActivity(
                    mActivityRef,
                    mLogId,
                    "1"
                )
                DialogManger.dismiss(mHelper.dialog)
            }, 700)

        } else {
            DialogManger.dismiss(mHelper.dialog)
        }
    }
}
