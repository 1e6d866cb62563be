/*
 * Hosts the music-choose parent layout. onCreateContentView inflates and stores the binding before
 * returning its root. initView then reads the launch arguments before the title-bar and click
 * setup.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentMusicChooseParentBinding
import com.daltavia.pins_common.base.BaseFragment

class ChatRoomMusicChooseParentFragment : BaseFragment() {
    private var mSource: String = ""
    /**
     * Assigned only in onCreateContentView, so that method must run before anything reads it.
     */
    private lateinit var mBinding: ThreexdjyChatroomFragmentMusicChooseParentBinding

    companion object {}

    override fun onCreateContentView(): Any {
        return ThreexdjyChatroomFragmentMusicChooseParentBinding.inflate(layoutInflater)
            .apply { mBinding = this }
            .root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initTitleBar()
        registerViewClick()
    }

    override fun initData() {
    }

    private fun initArgs() {
        val args = arguments
        if (args != null) {
            // When the key is absent, the current value is kept as the default. When there are no
            // arguments at all, mSource is left untouched.
            mSource =
                args.getString("intent_open_source", mSource)
        }
    }

    override fun lazyLoad() {
    }

    private fun initTitleBar() {
    }

    private fun registerViewClick() {
    }

    private fun initTabLayout() {
    }
}
