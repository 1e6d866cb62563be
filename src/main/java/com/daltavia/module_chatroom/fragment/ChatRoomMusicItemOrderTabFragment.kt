/*
 * Shows one paged tab of a chat-room song list with pull-to-refresh and load-more. The tab's own
 * view model publishes refresh and load-more results as flows, which the fragment writes into the
 * adapter before calling updatePageState. A view model shared with the activity carries the choose
 * action. Its results either reload the song history or mark the chosen row in place. The first
 * load happens in lazyLoad, not when the view is built.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.daltavia.module_chatroom.adapter.ChatRoomMusicAdapter
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentMusicItemOrderTabBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicOrderTabViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChatRoomMusicItemOrderTabFragment() : BaseFragment() {

    companion object {
        /**
         * The arguments carry the room id and sub tab id under these literal keys.
         */
        fun newInstance(roomId: Long, subTabId: String) = ChatRoomMusicItemOrderTabFragment().apply {
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putString("subTabId", subTabId)
            arguments = args
        }
    }

    private val viewModel: ChatRoomMusicOrderTabViewModel by viewModels()
    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()

    private lateinit var binding: ThreexdjyChatroomFragmentMusicItemOrderTabBinding
    internal val adapter = ChatRoomMusicAdapter(1)

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyChatroomFragmentMusicItemOrderTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 布局空view
        binding.musicEmptyParent.tvErrorRetry.isVisible = false
        // A sub tab id of exactly "HISTORY" gets the history empty text, and every other tab gets
        // the share prompt.
        binding.musicEmptyParent.tvErrorContent.text = if (viewModel.subTabId == "HISTORY") "暂无历史歌曲" else "还没有人分享歌曲哦~"

        // 初始化 refresh
        initRefreshLayout()
        // 初始化 recycleView
        initRecycleView()
    }

    override fun initData() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Null
        // emissions are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            // 接收刷新结果
            viewModel.refreshFlow
                .filterNotNull()
                .collect {
                    // 刷新列表
                    adapter.setList(it.list)
                    // 更新是否可再加载和布局空状态
                    updatePageState(it.hasMore)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 接收加载更多结果
            viewModel.loadMoreFlow
                .filterNotNull()
                .collect {
                    // 加载更多
                    adapter.addData(it.list)
                    // 更新是否可再加载和布局空状态
                    updatePageState(it.hasMore)
                }
        }

        // 已点歌曲历史更新后刷新
        lrcViewModel.songHistoryUpdatedResult.observe(viewLifecycleOwner) { room ->
            viewModel.refreshSongHistory(room)
        }

        // 点歌成功后立刻更新状态
        lrcViewModel.mChoseMusicResult.observe(this) { bean ->
            if (bean == null || viewModel.subTabId == "HISTORY" || 1 != bean.tabType) return@observe

            // The observer only reaches this point for non-history tabs and for beans whose
            // tabType is 1. If no row has the id, indexOfFirst gives -1, getOrNull(-1) gives null,
            // and nothing changes.
            val index = adapter.data.indexOfFirst {
                it.id == bean.id
            }
            adapter.data.getOrNull(index)?.let {
                it.isChoose = true
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun lazyLoad() {
        // 懒加载时刷新数据
        viewModel.refresh()
    }

    private fun initRefreshLayout() {
        // Load-more stays off until a result reports hasMore.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { // 下拉刷新
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener { // 分页加载下一页面
            viewModel.loadMore()
        }
    }

    private fun initRecycleView() {
        binding.recyclerView.itemAnimator?.apply {
            if (this is SimpleItemAnimator) supportsChangeAnimations = false
            changeDuration = 0
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        // With no animator, notifyItemChanged redraws a row in place without an animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.apply {
            setOnItemMenuClickLister { bean: ChatRoomMusicItemBean, position: Int, type: Int ->
                // 仅处理点歌菜单
                if (type == 4) {
                    // The position is stored on the bean before chooseMusic is called. The literal
                    // 1 passed here is the same value the chosen-result observer requires in
                    // tabType.
                    bean.clickPosition = position
                    lrcViewModel.chooseMusic(viewModel.roomId, bean, 1, viewModel.subTabId)
                }
            }
        }
    }

    /**
     * Both indicators are finished on every call, whichever action ran. The empty view follows the
     * adapter's data after the update. For example, an empty load-more page added to ten rows
     * keeps the empty view hidden.
     */
    internal fun updatePageState(hasMore: Boolean) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.musicEmptyParent.root.isVisible = adapter.data.isEmpty()
    }

}
