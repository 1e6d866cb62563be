/*
 * Shows a bottom-sheet music panel for one chat room with two tabs, the current play queue and
 * song ordering, plus a search box whose results appear in a separate child fragment. Input and
 * tab changes go through updateMusicContent, which picks a MusicDialogContent, toggles the pager
 * and the search container, and asks the activity-scoped ChatRoomMusicViewModel for a fresh list.
 * LiveData observers keep the queue count on the first tab, switch pages on request and close the
 * dialog when room music is turned off. While the dialog is shown, a debounced soft-keyboard
 * listener resizes the content container.
 */
package com.daltavia.module_chatroom.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.KeyboardUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogMusicBinding
import com.daltavia.module_chatroom.fragment.ChatRoomMusicItemFragment
import com.daltavia.module_chatroom.fragment.ChatRoomMusicItemOrderFragment
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_rtc.interfaces.MusicActionType

/**
 * Listeners, the tab mediator and the binding are kept in fields so that onDestroyView can
 * unregister each one and drop the binding.
 */
class ChatRoomMusicDialog : BaseDialogFragment() {
    private val TAG = "ChatRoomMusicDialog_"
    private var viewBinding: ThreexdjyChatroomDialogMusicBinding? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Taken from an app-wide provider rather than this fragment or its activity, so it observes
     * room changes shared across the app.
     */
    private val globalRoomMessageViewModel =
        ArmsUtils.appViewModelProvider()[GlobalChatRoomMessageViewModel::class.java]

    /**
     * Position of the selected tab: 0 is the play queue, 1 is ordering. afterTextChanged refreshes
     * the list only on tab 1.
     */
    private var mCurrTabPos = 0
    private var mRoomId: Long = 0L

    /**
     * Throws once viewBinding is null, so only use it between onCreateContentView and the end of
     * onDestroyView.
     */
    private val mBinding: ThreexdjyChatroomDialogMusicBinding
        get() = checkNotNull(viewBinding)

    companion object {
        // Room id and source are written to the arguments Bundle and read back in initArgs. This
        // keeps them across fragment recreation.
        fun newInstance(
            roomId: Long,
            source: String
        ): ChatRoomMusicDialog {
            val args = Bundle()
            val dialog = ChatRoomMusicDialog()
            dialog.arguments = args
            args.apply {
                putString("intent_open_source", source)
                putLong("intent_room_id", roomId)
            }
            // Shown at the bottom with no dim behind it; back press and outside touches dismiss
            // it.
            dialog.config = ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
                dimAmount = 0f
            }
            return dialog
        }
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun onCreateContentView(): Any {
        viewBinding = ThreexdjyChatroomDialogMusicBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        observeLiveDataChange()
    }

    /**
     * Each teardown step runs while the binding still exists, so listeners can be removed from the
     * same views. The binding is nulled only after super.onDestroyView. The token from
     * onMusicDialogShown goes back to the view model here.
     */
    override fun onDestroyView() {
        lrcViewModel.onMusicDialogHidden(visibilityToken)
        tabMediator?.detach()
        tabMediator = null
        viewBinding?.let { binding ->
            tabListener?.let(binding.tabLayout::removeOnTabSelectedListener)
            searchWatcher?.let(binding.musicInput::removeTextChangedListener)
            binding.viewPager2.adapter = null
            binding.ivHelp.setOnClickListener(null)
            binding.musicSearchClear.setOnClickListener(null)
        }
        tabListener = null
        searchWatcher = null
        keyboardListenerView?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
        keyboardListenerView = null
        super.onDestroyView()
        viewBinding = null
    }


    /**
     * initArgs must run before the tab and search fragments are created, because both read
     * mRoomId.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        visibilityToken = lrcViewModel.onMusicDialogShown()
        initArgs()
        registerViewClick()
        initTabLayout()
        initSearchMusicFragment()
        initKeyboardListener()
    }

    /**
     * Delegated lazily, so declaring it below its first use in initView is fine. It is shared with
     * other fragments of the same activity.
     */
    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()
    private var mSource = ""

    private fun initArgs() {
        arguments?.let {
            // Missing keys keep the current defaults: an empty source and room id 0.
            mSource = it.getString("intent_open_source", mSource)
            mRoomId = it.getLong("intent_room_id", mRoomId)
        }

    }

    override fun lazyLoad() {
    }

    private fun registerViewClick() {
        addSearchInputListener()
        addClickMoreListener()
        addClearListener()
    }

    private fun observeLiveDataChange() {
        observeMusicAction()
        observeMusicPlayList()
        observerMusicSwitchModify()
    }

    private fun initSearchMusicFragment() {
        // After recreation the child fragment manager restores the search fragment itself, so
        // adding another would stack two in the container.
        if (childFragmentManager.findFragmentById(R.id.fraContainerMusicSearchResult) != null) {
            return
        }
        // Type 2 matches the tabType that updateMusicContent requests for the SEARCH case.
        childFragmentManager.beginTransaction()
            .add(
                R.id.fraContainerMusicSearchResult,
                ChatRoomMusicItemFragment.newInstance(
                    mRoomId,
                    2,
                    "音乐弹窗"
                )
            )
            .commit()
    }

    /**
     * The adapter, mediator and listener are set up in that order. Afterwards the current pager
     * page is read once, and the content is refreshed for it.
     */
    private fun initTabLayout() {
        val titleArray = listOf("当前播放", "去点歌")
        val fragmentList = listOf(
            ChatRoomMusicItemFragment.newInstance(mRoomId, 0, "音乐弹窗"),
            ChatRoomMusicItemOrderFragment.newInstance(mRoomId)
        )
        // The pager has two pages, and createFragment returns the instances built above by
        // position.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titleArray.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        mBinding.viewPager2.isUserInputEnabled = true
        tabMediator = TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titleArray[position]
            // The custom view is styled as selected only for position 0, which is the page the
            // pager starts on. Only that tab shows the queue count, which is 0 until the LiveData
            // has a value.
            tab.customView =
                CommonTabLayoutHelper.getTabCustomView2(titleArray[position], position == 0)
            if (position == 0) {
                MusicPlayTabBinding.render(tab, lrcViewModel.musicQueueCount.value ?: 0)
            }
            onTabStatusChange(tab.customView, position == 0)
        }.also { mediator ->
            mediator.attach()
        }
        // Tab选择监听
        tabListener = object : TabLayout.OnTabSelectedListener {
            // Pager swipes and tab taps both arrive here. They restyle the tab, refresh the queue
            // count and reload the list for the new position.
            override fun onTabSelected(tab: TabLayout.Tab) {
                mCurrTabPos = tab.position
                onTabStatusChange(tab.customView, true)
                handlePlayTabTitle(lrcViewModel.musicQueueCount.value ?: 0)
                updateMusicContent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onTabStatusChange(tab.customView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also(mBinding.tabLayout::addOnTabSelectedListener)

        mCurrTabPos = mBinding.viewPager2.currentItem
        updateMusicContent()
    }

    /**
     * Selected tabs show the indicator and white bold 18sp text. Unselected tabs hide it and use
     * white with alpha B3 at normal 16sp. The title views are looked up with ids from the
     * pins_mine module's R class.
     */
    private fun onTabStatusChange(tabView: View?, isSelected: Boolean) {
        tabView?.let { view ->
            val tabTitle = view.findViewById<TextView>(com.daltavia.pins_mine.R.id.tvTabTitle)
            val tabTitleSub = view.findViewById<TextView>(com.daltavia.pins_mine.R.id.tvTabTitleSub)
            val tabIndicator = view.findViewById<ImageView>(R.id.ivTabIndicator)
            tabIndicator.setImageResource(R.mipmap.threexdjy_chatroom_music_tab_icon)

            if (isSelected) {
                tabIndicator.visible()
                // 设置选中状态
                tabTitle.setTextColor(Color.WHITE)
                tabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                tabTitleSub.setTextColor(Color.WHITE)
                tabTitleSub.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTitleSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            } else {
                tabIndicator.gone()
                // 设置未选中状态
                tabTitle.setTextColor(Color.parseColor("#B3FFFFFF"))
                tabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabTitleSub.setTextColor(Color.parseColor("#B3FFFFFF"))
                tabTitleSub.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTitleSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }

    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var searchWatcher: TextWatcher? = null


    private var visibilityToken: Long = 0

    private fun addSearchInputListener() {
        // 添加文本变化监听器
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the ordering tab reacts to typing. On the play tab, text changes do not reload
            // anything.
            override fun afterTextChanged(s: Editable?) {

                if (mCurrTabPos == 1) {
                    updateMusicContent()
                }
            }
        }.also(mBinding.musicInput::addTextChangedListener)
    }

    /**
     * Every call sends a refresh request, even if the content has not changed. The search bar is
     * hidden only for PLAY. The clear button follows whether the input is non-empty. In SEARCH,
     * the pager is swapped for the search result container.
     */
    private fun updateMusicContent() {
        val currInputContent = AppUtils.getEditText(mBinding.musicInput)
        val content = MusicDialogContent.resolve(
            type = mCurrTabPos,
            query = currInputContent
        )
        val isSearch = content == MusicDialogContent.SEARCH
        mBinding.musicSearchParent.visibility = if (content == MusicDialogContent.PLAY) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.musicSearchClear.visibility =
            if (currInputContent.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.viewPager2.visibility = if (isSearch) View.GONE else View.VISIBLE
        mBinding.fraContainerMusicSearchResult.visibility =
            if (isSearch) View.VISIBLE else View.GONE

        // Maps the content kind to the tab type sent to the view model, for example ORDER gives 1
        // with an empty subTabId. Only SEARCH passes the typed text as subTabId.
        val targetTab = when (content) {
            MusicDialogContent.PLAY -> 0
            MusicDialogContent.ORDER -> 1
            MusicDialogContent.SEARCH -> 2
        }
        lrcViewModel.getMusicInfoList(
            roomId = mRoomId,
            isRefresh = true,
            tabType = targetTab,
            subTabId = if (isSearch) currInputContent else ""
        )
    }

    private fun observeMusicAction() {
        lrcViewModel.mActionTypeResult.observe(viewLifecycleOwner) {
            when (it.actionType) {
                MusicActionType.GO_CHOOSE_MUSIC_BUTTON -> {
                    // Scrolling the pager to page 1 selects the ordering tab, so the tab listener
                    // updates mCurrTabPos and reloads the content.
                    mBinding.viewPager2.setCurrentItem(1, true)
                }

                else -> {}
            }
        }
    }

    private fun observeMusicPlayList() {
        lrcViewModel.musicQueueCount.observe(viewLifecycleOwner) {
            handlePlayTabTitle(it)
        }
    }

    private fun handlePlayTabTitle(count: Int) {
        // Returns without doing anything if the tab layout has no first tab yet.
        val mPlayTab: TabLayout.Tab = mBinding.tabLayout.getTabAt(0) ?: return
        MusicPlayTabBinding.render(mPlayTab, count)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the count on resume from the latest LiveData value, 0 if there is none.
        handlePlayTabTitle(lrcViewModel.musicQueueCount.value ?: 0)
    }

    private fun addClickMoreListener() {
        mBinding.ivHelp.setOnClickListener {
            // Shown through childFragmentManager, so the settings dialog is tied to this dialog's
            // lifecycle.
            ChatRoomMusicSwitchDialog.newInstance().show(
                childFragmentManager,
                "音乐面板更多按钮"
            )
        }
    }

    private fun addClearListener() {
        mBinding.musicSearchClear.setOnClickListener {
            // Clearing the text fires afterTextChanged. On tab 1 that reloads the list and hides
            // the clear button again.
            mBinding.musicInput.setText("")
        }
    }

    private fun observerMusicSwitchModify() {
        //直播间改变
        globalRoomMessageViewModel.modifyResult.observe(viewLifecycleOwner) {
            // Closes the panel only for this option type and only when the room's music switch is
            // 0.
            if (it.optType == 112 && it.voiceRoomInfo.musicSwitch == 0) {
                dismiss()
            }
        }
    }

    //--------------------------- 解决软键盘弹起，底部被盖住问题 ---------------------------
    // 原始高度 520dp
    private val originalContainerHeight = dp2px(520)

    // 注册了窗口监听的视图，销毁时解除
    private var keyboardListenerView: View? = null

    /**
     * With SOFT_INPUT_ADJUST_NOTHING the window does not resize for the keyboard, so the height is
     * adjusted by hand from the callback. The debounce state lives in locals captured by the
     * callback. The decor view is saved so onDestroyView can clear its insets listener.
     */
    private fun initKeyboardListener() {
        dialog?.window?.let { it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) }
        var lastAdjustTime = 0L
        var pendingAdjust: Runnable? = null
        val keyboardListenerView = dialog?.window?.decorView?.also { dialogView ->
            this.keyboardListenerView = dialogView
        }
        keyboardListenerView?.let { dialogView ->
            KeyboardUtils.SoftKeyBoardListener(dialogView) { height ->
                val currentTime = System.currentTimeMillis()
                // Every callback cancels any delayed adjustment still waiting, so only the newest
                // height can be applied.
                pendingAdjust?.let(dialogView::removeCallbacks)
                pendingAdjust = null
                // Keyboard height callbacks that arrive within 100 ms of the last change are
                // held back, and the latest of them is applied 100 ms later unless a newer one
                // comes first. For example, callbacks at 0, 50 and 150 ms change the height at 0
                // and 150 ms only.
                if (currentTime - lastAdjustTime > 100) {  // 防抖处理
                    lastAdjustTime = currentTime
                    adjustContainerHeight(height)
                } else {
                    pendingAdjust = Runnable {
                        pendingAdjust = null
                        // The delayed runnable can fire after onDestroyView. Checking viewBinding
                        // avoids mBinding throwing.
                        if (viewBinding != null) {
                            lastAdjustTime = System.currentTimeMillis()
                            adjustContainerHeight(height)
                        }
                    }.also { dialogView.postDelayed(it, 100) }
                }
            }
        }
    }

    /**
     * Leaves 50dp above the container when the keyboard is up. For example, with a 2400px screen,
     * a 900px keyboard and 50dp equal to 150px, the height becomes 2400 − 900 − 150 = 1350px. A
     * height of 0 or less restores 520dp.
     */
    fun adjustContainerHeight(keyboardHeight: Int) {
        val layoutParams = mBinding.cosRankContainer.layoutParams
        if (keyboardHeight > 0) {
            // 靠上间距
            val padding: Int = dp2px(50)
            layoutParams.height = resources.displayMetrics.heightPixels - keyboardHeight - padding
        } else {
            // 键盘隐藏时，恢复原始高度
            layoutParams.height = originalContainerHeight
        }
        // Assigning layoutParams back makes the view request a new layout with the changed height.
        mBinding.cosRankContainer.layoutParams = layoutParams
    }
}
