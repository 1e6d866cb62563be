/*
 * Shows a selectable list of conversations so the user can delete several at once.
 * MessageClearViewModel loads pages into the adapter: initLoadFlow replaces the list, loadMoreFlow
 * appends to it, and conversationDeletedFlow removes rows by conversation ID. Each row's selection
 * lives in its isSelect flag, which is changed by replacing the row with a copy. After every
 * change to the list or the selection, updateDeleteView recounts the selected rows to refresh the
 * delete button. Confirmed deletions go through the app-scoped ConversationViewModel.
 */
package com.daltavia.module_message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.R
import com.daltavia.module_message.databinding.ThreexdjyMessageActivityMessageClearBinding
import com.daltavia.module_message.viewmodel.MessageClearViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_conversation.adapter.ConversationAdapter
import com.daltavia.pins_conversation.dialog.ConversationAlertDialog
import com.daltavia.pins_conversation.router.ConversationRouterPath.Unreplied.Source
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MessageClearActivity : BaseActivity() {

    /**
     * The adapter is created over the list returned by viewModel.getAdapterList();
     * LazyThreadSafetyMode.NONE creates it without locking.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ConversationAdapter(true, viewModel.getAdapterList()) }
    private val tvDeleteSelectColor by lazy(LazyThreadSafetyMode.NONE) { ArmsUtils.getColor(R.color.white) }
    private val tvDeleteUnSelectColor by lazy(LazyThreadSafetyMode.NONE) { ArmsUtils.getColor(R.color.color_999999) }
    /**
     * This comes from the app-wide provider rather than viewModels, so deletions are sent to the
     * shared ConversationViewModel instead of one tied to this screen.
     */
    private val conversationViewModel by lazy { ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java) }

    val viewModel by viewModels<MessageClearViewModel>()

    lateinit var binding: ThreexdjyMessageActivityMessageClearBinding

    override fun onCreateContentView(): ConstraintLayout {
        // 初始化viewbinding，并返回需要展示的rootview
        binding = ThreexdjyMessageActivityMessageClearBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initRecyclerView()
        initClick()
        // Each collector started here runs in lifecycleScope, so all of them are cancelled when
        // the activity is destroyed.
        observerFlow()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
            changeDuration = 0
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.run {
            setOnRefreshListener {
                // 刷新
                viewModel.initConversationList()
            }
            setOnLoadMoreListener {
                viewModel.loadMoreConversationList()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.run {
                // A tapped row is replaced by a copy with isSelect flipped. For example, an
                // unselected row becomes selected, and the delete label then counts it.
                adapter.setData(position, copy(isSelect = !isSelect))
                updateDeleteView()
            }
        }
    }


    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        viewModel.source.run {
            // Only the UNREPLIED source sets a title from the view model; any other source keeps
            // the title bar's existing text.
            when (this) {
                Source.UNREPLIED -> {
                    binding.titleBar.setTitle(viewModel.title)
                }
                else -> Unit
            }
        }
    }

    private fun initClick() {
        binding.titleBar.click {
            finish()
        }

        binding.ivAllCheck.click {
            // The select-all flag is flipped before the check icon is redrawn. Every loaded row is
            // then copied with that flag off the main thread, and the adapter is given the new
            // list. For example, with three rows and the flag going from false to true, all three
            // become selected and the button reads 删除(3).
            viewModel.updateSelectAll(!viewModel.isSelectAll)
            updateCheckView()
            lifecycleScope.launch {
                val newList = withContext(Dispatchers.Default) {
                    adapter.data.map {
                        it.copy(isSelect = viewModel.isSelectAll)
                    }
                }
                adapter.setList(newList)
                updateDeleteView()
            }
        }

        binding.tvAllConversation.click {
            binding.popMenu.isVisible = !binding.popMenu.isVisible
        }

        // Picking a clear type forces select-all on and checks the icon. The rows themselves are
        // not re-marked in this handler.
        binding.popMenu.setOnItemClickListener { clearType ->
            viewModel.updateSelectAll(true)
            updateCheckView()
            binding.tvAllConversation.text = clearType
            viewModel.updateClearType(clearType)
        }

        binding.tvDelete.click {
            showAlertDialog()
        }
    }

    private fun observerFlow() {
        lifecycleScope.launch {
            viewModel.initLoadFlow.collect {
                adapter.setList(it)
                updateDeleteView()
            }
        }
        lifecycleScope.launch {
            viewModel.loadMoreFlow.collect { list ->
                if (!list.isNullOrEmpty()) {
                    adapter.addData(list)
                    updateDeleteView()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.run {
                // Every emission closes both the refresh and load-more indicators, and the emitted
                // boolean decides whether further load-more is allowed.
                loadMoreCompleteFlow.collect {
                    binding.refreshLayout.run {
                        finishRefresh()
                        finishLoadMore()
                        setEnableLoadMore(it)
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.run {
                conversationDeletedFlow
                    .map { deletedIds ->
                        // 列表索引缓存优化
                        val indexCache = adapter.data.withIndex().associate { (index, item) ->
                            item.adapterData?.conversationID to index
                        }
                        // 转换为需要删除的index
                        deletedIds.mapNotNull { indexCache[it] }
                    }
                    .flowOn(Dispatchers.Default) // 数据处理在后台线程执行
                    .collect { indices ->
                        // 逆序删除防止索引错位
                        if (indices.isNotEmpty()) {
                            // Rows are removed from the highest index down. With IDs a, b and c at
                            // indices 0, 1 and 2, deleting [c, a] gives [2, 0]. Removing index 0
                            // first would shift c to index 1, so index 2 would then hit the wrong
                            // row or no row at all.
                            indices.sorted().reversed().forEach(adapter::removeAt)
                            updateDeleteView()
                        }
                    }
            }
        }
    }

    override fun initData() {
        // 获取初始化列表数据
        viewModel.initConversationList()
    }

    private fun showAlertDialog() {
        lifecycleScope.launch {
            // The selected rows are taken as a snapshot when the button is pressed. If nothing is
            // selected, the coroutine returns without showing a dialog.
            val itemList = withContext(Dispatchers.Default) {
                adapter.data.filter { it.isSelect }
            }
            if (itemList.isEmpty()) return@launch
            // Confirming only dismisses the dialog and sends the selected IDs to be deleted. Rows
            // leave this list only through the conversationDeletedFlow collector.
            ConversationAlertDialog
                .newInstance()
                .setTitle("确定删除这${itemList.size}个会话吗？")
                .setContent("删除对话将永久删除聊天记录")
                .setOnClickListener(onConfirmClick = {
                    it.dismiss()
                    conversationViewModel.deleteIMConversation(
                        itemList.mapNotNull { it.adapterData?.conversationID }
                    )
                })
                .show(supportFragmentManager, "ConversationDeleteAlertDialog")
        }
    }

    private fun updateCheckView() {
        binding.apply {
            ivAllCheck.setImageResource(
                if (viewModel.isSelectAll) R.mipmap.threexdjy_conversion_ic_clear_check
                else R.mipmap.threexdjy_conversion_ic_clear_un_check
            )
        }
    }

    /**
     * The selection is recounted from the adapter's current data on each call, so the button is
     * clickable only while at least one row is selected. Its text, colour and background switch
     * together on the same count.
     */
    fun updateDeleteView() {
        lifecycleScope.launch {
            val itemList = withContext(Dispatchers.Default) {
                adapter.data.filter { it.isSelect }
            }
            binding.tvDelete.apply {
                isClickable = itemList.isNotEmpty()
                text = if (itemList.isNotEmpty()) "删除(${itemList.size})" else "删除"
                setTextColor(if (itemList.isNotEmpty()) tvDeleteSelectColor else tvDeleteUnSelectColor)
                setBackgroundResource(
                    if (itemList.isNotEmpty()) R.drawable.threexdjy_message_shape_clear_delete_check_bg
                    else R.drawable.threexdjy_message_shape_clear_delete_un_check_bg
                )
            }
        }

    }

    companion object {
        /**
         * A null context starts nothing. The source travels in the "clear_source" extra.
         */
        @JvmStatic
        fun start(context: Context?, source: Source) {
            context?.run {
                startActivity(
                    Intent(this, MessageClearActivity::class.java)
                        .putExtra("clear_source", source)
                )
            }
        }
    }
}
