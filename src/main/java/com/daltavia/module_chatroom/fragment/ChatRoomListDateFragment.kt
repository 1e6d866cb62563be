/*
 * Shows a room's ranking as three tabs over a ViewPager2, each page a ChatRoomRankFragment for the
 * stored room ID and rank type. initView only reads the arguments, and lazyLoad builds the pages
 * and tabs. Swiping is disabled, so pages change only when a tab is selected.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomListDateBinding
import com.daltavia.pins_common.base.BaseFragment

//房间榜单
class ChatRoomListDateFragment : BaseFragment() {

  companion object {
    /**
     * Stores the source, room ID and rank type under the keys that initArgs reads back.
     */
    fun newInstance(source: String, roomId: Long, roomRankType: Int) =
      ChatRoomListDateFragment().apply {
        arguments = Bundle().apply {
          putString("intent_open_source", source)
          putLong("intent_room_id", roomId)
          putInt("intent_tab_type", roomRankType)
        }
      }
  }

  private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomListDateBinding
  private var mRoomId: Long = 0
  private var mRoomRankType: Int = 0
  private var mSource: String = ""

  override fun onCreateContentView(): Any {
    mBinding = ThreexdjyChatroomFragmentChatRoomListDateBinding.inflate(layoutInflater)
    return mBinding.root
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    initArgs()
  }

  private fun initArgs() {
    // Without arguments the room ID and rank type stay 0 and the source stays empty.
    val arguments = arguments ?: return
    mSource = arguments.getString("intent_open_source", mSource)
    mRoomId = arguments.getLong("intent_room_id", mRoomId)
    mRoomRankType = arguments.getInt("intent_tab_type", mRoomRankType)
  }

  override fun initData() {
  }

  override fun lazyLoad() {
    initTabLayout()
  }

  private fun initTabLayout() {
    val titleArray = arrayListOf("日榜", "周榜", "月榜")
    // The list is local, so nothing outside this method keeps a reference to the pages.
    val fragmentList = arrayListOf<Fragment>()
    // The last argument runs from 1 to 3 with the tab position, one more than the page index.
    fragmentList.add(ChatRoomRankFragment.newInstance("房间榜单", mRoomId, mRoomRankType, 1))
    fragmentList.add(ChatRoomRankFragment.newInstance("房间榜单", mRoomId, mRoomRankType, 2))
    fragmentList.add(ChatRoomRankFragment.newInstance("房间榜单", mRoomId, mRoomRankType, 3))

    mBinding.viewPager2.adapter = object : FragmentStateAdapter(this@ChatRoomListDateFragment) {
      override fun getItemCount(): Int = titleArray.size
      // Returns the prebuilt instances, so titleArray and fragmentList must stay the same size or
      // this lookup throws.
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

}
