/*
 * Shows music-ordering sub-tabs as a TabLayout paired with a ViewPager2. lazyLoad asks the view
 * model for the tab list. initView collects tabListFlow and rebuilds the pager and tabs each time
 * a non-empty list arrives. Each page is a tab fragment built from the view model's room id and
 * that tab's key. onDestroyView detaches the mediator and clears the adapter.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.module_chatroom.bean.MusicSubTabListBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentMusicItemOrderBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicOrderViewModel
import com.daltavia.pins_common.base.BaseFragment
import kotlinx.coroutines.launch

/**
 *点歌fragment
 */
class ChatRoomMusicItemOrderFragment : BaseFragment() {

    private lateinit var binding: ThreexdjyChatroomFragmentMusicItemOrderBinding
    private val viewModel by viewModels<ChatRoomMusicOrderViewModel>()
    private var tabLayoutMediator: TabLayoutMediator? = null


    override fun onCreateContentView(): LinearLayout {
        return ThreexdjyChatroomFragmentMusicItemOrderBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle's scope, so it ends with the view. Null or empty
        // emissions are skipped and leave the current tabs in place.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabListFlow.collect {
                if (!it.isNullOrEmpty()) {
                    initTabLayout(it)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun lazyLoad() {
        viewModel.getMusicSubTabList()
    }

    /**
     * 初始化tabLayout
     */
    fun initTabLayout(tabs: List<MusicSubTabListBean.SubTab>) {
        // The old mediator is detached before the new adapter is installed, so it stops syncing
        // tabs with the pager. The new mediator then rebuilds the tabs on attach.
        tabLayoutMediator?.detach()
        binding.vp2.adapter =
            object : FragmentStateAdapter(this@ChatRoomMusicItemOrderFragment) {
                override fun getItemCount(): Int = tabs.size
                override fun createFragment(position: Int): ChatRoomMusicItemOrderTabFragment {
                    return ChatRoomMusicItemOrderTabFragment.newInstance(
                        viewModel.roomId, tabs[position].key
                    )
                }
            }
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.vp2
        ) { tab, position ->
            tab.text = tabs[position].value
            // The key is kept on the tab as its tag, next to the displayed value.
            tab.tag = tabs[position].key
        }.apply { attach() }
        // Opens on the second tab when there are at least two, without animation. For example,
        // three tabs select index 1, while a single tab selects index 0.
        binding.vp2.setCurrentItem(if (tabs.size > 1) 1 else 0, false)
    }


    companion object {
        /**
         * The room id is stored in the arguments under "intent_room_id".
         */
        fun newInstance(roomId: Long): ChatRoomMusicItemOrderFragment {
            val fragment = ChatRoomMusicItemOrderFragment()
            val args = Bundle().apply {
                putLong("intent_room_id", roomId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // The mediator and adapter are cleared before super.onDestroyView, so the pager no longer
        // holds this adapter after the view goes.
        binding.vp2.adapter = null
        super.onDestroyView()
    }
}
