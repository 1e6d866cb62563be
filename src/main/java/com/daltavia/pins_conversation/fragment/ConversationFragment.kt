/*
 * Shows the conversation list in a RecyclerView with a stack of optional header views above it,
 * all driven by flows from ConversationViewModel and by the global switch config. initView
 * attaches the adapter first. It then creates headers once the first non-null switch config
 * arrives and starts collectors that push list emissions into the adapter through DiffUtil.
 * adapterMutex orders every coroutine that reads adapter.data or changes the header layout.
 * Headers are attached only while groupTypeFlow is 0; a group-type change clears them and re-adds
 * the retained views. EventBus events reset unread locating, drop the assistant header and refresh
 * text sizes.
 */
package com.daltavia.pins_conversation.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.therouter.TheRouter
import com.callenia.baselibrary.utils.TuiRouterLeakCleaner
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.appViewModels
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.event.ConversationEvent
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.adapter.ConversationAdapter
import com.daltavia.pins_conversation.adapter.ConversationAdapterDiffCallback
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationFragmentConversationBinding
import com.daltavia.pins_conversation.dialog.ConversationAlertDialog
import com.daltavia.pins_conversation.manager.UnrepliedHeaderManager
import com.daltavia.pins_conversation.manager.UnrepliedHeaderManagerImpl
import com.daltavia.pins_conversation.manager.VisitorsHeaderManagerImpl
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import com.daltavia.pins_conversation.utils.applyConversationVisitorsHeaderTextSizes
import com.daltavia.pins_conversation.router.ConversationRouter
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import com.daltavia.pins_conversation.widget.ChatRoomHeaderView
import com.daltavia.pins_conversation.widget.FamilyHeaderView
import com.daltavia.pins_conversation.widget.OfficialAssistantHeaderView
import com.daltavia.pins_conversation.widget.OfficialHeaderView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationFragment : BaseFragment() {

    private lateinit var binding: ThreexdjyConversationFragmentConversationBinding

    internal val viewModel by appViewModels<ConversationViewModel>()
    /**
     * Resolved on first use and may be null; every call goes through ?. so a missing service turns
     * chat and visitor navigation into no-ops.
     */
    private val appModuleRouter: IAppService? by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }
    /**
     * First touched in initRecyclerView on the main thread, so the unsynchronized lazy is already
     * initialized before updateAdapterData reads the adapter on Dispatchers.Default.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ConversationAdapter()
    }
    /**
     * Guards adapter.data reads and header add/remove across coroutines. Mutex is not reentrant,
     * so addHeaderViewIfAbsent must only run while the lock is already held and must never lock
     * again itself.
     */
    internal val adapterMutex = Mutex()

    /**
     * The header views are kept in fields so updateHeaderViews can re-add them after
     * removeAllHeaderView. A null field means the header was never created because its switch was
     * off or its factory returned null; for the assistant header it can also mean the header was
     * dropped by an event.
     */
    internal var familyHeaderView: FamilyHeaderView? = null
    private var officialHeaderView: OfficialHeaderView? = null
    private var chatRoomHeaderView: ChatRoomHeaderView? = null
    private var visitorsHeaderView: View? = null
    private var assistantHeaderView: OfficialAssistantHeaderView? = null
    private var unrepliedHeaderView: View? = null
    private var unrepliedHeaderManager: UnrepliedHeaderManager? = null
    /**
     * Stored so the inset survives view recreation; initRecyclerView applies it to each new view.
     */
    private var listBottomInset = 0

    override fun onDestroyView() {
        // Runs before super while the binding still refers to the live view.
        resetUnreadLocating()
        super.onDestroyView()
    }

    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)
        // The check makes the call a no-op when the fragment is not currently registered, so
        // unregister only runs for a live subscription.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyConversationFragmentConversationBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Order matters: the adapter must be attached before headers, click listeners and
     * loadMoreModule settings use it, and collectors start last so their first emissions find
     * everything wired.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()

        addHeaderView()

        initAdapterClick()

        initRefreshView()

        initFlowCollect()
    }

    override fun lazyLoad() {

    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.apply {
            // With clipToPadding off, items scroll through the bottom inset area, and the inset
            // still lets the last item scroll fully into view.
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, listBottomInset)
        }
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        // 设置适配器
        binding.recyclerView.adapter = adapter
        // Attaches the unread-jump UI to the root layout; updateUnreadView drives it and
        // resetUnreadLocating clears it.
        binding.recyclerView.bindUnreadView(binding.root)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * May be called before the view exists; the value is then applied later by initRecyclerView.
     */
    fun setListBottomInset(bottomInset: Int) {
        listBottomInset = bottomInset
        // view is null before creation and after onDestroyView, when binding may still point at a
        // destroyed view, so padding is only touched while a view is live.
        if (view != null) {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                bottomInset
            )
        }
    }

    private fun addHeaderView() {
        // Each add suspends on the mutex, so headers attach one after another. Family goes to
        // index 0 and the rest append in call order: chat room, visitors, official, assistant,
        // unreplied. updateHeaderViews re-adds them in the same order.
        lifecycleScope.launch {
            val switchConfig = GlobalSwitchHelper.switchConfigFlow
                .filterNotNull()
                .first()

            addFamilyHeaderView(switchConfig)
            addChatRoomHeaderView()
            addVisitorsHeaderView()
            addOfficialHeaderView()
            addAssistantHeaderView(switchConfig)
            addUnrepliedHeaderView(switchConfig)
        }
    }

    private fun initAdapterClick() {
        // 普通的项点击事件的设置
        adapter.setOnItemClickListener { _, view, position ->
            lifecycleScope.launch {
                // The position is resolved under the lock; if the list shrank before this
                // coroutine ran, getOrNull yields null and the tap is ignored.
                val item = adapterMutex.withLock {
                    adapter.data.getOrNull(position)
                } ?: return@launch
                startChatActivity(item)
            }
        }

        // 普通的项长按事件的设置
        adapter.setOnItemLongClickListener { _, view, position ->
            lifecycleScope.launch {
                val item = adapterMutex.withLock {
                    adapter.data.getOrNull(position)
                } ?: return@launch
                val pinned = item.adapterData?.isPinned == true
                // Item index 0 toggles the pin, index 1 asks to delete, and any other index asks
                // to mark everything read.
                AlertDialog.Builder(requireContext())
                    .setItems(arrayOf(if (pinned) "取消置顶" else "置顶", "删除", "全部已读")) { _, which ->
                        when (which) {
                            0 -> pinnedClick(item)
                            1 -> deleteClick(item)
                            else -> marksAllReadClick(item)
                        }
                    }
                    .show()
            }
            // Returning true consumes the long press so no normal click fires after it.
            true
        }
    }

    private fun initRefreshView() {
        binding.refreshLayout.setOnRefreshListener {
            // Load-more is disabled during a reload so a page request cannot interleave with the
            // fresh first page; the initLoadFlow collector enables it again.
            resetUnreadLocating()
            adapter.loadMoreModule.isEnableLoadMore = false

            viewModel.initConversationList()
            viewModel.userPackage()
        }

        adapter.loadMoreModule.run {
            // The next page is requested once the list is within 10 items of its end.
            preLoadNumber = 10
            setOnLoadMoreListener {
                viewModel.loadMoreConversationList()
            }
            // Starts disabled until the first page has arrived through initLoadFlow.
            isEnableLoadMore = false
        }
    }

    private fun initFlowCollect() {
        lifecycleScope.launch {
            // A group-type change rebuilds the header set and refreshes the unread view.
            viewModel.groupTypeFlow.collect {
                updateHeaderViews(it)
                updateUnreadView()
            }
        }

        lifecycleScope.launch {
            viewModel.initLoadFlow.collect {
                // The refresh spinner stops only when data arrives, then the list is replaced and
                // paging is allowed.
                binding.refreshLayout.finishRefresh()
                updateAdapterData(it, true)
                adapter.loadMoreModule.isEnableLoadMore = true
            }
        }

        lifecycleScope.launch {
            viewModel.loadMoreFlow.collect {
                // Each emission replaces the whole adapter list through a diff, so values must
                // carry the complete accumulated list, not only the next page.
                updateAdapterData(it, true)
            }
        }

        lifecycleScope.launch {
            viewModel.loadMoreCompleteFlow.collect {
                // Only an explicit false ends paging; loadMoreEnd(true) hides the end footer. true
                // or null marks the page complete, so further loads stay possible.
                if (it == false) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
            }
        }

        lifecycleScope.launch {
            val switchConfig = GlobalSwitchHelper.switchConfigFlow
                .filterNotNull()
                .first()
            // With the switch off this coroutine ends, and unread counts refresh the view only
            // through groupTypeFlow emissions.
            if (!switchConfig.c2cFindUnreadSwitch) {
                return@launch
            }

            viewModel.c2cUnreadCountFlow.collect {
                updateUnreadView()
            }
        }
    }

    /**
     * Reads the current values of both flows rather than the value that triggered the call; the
     * callback lets the unread locator request another page.
     */
    private fun updateUnreadView() {
        binding.recyclerView.updateUnreadView(
            viewModel.c2cUnreadCountFlow.value,
            viewModel.groupTypeFlow.value
        ) {
            lifecycleScope.launch {
                viewModel.loadMoreConversationList()
            }
        }
    }

    override fun initData() {
        viewModel.getSettingInfo()
        viewModel.initConversationList()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and on every pull-to-refresh.
        viewModel.userPackage()
    }

    private suspend fun updateAdapterData(
        list: List<ConversationBean.Item>?,
        enableAnimation: Boolean
    ) {
        // A null or empty list clears the adapter, and the view model is told the size is 0.
        if (list.isNullOrEmpty()) {
            adapter.setList(null)
            viewModel.updateAdapterListSize(0)
            return
        }

        // Reused as-is when already mutable, copied otherwise, because the adapter takes a
        // MutableList.
        val newData = if (list is MutableList) {
            list
        } else {
            list.toMutableList()
        }
        // Both callers pass true, so the diff path is the one in use.
        if (!enableAnimation) {
            adapter.setList(newData)
            viewModel.updateAdapterListSize(adapter.data.size)
            return
        }

        // The diff is computed off the main thread against the adapter's current list; withContext
        // returns to the caller's dispatcher before the result is applied.
        val diffResult = withContext(Dispatchers.Default) {
            val oldData = adapter.data
            DiffUtil.calculateDiff(
                ConversationAdapterDiffCallback(oldData, newData)
            )
        }
        // Applies the computed diff and swaps in newData, then reports the resulting size back to
        // the view model.
        adapter.setDiffNewData(diffResult, newData)
        viewModel.updateAdapterListSize(adapter.data.size)
    }

    private fun addHeaderViewIfAbsent(
        view: View,
        index: Int = -1
    ) {
        // A null headerLayout means no headers yet and counts as absent. Re-adding a view that is
        // already a child would attach it twice.
        if ((adapter.headerLayout?.indexOfChild(view) ?: -1) != -1) {
            return
        }
        // An index of -1 appends after the existing headers.
        adapter.addHeaderView(view, index)
    }

    private suspend fun addFamilyHeaderView(switchConfig: SwitchConfigBean) {
        if (!switchConfig.showFamily) {
            return
        }

        FamilyHeaderView(requireContext())
            .also {
                familyHeaderView = it
            }
            .also {
                // Index 0 keeps the family header above every other header.
                addConversationHeaderView(it, 0)
            }
            .also {
                lifecycleScope.launch {
                    // Updates through the field instead of the captured view.
                    viewModel.familyFlow.collect { family ->
                        familyHeaderView?.updateInfo(family)
                    }
                }
            }
    }

    private suspend fun addVisitorsHeaderView() {
        VisitorsHeaderManagerImpl()
            .also {
                // If the factory returns null, the return exits the whole function, leaving
                // visitorsHeaderView unset and no header added.
                visitorsHeaderView = it.createVisitorsHeader(context) ?: return
            }
            .also {
                visitorsHeaderView!!.applyConversationVisitorsHeaderTextSizes()
            }
            .also {
                // Here it is the manager, not the view; a click opens the visitors screen and
                // reloads visitor data.
                it.setOnClickListener {
                    startVisitorsActivity()
                }
            }.also {
                addConversationHeaderView(visitorsHeaderView!!)
            }
            .also {
                val headerView = visitorsHeaderView!!
                lifecycleScope.launch {
                    // Feeds each visitor emission to a collector built from the manager and the
                    // header view.
                    viewModel.visitorFlow.collect(VisitorsHeaderCollector(it, headerView))
                }
            }
    }

    private suspend fun addOfficialHeaderView() {
        OfficialHeaderView(requireContext())
            .also {
                officialHeaderView = it
            }
            .also {
                // The official header has a fixed height of 66dp converted to pixels.
                val height = ArmsUtils.dp2px(66f)
                it.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
            }
            .also {
                it.click { clicked ->
                    ConversationRouter.launchMessageOfficialActivity()
                }
            }
            .also {
                addConversationHeaderView(it)
            }
            .also {
                lifecycleScope.launch {
                    viewModel.officialFlow.collect { official ->
                        it.updateInfo(official)
                    }
                }
            }
    }

    private suspend fun addAssistantHeaderView(switchConfig: SwitchConfigBean) {
        if (!switchConfig.showOfficialAssistant) {
            return
        }

        OfficialAssistantHeaderView(requireContext())
            .also {
                assistantHeaderView = it
            }
            .also {
                addConversationHeaderView(it)
            }
    }

    private suspend fun addChatRoomHeaderView() {
        // Waits for the first tab emission; if the flow completes empty or the emission has no
        // room, no chat-room header is created.
        val roomBean = viewModel.switchImTab()
            .firstOrNull()
            ?.room ?: return

        ChatRoomHeaderView(requireContext())
            .also {
                chatRoomHeaderView = it
            }
            .also {
                it.updateInfo(roomBean)
            }
            .also {
                addConversationHeaderView(it)
            }
    }

    private suspend fun addUnrepliedHeaderView(switchConfig: SwitchConfigBean) {
        // A deadline of zero or less disables the unreplied header entirely.
        if (switchConfig.unrepliedDeadline <= 0) {
            return
        }

        UnrepliedHeaderManagerImpl()
            .also {
                unrepliedHeaderView = it.createUnrepliedHeader(context) ?: return
                unrepliedHeaderManager = it
            }
            .also {
                // Shows a count of 0 until unrepliedCountFlow emits.
                it.updateInfo(
                    ConversationUnrepliedRepository.getInstance().title(),
                    0
                )
            }
            .also {
                unrepliedHeaderView!!.click { clicked ->
                    ConversationRouter.launchUnrepliedConversationActivity()
                }
            }
            .also {
                addConversationHeaderView(unrepliedHeaderView!!)
            }
            .also {
                // Unlike the other header collectors, this one is tied to the view lifecycle and
                // stops in onDestroyView. Reading viewLifecycleOwner requires the view to exist
                // when this runs.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.unrepliedCountFlow.collect { count ->
                        it.updateInfo(
                            ConversationUnrepliedRepository.getInstance().title(),
                            count
                        )
                    }
                }
            }
    }

    private suspend fun addConversationHeaderView(
        view: View,
        index: Int = -1
    ) {
        // Outside group type 0 the view is still kept in its field, so updateHeaderViews attaches
        // it once the type returns to 0.
        if (viewModel.groupTypeFlow.value != 0) {
            return
        }

        adapterMutex.withLock {
            addHeaderViewIfAbsent(view, index)
        }
    }

    /**
     * Removal and re-adding happen under one lock, so no other coroutine sees a partial header
     * set. The early return inside withLock still releases the lock.
     */
    private suspend fun updateHeaderViews(groupType: Int) {
        adapterMutex.withLock {
            adapter.removeAllHeaderView()

            if (groupType != 0) {
                return
            }

            familyHeaderView?.let {
                addHeaderViewIfAbsent(it)
            }
            chatRoomHeaderView?.let {
                addHeaderViewIfAbsent(it)
            }
            visitorsHeaderView?.let {
                addHeaderViewIfAbsent(it)
            }
            officialHeaderView?.let {
                addHeaderViewIfAbsent(it)
            }
            assistantHeaderView?.let {
                addHeaderViewIfAbsent(it)
            }
            unrepliedHeaderView?.let {
                addHeaderViewIfAbsent(it)
            }
        }
    }

    internal fun pinnedClick(item: ConversationBean.Item) {
        // A missing pin flag or conversation ID makes this a no-op; otherwise the pin state is
        // inverted.
        val pinned = item.adapterData?.isPinned ?: return
        val conversationID = item.adapterData?.conversationID ?: return

        viewModel.pinIMConversation(conversationID, !pinned)
    }

    internal fun deleteClick(item: ConversationBean.Item) {
        ConversationAlertDialog.newInstance()
            .setTitle("确定删除此信息吗？")
            .setOnClickListener {
                it.dismiss()
                // The ID is passed on even when it is null.
                viewModel.deleteIMConversation(item.adapterData?.conversationID)
            }
            .show(childFragmentManager, "ConversationAlertDeleteDialog")
    }

    internal fun marksAllReadClick(item: ConversationBean.Item) {
        ConversationAlertDialog.newInstance()
            .setTitle("标记全部消息已读后，消息提示会清除。确定标记全部消息为已读吗？")
            .setOnClickListener {
                it.dismiss()
                viewModel.clearIMAllUnreadMessage()
            }
            .show(childFragmentManager, "ConversationAlertMarksAllReadDialog")
    }

    internal fun startChatActivity(item: ConversationBean.Item) {
        // The last argument labels the conversation list as where the chat was opened from.
        appModuleRouter?.startChatActivity(
            requireActivity(),
            item.userId.toString(),
            item.adapterData?.name.orEmpty(),
            item.oppositeAvatar.orEmpty(),
            item.oppositeAvatar.orEmpty(),
            item.myAvatarFrame.orEmpty(),
            item.oppositeAvatarFrame.orEmpty(),
            item.myAvatarBubble.orEmpty(),
            "会话列表"
        )
    }

    /**
     * Opens the top list item; does nothing while the list is empty.
     */
    fun startFirstChatActivity() {
        lifecycleScope.launch {
            val item = adapterMutex.withLock {
                adapter.data.firstOrNull()
            } ?: return@launch
            startChatActivity(item)
        }
    }

    fun startVisitorsActivity() {
        // Visitor data is reloaded right after the visitors screen is requested.
        appModuleRouter?.startVisitorsActivity(requireContext())
        viewModel.initVisitor()
    }

    fun scrollToTopRefresh() {
        // Ignored unless the fragment is resumed and its binding exists.
        if (!isResumed || !::binding.isInitialized) {
            return
        }

        resetUnreadLocating()
        binding.recyclerView.scrollToPosition(0)
        // autoRefresh fires the refresh listener, which also disables load-more and reloads the
        // first page.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventConversationTabClick(event: ConversationEvent.ConversationTabClick) {
        // Repeated tab clicks are ignored; other tab clicks clear unread locating.
        if (event.isRepetition) {
            return
        }

        resetUnreadLocating()
    }

    private fun resetUnreadLocating() {
        if (!::binding.isInitialized) {
            return
        }

        binding.recyclerView.resetUnreadLocating()
    }

    /**
     * Delivered on the posting thread. The field is cleared at once so later updateHeaderViews
     * calls never re-add the header; the removal itself runs in a coroutine under the mutex.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventOfficialAssistant(event: ConversationEvent.OfficialAssistant) {
        // Only a hide event acts; a show event leaves the header untouched.
        if (event.isShow) {
            return
        }

        val view = assistantHeaderView ?: return
        assistantHeaderView = null
        lifecycleScope.launch {
            adapterMutex.withLock {
                adapter.removeHeaderView(view)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageFontSizeChanged(event: ConversationEvent.MessageFontSizeChanged) {
        // Rebinds every row so it picks up the new font size, then each existing header refreshes
        // its own text.
        adapter.notifyDataSetChanged()
        familyHeaderView?.refreshTextSizes()
        officialHeaderView?.refreshTextSizes()
        chatRoomHeaderView?.refreshTextSizes()
        assistantHeaderView?.refreshTextSizes()
        visitorsHeaderView?.applyConversationVisitorsHeaderTextSizes()
        unrepliedHeaderManager?.refreshTextSizes()
    }

    companion object {
        const val TAG = "ConversationFragment"

        fun newInstance(): ConversationFragment {
            // The fragment is created with an empty arguments bundle.
            val args = Bundle()
            val fragment = ConversationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
