/*
 * A horizontal strip of recent conversations that stays hidden while it has nothing to show. No
 * RecyclerView exists until setList receives its first non-empty list. From then on, each call
 * diffs the adapter's current items against the new list with RecentChatDiffCallback. Tapping an
 * item opens a chat through IAppService from TheRouter, using the item's fields and the Activity
 * found by unwrapping the context.
 */
package com.daltavia.module_message.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.decorate.InnerSpacingItemDecoration
import com.callenia.baselibrary.view.NestedScrollableHost
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.adapter.MessageRecentChatAdapter
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.bean.ConversationBean

class MessageRecentChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollableHost(context, attrs, defStyleAttr) {

    /**
     * Both stay null until initRecyclerView runs, and they are assigned together, once.
     */
    private var recyclerView: RecyclerView? = null
    private var recentChatAdapter: MessageRecentChatAdapter? = null

    init {
        // Starts hidden until setList supplies a non-empty list.
        isGone = true
    }

    private fun initRecyclerView() {
        // Makes initialization one-time, so repeated setList calls never add a second
        // RecyclerView.
        if (recyclerView != null) {
            return
        }
        val adapter = MessageRecentChatAdapter()
        val recyclerView = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            // Diff updates are applied without item animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            // Puts 12dp between items. The decoration below adds 16dp at the outer edges.
            addItemDecoration(InnerSpacingItemDecoration(ArmsUtils.dp2px(12f)))
            val space = ArmsUtils.dp2px(16f)
            // Extra spacing before the first item and after the last item
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // Views being removed report NO_POSITION and get no extra offset. With 3
                    // items, position 0 gains 16dp on the left and position 2 gains 16dp on the
                    // right; a single item gains both.
                    val pos = parent.getChildAdapterPosition(view)
                    if (pos == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (pos == 0) {
                        outRect.left += space
                    }
                    if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
                        outRect.right += space
                    }
                }

            })
        }
        this.recentChatAdapter = adapter
        this.recyclerView = recyclerView
        addView(recyclerView)

        // Entries that are not ConversationBean.Item are ignored. If no Activity is found, or
        // TheRouter returns no IAppService, nothing is started.
        adapter.setOnItemClickListener { _adapter, _, position ->
            (_adapter.getItemOrNull(position) as? ConversationBean.Item)?.let { item ->
                TheRouter.get(IAppService::class.java)?.startChatActivity(
                    findActivity(context) ?: return@let,
                    item.userId.toString(),
                    item.adapterData?.name.orEmpty(),
                    item.oppositeAvatar.orEmpty(),
                    item.oppositeAvatar.orEmpty(),
                    item.myAvatarFrame.orEmpty(),
                    item.oppositeAvatarFrame.orEmpty(),
                    item.myAvatarBubble.orEmpty(),
                    "最近聊天"
                )
            }
        }
    }

    /**
     * A null list counts as empty. The list is copied, so the adapter never holds the caller's
     * list.
     */
    fun setList(recentChatList: List<ConversationBean.Item>?) {
        val chatList = recentChatList.orEmpty().toMutableList()
        isGone = chatList.isEmpty()
        // An empty list before initialization only hides the view. After initialization, an empty
        // list is still diffed, which removes all items.
        if (chatList.isEmpty() && recentChatAdapter == null) {
            return
        }
        initRecyclerView()
        recentChatAdapter?.apply {
            // Snapshots the current items before setDiffNewData replaces them, so the diff
            // compares the old and new contents.
            val oldList = this.data.toList()
            val diffResult: DiffUtil.DiffResult =
                DiffUtil.calculateDiff(RecentChatDiffCallback(oldList, chatList))
            setDiffNewData(diffResult, chatList)
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity. It returns
     * null when the chain ends at a context that is neither, such as one reached from the
     * application context.
     */
    private fun findActivity(context: Context): Activity? {
        var current = context
        while (true) {
            when (current) {
                is Activity -> return current
                is ContextWrapper -> current = current.baseContext
                else -> return null
            }
        }
    }
}
