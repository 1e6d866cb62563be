// Stand-in for the conversation list's RecyclerView: a floating unread chip that steps through the unread rows and hides while the list scrolls.
package com.daltavia.pins_conversation.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_conversation.R
import com.daltavia.pins_conversation.bean.ConversationBean

class ConversationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var unreadView: TextView? = null
    private val animationState = UnreadAnimationState()
    private var lastLocated = -1
    private var loadMore: (() -> Unit)? = null

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val action = animationState.update(if (newState == SCROLL_STATE_IDLE) 0 else 1) ?: return
                unreadView?.animate()?.alpha(if (action == UnreadAnimationAction.COLLAPSE) 0.3f else 1f)?.setDuration(200)?.start()
            }
        })
    }

    /** Puts the unread chip over the list, at the bottom right of [root]. */
    fun bindUnreadView(root: View) {
        val parent = root as? ViewGroup ?: return
        val chip = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 12f
            val p = ArmsUtils.dp2px(8f)
            setPadding(p * 2, p, p * 2, p)
            setBackgroundResource(R.drawable.threexdjy_conversation_shape_unread_badge_stroke_white)
            visibility = View.GONE
            setOnClickListener { locateNextUnread() }
        }
        val m = ArmsUtils.dp2px(16f)
        val lp = if (parent is ConstraintLayout) ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM)
        lp.setMargins(m, m, m, m * 5)
        parent.addView(chip, lp)
        unreadView = chip
    }

    /** Shows [unreadCount] on the chip (hidden at 0, and with c2cFindUnreadSwitch off, as the count is then not kept); [loadMore] is asked when no loaded row is unread past the last one located. */
    fun updateUnreadView(unreadCount: Int, groupType: Int, loadMore: () -> Unit) {
        this.loadMore = loadMore
        val chip = unreadView ?: return
        chip.visibility = if (unreadCount > 0 && groupType == 0 && GlobalSwitchHelper.switchConfigFlow.value?.c2cFindUnreadSwitch == true) View.VISIBLE else View.GONE
        chip.text = if (unreadCount > 99) "99+条未读" else "${unreadCount}条未读"
    }

    fun resetUnreadLocating() {
        lastLocated = -1
    }

    private fun locateNextUnread() {
        val adapter = adapter as? BaseQuickAdapter<*, *> ?: return
        val data = adapter.data
        val next = (lastLocated + 1 until data.size).firstOrNull {
            ((data[it] as? ConversationBean.Item)?.adapterData?.unreadCount ?: 0) > 0
        }
        if (next == null) {
            lastLocated = -1
            loadMore?.invoke()
            return
        }
        lastLocated = next
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(next + adapter.headerLayoutCount, 0)
    }
}
