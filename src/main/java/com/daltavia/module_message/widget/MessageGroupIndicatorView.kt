/*
 * A MagicIndicator showing a horizontal row of group titles supplied by
 * MessageGroupNavigatorAdapter. A tap on a title moves the selection through
 * FragmentContainerHelper and then reports the group's type to the click listener. Callers address
 * groups by type, not position: updateGroupBadge and selectGroup map the type to an index with
 * getGroupIndex and silently ignore unknown types. selectGroup changes only the visual selection
 * and does not invoke the listener.
 */
package com.daltavia.module_message.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.R
import com.daltavia.module_message.adapter.MessageGroupNavigatorAdapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MessageGroupIndicatorView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : MagicIndicator(context, attr) {
    private var onGroupClickListener: ((groupType: Int) -> Unit)? = null
    /**
     * No ViewPager is attached, so selection changes are pushed to the indicator only through this
     * helper's handlePageSelected.
     */
    private val indicatorHelper = FragmentContainerHelper(this)

    init {
        // Sets full width and a 46dp height. This takes effect when the view is added without
        // layout params of its own.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ArmsUtils.dp2px(46f)
        )
        // The selection is updated before the listener runs. A tap on an already selected title
        // still notifies the listener.
        val indicatorAdapter = MessageGroupNavigatorAdapter { index, groupType ->
            indicatorHelper.handlePageSelected(index)
            onGroupClickListener?.invoke(groupType)
        }
        val commonNavigator = CommonNavigator(context).apply {
            // Titles keep their own widths and scroll horizontally instead of being stretched to
            // share the full width.
            isAdjustMode = false
            adapter = indicatorAdapter
        }
        // CommonNavigator creates titleContainer when it is attached to the indicator, so this
        // assignment must come before the container is configured below.
        navigator = commonNavigator

        commonNavigator.titleContainer.apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            // Adds 20dp before the first title only. Gaps between titles come from the divider.
            setPadding(ArmsUtils.dp2px(20f), 0, 0, 0)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Transparent divider that only provides horizontal spacing between titles
            dividerDrawable = object : ColorDrawable(Color.TRANSPARENT) {
                override fun getIntrinsicWidth(): Int {
                    return ArmsUtils.dp2px(12f)
                }
            }
        }
    }

    /**
     * The count is clamped, then shown. For example, -3 becomes 0 and hides the badge, 7 shows
     * "7", and 150 shows "99+". The call does nothing if the title view has no tvGroupBadge or has
     * not been created.
     */
    fun updateGroupBadge(groupType: Int, count: Int) {
        val commonNavigator = navigator
        val adapter = commonNavigator?.adapter  as? MessageGroupNavigatorAdapter
        // Badges and selection only work once the navigator is backed by
        // MessageGroupNavigatorAdapter; otherwise both calls do nothing.
        adapter ?: return
        val index = adapter.getGroupIndex(groupType)
        if (index < 0) {
            return
        }
        val titleView = commonNavigator?.getPagerTitleView(index) as? View ?: return
        val badge = titleView.findViewById<TextView>(R.id.tvGroupBadge) ?: return
        val count = count.coerceAtLeast(0)
        badge.isVisible = count > 0
        badge.text = if (count > 99) "99+" else count.toString()
    }

    /**
     * Moves the highlight to the group without firing onGroupClickListener, so caller code is not
     * re-triggered.
     */
    fun selectGroup(groupType: Int) {
        val commonNavigator = navigator
        val adapter = commonNavigator?.adapter  as? MessageGroupNavigatorAdapter
        adapter ?: return
        val index = adapter.getGroupIndex(groupType)
        if (index < 0) {
            return
        }
        indicatorHelper.handlePageSelected(index)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnGroupClickListener(listener: (groupType: Int) -> Unit): MessageGroupIndicatorView {
        onGroupClickListener = listener
        return this
    }
}
