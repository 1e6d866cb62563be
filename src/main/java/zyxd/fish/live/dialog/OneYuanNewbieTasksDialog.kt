/*
 * A bottom dialog fragment lists tasks fetched through GuideDialogPre and lets the user act on
 * each one. The nested adapter styles each row's button from the task's f state. When the view is
 * created, the dialog requests the task window and wires the close icons and the list. Each
 * response replaces the title and the contents of the shared mTaskList, then redraws the adapter.
 * Tapping a row either jumps to another page and closes the dialog, or submits the task result and
 * fetches the list again.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.NewUserTaskWindowRepo
import com.callenia.baselibrary.bean.OneYuanTaskInfo
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.dialog.RewardBagDialog
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre

class OneYuanNewbieTasksDialog : BaseDialogFragment() {

    /**
     * Set only by newInstance and not stored in the arguments bundle, so it stays null on any
     * instance built another way.
     */
    private var mCallBackInt: CallbackInt? = null
    private val mTaskList :MutableList<OneYuanTaskInfo> = mutableListOf()
    /**
     * The adapter holds this same mTaskList instance, so the list must be cleared and refilled in
     * place rather than reassigned for the adapter to see new rows.
     */
    private val mAdapter: OneYuanNewbieTasksAdapter by lazy { OneYuanNewbieTasksAdapter(mTaskList) }
    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }
    private val updateUserSettingPre: UpdateUserSettingPre by lazy { UpdateUserSettingPre() }

    companion object {
        private const val TAG = "女用户新手任务1元秒到账弹窗_"

        fun newInstance(ci: CallbackInt?): OneYuanNewbieTasksDialog {
            val fragment = OneYuanNewbieTasksDialog()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.mCallBackInt = ci
            // The back key is blocked, but a tap outside may still close the dialog without going
            // through finishSelf.
            fragment.setConfig(ConfigStyle.BOTTOM.apply {
                cancelable = false
                canceledOnTouchOutside = true
                dimAmount = 0.5f
            })
            return fragment
        }
    }

    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        return R.layout.threexdjy_dialog_one_yuan_newbie_tasks
    }

    override fun lazyLoad() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setDialogInfo()
    }

    override fun initData() {
    }

    /**
     * The fetch starts before the list is attached. Its callback only touches mTaskList and the
     * lazily created mAdapter, so it works whether the response arrives before or after the
     * RecyclerView gets its adapter.
     */
    private fun setDialogInfo() {

        getNewUserTaskTipsWindow()

        requireView().findViewById<ImageView>(zyxd.fish.live.R.id.newTaskCloseIc).setOnClickListener {
            finishSelf()
        }

        requireView().findViewById<ImageView>(zyxd.fish.live.R.id.newTaskTopIc).setOnClickListener {
            finishSelf()
        }

        val rv = requireView().findViewById<RecyclerView>(zyxd.fish.live.R.id.newTaskRv)
        rv.adapter = mAdapter
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(rv.context)
        // position indexes mTaskList directly because it is the adapter's own data list.
        mAdapter.setOnItemClickListener { _, _, position ->
            //前往
            if (mTaskList[position].f == 0){
                // The jump is driven by the row's g and h fields plus the settings presenter, and
                // the dialog then closes and reports back.
                guideDialogPre.jumpPage(mTaskList[position].g,mTaskList[position].h,mTaskList[position].h,updateUserSettingPre)
                finishSelf()
            }
            //领取
            else if (mTaskList[position].f == 1){
                // The submission pairs the cached user id with the row's a field.
                val taskInfoRequest = TaskInfoRequest(CacheData.mUserId, mTaskList[position].a)
                guideDialogPre.sendTaskResult(taskInfoRequest, object : CallBackAny{
                    override fun onBack(actionId: Int, code: String?, obj: Any?) {
                        // A null result does nothing, so the list is not refreshed in that case.
                        obj?.let {obj1 ->
                            val infoResponds = obj1 as TaskInfoResponds
                            if (infoResponds.bag != null){
                                val rewardBagDialog = RewardBagDialog()
                                rewardBagDialog.getRewardBagDialog(activity, infoResponds.bag?.value,infoResponds.bag?.count)
                            }
                            // The list is fetched again so the claimed row shows the state the
                            // server now reports.
                            getNewUserTaskTipsWindow()
                        }
                    }
                })
            }

        }
    }

    /**
     * The dialog is dismissed before the callback receives 0, so the caller reacts after it has
     * closed.
     */
    private fun finishSelf() {
        dismiss()
        mCallBackInt?.onBack(0)
    }

    /**
     * The title changes only when b is non-null, and the rows change only when a is non-null.
     * Otherwise the old rows stay, though the adapter is still notified. The safe view lookup
     * skips the title if the view is already gone.
     */
    private fun getNewUserTaskTipsWindow() {
        guideDialogPre.getNewUserTaskTipsWindow(object : CallBackAny {
            override fun onBack(actionId: Int, code: String?, obj: Any?) {
                obj?.let {
                    val newUserTaskWindowRepo: NewUserTaskWindowRepo = obj as NewUserTaskWindowRepo
                    val listResult: List<OneYuanTaskInfo>? = newUserTaskWindowRepo.a

                    newUserTaskWindowRepo.b?.let {
                        view?.findViewById<TextView>(zyxd.fish.live.R.id.newTaskTitle)?.text = it
                    }

                    if (listResult != null) {
                        mTaskList.clear()
                        mTaskList.addAll(listResult)
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    class OneYuanNewbieTasksAdapter(list: MutableList<OneYuanTaskInfo>) :
        BaseQuickAdapter<OneYuanTaskInfo, BaseViewHolder>(R.layout.threexdjy_item_one_yuan_newbie_tasks, list) {

        /**
         * The description view is hidden when c is empty, and the other fields are set only when
         * present.
         */
        override fun convert(holder: BaseViewHolder, item: OneYuanTaskInfo) {

            item.b?.let { holder.setText(R.id.newTaskItemTitle, it) }
            holder.setGone(R.id.newTaskItemDesc, isEmpty(item.c))
            item.c?.let { holder.setText(R.id.newTaskItemDesc, it) }
            item.d?.let { holder.setText(R.id.newTaskItemMoney, it) }
            item.e?.let { GlideUtilNew.loadNoBg(holder.getView(R.id.newTaskItemIcon), it) }


            val btnBtn = holder.getView<RoundTextView>(R.id.newTaskItemBtn)
            //任务按钮状态展示（0-去完成，1-待领取，2-已完成）
            when (item.f) {
                0 -> {
                    setBtnUi(btnBtn)
                }
                1 -> {
                    setBtnUi(btnBtn, "领取")
                }
                2 -> {
                    setBtnUi(btnBtn, "已完成", getColor(R.color.color_8E8E93), 1, getColor(R.color.color_8E8E93), intArrayOf(getColor(R.color.white), getColor(R.color.white)))
                }
            }

        }

        /**
         * The defaults produce the "前往" look: white text, no stroke and a two-color background
         * built from the FF0004 and FFBB8A resources. The done state instead passes the 8E8E93
         * text and a 1-wide 8E8E93 stroke over a plain white background.
         */
        private fun setBtnUi(
            view: RoundTextView,
            s: String = "前往",
            i: Int = getColor(R.color.white),
            i1: Int = 0,
            i2: Int = getColor(R.color.transparent),
            c: IntArray = intArrayOf(getColor(R.color.color_FF0004), getColor(R.color.color_FFBB8A)),
        ) {
            view.text = s
            view.setTextColor(i)
            view.delegate.strokeWidth = i1
            view.delegate.strokeColor = i2
            view.delegate.backgroundColors = c
        }

    }

}
