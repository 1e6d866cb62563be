/*
 * A FrameLayout base for the whole video window that groups the seat views. It builds its content
 * the same way as the seat view. Every lookup goes through getSeatUidBySeatNum, and that calls
 * getSeatViewBySeatNum. An id of 0 counts as an empty seat, and seat numbers start at 0.
 */
package com.daltavia.module_chatroom.micview.absview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daltavia.module_chatroom.micview.interf.IChatRoomSeatGroupView
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean

/**
 * 视频类房间视频窗口基础类
 */
abstract class AbsChatRoomWindowView : FrameLayout, IChatRoomSeatGroupView {

    protected var isRoomOwner = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initContentView(context)
    }

    /**
     * 最大麦位数（需要除去房主麦位）
     */
    abstract fun getMaxSeatNum(): Int

    abstract fun getContentView(): Any

    abstract fun getHostSeatVideoView(): AbsChatRoomVideoSeatItemView?

    abstract fun initView(context: Context, contentView: View)

    private fun initContentView(context: Context) {
        when (val contentView = getContentView()) {
            is Int -> {
                val inflate = LayoutInflater.from(context).inflate(contentView, this, true)
                initView(context, inflate)
            }
            is View -> {
                addView(contentView)
                initView(context, contentView)
            }
        }
    }

    /**
     * Returns the first seat below getMaxSeatNum() whose id is 0. For example, with a maximum of 4
     * and seats 0 and 1 taken, it returns 2. It returns -1 when every seat is taken or the maximum
     * is 0 or less.
     */
    open fun getRecentSeatNum(): Int {
        val maxSeatNum = getMaxSeatNum()
        for (i in 0 until maxSeatNum) {
            if (getSeatUidBySeatNum(i) == 0L) {
                return i
            }
        }
        return -1
    }

    open fun getSeatNumByUid(accountId: Long): Int {
        // An id of 0 or below returns -1 without scanning, so an empty seat's 0 never matches.
        if (accountId > 0) {
            val maxSeatNum = getMaxSeatNum()
            for (i in 0 until maxSeatNum) {
                if (getSeatUidBySeatNum(i) == accountId) {
                    return i
                }
            }
        }
        return -1
    }

    open fun getOccupiedSeatUsers(): List<ChatRoomMicUserInfoBean> = mutableListOf<ChatRoomMicUserInfoBean>().also { list ->
        val maxSeatNum = getMaxSeatNum()
        // Scans seat numbers from 0 up to and including getMaxSeatNum(), one more seat than the
        // other lookups scan.
        for (seatNum in 0..maxSeatNum) {
            val seatUid = getSeatUidBySeatNum(seatNum)
            // Takes the user info from the first seat view below the maximum that holds this id,
            // then copies it with seatNum set to the index being scanned.
            val info = if (seatUid > 0) getSeatViewBySeatUid(seatUid)?.getMicUserInfo()?.copy(seatNum = seatNum) else null
            if (info != null) {
                list.add(info)
            }
        }
    }

    open fun getSeatViewBySeatUid(accountId: Long): AbsChatRoomVideoSeatItemView? {
        if (accountId > 0L) {
            val maxSeatNum = getMaxSeatNum()
            for (i in 0 until maxSeatNum) {
                if (getSeatUidBySeatNum(i) == accountId) {
                    return getSeatViewBySeatNum(i)
                }
            }
        }
        return null
    }

    open fun getSeatUidBySeatNum(seatNum: Int): Long {
        // Returns 0 when no view exists for that number, the same as an empty seat.
        return getSeatViewBySeatNum(seatNum)?.getSeatAccountUuid() ?: 0L
    }
}
