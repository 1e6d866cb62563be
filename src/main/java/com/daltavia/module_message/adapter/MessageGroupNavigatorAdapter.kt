/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator from a fixed list of five
 * conversation groups. Each group's on-screen position differs from its group type number. Each
 * title is a CommonPagerTitleView wrapping an inflated binding, and selection changes swap its
 * text colour, background and weight. A tap reports both position and group type to the
 * constructor callback. getGroupIndex maps a group type back to its position so callers can select
 * the matching tab.
 */
package com.daltavia.module_message.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.daltavia.module_message.R
import com.daltavia.module_message.databinding.ThreexdjyMessageItemGroupTitleBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 消息 - 导航 - 会话分组列表
 */
class MessageGroupNavigatorAdapter(private val onGroupClick: (Int, Int) -> Unit) : CommonNavigatorAdapter() {

    /**
     * groupType is the value reported to callers, and it is independent of the item's position in
     * the list.
     */
    private data class GroupItem(val groupType: Int, val title: String)

    /**
     * List order fixes tab positions, e.g. groupType 2 sits at index 1 and groupType 1 at index 3;
     * reordering changes every index passed to onGroupClick and returned by getGroupIndex.
     */
    private val conversationGroups = listOf(
        GroupItem(0, "全部"),
        GroupItem(2, "在线"),
        GroupItem(3, "未回复"),
        GroupItem(1, "亲密度"),
        GroupItem(4, "待回复")
    )

    override fun getCount() = conversationGroups.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // index comes from the navigator within 0 until getCount(); any other value throws
        // IndexOutOfBoundsException.
        val groupItem = conversationGroups[index]
        // Inflated without a parent; the root is attached through setContentView below.
        val titleViewBinding = ThreexdjyMessageItemGroupTitleBinding.inflate(LayoutInflater.from(context))
        titleViewBinding.tvGroupTitle.text = groupItem.title
        return CommonPagerTitleView(context).apply {
            setContentView(titleViewBinding.root)
            // onSelected and onDeselected each set all three attributes, so a tab fully resets
            // when it loses selection. onEnter and onLeave are empty, so styling switches at
            // selection time instead of blending while swiping.
            setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    titleViewBinding.tvGroupTitle.setTextColor(ContextCompat.getColor(context, R.color.conversation_group_tab_selected_title_color))
                    titleViewBinding.tvGroupTitle.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.conversation_group_tab_selected_bg_color))
                    titleViewBinding.tvGroupTitle.setTypeface(null, Typeface.BOLD)
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    titleViewBinding.tvGroupTitle.setTextColor(ContextCompat.getColor(context, R.color.conversation_group_tab_unselected_title_color))
                    titleViewBinding.tvGroupTitle.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.conversation_group_tab_unselected_bg_color))
                    titleViewBinding.tvGroupTitle.setTypeface(null, Typeface.NORMAL)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                }
            })
            // The tap only calls onGroupClick, e.g. tapping "在线" gives (1, 2); this code does not
            // move the selection itself.
            setOnClickListener {
                onGroupClick(index, groupItem.groupType)
            }
        }
    }

    /**
     * Linear search that returns the first position whose groupType matches, e.g. 4 gives 4, 1
     * gives 3, and an unknown type such as 5 gives -1, which callers must check before using.
     */
    fun getGroupIndex(groupType: Int): Int {
        with(conversationGroups) {
            this.forEachIndexed { index, groupItem ->
                if (groupItem.groupType == groupType) {
                    // forEachIndexed is inline, so this return exits getGroupIndex directly rather
                    // than just the lambda.
                    return index
                }
            }
            return -1
        }
    }

    /**
     * With no indicator, only title styling marks the selected tab.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
