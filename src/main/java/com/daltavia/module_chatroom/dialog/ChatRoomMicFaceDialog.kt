/*
 * Shows a bottom sheet of face/emoji categories, one page per tab in the list handed to
 * newInstance. initView reads the open source from arguments, then builds parallel title and
 * fragment lists from mTabList and binds them to a ViewPager2 and TabLayout. The tab list is
 * assigned directly to the field by newInstance; only the source string travels in the arguments
 * Bundle.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.module_chatroom.bean.ChatRoomBasicTabBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogMicFaceBinding
import com.daltavia.module_chatroom.fragment.ChatRoomFaceCategoryFragment
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class ChatRoomMicFaceDialog : BaseDialogFragment() {

    private lateinit var mBinding: ThreexdjyChatroomDialogMicFaceBinding
    /**
     * Tabs to render; empty until newInstance assigns it, and an empty list yields a pager and tab
     * bar with zero pages.
     */
    private var mTabList = listOf<ChatRoomBasicTabBean>()
    /**
     * Open source read from arguments; stays "" when the key is absent.
     */
    private var mSource = ""

    /**
     * 获取DialogFragment的宽度
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 创建ViewBinding并返回根View
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogMicFaceBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * 初始化View
     * @param view 根View
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs runs first so mSource is filled before anything else in setup.
        initArgs()
        initTabLayout()
        registerViewClick()
    }

    /***************************************方法、属性***************************************/

    private fun initTabLayout() {
        // titleArray and fragmentList are filled in the same loop, so index i in both refers to
        // the same tab.
        val titleArray = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()
        mTabList.forEach {
            titleArray.add(it.label)
            // Every category fragment is created up front, keyed by the tab's value.
            fragmentList.add(ChatRoomFaceCategoryFragment.newInstance(it.value))
        }
        // The adapter is tied to this dialog's lifecycle; createFragment hands back the prebuilt
        // instance for that position, and item count follows the title list.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titleArray.size
            override fun createFragment(position: Int) = fragmentList[position]
        }
        // Swiping is off, so pages change only by tapping a tab.
        mBinding.viewPager2.isUserInputEnabled = false
        // Must run after the adapter is set, because TabLayoutMediator.attach needs an adapter;
        // each tab's text comes from titleArray at the same position.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = titleArray[position]
        }.attach()
    }

    /**
     * 获取传参相关
     */
    private fun initArgs() {
        arguments?.apply {
            mSource = getString("intent_open_source", mSource)
        }
    }

    /**
     * 注册View点击事件
     */

    private fun registerViewClick() {
    }

    /***************************************LiveDataBus***************************************/

    /**
     * 初始化数据
     */
    override fun initData() {
        observeLiveDataChange()
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() {
    }

    /**
     * 监听LiveDataBus相关
     */
    private fun observeLiveDataChange() {
    }

    /***************************************内部类、接口***************************************/

    companion object {
        fun newInstance(
            tabList: List<ChatRoomBasicTabBean>, source: String
        ): ChatRoomMicFaceDialog {
            // Builds the dialog with the source in arguments and applies the BOTTOM style:
            // cancelable, dismissed by outside touch, no background dimming.
            return ChatRoomMicFaceDialog().apply {
                val arg = Bundle()
                arg.putString("intent_open_source", source)
                arguments = arg
                mTabList = tabList
                this.config = ConfigStyle.BOTTOM.apply {
                    cancelable = true
                    canceledOnTouchOutside = true
                    dimAmount = 0f
                }
            }
        }
    }

}
