/*
 * Renders each chest in the chest list with its icon, target value, a badge, a receive button
 * chosen from the item's b state, and a left and right progress bar. convert first decides the
 * state from b. handleItemProgress then picks which bar is full, empty or computed, comparing the
 * adapter-wide currActive against each chest's scores. It hands the partial cases to
 * handleItemLLeftProgress, which uses calculateProgress, and to handleItemRightProgress. The first
 * and last rows get extra padding around the progress track.
 */
package zyxd.fish.live.ui.family.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyActiveChestItemInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

/**
 * 宝箱-宝箱列表适配器
 * @param currActive 当前活跃值
 * @param isJoinFamily 是否加入家族
 */
class FamilyActiveChestAdapter(private val currActive: Int, private val isJoinFamily: Boolean)
    :BaseQuickAdapter<FamilyActiveChestItemInfo,BaseViewHolder>(R.layout.threexdjy_family_item_active_chest,null){
    /**
     * Border padding in pixels, converted from 16dp once on first use and shared by every row.
     */
    private val progressBorder by lazy {
        AppUtils.dip2px(16f)
    }

    override fun convert(helper: BaseViewHolder, item: FamilyActiveChestItemInfo) {
        val ivIcon = helper.getView<ImageView>(R.id.ivChestIcon)
        GlideUtilNew.load(
            ivIcon,
            item.g,
            R.mipmap.threexdjy_family_active_chest_placeholder_ic
        )

        val targetScore = item.c
        helper.setText(R.id.tvChestValue, targetScore.toString())
        // 处理宝箱状态
        val notReach = item.b == 0
        // A b of 0 counts as not reached and 1 as received. Any other value leaves both false,
        // which shows the reached badge with the disabled receive image.
        val received = item.b == 1
        handleItemIcon(helper, notReach, received)
        // 处理进度
        handleItemProgress(helper, helper.absoluteAdapterPosition, notReach, item.h, targetScore, item.i)
        // 处理进度条的 padding
        val llProgress = helper.getView<LinearLayout>(R.id.llProgress)
        val targetPaddingStart: Int
        val targetPaddingEnd: Int
        // Position 0 is checked before the last index, so a list with a single item only gets
        // start padding.
        when (helper.absoluteAdapterPosition) {
            // 第一个宝箱
            0 -> {
                targetPaddingStart = progressBorder
                targetPaddingEnd= 0
            }
            // 最后一个宝箱
            data.size - 1 -> {
                targetPaddingStart = 0
                targetPaddingEnd = progressBorder
            }
            else -> {
                targetPaddingStart = 0
                targetPaddingEnd = 0
            }
        }
        // Padding is set on every bind, including the zero case, because a recycled holder would
        // otherwise keep the padding of the row it showed before.
        llProgress.setPadding(targetPaddingStart, 0, targetPaddingEnd, 0)
    }

    // 处理宝箱状态
    private fun handleItemIcon(
        helper: BaseViewHolder,
        notReach: Boolean,
        received: Boolean
    ) {
        val ivReceive = helper.getView<ImageView>(R.id.ivReceiveBtn)
        val ivBg = helper.getView<ImageView>(R.id.ivBadge)
        if (notReach) { // 达不到目标活跃值
            ivBg.setImageResource(R.mipmap.threexdjy_family_active_chest_badge_obtain_non_ic)
            ivReceive.visibility = View.GONE
        } else { // 达到目标活跃值
            ivBg.setImageResource(R.mipmap.threexdjy_family_active_chest_badge_obtain_ic)
            if (received) {
                ivReceive.setImageResource(R.mipmap.threexdjy_family_active_chest_receive_btn)
            } else {
                ivReceive.setImageResource(R.mipmap.threexdjy_family_active_chest_receive_disable_btn)
            }
            ivReceive.visibility = View.VISIBLE
        }
    }

    /**
     * 处理每个宝箱的进度条
     * @param helper 当前宝箱的Holder
     * @param position 当前宝箱的下标
     * @param notReach 当前宝箱是否未达到目标活跃值
     * @param currentScore 开启当前宝箱的活跃值
     * @param targetScore 当前宝箱的目标活跃值
     * @param index 用于计算右边进度条的活跃值
     */
    private fun handleItemProgress(
        helper: BaseViewHolder,
        position: Int,
        notReach: Boolean,
        currentScore: Int,
        targetScore: Int,
        index: Int
    ) {
        val pbLeft = helper.getView<ProgressBar>(R.id.pbProgressLeft)
        val pbRight = helper.getView<ProgressBar>(R.id.pbProgressRight)
        // There are four outcomes. Not reached and below this chest's starting score leaves both
        // bars empty. Not reached but already past the target fills the left bar and computes the
        // right one. Not reached and between the two computes only the left bar. Reached fills the
        // left bar and computes the right one.
        if (notReach) { // 未达到目标活跃值
            if (currentScore > currActive) { // 当前宝箱开启条件大于用户当前的活跃值
                // 设置为 0
                pbLeft.progress = 0
                pbRight.progress = 0
            } else if (currActive > targetScore) {
                // 用户当前活跃值大于当前宝箱的目标值，即远大于当前宝箱的开启条件
                // 设置为 100
                pbLeft.progress = 100
                // 计算右边的进度条
                handleItemRightProgress(pbRight, position, currActive, targetScore, index)
            } else { // 当前宝箱开启的条件小于用户当前的活跃值
                // 计算左边的进度条
                pbRight.progress = 0
                handleItemLLeftProgress(pbLeft, position, currActive, currentScore, targetScore)
            }
        } else { // 达到目标活跃值
            // 设置为 100
            pbLeft.progress = 100
            // 处理右边的进度条
            handleItemRightProgress(pbRight, position, currActive, targetScore, index)
        }
    }

    /**
     * 处理右边的进度条
     * @param pbRight 进度条
     * @param index 下标
     * @param myActiveScore 我的活跃值
     * @param targetScore 当前宝箱的目标值
     * @param lastScore 与目标值一起计算中间值的活跃值
     */
    private fun handleItemRightProgress(pbRight: ProgressBar, index: Int, myActiveScore: Int, targetScore: Int, lastScore: Int) {
        // 计算两个宝箱中间的活跃值
        val divide = (lastScore + targetScore) / 2
        // The right bar runs from this chest's target to the midpoint with lastScore. For example,
        // target 100 and lastScore 200 give a midpoint of 150, so an active value of 120 gives
        // (120-100)*100/50 = 40, and 150 or more gives 100.
        if (myActiveScore >= divide) {
            pbRight.progress = 100
        } else {
            pbRight.progress = (myActiveScore - targetScore) * 100 / (divide - targetScore)
        }
    }

    /**
     * 处理左边的进度条
     */
    private fun handleItemLLeftProgress(
        pbLeft: ProgressBar,
        position: Int,
        myActiveScore: Int,
        current: Int,
        targetScore: Int
    ) {
        // With a starting score of 0, the left bar spans the whole range from 0 to the target. For
        // example, active 30 and target 100 give 30.
        if (current == 0) { // 当前宝箱的开启条件为 0
            // 计算左边的进度条
            pbLeft.progress = calculateProgress(myActiveScore, current, targetScore)
        } else { // 当前宝箱有开启条件
            // 计算中间的活跃值
            val divide = (targetScore + current) / 2
            // Otherwise the left bar only covers the midpoint to the target. For example, start 50
            // and target 100 give a midpoint of 75, so active 90 gives (90-75)*100/25 = 60, and
            // anything under 75 gives 0.
            if (current > 0 && myActiveScore < divide) { // 中间的活跃值大于了用户当前的活跃值
                pbLeft.progress = 0
            } else {
                pbLeft.progress = calculateProgress(myActiveScore, divide, targetScore)
            }
        }
    }

    /**
     * 通过两个值计算进度条的值
     * @param myActiveScore 用户当前的活跃值
     * @param startScore 开启当前宝箱的活跃值
     * @param endScore 当前宝箱的目标活跃值
     */
    private fun calculateProgress(
        myActiveScore: Int,
        startScore: Int,
        endScore: Int
    ): Int {
        // Integer division truncates, and the result is clamped to 0..100, so values before the
        // start show an empty bar and values past the end show a full one.
        return when (val value = (myActiveScore - startScore) * 100 / (endScore - startScore)) {
            in Int.MIN_VALUE..-1 -> 0
            in 0..100 -> value
            else -> 100
        }
    }
}
