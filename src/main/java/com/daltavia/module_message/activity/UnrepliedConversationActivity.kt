/*
 * Shows a paged, pull-to-refresh list of unreplied conversations and lets the user open, delete or
 * mark them read. initView wires the title bar, the list and the refresh layout, and initData then
 * subscribes to four flows: three from UnrepliedConversationViewModel carry list results, and one
 * from HomeMessageViewModel carries UI events. Refresh and change results replace the list, and
 * load-more results append to it. Each list result then passes through updatePageState, which
 * stops the refresh spinner, toggles the empty text and sets load-more from hasMore. Dialog and
 * menu actions only call view-model methods, so any list change has to come back through those
 * flows.
 */
package com.daltavia.module_message.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.therouter.TheRouter
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_message.bean.MenuMoreBean
import com.daltavia.module_message.databinding.ThreexdjyMessageActivityUnrepliedBinding
import com.daltavia.module_message.bean.HomeMessageUiEvent
import com.daltavia.module_message.dialog.UnrepliedConversationMenuDialog
import com.daltavia.module_message.viewmodel.HomeMessageViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.adapter.ConversationAdapter
import com.daltavia.pins_conversation.dialog.ConversationAlertDialog
import com.daltavia.pins_conversation.dialog.ConversationLongPressDialog
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import com.daltavia.pins_conversation.router.ConversationRouterPath
import com.daltavia.pins_conversation.viewmodel.UnrepliedConversationViewModel
import kotlinx.coroutines.launch

class UnrepliedConversationActivity : BaseActivity() {

    private lateinit var binding: ThreexdjyMessageActivityUnrepliedBinding
    /**
     * Both view models are scoped to this activity through viewModels, so they keep their state
     * across configuration changes.
     */
    private val viewModel by viewModels<UnrepliedConversationViewModel>()
    private val homeMessageViewModel by viewModels<HomeMessageViewModel>()
    private val adapter: ConversationAdapter = ConversationAdapter()

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyMessageActivityUnrepliedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标题栏
        initTitleBar()
        // 初始化 RecyclerView
        initRv()
        // 初始化下拉刷新
        initRefreshView()
    }

    private fun initRefreshView() {
        binding.refreshLayout.setOnRefreshListener {
            // 刷新时禁用加载更多，待刷新数据返回后在 updatePageState 中按 hasMore 重新设置
            adapter.loadMoreModule.isEnableLoadMore = false
            // The spinner is not stopped here; it only stops when a result reaches updatePageState
            // through one of the collected flows.
            viewModel.refresh()
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        // The repository title is reused as the last argument when a chat is opened from this
        // list.
        binding.titleBar.setTitle(ConversationUnrepliedRepository.getInstance().title())
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.titleBar.setMenuIconClickListener {
            showMenuDialog()
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRv() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.apply {
            isAutoLoadMore = true
            // With auto load enabled, loadMore is requested once scrolling comes within 10 items
            // of the end, before the footer is reached.
            preLoadNumber = 10
            setOnLoadMoreListener { viewModel.loadMore() }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
                ?: return@setOnItemClickListener
            // If no IAppService is registered with TheRouter, the ?. call skips the launch and the
            // click does nothing. The user ID is passed as a string.
            TheRouter.get(IAppService::class.java)?.startChatActivity(
                this, item.userId.toString(),
                item.adapterData?.name.orEmpty(), item.oppositeAvatar.orEmpty(), item.oppositeAvatar.orEmpty(),
                item.myAvatarFrame.orEmpty(), item.oppositeAvatarFrame.orEmpty(), item.myAvatarBubble.orEmpty(),
                ConversationUnrepliedRepository.getInstance().title()
            )
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            // The long-press dialog only opens for items with a non-blank conversation ID, since
            // delete and mark-read both act on that ID. A position with no item gets nothing,
            // but the press is still consumed.
            if (item?.adapterData?.conversationID?.isNotBlank() == true) {
                val conversationId = item.adapterData?.conversationID
                // The check above already ensures the ID is not blank, so this let always runs
                // with a non-null ID and gives the dialog callbacks a non-null value to capture.
                conversationId?.let { id ->
                    val longPressDialog = ConversationLongPressDialog.newInstance().setMarksReadText("标记本条消息已读").setOnClickListener(onDeleteClick = {
                        deleteClick(id)
                    }, onMarksReadClick = {
                            viewModel.markConversationRead(id)
                        })
                    longPressDialog.show(supportFragmentManager, "ConversationLongPressDialog")
                }
            }
            true
        }
    }

    /**
     * 显示删除会话确认弹窗
     *
     * @param conversationID 会话 ID
     */
    private fun deleteClick(conversationID: String) {
        // The confirm callback dismisses the dialog before asking the view model to delete.
        val deleteDialog =
            ConversationAlertDialog.newInstance().setTitle("确定删除此信息吗？").setOnClickListener(onConfirmClick = {
                it.dismiss()
                viewModel.deleteConversation(conversationID)
            })
        deleteDialog.show(supportFragmentManager, "ConversationAlertDeleteDialog")
    }

    override fun initData() {
        // 订阅刷新结果流
        lifecycleScope.launch {
            // collect suspends its coroutine while it waits for results, so each flow gets its own
            // launch. lifecycleScope cancels them all when the activity is destroyed.
            viewModel.refreshFlow.collect { result ->
                adapter.setList(result.list)
                updatePageState(result.hasMore)
            }
        }
        // 订阅加载更多结果流
        lifecycleScope.launch {
            viewModel.loadMoreFlow.collect { result ->
                adapter.addData(result.list)
                updatePageState(result.hasMore)
            }
        }
        // 订阅会话变更流
        lifecycleScope.launch {
            // A change result replaces the whole list like a refresh, so the load-more state is
            // reset from its own hasMore.
            viewModel.conversationChangeFlow.collect { result ->
                adapter.setList(result.list)
                updatePageState(result.hasMore)
            }
        }
        lifecycleScope.launch {
            homeMessageViewModel.uiEvent.collect {
                // Only the VIP member-center event is handled here, and every other
                // HomeMessageUiEvent is ignored.
                when (it) {
                    is HomeMessageUiEvent.StartVipMemberCenterActivity -> TheRouter.get(IAppService::class.java)?.startVipMemberCenterActivity(
                        this@UnrepliedConversationActivity
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * 刷新页面状态
     *
     * @param hasMore 是否还有更多数据
     */
    private fun updatePageState(hasMore: Boolean) {
        // This is called after every kind of result, including load-more, so a pending refresh
        // always stops once data arrives.
        binding.refreshLayout.finishRefresh()
        // The empty check reads adapter.data after setList or addData has run, which is why this
        // method must run after the data is applied.
        binding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        adapter.loadMoreModule.isEnableLoadMore = hasMore
        // For example, if hasMore is true, load-more stays enabled and the footer resets to wait
        // for the next page. If it is false, loadMoreEnd(true) ends paging and hides the end
        // footer.
        if (hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * 显示菜单弹窗
     */
    private fun showMenuDialog() {
        val menuDialog =
            UnrepliedConversationMenuDialog.newInstance().setOnMoreClickListener { dialog, menuId ->
                when (menuId) {
                    MenuMoreBean.MenuId.ON_READ_ALL -> {
                        // Marking all conversations read is left to the view model; this menu
                        // dialog then closes.
                        viewModel.markAllUnreadConversationsRead()
                        dialog.dismiss()
                    }
                    MenuMoreBean.MenuId.CLEAN_MESSAGE -> {
                        dialog.dismiss()
                        // The clear screen is given the unreplied source, so it acts on this
                        // list's conversations.
                        MessageClearActivity.start(this@UnrepliedConversationActivity, ConversationRouterPath.Unreplied.Source.UNREPLIED)
                    }
                    MenuMoreBean.MenuId.DISTURB_MODE -> {
                        dialog.dismiss()
                        // Only the do-not-disturb switch setting is toggled here; no screen is
                        // opened.
                        homeMessageViewModel.updateDisturbSwitchSetting()
                    }
                    MenuMoreBean.MenuId.MESSAGE_NOTIFICATION -> {
                        TheRouter.get(IAppService::class.java)?.startMessageNotifyActivity(this@UnrepliedConversationActivity)
                        dialog.dismiss()
                    }
                    MenuMoreBean.MenuId.MESSAGE_SETTING -> {
                        TheRouter.get(IAppService::class.java)?.startMessageSettingActivity(this@UnrepliedConversationActivity)
                        dialog.dismiss()
                    }
                    else -> {}
                }
            }
        menuDialog.show(supportFragmentManager, "UnrepliedConversationMenuDialog")
    }
}
