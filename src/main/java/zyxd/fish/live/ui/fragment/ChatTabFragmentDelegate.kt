/*
 * Drives the chat tab screen on behalf of ChatTabFragment by observing that fragment's lifecycle.
 * Its onCreate starts three collectors in the fragment's lifecycleScope, wires the switch button's
 * click handler and builds the ViewPager2 and TabLayout pair. The tab list is chosen once from
 * ConfigValue.UI_TYPE, and the same array supplies both the page factories and the tab titles.
 * Pages live in the fragment's childFragmentManager, where clickMoreIcon and the missed-call
 * collector look up MessageFragment and CallRecordFra. Red dots sit on tab index 1, set through
 * updateIntimateUnread, and on tab index 2, set from the missed-call count.
 */
package zyxd.fish.live.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.bean.HomeMessageUiEvent
import com.daltavia.module_message.fragment.MessageFragment
import com.daltavia.module_message.viewmodel.HomeMessageViewModel
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import com.daltavia.pins_mine.fragment.HoneyFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.event.CloseRefreshEve
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.utils.AppUtil

class ChatTabFragmentDelegate(private val fragment: ChatTabFragment, private val view: View) :
    DefaultLifecycleObserver {

    /**
     * The lazy views use no locking, so they should only be read on the main thread. findViewById
     * can return null, so every use goes through a null check.
     */
    private val tabLayout by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TabLayout>(R.id.chat_tab) }
    private val viewPager2 by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<ViewPager2>(R.id.chatFraParentViewPaper) }
    private val switchBtn by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<ImageView>(R.id.chat_list_fateangel_btn)
    }

    /**
     * Scoped to the host fragment, so it lives as long as that fragment and is shared with
     * anything else that asks the fragment for it.
     */
    private val viewModel: HomeMessageViewModel by fragment.viewModels()

    private val _conversationViewModel: ConversationViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
    }

    /**
     * Tab order is fixed: index 0 is messages, 1 is the intimate list and 2 is call records. The
     * red-dot code relies on these indexes. UI1 has only two tabs. Each entry holds the factory
     * that createFragment calls for a new page instance.
     */
    private val tabs: Array<Pair<String, () -> Fragment>> = when (ConfigValue.UI_TYPE) {
        AppUiType.UI1 -> {
            arrayOf("消息" to { MessageFragment.newInstance() }, "亲密" to { HoneyFragment.newInstance("亲密Tab") })
        }

        AppUiType.UI13 -> {
            arrayOf(
                "消息" to { MessageFragment.newInstance() }, "好友" to { HoneyFragment.newInstance("亲密Tab") },
                "视频" to { CallRecordFra() }
            )
        }

        AppUiType.UI6, AppUiType.UI17 -> {
            arrayOf(
                "消息" to { MessageFragment.newInstance() }, "密友" to { HoneyFragment.newInstance("亲密Tab") },
                "视频" to { CallRecordFra() }
            )
        }

        else -> {
            arrayOf(
                "消息" to { MessageFragment.newInstance() }, "亲密" to { HoneyFragment.newInstance("亲密Tab") },
                "通话" to { CallRecordFra() }
            )
        }
    }

    /**
     * Registering in the constructor means onCreate runs once the fragment reaches CREATED. If the
     * fragment is already past that state, the lifecycle registry dispatches onCreate right away
     * as it catches up.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    private fun observerFlow() {
        // lifecycleScope collectors keep running while the fragment is stopped and are cancelled
        // only when it is destroyed.
        fragment.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is HomeMessageUiEvent.StartVipMemberCenterActivity -> {
                        AppUtils.startActivity(
                            fragment.activity,
                            VipMemberCenterActivity::class.java,
                            false
                        )
                    }

                }
            }
        }

        fragment.lifecycleScope.launch {
            // A null bean on both sides compares equal, so repeated nulls are also skipped.
            GlobalSwitchHelper.switchConfigFlow.distinctUntilChanged { old, new ->
                // 1. 比较你关心的核心业务字段
                // 2. 如果是其他无关字段变了，返回 true (认为相等，跳过收集)
                // 3. 只有核心字段变了，才返回 false (认为不等，触发收集)
                old?.fateAndDisturb == new?.fateAndDisturb &&
                        old?.fateSwitch == new?.fateSwitch &&
                        old?.disturbSwitch == new?.disturbSwitch
            }.collect { bean ->
                val btn = switchBtn ?: return@collect
                // A null bean becomes 0 and hides the button. Value 1 picks the fate icons, 2
                // picks the disturb icons, and any other value hides the button and leaves the
                // current image unchanged.
                val fateAndDisturb = bean?.fateAndDisturb ?: 0
                btn.visibility = if (fateAndDisturb == 1 || fateAndDisturb == 2) View.VISIBLE else View.GONE
                val fateSwitch = bean?.fateSwitch ?: false
                if (fateAndDisturb == 1) {
                    btn.setImageResource(if (fateSwitch) R.mipmap.threexdjy_chat_list_fateangel_icon2 else R.mipmap.threexdjy_chat_list_fateangel_icon1)
                } else {
                    val disturbSwitch = bean?.disturbSwitch ?: false
                    if (fateAndDisturb == 2) {
                        btn.setImageResource(if (disturbSwitch) R.mipmap.threexdjy_chat_list_fateangel_icon4 else R.mipmap.threexdjy_chat_list_fateangel_icon3)

                    }
                }
            }
        }

        fragment.lifecycleScope.launch {
            _conversationViewModel.missedCallCountFlow.collect {
                // Returns early when tab 2 does not exist, as with the two-tab UI1 array, or when
                // its custom view is not set yet. That can happen because observerFlow runs before
                // initTabLayout, and such an emission is dropped.
                val vRedDot = tabLayout?.getTabAt(2)?.customView?.findViewById<View>(R.id.vRedDot) ?: return@collect
                // This branch reads InitConfig.UI_TYPE, while the tab array is chosen from
                // ConfigValue.UI_TYPE.
                when(InitConfig.UI_TYPE) {
                    AppUiType.UI1 -> {
                        vRedDot.visibility = View.GONE
                    }
                    else -> {
                        vRedDot.visibility = if (it > 0) View.VISIBLE else View.GONE
                        val children = fragment.childFragmentManager.fragments
                        // Only a CallRecordFra page that the adapter has already created is found
                        // in childFragmentManager, so an unvisited page is not notified.
                        children.filterIsInstance<CallRecordFra>().firstOrNull()?.receiveCallRecord()
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the collectors are launched before the tabs exist, and initTabLayout
     * must run before the red-dot lookups can find tab views.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observerFlow()
        initClick()
        initTabLayout()
    }

    private fun initClick() {
        switchBtn?.click {
            // Uses the flow's current value at click time. With no config yet, or a mode other
            // than 1 or 2, the click does nothing. The icon then changes only when the view
            // model's update comes back through switchConfigFlow.
            val switchConfigBean = GlobalSwitchHelper.switchConfigFlow.value ?: return@click
            val fateAndDisturb = switchConfigBean.fateAndDisturb
            if (fateAndDisturb == 1) {
                viewModel.updateFateSwitchSetting()
            } else if (fateAndDisturb == 2) {
                viewModel.updateDisturbSwitchSetting()
            }
        }
    }

    private fun initTabLayout() {
        val mTabLayout = tabLayout ?: return
        val mViewPager2 = viewPager2 ?: return
        AppUtil.initTabLayout(mTabLayout)
        // FragmentStateAdapter(fragment) attaches pages to the fragment's childFragmentManager,
        // which is why the child lookups elsewhere can find them.
        mViewPager2.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each call creates a new instance of the position's page.
                return tabs[position].second()
            }
        }

        TabLayoutMediator(mTabLayout, mViewPager2) { tab, position ->
            val isSelected = position == 0
            val tabName = tabs[position].first
            tab.customView = CommonTabLayoutHelper.getTabCustomView(tabName, isSelected)
            CommonTabLayoutHelper.onTabStatusChange(tab.customView, isSelected)

        }.attach()

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, true)
                // Returning to tab 0 shows the conversation manager icon again but leaves
                // chat_paixu and the disturb icon as they were.
                if (tab.position == 0) {
                    view.findViewById<View>(R.id.conversationManagerIcon)?.visibility = View.VISIBLE

                } else {
                    view.findViewById<View>(R.id.chat_paixu)?.visibility = View.GONE
                    view.findViewById<View>(R.id.conversationManagerIcon)?.visibility = View.GONE
                    view.findViewById<View>(R.id.chat_page_disturb_icon)?.visibility = View.GONE
                }
                // Selecting tab 1 posts CloseRefreshEve on the default EventBus.
                if (tab.position == 1) {
                    EventBus.getDefault().post(CloseRefreshEve())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Does nothing if the MessageFragment page has not been created yet.
     */
    fun clickMoreIcon() {
        val children = fragment.childFragmentManager.fragments
        children.filterIsInstance<MessageFragment>().firstOrNull()?.showMenuDialog()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * A count of zero or less hides the dot on tab 1. The call has no effect before the tabs are
     * built.
     */
    fun updateIntimateUnread(count: Long) {
        val vRedDot = tabLayout?.getTabAt(1)?.customView?.findViewById<View>(R.id.vRedDot) ?: return
        if (count > 0) {
            vRedDot.visibility = View.VISIBLE
        } else {
            vRedDot.visibility = View.GONE
        }
    }

}
