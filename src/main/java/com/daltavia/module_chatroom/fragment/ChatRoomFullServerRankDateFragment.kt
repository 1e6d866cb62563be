/*
 * Shows a full-server ranking as three tabs over a ViewPager2 whose pages are
 * ChatRoomFullRankFragment instances that share the stored rank type. initView reads the arguments
 * and wires the rule icon, while the tabs and pages are built only once lazyLoad runs. The rule
 * icon asks the visible page for its rule URL and opens it in a half-screen web dialog.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding
import com.daltavia.pins_common.base.BaseFragment

class ChatRoomFullServerRankDateFragment : BaseFragment() {

  companion object {
    /**
     * Packs the open source and tab type into the arguments bundle under the same keys that
     * initArgs reads back.
     */
    fun newInstance(source: String, tabType: Int) =
      ChatRoomFullServerRankDateFragment().apply {
        arguments = Bundle().apply {
          putString("intent_open_source", source)
          putInt("intent_tab_type", tabType)
        }
      }
  }

  private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding
  private var mRoomRankType: Int = 0
  private var mSource: String = ""
  private val fragmentList = arrayListOf<ChatRoomFullRankFragment>()

  override fun onCreateContentView(): Any {
    mBinding = ThreexdjyChatroomFragmentChatRoomFullServerRankDateBinding.inflate(layoutInflater)
    return mBinding.root
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    initArgs()
    registerViewClick()
  }

  private fun initArgs() {
    // Without arguments the defaults stay: an empty source and rank type 0.
    val arguments = arguments ?: return
    mSource = arguments.getString("intent_open_source", mSource)
    mRoomRankType = arguments.getInt("intent_tab_type", mRoomRankType)
  }

  override fun initData() {
  }

  private fun initTabLayoutView() {
  }

  override fun lazyLoad() {
    initTabLayout()
  }

  private fun initTabLayout() {
    val titleArray = arrayListOf("日榜", "周榜", "月榜")
    // The last argument is the page position plus one, so tab 0 gets 1 and tab 2 gets 3.
    fragmentList.add(ChatRoomFullRankFragment.newInstance("全服榜", mRoomRankType, 1))
    fragmentList.add(ChatRoomFullRankFragment.newInstance("全服榜", mRoomRankType, 2))
    fragmentList.add(ChatRoomFullRankFragment.newInstance("全服榜", mRoomRankType, 3))

    mBinding.viewPager2.adapter = object : FragmentStateAdapter(this@ChatRoomFullServerRankDateFragment) {
      override fun getItemCount(): Int = titleArray.size
      // Hands back the prebuilt instances instead of creating new ones, so fragmentList must hold
      // as many entries as titleArray or this index lookup throws.
      override fun createFragment(position: Int): Fragment = fragmentList[position]
    }

    //禁止滑动
    mBinding.viewPager2.isUserInputEnabled = false

    TabLayoutMediator(
      mBinding.tabLayout,
      mBinding.viewPager2,
      TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        tab.text = titleArray[position]
      }).attach()
  }

  private fun registerViewClick() {
    if (mRoomRankType == 3) {
      mBinding.tabLayout
    }
    mBinding.ivRule.setOnClickListener {
      getCurrentFragment()?.getRuleWebUrl()?.let { url ->
        if (url.isNotBlank()) {
          CommonWebHalfDialog.newInstance(url, "全服榜单")
            .show(childFragmentManager, "CommonWebHalfDialog")
        }
      }
    }
  }

  private fun getCurrentFragment(): ChatRoomFullRankFragment? {
    //当前显示的fragment索引
    val curFragmentIndex = mBinding.viewPager2.currentItem
    // getOrNull yields null until lazyLoad fills the list, so a rule click before then does
    // nothing.
    return fragmentList.getOrNull(curFragmentIndex)
  }

}
