/*
 * Shows a tappable red-envelope entrance with an unread-count badge. Callers push the count and
 * the visibility in, and each tap forwards mRoomId to onRedEntranceClickListener.
 */
package com.daltavia.module_chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewGetRedEntranceBinding

/**
 * @Description:抢红包入口
 */
class ChatRoomGetRedEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view on first access, which happens during init when
     * registerViewClick touches root.
     */
    private val mViewBinding: ThreexdjyChatroomViewGetRedEntranceBinding by lazy {
        ThreexdjyChatroomViewGetRedEntranceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 当前页面浏览来源
    private var mSource: String = "房间列表"

    var onRedEntranceClickListener: ((roomId: Long) -> Unit)? = null

    init {
        initView(context)
    }

    private var mRoomId : Long = 0

    private fun initView(context: Context) {
        registerViewClick()
    }

    // 更新未读信封数量
    fun updateUnReadCount(count: Int) {
        // Zero or negative counts hide the badge; e.g. 7 shows "7", while 150 is capped to "99+".
        if (count <= 0) {
            gone(mViewBinding.tvEnvelopesUnReadCount)
        } else {
            visible(mViewBinding.tvEnvelopesUnReadCount)
            if (count > 99) {
                mViewBinding.tvEnvelopesUnReadCount.text = "99+"
            } else {
                mViewBinding.tvEnvelopesUnReadCount.text = count.toString()
            }
        }
    }

    fun setRedEntranceVisible(visible: Boolean){
        mViewBinding.root.isVisible = visible
    }

    // 注册点击事件
    private fun registerViewClick() {
        // Reads the listener at tap time, so a listener assigned after construction still receives
        // clicks.
        mViewBinding.root.click {
            onRedEntranceClickListener?.invoke(mRoomId)
        }
    }
}
