/*
 * Shows the detail of one chat room red envelope. initView keeps the screen on and registers the
 * result observer and the back button. initData clears the status bar color and requests the
 * detail using the room id parsed from mRoomIdStr and the envelope id in mRedPacketUUID. Each bean
 * the view model publishes is rendered in full by handleReceiveRedEnvelopesDetail. That method
 * fills the header texts, the optional reward row, the sender avatar, the claim list and the
 * expiry block.
 */
package com.daltavia.module_chatroom.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.module_chatroom.adapter.ChatRoomRedEnvelopesDetailAdapter
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomActivityRedEnvelopesDetailBinding
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesDetailBean
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * 聊天室内红包详情页面
 */
class ChatRoomRedEnvelopesDetailActivity : BaseActivity() {
    // viewmodel对象
    private val redEnvelopesModel by viewModels<ChatRoomRedEnvelopesViewModel>()

    // 当前房间id
    @JvmField
    var mRoomId: Long = 0

    // 来源
    @JvmField
    var mSource = ""

    /**
     * Room id as text; initData converts it with AppUtils.toLong for the detail request.
     */
    @JvmField
    var mRoomIdStr = ""

    /**
     * Identifies which red envelope initData asks the view model for.
     */
    @JvmField
    var mRedPacketUUID = ""
    private lateinit var mBinding: ThreexdjyChatroomActivityRedEnvelopesDetailBinding
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomActivityRedEnvelopesDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the display awake for as long as this window is shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //观察红包详情信息
        observeReceiveRedEnvelopesDetail()
        //注册监听
        registerClickListener()
    }

    override fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        // Sends the request; the answer arrives through receiveRedEnvelopesDetailResult, not as a
        // return value.
        redEnvelopesModel.requestRedEnvelopesDetail(AppUtils.toLong(mRoomIdStr), mRedPacketUUID)
    }

    private fun observeReceiveRedEnvelopesDetail() {
        // Bound to this activity's lifecycle, so results are rendered only while the page is
        // active, and a newly attached observer also gets the latest value.
        redEnvelopesModel.receiveRedEnvelopesDetailResult.observe(this) {
            handleReceiveRedEnvelopesDetail(it)
        }
    }

    private fun handleReceiveRedEnvelopesDetail(chatRoomRedEnvelopesDetailBean: ChatRoomRedEnvelopesDetailBean) {
        // 更新红包详情描述
        mBinding.redpackText1.text = chatRoomRedEnvelopesDetailBean.mainDesc
        // 更新红包详情标题
        mBinding.redpackText2.text = chatRoomRedEnvelopesDetailBean.mainTitle
        // TextUtils.isEmpty is true for both null and "", so the whole reward row is hidden when
        // there is no reward number.
        if (TextUtils.isEmpty(chatRoomRedEnvelopesDetailBean.rewardNum)) {
            mBinding.redpackStateLin.visibility = View.GONE
        } else {
            mBinding.redpackStateLin.visibility = View.VISIBLE
            // 更新红包价值
            mBinding.redpackNum.text = "" + chatRoomRedEnvelopesDetailBean.rewardNum
            // 更新红包价值单位
            mBinding.redpackUnit.text = chatRoomRedEnvelopesDetailBean.rewardUnit
            // 更新红包价值文案
            mBinding.redpackContent.text = chatRoomRedEnvelopesDetailBean.rewardDesc
        }
        // 更新红包说明
        mBinding.redpackText3.text = chatRoomRedEnvelopesDetailBean.subTitle
        // 更新红包发送者头像
        ImageLoaderUtils.loadRoundIcon(mBinding.redpackImg, chatRoomRedEnvelopesDetailBean.ownerHeadImgURL, 4f)
        // 更新红包列表
        val optSendPacketList = chatRoomRedEnvelopesDetailBean.list
        // A fresh adapter is built on each result from a mutable copy of the bean's list,
        // replacing any earlier list content.
        val recyclerView = mBinding.redpackList
        val adapter = ChatRoomRedEnvelopesDetailAdapter(optSendPacketList.toMutableList())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // An empty claim list shows the expiry text instead; with three entries the list is shown
        // and the expiry block is hidden.
        if (optSendPacketList.isEmpty()) {
            mBinding.llExpireParent.visible()
            mBinding.tvExpireTimeDec.text = chatRoomRedEnvelopesDetailBean.expireDesc
            mBinding.tvExpireTime.text = chatRoomRedEnvelopesDetailBean.expireTime
        } else {
            mBinding.llExpireParent.gone()
        }
    }

    /**
     * 注册各个控件的事件监听
     */
    private fun registerClickListener() {
        // 返回上一页
        mBinding.redpackBack.setOnClickListener { finish() }
    }
}
