/*
 * Binds each TaskInfo into a reward-task row. Title, subtitle and gold text are shown only when
 * they have content, and the reward icon is chosen from the item's reward type. The action
 * button's text, text colour, two-colour background, stroke colour and stroke width start from
 * defaults in local variables. The task state in `item.total`, combined with `InitConfig.UI_TYPE`,
 * then overrides some of them. All five values are applied together in `setRewardTaskDoViewUI5`,
 * and taps on the row layout go out through the adapter's child-click mechanism.
 */
package zyxd.fish.live.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.TaskInfo
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig

class RewardTaskRealAdapter : BaseQuickAdapter<TaskInfo, BaseViewHolder> {
    private val TAG = "RewardTaskRealAdapter"

    /**
     * `i` is the item layout resource; it is passed first because the superclass constructor takes
     * (layoutResId, data).
     */
    constructor(data: MutableList<TaskInfo>, i: Int) : super(i, data)

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: TaskInfo) {
        val rewardTaskTitle = holder.getView<TextView>(R.id.reward_task_title)
        // Hidden before the check so a recycled holder that last showed a titled item does not
        // keep its old text; it becomes visible only after new text is set.
        gone(rewardTaskTitle)
        // The null check plus `isNotBlank` means a title of only spaces also leaves the view
        // hidden.
        if (null != item.title && item.title!!.isNotBlank()) {
            item.title?.let {
                rewardTaskTitle.text = it
                visible(rewardTaskTitle)
            }

        }

        val rewardTaskDesc = holder.getView<TextView>(R.id.reward_task_desc)
        // Same rule as the title: a null or blank subtitle leaves the view hidden.
        gone(rewardTaskDesc)
        if (null != item.subtitle && item.subtitle!!.isNotBlank()) {
            item.subtitle?.let {
                rewardTaskDesc.text = it
                visible(rewardTaskDesc)
            }
        }

        val rewardTaskGold = holder.getView<TextView>(R.id.reward_task_gold)
        // `TextUtils.isEmpty` only treats null and "" as empty, so unlike the title and subtitle,
        // whitespace-only gold text is still shown.
        if (!TextUtils.isEmpty(item.goldText)) {
            rewardTaskGold.text = item.goldText
            rewardTaskGold.visibility = View.VISIBLE
        } else {
            rewardTaskGold.visibility = View.GONE
        }

        // 任务图标
        GlideUtilNew.loadNoBg(
            holder.getView(AppUtils.getViewId("reward_task_gold_icon")),
            ChatResourceLoader.getDailyRewardIcon(item.rewardType.toString())
        )

        // An empty `buttonText` falls back to a string picked by `CacheData.mSex`: 1 gives
        // `daily_get_gold`, any other value gives `daily_get_diamond`. For UI5 some states
        // overwrite this text below.
        val goldStr = if (isEmpty(item.buttonText)) AppUtils.getString(if (CacheData.mSex == 1) R.string.daily_get_gold else R.string.daily_get_diamond) else item.buttonText
        var taskButtonText = goldStr
        // 去完成按钮
        val rewardTaskDoTv = holder.getView<RoundTextView>(R.id.rewardTaskDoTv)

        // Defaults for every branch that does not override them. For example, total 1 with a UI
        // type other than UI5 or UI11 keeps the white text on the `main_color_btn` gradient.
        var color_textColor = getColor(R.color.white)
        var bgColor = intArrayOf(getColor(R.color.white), getColor(R.color.white))
        var stroke = getColor(R.color.main_color)
        var strokeWidth = 0
        // Task state: 0 means to do, 1 means ready to claim, 2 means done. Any other value keeps
        // the default colours and text and only gets a width-1 border.
        when (item.total) {
            0 -> {//去完成
                color_textColor = getColor(R.color.main_color)
                stroke = getColor(R.color.main_color)
                // UI5 swaps the server or default text for a fixed label. UI11 uses a fixed orange
                // for both text and border.
                when (InitConfig.UI_TYPE) {
                    com.callenia.baselibrary.em.AppUiType.UI5 -> {
                        strokeWidth = 1
                        taskButtonText = "去完成"
                    }

                    com.callenia.baselibrary.em.AppUiType.UI11 -> {
                        strokeWidth = 1
                        color_textColor = Color.parseColor("#FF7134")
                        bgColor = intArrayOf(getColor(R.color.white), getColor(R.color.white))
                        stroke = Color.parseColor("#FF7134")
                    }

                    else -> {
                        strokeWidth = 1
                    }
                }
            }

            1 -> {//领取
                // Two-stop gradient from `main_color_btn` to `main_color_btn2`; UI11 replaces it
                // with its own yellow-to-orange pair.
                bgColor = intArrayOf(getColor(R.color.main_color_btn), getColor(R.color.main_color_btn2))
                when (InitConfig.UI_TYPE) {
                    com.callenia.baselibrary.em.AppUiType.UI5 -> {
                        bgColor = intArrayOf(getColor(R.color.main_color_btn), getColor(R.color.main_color_btn2))
                        strokeWidth = 0
                        taskButtonText = "领取"
                    }

                    com.callenia.baselibrary.em.AppUiType.UI11 -> {
                        bgColor = intArrayOf(Color.parseColor("#FFDC5E"), Color.parseColor("#FF7134"))
                        strokeWidth = 0
                    }

                    else -> {}
                }
                // A stroke colour of 0 is fully transparent ARGB; with stroke width 0 the claim
                // button has no visible border.
                stroke = 0
            }


            2 -> {//已完成
                when (InitConfig.UI_TYPE) {
                    com.callenia.baselibrary.em.AppUiType.UI5 -> {
                        color_textColor = getColor(R.color.color_FF096C)
                        bgColor = intArrayOf(getColor(R.color.color_FFEDF3), getColor(R.color.color_FFEDF3))
                        strokeWidth = 0
                        stroke = 0
                        taskButtonText = "已完成"
                    }

                    // In UI11 the completed state keeps the default white background and default
                    // button text, greyed only by text and border colour.
                    com.callenia.baselibrary.em.AppUiType.UI11 -> {
                        strokeWidth = 1
                        stroke = Color.parseColor("#B9ABC4")
                        color_textColor = Color.parseColor("#B9ABC4")
                    }

                    else -> {
                        color_textColor = getColor(R.color.main_color_default)
                        bgColor = intArrayOf(getColor(R.color.white), getColor(R.color.white))
                        stroke = getColor(R.color.color_8E8E93)
                        strokeWidth = 1
                    }
                }
            }

            else -> {
                strokeWidth = 1
            }
        }
        // Applied for every UI type, not only UI5, after all branches have settled the values.
        setRewardTaskDoViewUI5(rewardTaskDoTv, taskButtonText, color_textColor, bgColor, stroke, strokeWidth)

        // Registers the row layout as a child-click target and wires the holder's listeners, so
        // taps reach the child-click listener the owner sets on this adapter.
        addChildClickViewIds(R.id.rewardItemLayout)
        bindViewClickListener(holder, R.id.rewardItemLayout)
    }

    /**
     * Pushes the computed values onto the button and its round delegate. It has no branching, so
     * every visual difference comes from the arguments chosen in `convert`.
     */
    @SuppressLint("ResourceAsColor")
    private fun setRewardTaskDoViewUI5(
        rewardTaskDoTv: RoundTextView,
        text: String?,
        textColor: Int,
        bgColor: IntArray,
        strColor: Int,
        strWidth: Int
    ) {
        rewardTaskDoTv.setText(text)
        rewardTaskDoTv.setTextColor(textColor)
        // The background takes an array of colours; two equal entries, as in the white defaults,
        // give a solid fill.
        rewardTaskDoTv.delegate.setBackgroundColors(bgColor)
        rewardTaskDoTv.delegate.strokeColor = strColor
        rewardTaskDoTv.delegate.strokeWidth = strWidth

    }
}
