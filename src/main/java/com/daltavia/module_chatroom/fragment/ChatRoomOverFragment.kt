/*
 * Shows what a user sees once a chat room has closed. The id, type, source and details bean come
 * from the arguments written by newInstance. initRoomInfo derives the owner flag from the bean,
 * and that flag decides which buttons show and, in lazyLoad, which child screen fills the
 * container: settlement for the owner, a room list for listeners. The follow ViewModel holds the
 * follow state, and its LiveData drives the button text. A follow click calls reportFollowState
 * and closes the activity in its callback.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomOverBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomOverFragment : BaseFragment(){

    companion object{
        /**
         * The details object carries the owner, name, cover and follow state; it goes into the
         * arguments together with the id, type and source.
         */
        fun newInstance(roomId: Long, roomType: Int, roomDetails: ChatRoomEnterDetailsBean, source: String = ""): ChatRoomOverFragment{
            return ChatRoomOverFragment().apply {
                // The details are kept in the arguments, so a re-created instance still has them.
                arguments = Bundle().apply {
                    putSerializable("intent_room_details", roomDetails)
                    putLong("intent_room_id", roomId)
                    putInt("intent_room_type", roomType)
                    putString("intent_open_source", source)
                }
            }
        }
    }

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomOverBinding

    //是否是房主
    private var isRoomOwner: Boolean = false

    /**
     * Null when the argument is missing or is not a ChatRoomEnterDetailsBean; initRoomInfo then
     * leaves the views untouched and isRoomOwner stays false.
     */
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null

    private var mRoomId: Long = 0
    private var mRoomType: Int = 0
    private var mRoomLogTag: String = ""
    private var mSource: String = ""

    /**
     * Scoped to this fragment, while micManageViewModel below comes from an app-wide provider, so
     * clearing its mic info changes state shared with other screens.
     */
    private val followViewMode: ChatRoomFollowViewModel by viewModels()

    //全局聊天室麦位管理
    private val micManageViewModel: GlobalChatRoomMicManageViewModel by lazy {
        ArmsUtils.appViewModelProvider()
            .get(GlobalChatRoomMicManageViewModel::class.java)
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomFragmentChatRoomOverBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initTitleBar()
        registerViewClick()
        //结束房间后需要停止背景音乐
        MusicPlayerHelper.instance.recycleRes()
        //关闭房间后的界面, 需要去除房间内的个人麦信息
        micManageViewModel.updateSelfMicInfoResult(null, "关闭聊天室后的界面")
        micManageViewModel.updateMicStatus(0)
    }

    private fun initArgs() {
        arguments?.apply {
            mRoomId = getLong("intent_room_id", mRoomId)
            mRoomType = getInt("intent_room_type", mRoomType)
            mSource = getString("intent_open_source", mSource)
            mRoomDetailsBean = getSerializable("intent_room_details") as? ChatRoomEnterDetailsBean
        }
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.viewEmptyBar)
    }

    override fun initData() {
        observeLiveDataChange()
        initRoomInfo()
        //初始化房间关注状态
        followViewMode.updateFollowState(mRoomDetailsBean?.isFollowRoom ?: false)
    }

    private fun initRoomInfo() {
        mRoomDetailsBean?.also {
            mRoomLogTag = it.roomLogTag
            // isRoomOwner is set only here; until this runs it is false, so a missing bean makes
            // the user a listener.
            isRoomOwner = AppAccountHelper.isUserSelf(it.ownerId)
            mBinding.tvRoomName.text = it.roomName
            ImageLoaderUtils.loadAvatarCircle(mBinding.ivRoomCover, it.roomCover, AppAccountHelper.getUserSex())
            //设置房间id
            mBinding.tvRoomId.text = "ID：${it.roomId}"
        }
        // For an owner, follow, exit and recommend are all hidden; for a listener, all three are
        // shown.
        mBinding.btnFollowRoom.isVisible = !isRoomOwner
        mBinding.tvExitRoom.isVisible = !isRoomOwner
        mBinding.tvRecommend.isGone = isRoomOwner
    }

    override fun lazyLoad() {
        //根据房间角色,切换界面视图
        switchRoomViewByStatus()
    }

    private fun registerViewClick() {
        mBinding.ivClose.setOnClickListener {
            finishAct()
        }
        mBinding.tvExitRoom.setOnClickListener {
            finishAct()
        }
        mBinding.btnFollowRoom.setOnClickListener {
            // Acts only when the state is exactly false; a null or true value ignores the click,
            // so an already followed room does nothing.
            if (followViewMode.followStateResult.value == false){
                followViewMode.reportFollowState(mRoomId){
                    //关注后,关闭页面
                    finishAct()
                }
            }
        }
    }

    /**
     * 根据房间身份,切换界面视图
     */
    private fun switchRoomViewByStatus() {
        // Reads isRoomOwner, so if this ran before initRoomInfo the flag would still be false and
        // an owner would get the room list.
        val baseFragment = if (isRoomOwner) {
            //用户是房主，打开结算界面
            ChatRoomSettleFragment.newInstance(roomId = mRoomId, roomLogTag = mRoomLogTag)
        } else {
            //用户是听众, 打开房间列表界面
            ChatRoomRoomListFragment.newInstance(type = 0, fromSettlement = true)
        }
        val transaction = childFragmentManager.beginTransaction()
        // replace rather than add keeps one child in the container if lazyLoad runs again; the tag
        // is the new instance's toString.
        transaction.replace(
            mBinding.overFragmentContainer.id,
            baseFragment,
            baseFragment.toString()
        ).commit()
    }

    private fun observeLiveDataChange() {
        // Fires for each posted value, including the one set in initData, so the button text is
        // set as soon as the state is first known.
        followViewMode.followStateResult.observe(this) {
            updateFollowState(it)
        }
    }

    private fun updateFollowState(isFollowRoom: Boolean) {
        //是否已经关注
        mBinding.btnFollowRoom.text =
            if (isFollowRoom) "已关注" else "关注并退出房间"
    }

    /**
     * Closes the whole hosting activity, not only this fragment; when the fragment is detached,
     * activity is null and nothing happens.
     */
    private fun finishAct() {
        activity?.finish()
    }

}
