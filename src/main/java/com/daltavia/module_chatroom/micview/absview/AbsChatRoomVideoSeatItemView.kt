/*
 * A FrameLayout base for a single seat in a video room. The constructor reads the seat number from
 * a styled attribute, then builds its content from the layout id or View that the subclass returns
 * and passes it to initView. setSeatViewData stores the seat's user and calls updateUserInfo or
 * onEmptySeat, then handlerEmptySeatStatus. Outside initial setup, it calls onTakeSeat when the
 * occupant's id changes. Subclasses supply the drawing, click handling, avatar geometry and lock
 * and mute state.
 */
package com.daltavia.module_chatroom.micview.absview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.micview.interf.IChatRoomSeatView
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import kotlin.Pair

/**
 * 视频类房间语音麦位视图基础类
 */
abstract class AbsChatRoomVideoSeatItemView : FrameLayout, IChatRoomSeatView {
    /**
     * Stays 1 when the layout gives no seatNum attribute.
     */
    var mSeatNum = 1

    private var isRoomOwner = false

    protected var mUserInfo: ChatRoomMicUserInfoBean? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // initAttrs must run first so that mSeatNum is already set when the subclass's initView
        // runs.
        initAttrs(context, attrs, defStyleAttr)
        initContentView(context)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ChatRoomAbstractVideoView, defStyleAttr, 0).apply {
            mSeatNum = getInteger(R.styleable.ChatRoomAbstractVideoView_seatNum, 1)
            recycle()
        }
    }

    private fun initContentView(context: Context) {
        // A return value that is neither an Int nor a View adds no content, and initView is then
        // never called.
        when (val contentView = getContentView()) {
            is Int -> {
                // With attachToRoot set to true, inflate returns the root, so initView receives
                // this FrameLayout rather than the inflated child.
                val inflate = LayoutInflater.from(context).inflate(contentView, this, true)
                initView(context, inflate)
            }
            is View -> {
                addView(contentView)
                initView(context, contentView)
            }
        }
    }

    protected fun setRoomOwner(isRoomOwner: Boolean) {
        this.isRoomOwner = isRoomOwner
    }

    /**
     * 获取当前视频区域视图所属的麦位用户的uuid
     */
    open fun getSeatAccountUuid(): Long {
        // 0 means an empty seat, and the window view's lookups treat 0 as a free seat.
        return mUserInfo?.userId ?: 0L
    }

    /**
     * 当前视频区域视图的座位号
     *
     * 美式1号麦位坐标0，2号麦位坐标1，以此类推
     */
    open fun getSeatNum(): Int = mSeatNum

    override fun setSeatViewData(userInfo: ChatRoomMicUserInfoBean?, isInit: Boolean) {
        // The previous occupant's id is read before mUserInfo is overwritten, so the take-seat
        // check below can compare old and new.
        val accountId = mUserInfo?.userId

        this.mUserInfo = userInfo

        if (userInfo != null) {
            updateUserInfo(userInfo)
        } else {
            onEmptySeat()
        }

        //  根据麦位上是否有人更新麦位UI
        handlerEmptySeatStatus(mUserInfo == null)

        // The initial fill never fires onTakeSeat, and neither does leaving a seat. For example,
        // old 5 and new 5 gives no call, while old null or 5 with new 7 calls onTakeSeat.
        if (!isInit && userInfo != null) {
            val newUserId = userInfo.userId

            // 判断是否有人上下麦
            if (accountId == null || accountId != newUserId) {
                onTakeSeat(userInfo)
            }
        }
    }

    open fun getMicUserInfo() = mUserInfo

    /** 是否是房主 */
    fun setIsRoomOwner(isRoomOwner: Boolean) {
        this.isRoomOwner = isRoomOwner
    }

    abstract fun getContentView(): Any

    abstract fun initView(context: Context, contentView: View)

    abstract fun setMicSeatData(micInfo: ChatRoomMicInfoBean)

    abstract fun setOnSeatItemClickListener(clickAction: (View?) -> Unit)

    /**
     * 获取头像中心点的屏幕坐标
     */
    abstract fun getAvatarCenterXYOnScreen(): Pair<Float, Float>

    abstract fun getAvatarWidthHeight(): Pair<Int, Int>

    abstract fun getSeatLockStatus(): Boolean

    abstract fun getSeatMuteStatus(): Boolean

    /**
     * 当上麦时回调此方法
     */
    protected abstract fun onTakeSeat(userInfo: ChatRoomMicUserInfoBean)
}
