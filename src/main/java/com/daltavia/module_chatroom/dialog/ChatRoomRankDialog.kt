/*
 * Shows a full-width bottom dialog of room rank pages in a ViewPager2 tied to a TabLayout: by
 * default the rich list, the charm list and the online list, or a single user-picker page when
 * opened with the @-user source. newInstance stores the role flags, room id and source in the
 * arguments, but sets mH5Url directly on the instance rather than in the bundle. initView reads
 * the arguments and wires the help icon, and lazyLoad builds the pages. Selecting a tab records
 * its position and swaps the container background, while the help bubble links to private settings
 * or an H5 rule page.
 */
package com.daltavia.module_chatroom.dialog

import com.callenia.baselibrary.callback.CallbackInt
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomRankBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogPopRoomRankBinding
import com.daltavia.module_chatroom.fragment.ChatRoomListDateFragment
import com.daltavia.module_chatroom.fragment.ChatRoomUserInfoListFragment
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.dialog.BubbleConfigStyle
import com.daltavia.pins_common.dialog.CommonBubbleDialog
import com.daltavia.pins_common.router.service.IAppService
import android.view.LayoutInflater

class ChatRoomRankDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(
            isOwner: Boolean,
            isManager: Boolean,
            roomId: Long,
            source: String,
            h5Url: String
        ): ChatRoomRankDialog {
            val dialog = ChatRoomRankDialog()
            val bundle = Bundle()
            bundle.putBoolean("room_user_owner", isOwner)
            bundle.putBoolean("room_user_manage", isManager)
            bundle.putLong("intent_room_id", roomId)
            bundle.putString("intent_open_source", source)
            dialog.arguments = bundle
            dialog.mH5Url = h5Url
            dialog.config = ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
                // A dim amount of zero leaves the content behind the dialog undimmed.
                dimAmount = 0f
            }
            return dialog
        }
    }

    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomRankBinding
    private var isRoomOwner: Boolean = false
    private var isRoomManager: Boolean = false
    private var mRoomId : Long = 0L
    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }
    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and getDialogWidth hands it to the
     * base class as the dialog width.
     */
    private val dialogWidth = -1
    private var mCurrTabPos: Int = 0
    private var mH5Url: String = ""
    private var mSource: String = ""

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogChatRoomRankBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
    }

    override fun initData() {

    }

    /**
     * Pages are built here rather than in initView, and the first background drawn is the
     * rich-list one because mCurrTabPos starts at 0.
     */
    override fun lazyLoad() {
        initTabLayout()
        updateBackground(mCurrTabPos)
    }

    private fun initArgs() {
        arguments?.let {
            isRoomOwner = it.getBoolean("room_user_owner", isRoomOwner)
            isRoomManager = it.getBoolean("room_user_manage", isRoomManager)
            mRoomId = it.getLong("intent_room_id", mRoomId)
            val string = it.getString("intent_open_source", mSource)
            mSource = string
        }
    }

    private fun initTabLayout() {
        val titleArray = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()
        // Only an exact match of the source string produces the single-page picker, which gets a
        // blank tab title and replaces the help icon with a fixed title text.
        if (mSource.isNotEmpty() && mSource == "语聊房@用户") {
            titleArray.add("")
            mBinding.ivHelp.gone()
            mBinding.tvDialogTitle.visible()
            mBinding.tvDialogTitle.text = "选择提醒的人"
            val userListFragment = ChatRoomUserInfoListFragment.newInstance(mSource, 4, mRoomId, isRoomOwner)
            fragmentList.add(userListFragment)
            // Picking a user in the list fires this callback, which closes the whole rank dialog.
            userListFragment.clickCallback = CallbackInt {
                dismiss()
            }
        }
        // A non-empty titleArray means the picker branch ran, so the three default pages are added
        // only otherwise; titles and fragments must stay the same length and order because the
        // page count comes from titleArray and createFragment indexes fragmentList.
        if (titleArray.isEmpty()) {
            titleArray.add("富豪榜")
            titleArray.add("魅力榜")
            titleArray.add("在线列表")
            fragmentList.add(ChatRoomListDateFragment.newInstance("多日期房间榜单", mRoomId, 5))
            fragmentList.add(ChatRoomListDateFragment.newInstance("多日期房间榜单", mRoomId, 6))
            fragmentList.add(ChatRoomUserInfoListFragment.newInstance("房间榜单在线列表", 4, mRoomId, isRoomOwner))
        }

        // 设置 ViewPager2 的适配器
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titleArray.size
            }

            override fun createFragment(position: Int): Fragment {
                // 根据 position 返回对应的 Fragment
                return fragmentList[position]
            }
        }
        mBinding.viewPager2.isUserInputEnabled = true
        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = titleArray[position]
        }.attach()

        // After attach, every tab selection stores the position and redraws the background, so the
        // background always follows the current page.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                mCurrTabPos = tab.position
                updateBackground(mCurrTabPos)
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {

            }
        })
        // 默认选中在线列表
        mBinding.tabLayout.postDelayed({
            // Posted 50 ms later so the tabs exist before selecting the online list; selection
            // fires the listener, giving mCurrTabPos 2 and the common black background. In the
            // single-page picker case getTabAt(2) is null and nothing is selected.
            mBinding.tabLayout.getTabAt(2)?.select()
        }, 50)
    }

    private fun registerViewClick() {
        mBinding.ivHelp.click {
            showRoomRankHelpPop()
        }
    }

    /**
     * Builds a bubble anchored below ivHelp with an 8 dp margin, a translucent black fill and
     * border and no padding, and shows it through the child fragment manager.
     */
    private fun showRoomRankHelpPop() {
        val config = BubbleConfigStyle()
        val bubblePopBinding = ThreexdjyChatroomDialogPopRoomRankBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        bubblePopBinding.run {
            tvSetting.setOnClickListener {
                handleSettingClick()
            }

            tvRule.setOnClickListener {
                handleRuleClick()
            }
        }
        config.run {
            bubbleBackgroundColor = ArmsUtils.getColor(R.color.transparent_40_black)
            bubbleBorderColor = ArmsUtils.getColor(R.color.transparent_40_black)
            borderPadding = ArmsUtils.dp2px(0f)
            contentView = bubblePopBinding.root
            clickedView = mBinding.ivHelp
            showPosition = Gravity.BOTTOM
            borderMargin = ArmsUtils.dp2px(8f)
        }
        val bubbleDialog = CommonBubbleDialog.newInstance(
            config,
            "房间榜单"
        )
        bubbleDialog.show(childFragmentManager, "RoomRankBubbleDialog")
    }

    private fun handleSettingClick() {
        // Because of the safe call, the click does nothing if the router lookup yields null.
        appModuleRouter?.startPrivateSetting(requireActivity())
    }

    private fun handleRuleClick() {
        // With a blank URL, including the empty default when newInstance was bypassed, the rule
        // link does nothing.
        if (mH5Url.isNotBlank()) {
            val dialog = CommonWebHalfDialog.newInstance(mH5Url, "房间榜单")
            dialog.show(childFragmentManager, "CommonWebHalfDialog")
        }
    }

    private fun updateBackground(tabPos: Int) {
        mBinding.cosRankContainer.setBackgroundResource(
            when (tabPos) {
                0 -> R.drawable.threexdjy_chatroom_shape_rank_rich_bg
                1 -> R.drawable.threexdjy_chatroom_shape_rank_charm_bg
                else -> R.drawable.threexdjy_chatroom_shape_dialog_common_black_bg
            }
        )
    }
}
