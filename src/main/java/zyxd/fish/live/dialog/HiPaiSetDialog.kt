/*
 * Shows a dialog where the user picks one greeting from a list and sends the choice back through a
 * callback. showHiPaiSetDialog first closes any earlier dialog. It then rebuilds the shared
 * txtList from the config, appending a fixed entry with id "-1", and marks one entry as selected
 * through its d flag. The adapter holds the same list object, so changes to txtList appear after
 * notifyDataSetChanged. Tapping a row moves the selection, and the send button reports the
 * selected id, with "-1" turned into an empty string.
 */
package zyxd.fish.live.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.InteractReq
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.MFGT

class HiPaiSetDialog {

    private val TAG = "拍一拍招呼设置弹框"

    var dialog: AlertDialog? = null
        private set

    private var helloCfg: MyHelloContentCfg? = null

    @SuppressLint("NotifyDataSetChanged")
    fun showHiPaiSetDialog(
        activity: Activity?,
        anotherUserId: Long,
        helloInfo: MyHelloContentCfg,
        any: CallBackAny?
    ): AlertDialog? {
        // Stops here when the activity is finishing, so no dialog is built for a page that is
        // going away.
        if (!resetDialog(activity)) {
            return null
        }
        helloCfg = helloInfo
        val list = helloInfo.c1
        var isOnlyDefault = false
        // With one or more configured entries, up to five are shown plus the system entry, and the
        // first row starts selected; with none, the system entry alone is shown and preselected.
        if ((list?.size ?: 0) > 0) {
            txtList.clear()

            //最多展示5条
            list?.take(5)?.let {
                txtList.addAll(it)
            }
            txtList.add(
                UserHelloContentVoV3(
                    "-1",
                    1,
                    "使用系统随机文案"
                )
            )

            // Example: three configured entries give four rows, and only index 0 gets d set to
            // true.
            txtList.forEachIndexed { index, userHelloContentVoV3 ->
                userHelloContentVoV3.d = index == 0
            }
        } else {
            txtList.clear()
            txtList.add(
                UserHelloContentVoV3(
                    "-1",
                    1,
                    "使用系统随机文案",
                    true
                )
            )
            // Used further down so the add button is visible only when there are no custom
            // greetings.
            isOnlyDefault = true
        }
        if (mAdapter == null) {
            mAdapter.setNewInstance(txtList)
        }
        mAdapter.notifyDataSetChanged()
        val builder = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_hi_pai_set_dialog)
            .setText(
                R.id.hiPaiSetDialogTip,
                "如需更换拍一拍招呼语，请到“自定义打招呼”->“拍一拍招呼”更换哦"
            )
            .setOnClickListener(R.id.hiPaiSetDialogClose) {
                dismiss()
            }
            .setOnClickListener(R.id.hiPaiSetDialogAdd) {
                MFGT.gotoEditHelloHiAt(activity)
            }
            .setOnClickListener(R.id.hiPaiSetDialogSend) {
                // After either branch above or a row tap, exactly one row has d set, so
                // firstOrNull returns that row.
                val hiText =
                    txtList.firstOrNull { it.d }
                //-1代表使用系统默认话题，默认id为-1
                val textId = if (hiText?.a == "-1") "" else hiText?.a!!
                // The request carries the current user id, the other user's id and the chosen
                // greeting id as its content.
                any?.let { it.onBack(1, "", InteractReq(CacheData.mUserId, anotherUserId, 1, content = textId)) }
            }
            .setCancelable(false)
        // The RecyclerView is looked up from the shown dialog, so the list is set up only after
        // show() returns.
        dialog = builder.show()
        dialog?.getView<RecyclerView>(R.id.hiPaiSetDialogRl)?.apply {
            adapter = mAdapter
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(activity!!)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
        }
        // Sets d on the tapped row and clears it on every other row, so only one row stays
        // selected.
        mAdapter.setOnItemClickListener { _, _, position ->
            txtList.forEachIndexed { index, userHelloContentVoV3 ->
                userHelloContentVoV3.d = (index == position)
            }
            mAdapter.notifyDataSetChanged()
        }

        dialog?.getView<View>(R.id.hiPaiSetDialogAdd)?.visibility =
            if (isOnlyDefault) View.VISIBLE else View.GONE
        return dialog
    }

    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private var txtList: MutableList<UserHelloContentVoV3> = ArrayList()
    private val mAdapter by lazy { HiPaiSetAdapter(txtList) }

    /**
     * Binds each greeting's text and a selected or unselected icon; the system entry (id "-1")
     * shows its marker image with orange text, while other entries hide the marker and use a dim
     * text color.
     */
    class HiPaiSetAdapter(data: MutableList<UserHelloContentVoV3>) :
        BaseQuickAdapter<UserHelloContentVoV3, BaseViewHolder>(R.layout.threexdjy_hi_pai_set_item, data) {
        @SuppressLint("NotifyDataSetChanged")
        override fun convert(helper: BaseViewHolder, item: UserHelloContentVoV3) {
            helper.setText(R.id.hiPaiSetTxt, item.c)
                .setImageResource(
                    R.id.hiPaiSetChose,
                    if (!item.d) R.mipmap.threexdjy_icon_send_remind_normal else R.mipmap.threexdjy_icon_send_remind_select
                )
                .setGone(R.id.hiPaiSetDefaultImg, item.a != "-1")
                .apply {
                    if (item.a == "-1") {
                        setTextColor(R.id.hiPaiSetTxt, getColor(R.color.color_FF9500))
                    } else {
                        setTextColor(R.id.hiPaiSetTxt, getColor(R.color.transparent_10_black))
                    }
                }
        }
    }

    /**
     * Dismisses and drops any dialog still held, printing the stack trace instead of throwing if
     * that fails, and returns whether the activity can still host a dialog.
     */
    private fun resetDialog(activity: Activity?): Boolean {
        try {
            if (null != dialog) {
                if (dialog!!.isShowing) DialogManger.dismiss(dialog)
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return !AppUtils.isPageFinish(activity)
    }

    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * Returns false when no dialog has been shown yet.
     */
    fun isShow() = dialog?.isShowing ?: false

}
