package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.view.View
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.HelloContentAdviceList
import com.callenia.baselibrary.bean.HelloContentList
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.Test2
import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.eventbus.EventFirstHelloBoy
import com.callenia.baselibrary.eventbus.EventReceiveGift
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.utils.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.IMAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.manager.UserSession
import zyxd.fish.live.event.ForbidDialogEvent
import zyxd.fish.live.event.GuardCardOpenEvent
import zyxd.fish.live.event.GuardOpenEvent
import zyxd.fish.live.event.TipChatMsgEvent
import zyxd.fish.live.event.UserInfoRequestEvent
import zyxd.fish.live.event.ZPtsEvent
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.GiftViewListener
import zyxd.fish.live.utils.ToastUtils

class ChatActivity : BaseActivity(), MessageContract.MessageView, HelloView.View,
    ChatPageView.View, ChatListener, GiftViewListener {
    var giftItem: GiftItem? = null
    var count = 0

    //是否是第一次打招呼
    var chatfirst_man = false

    //是否是第一次回消息 默认是false
    var chatfirst = false

    //会话对象的信息
    private var iminfo: impageinfo? = null

    //招呼语
    var helloContentList: UserHelloContentVo? = null

    //招呼语列表
    var helloContentList2: HelloContentList? = null

    //是否在前端
    private var isFront = true

    //本人ID
    var Auserid: Long = 0

    //会话对象ID
    var Buserid: Long = 0


    @JvmField
    var otherId: String = ""
    private fun updateImPageInfo() {
        LogUtil.d("getImPageInfo--")
        // With no conversation partner id nothing is requested, so the page info stays as it was.
        if (!TextUtils.isEmpty(otherId)) {
            LogUtil.logLogic("获取用户信息个人信息：开始")
            mPresenter.request(
                QuickTipsRequest(
                    UserSession.getUserId(),
                    AppUtil.parseUserId(otherId)
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GuardCardOpenEvent(event: GuardCardOpenEvent) {
        LogUtil.d("chat 入口支付后刷新守护数据 GuardCardOpenEvent--" + event.type + "--" + event.message)
        // Only type 2 removes the message carried by the event; other types are just logged.
        if (event.type == 2) {
            deleteImMessage(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GuardOpenEvent(event: GuardOpenEvent) {
        // Only type 1 refreshes the page info; the toast appears only when the stored guard type
        // is 0.
        if (event.type == 1) {
            LogUtil.d("chat 入口支付后刷新守护数据 GuardOpenEvent--" + event.type)
            if (UserSession.getGuardType() == 0) {
                ToastUtils.show(this, this, "操作成功")
            }
            updateImPageInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Opengift_(event: UserInfoRequestEvent) {
        // The request carries just the current user's id in field a.
        val user = User()
        user.a = UserSession.getUserId()
        mPresenter.request(user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Opengift_(event: ForbidDialogEvent) {
        LogUtil.d("禁止弹窗 chatActivity")
        mDialogHelper.showZptsDialog(
            this,
            "对方已多次拒绝你的通话请\n求，请先发消息，对方回复\n你后再拨打哦",
            "1"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun TIPchatmsg(event: TipChatMsgEvent) {
        LogUtil.d("cacacaca--收消息后更新亲密度, 刷新守护数据--", "11111")
        // Each incoming message triggers a fresh request built from both user ids; otherId is
        // parsed without an emptiness check here.
        mPresenter.request(Test2(UserSession.getUserId(), AppUtil.parseUserId(otherId)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ZPtsevent(event: ZPtsEvent) {
        openAlbum()
    }

    override fun followOther(userId: Long) {
    }

    /**
     * 添加黑名单成功
     */
    override fun addBlackListSuccess() {
        // iminfo must already be loaded when this callback arrives, or the non-null assertion
        // throws. The same callback serves both add and remove, so the current flag decides which
        // way it went and is then flipped.
        if (iminfo!!.q) {
            iminfo!!.q = false
            ToastUtils.show(this, this, "已解除黑名单")
            AppUtil.trackEvent(this, "click_RemoveBlacklist_InMsgPage")
        } else {
            AppUtil.trackEvent(this, "click_AddToBlacklist_InMsgPage")
            iminfo!!.q = true
            ToastUtils.show(this, this, "已成功加入黑名单")
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_chat
    }

    /**
     * @param giftItem 点击礼物item
     */
    override fun clickGift(position: Int, giftItem: GiftItem, count: Int) {
        // The item and count are kept on the activity so later callbacks for this send can still
        // read which gift and how many were chosen.
        this.count = count
        this.giftItem = giftItem
        val gifts: MutableList<String> = ArrayList()
        // Each gift entry is encoded as "id:count", for example id 12 sent 3 times gives "12:3";
        // only one entry is ever sent per click.
        gifts.add(giftItem.a.toString() + ":" + count)
        mPresenter.request(SendGift(UserSession.getUserId(), gifts, AppUtil.parseUserId(otherId), 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFirstHelloBoy(event: EventFirstHelloBoy) {
        chatfirst_man = true
        LogUtil.logLogic("是否是第一次打招呼：" + event.isFirstHello)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventReceiveGift(event: EventReceiveGift) {
        LogUtil.logLogic(
            "自定义的消息内容啊 接收：" + otherId
                    + "_" + event.userId + "_" + event.giftPath
        )
        // Gift animations play only while the page is in front and the gift comes from the user
        // this chat is with; gifts from anyone else are ignored here.
        if (isFront) {
            if (!TextUtils.isEmpty(otherId)) {
                if (otherId == event.userId) {
                    LogUtil.logLogic("接收到的礼物信息3：")
                    // The conversation is marked read before the animation starts, because the
                    // user is looking at it when the gift arrives.
                    IMAgent.setRead(event.userId)
                    GiftAnimation.showGiftAnimation(
                        findViewById<View>(R.id.svga_view) as SVGAImageView,
                        event.giftPath
                    )
                }
            }
        }
    }

    override fun getGiftListSuccess(giftList: GiftList) {
        // The current guard type is passed to the gift dialog along with the list.
        mDialogHelper.showGiftDialog(this, giftList, this, UserSession.getGuardType())
    }

    override fun getHelloContentAdviceListSuccess(userInfo: HelloContentAdviceList) {
    }
}
