/*
 * Binds reward-task rows into a layout chosen by the caller, which must contain the view ids used
 * here. Title, subtitle and gold text each show only when present, and the reward icon comes from
 * rewardType. The button's label, text color, background pair and stroke are worked out from
 * item.total and InitConfig.UI_TYPE, then setRewardTaskDoViewUI5 applies them together. Row taps
 * go through the adapter's child-click handling.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.TaskInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import zyxd.fish.live.manager.InitConfig

class RewardTaskAdapter(
    data: MutableList<TaskInfo>,
    layoutId: Int
) : BaseQuickAdapter<TaskInfo, BaseViewHolder>(layoutId, data) {
    private val TAG = "RewardTaskAdapter"
    override fun convert(holder: BaseViewHolder, item: TaskInfo) {

        val taskTitleTv = holder.getView<TextView>(R.id.reward_task_title)
        // Hiding first, then showing only for a non-blank title, resets recycled rows; a title of
        // "  " stays hidden, while the gold text below is checked with TextUtils.isEmpty and would
        // show such a blank string.
        taskTitleTv.gone()
        if (!item.title.isNullOrBlank()) {
            item.title?.let {
                taskTitleTv.visible()
                taskTitleTv.text = it
            }
        }

        val taskDescTv = holder.getView<TextView>(R.id.reward_task_desc)
        taskDescTv.gone()
        if (!item.subtitle.isNullOrBlank()) {
            item.subtitle?.let {
                taskDescTv.visible()
                taskDescTv.text = it
            }
        }

        val taskGoldTv = holder.getView<TextView>(R.id.reward_task_gold)
        if (!TextUtils.isEmpty(item.goldText)) {
            taskGoldTv.visibility = View.VISIBLE
            taskGoldTv.text = item.goldText
        } else {
            taskGoldTv.visibility = View.GONE
        }

        val iconView =
            holder.getView<ImageView>(AppUtils.getViewId("reward_task_gold_icon"))
        GlideUtilNew.loadNoBg(iconView, ChatResourceLoader.getDailyRewardIcon(item.rewardType.toString()))
        // An empty buttonText falls back to a string picked by sex: mSex 1 gives daily_get_gold,
        // any other value daily_get_diamond. This CacheData is the baselibrary one, not the one
        // RelationListAdapter2 reads.
        var taskState = if (item.buttonText.isEmpty()) AppUtils.getString(
            if (CacheData.mSex == 1) {
                R.string.daily_get_gold
            } else {
                R.string.daily_get_diamond
            }
        ) else {
            item.buttonText
        }
        val rewardTaskDoTv = holder.getView<RoundTextView>(R.id.rewardTaskDoTv)
        // These defaults hold for any total other than 0, 1 or 2: white text on a white pair, a
        // main_color stroke of width 1, and the label from above.
        var textColor = getColor(R.color.white)
        var backgroundColors = getColor(R.color.white) to getColor(R.color.white)
        var strokeColor = getColor(R.color.main_color)
        var strokeWidth = 1
        // Worked case: total 1 under UI5 gives the label "领取", white text, the main_color_btn and
        // main_color_btn2 pair, and stroke color and width 0. Under UI11 it keeps the buttonText
        // or fallback label and uses the two parsed colors as the pair.
        when (item.total) {
            0 -> {// 还未完成，去完成
                textColor = getColor(R.color.main_color)
                when (InitConfig.UI_TYPE){
                    AppUiType.UI5 -> {
                        taskState = "去完成"
                    }
                    AppUiType.UI11 -> {
                        textColor = Color.parseColor("#FF7134")
                        strokeColor = Color.parseColor("#FF7134")
                    }
                    else -> {}
                }
                strokeWidth = 1
            }
            1 -> {// 完成，可以领取任务
                backgroundColors =
                    getColor(R.color.main_color_btn) to getColor(R.color.main_color_btn2)
                when (InitConfig.UI_TYPE){
                    AppUiType.UI5 -> {
                        taskState = "领取"
                    }
                    AppUiType.UI11 -> {
                        backgroundColors = Color.parseColor("#FFDC5E") to Color.parseColor("#FF7134")
                    }
                    else -> {}
                }
                strokeColor = 0
                strokeWidth = 0
            }
            2 -> {// 任务已完成
                // Only UI5 replaces the label and background here; other UI types keep the label
                // and the white pair and change only text and stroke colors.
                when(InitConfig.UI_TYPE){
                    AppUiType.UI5 -> {
                        textColor = getColor(R.color.color_FF096C)
                        backgroundColors = getColor(R.color.color_FFEDF3) to getColor(R.color.color_FFEDF3)
                        taskState = "已完成"
                        strokeColor = 0
                        strokeWidth = 0
                    }
                    AppUiType.UI11 -> {
                        textColor = Color.parseColor("#B9ABC4")
                        strokeColor = Color.parseColor("#B9ABC4")
                        strokeWidth = 1
                    } else -> {
                        textColor = getColor(R.color.main_color_default)
                        strokeColor = getColor(R.color.color_8E8E93)
                        strokeWidth = 1
                    }
                }
            }
        }
        // 显示不同的按钮状态
        setRewardTaskDoViewUI5(
            rewardTaskDoTv,
            taskState,
            textColor,
            intArrayOf(backgroundColors.first, backgroundColors.second),
            strokeColor,
            strokeWidth
        )

        // The whole row layout, not the button, is the registered child-click target.
        addChildClickViewIds(R.id.rewardItemLayout)
        bindViewClickListener(holder, R.id.rewardItemLayout)
    }

    private fun setRewardTaskDoViewUI5(
        view: RoundTextView,
        taskState: String,
        textColor: Int,
        backgroundColors: IntArray,
        strokeColor: Int,
        strokeWidth: Int,
    ) {
        // Colors and stroke are set through the RoundTextView's delegate; the pair goes in as a
        // two-element array, with equal entries when one flat color is wanted, as in the UI5
        // completed state.
        view.text = taskState
        view.setTextColor(textColor)
        view.delegate.setBackgroundColors(backgroundColors)
        view.delegate.strokeColor = strokeColor
        view.delegate.strokeWidth = strokeWidth
    }
}
