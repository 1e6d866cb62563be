/*
 * Shows a full-server ranking screen with four tabs, each holding one ranking fragment, under a
 * background image that changes with the selected tab. initView sets the title bar margin, wires
 * the back and help buttons, and builds the ViewPager2 and TabLayout pair. It then sets the first
 * tab's background. After that, each tab selection stores the new position in mCurrTabPos and
 * swaps the background through updateBackground. The help button goes through the IAppService
 * module service, which is looked up only when it is first used.
 */
package com.daltavia.module_chatroom.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.therouter.TheRouter
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomActivityChatRoomFullServerRankBinding
import com.daltavia.module_chatroom.fragment.ChatRoomFullRankFragment
import com.daltavia.module_chatroom.fragment.ChatRoomFullServerRankDateFragment
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.router.service.IAppService

/**
 * 全服榜单页面
 */
class ChatRoomFullServerRankActivity : BaseActivity() {
    // 模块间解藕服务
    private val appModuleRouter: IAppService? by lazy { TheRouter.get(IAppService::class.java) }

    /**
     * Assigned in onCreateContentView; every other method reads it, so they must run only after
     * the content view is created.
     */
    private lateinit var mBinding: ThreexdjyChatroomActivityChatRoomFullServerRankBinding

    // 来源
    @JvmField
    var mSource = ""

    // 目标id。
    @JvmField
    var mUserId = 0

    // 当前tab
    private var mCurrTabPos = 0
    /**
     * Inflates the binding and returns its root as the page content.
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomActivityChatRoomFullServerRankBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        registerViewClick()
        initTabLayout()
        // The tab listener is added after the mediator has already selected tab 0, so
        // onTabSelected does not fire for the starting tab and its background is set here.
        updateBackground(0)
    }

    /**
     * titleBarView 处理系统状态栏
     */
    private fun initTitleBar() {
        // The tab layout acts as the top bar, so the status bar safe margin is applied to it.
        val titleBarView = mBinding.tabLayout
        StatusBarUtils.setTopBarSafeMarginTop(titleBarView)
    }

    override fun initData() {
        observeLiveDataChange()
    }

    /**
     * 监听页面的LiveData变化实现
     */
    private fun observeLiveDataChange() {
    }

    /**
     * 处理页面加载过程情况
     */
    private fun handleErrorView(code: Int, message: String) {
    }

    /**
     * 错误页面出错，点击了重试的按钮
     */
    private fun onRetryButtonClick(code: Int) {
    }

    /**
     * tab 切换的UI实现
     */
    private fun initTabLayout() {
        // Titles and fragments are parallel lists: index n of each belongs to the same tab, so
        // both must keep the same length and order.
        val titleArray = ArrayList<String?>()
        titleArray.add("名人榜")
        titleArray.add("心动榜")
        titleArray.add("房间榜")
        titleArray.add("房间等级榜")
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(ChatRoomFullServerRankDateFragment.newInstance("多日期房间榜单", 1))
        fragmentList.add(ChatRoomFullServerRankDateFragment.newInstance("多日期房间榜单", 2))
        fragmentList.add(ChatRoomFullServerRankDateFragment.newInstance("多日期房间榜单", 3))
        fragmentList.add(ChatRoomFullRankFragment.newInstance("多日期房间榜单", 4, 3))

        //ViewPager 适配器
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            // Returns the instance built above for this position instead of creating a new one.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            // The page count comes from the title list, so a title without a matching fragment
            // would make createFragment index past fragmentList.
            override fun getItemCount(): Int {
                return titleArray.size
            }
        }

        // ViewPager 适配
        mBinding.viewPager2.adapter = adapter
        mBinding.viewPager2.isUserInputEnabled = true
        // Labels each tab with the title at its position, keeping tab order aligned with page
        // order.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab: TabLayout.Tab, position: Int -> tab.text = titleArray[position] }.attach()

        //tab事件 监听tab的切换，并且通知
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Records the selection before the background is updated.
                mCurrTabPos = tab.position
                //通知切换后的UI
                updateBackground(mCurrTabPos)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 根据 tab 的位置切换背景图片
     */
    private fun updateBackground(position: Int) {
        // Any position outside 0..3 keeps this default shape; for example, position 2 selects the
        // room ranking image and position 5 would fall back to the default.
        var resource = R.drawable.threexdjy_chatroom_shape_room_default_bg
        when (position) {
            0 -> resource = R.mipmap.threexdjy_chatroom_full_rank_famous_bg
            1 -> resource = R.mipmap.threexdjy_chatroom_full_rank_heart_bg
            2 -> resource = R.mipmap.threexdjy_chatroom_full_rank_room_bg
            3 -> resource = R.mipmap.threexdjy_chatroom_full_rank_room_level_bg
        }
        mBinding.ivRankBg.setBackgroundResource(resource)
    }

    /**
     * 注册 View 的点击事件
     */
    private fun registerViewClick() {
        mBinding.ivBack.setOnClickListener { finish() }

        // Opens the private settings page through the module service only when the service was
        // resolved.
        mBinding.ivHelp.setOnClickListener {
            if (appModuleRouter != null) {
                appModuleRouter!!.startPrivateSetting(this@ChatRoomFullServerRankActivity)
            }
        }
    }
}
