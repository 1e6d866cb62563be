/*
 * Shows a chat room recommendation card and lets the user either close it or enter the recommended
 * room. newInstance takes the room data, keeps it in a field and raises the global
 * Constants.isShowCreateChatRoomDialog flag. initView then fills the card from that data in
 * loadContent and wires the two buttons. onDestroyView clears the data and lowers the flag again,
 * so the flag stays up from creation until the view goes away. Back presses and outside taps are
 * disabled, so only the two buttons close it.
 */
package com.daltavia.module_chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogRecomendBinding
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.bean.ChatRoomRecommendBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * 语聊房首页推荐
 */
class ChatRoomHomeRecommendDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyChatroomDialogRecomendBinding

    private var mDataInfo: ChatRoomRecommendBean.ChatRoomRecInfoOfIndex? = null
    private var mSource: String? = null

    override fun getDialogWidth(): Int = -1
    override fun getDialogHeight(): Int = -1

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogRecomendBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        // A first show with a null index is not dismissed here. It keeps the layout's default
        // content and still wires the buttons.
        if (savedInstanceState != null && mDataInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        registerClickListener()
        loadContent(content = "")
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString(INTENT_SOURCE, mSource)
        }
    }

    private fun loadContent(content: String) {
        // mDataInfo is set only by newInstance and is not in the arguments, so a dialog recreated
        // by the system is dismissed in initView instead.
        mDataInfo?.let {
            ImageLoaderUtils.loadRoundIcon(
                imageView = mBinding.ivChatRoomRecommendRoomIcon,
                path = it.roomCover,
                roundRadius = ArmsUtils.dp2px(12f).toFloat()
            )

            GlideUtilNew.loadCircleIcon(mBinding.tvChatRoomRecommendUserIcon, it.ownerHeadImg)

            mBinding.tvChatRoomRecommendUserName.text = it.roomName

            val labelDesc = it.labelMainDesc
            mBinding.tvChatRoomRecommendOnlineDesc.text = labelDesc

            // Only a non-blank label shorter than 7 characters swaps in the small message
            // background. A 3-character label gets it, while a 7-character one, or a null or blank
            // label, keeps the layout's default.
            labelDesc?.let { label ->
                if (label.isNotBlank() && label.length < 7) {
                    mBinding.llChatRoomRecommendMsgParent.setBackgroundResource(R.mipmap.threexdjy_chatroom_recommend_dialog_msg_icon_small)
                }
            }

            val labelIcon = it.labelMainIcon
            // The icon view is left untouched when the URL is null or blank.
            labelIcon?.let { iconUrl ->
                if (iconUrl.isNotBlank()) {
                    ImageLoaderUtils.loadIcon(mBinding.ivChatRoomRecommendOnlineIcon, labelIcon)
                }
            }

            // Only an ownerSex of 0 gets the first colour. Any other value gets the second.
            if (it.ownerSex == 0) {
                mBinding.flChatRoomRecommendUserSex.delegate.setBackgroundColor(
                    Color.parseColor(
                        "#FFFF5291"
                    )
                )
            } else {
                mBinding.flChatRoomRecommendUserSex.delegate.setBackgroundColor(
                    Color.parseColor(
                        "#FF4AA5FF"
                    )
                )
            }


            // The second text line is always this fixed string, regardless of the room data.
            mBinding.tvChatRoomRecommendRoomName.text = "进来看看有惊喜哟"

        }

    }

    private fun registerClickListener() {

        mBinding.tvChatRoomRecommendClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.tvChatRoomRecommendInviteButton.click {
            // With no data the room id falls back to 0L. The dialog dismisses right after
            // launching.
            ChatRoomPinsRouter.launchChatRoomActivity(
                requireActivity(),
                mDataInfo?.roomId ?: 0L,
                15,
                "语聊房列表推荐弹窗"
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataInfo = null
        // Pairs with the true set in newInstance. Without this reset the flag would stay set after
        // the card is closed.
        Constants.isShowCreateChatRoomDialog = false
    }

    companion object {
        private const val INTENT_SOURCE = "source"

        fun newInstance(
            index: ChatRoomRecommendBean.ChatRoomRecInfoOfIndex?,
            source: String
        ): ChatRoomHomeRecommendDialog {
            val dialog = ChatRoomHomeRecommendDialog()
            dialog.arguments = Bundle().apply {
                putString(
                    INTENT_SOURCE,
                    source
                )
            }
            dialog.mDataInfo = index
            Constants.isShowCreateChatRoomDialog = true

            dialog.setConfig(
                config = ConfigStyle.CENTER.apply {
                    this.dimAmount = 0.5f
                    this.cancelable = false
                    this.canceledOnTouchOutside = false
                }
            )
            return dialog
        }
    }

}
