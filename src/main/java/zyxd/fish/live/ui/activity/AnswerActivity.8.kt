package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.showToast

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {
    private val TAG = "AnswerActivity"

    private lateinit var messageData: MutableList<MessageBean>
    private var messageAdapter: MsgAdapter? = null

    private var userId: String? = null     // 用户id
    private var userNick: String? = null   // 用户名
    private var userAvatar: String? = null // 用户头像

    private var callType = 0
    private var callReportTime = 0

    private var mGiftDialog: AlertDialog? = null // 礼物面板
    private var forbidSendGift = false // 禁止发送礼物

    private var mLv = 0 // 用户等级
    private var mAvatarLv = 0 // 头像等级

    var giftItem: GiftItem? = null //本次选中的礼物信息
        private set
    var giftCount = 0 //礼物数量

    var othermaney = 0
    var videomaney = 0

    private var gold: Long = 0

    override fun getGiftListSuccess(giftList: GiftList) {
        // The callback can arrive after the activity is gone; returning early here avoids showing
        // a dialog on a dead context.
        weakContext.get() ?: return
        // If a gift dialog already exists, the panel is shown again but the stored reference is
        // kept; only the first call stores the returned dialog.
        if (mGiftDialog != null) {
            answerPresenter.mDialogHelper.showGiftDialog(
                this,
                giftList,
                this,
                CacheData.mSex,
                "接听方：礼物面板"
            )
        } else {
            mGiftDialog = answerPresenter.mDialogHelper.showGiftDialog(
                this,
                giftList,
                this,
                CacheData.mSex,
                "接听方：礼物面板"
            )
        }
    }

    override fun sendImMessageV2Success(userVideoInfo: LiveAct) {
        showToast(this, this, "扣费成功")
    }

    override fun sendGiftSuccess(gold: Gold) {
        logIfEnabled {
            LogUtil.d(TAG, "sendGiftSuccess $gold")
        }
        // The server returns the updated levels in Gold: amount is the user level and bonus the
        // avatar level; they are written to CacheData first so the GiftMsg built below carries the
        // new values.
        CacheData.mUserLv = gold.amount
        CacheData.mUserAvatarLv = gold.bonus
        mAvatarLv = gold.bonus
        mLv = gold.amount

        //push消息给对方
        val msg = GiftMsg(
            giftItem!!.giftId,
            giftItem!!.name,
            giftCount,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            "",
            "0",
            CacheData.mNick,
            giftItem!!.price,
            giftItem!!.title,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            giftItem!!.effectUrl,
            0,
            1,
            gold.status.toString(),
            userNick, 0, "", "", "", "", false, "",
            giftItem!!.remark
        )
        // Type 3 marks the payload as a gift message; the same JSON string is sent to the peer and
        // passed to dealGiftMsg, so both sides render the identical payload.
        val json = Msg(3, msg)
        val txt = Gson().toJson(json)
        App.sCall().sendGift(
            userId,
            txt
        )

        dealGiftMsg(txt, 4)

        // Only a gift whose price field equals 2 closes the dialog helper; every other gift leaves
        // the current dialog open so the user can keep sending.
        if (giftItem!!.price == 2) {
            answerPresenter.mDialogHelper?.dismiss()
        }
        // Only a non-null, non-empty gold.name becomes a chat line; this adds to messageData
        // without notifying the adapter, so it shows on the next refresh.
        if (gold.name != null && gold.name != "") {
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(),
                    "",
                    gold.name,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    false,
                    0,
                    false,
                    1,
                    System.currentTimeMillis()
                )
            )
        }
    }

    override fun getImPageInfoSuccess(userVideoInfo: impageinfo) {
        logIfEnabled {
            LogUtil.d(TAG, "${userVideoInfo.mixedFlow}" + "--imPageInfo 数据= $userVideoInfo")
        }

        //保存用户混流信息，后续使用
        com.callenia.baselibrary.utils.CacheData.mixVideo = userVideoInfo.mixedFlow

        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img2), CacheData.mAvatar)
        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img3), userVideoInfo.avatarUrl)
        forbidSendGift = userVideoInfo.isPayWarn
        // toInt() keeps only the low 32 bits, so a value above Int.MAX_VALUE would wrap.
        callReportTime = userVideoInfo.callReportTime.toInt()
        userNick = userVideoInfo.tName
        userAvatar = userVideoInfo.avatarUrl
        // The balance in CacheData is taken from lastActiveTime.
        CacheData.mUserBalance = userVideoInfo.lastActiveTime
        videomaney = userVideoInfo.videoMoney.toInt()
        Constants.mPayUserId = userVideoInfo.payUserId
        findViewById<TextView>(R.id.tv_nick).text = userVideoInfo.tName
        findViewById<TextView>(R.id.tv_nick2).text = userVideoInfo.tName
        val user = MessageBean(
            CacheData.mUserId.toString(),
            "",
            userVideoInfo.content,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            false,
            0,
            false,
            1,
            System.currentTimeMillis()
        )
        messageData.add(user)
        if (CacheData.mSex == 0) {
            findViewById<LinearLayout>(R.id.answer_dinwei_lin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.answer_dinwei_text).text = userVideoInfo.avatar
            findViewById<LinearLayout>(R.id.answer_dinwei_lin2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin3).visibility = View.VISIBLE

            findViewById<TextView>(R.id.answer_dinwei_text2).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.answer_dinwei_text3).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.sound_dinwei).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin3).visibility = View.GONE
        }
        logIfEnabled {
            LogUtil.d(
                TAG,
                "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.createTime + " ： " + userVideoInfo.updateTime
            )
        }
        // Call types 1 and 3 are voice calls and 2 and 4 are video calls, as the invite text
        // shows; the voice price is taken from createTime and the video price from updateTime.
        if (callType == 1 || callType == 3) {
            gold = userVideoInfo.createTime
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin3).visibility = View.GONE

            findViewById<TextView>(R.id.invitedCallType).text = "邀请你进行语音通话"
            // toInt() keeps only the low 32 bits of the Long, so a price above Int.MAX_VALUE would
            // wrap.
            othermaney = userVideoInfo.createTime.toInt()
        } else { // 视频
            gold = userVideoInfo.updateTime
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.GONE
            findViewById<TextView>(R.id.invitedCallType).text = "邀请你进行视频通话"
            othermaney = userVideoInfo.updateTime.toInt()
        }
        // The ring dialog is shown only when CacheData.mSex is 0; video types 2 and 4 use
        // showCallSound3, voice types use showCallSound2.
        if (CacheData.mSex == 0) {
            if (callType == 2 || callType == 4) {
                answerPresenter.mDialogHelper.showCallSound3(this)
            } else {
                answerPresenter.mDialogHelper.showCallSound2(this)
            }
        }
        // Types 3 and 4 need a permission check before answering; types 1 and 2 skip it.
        if (callType == 4 || callType == 3) {
            checkUserPermission()
        }

        if (callType == 1 || callType == 3) {

            findViewById<LinearLayout>(R.id.lin_call).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar), userAvatar)
        } else {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.VISIBLE
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar2), userAvatar)
        }
        // A risk tip is added to the message list after the greeting content, so it appears below
        // it.
        if (userVideoInfo.riskTip != null && userVideoInfo.riskTip != "") {
            val user0 = MessageBean(
                CacheData.mUserId.toString(),
                "",
                userVideoInfo.riskTip,
                CacheData.mUserLv,
                CacheData.mUserAvatarLv,
                false,
                0,
                false,
                1,
                System.currentTimeMillis()
            )
            messageData.add(user0)
        }
        // An autoAccept value of 0 triggers handleAutoAccept right away; this must stay last so
        // every view and price field above is already set when the call is answered.
        if (userVideoInfo.autoAccept == 0) {
            handleAutoAccept()
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        when (code) {
            99 -> {

            }

            6 -> {
                if (msg.contains("单个")) {
                    val string = SpannableString(msg)
                    // 0xFF0000 has a zero alpha byte, so the color is fully transparent. The spans
                    // only live on this SpannableString, and toString() below drops them, so the
                    // dialog gets plain text.
                    val colorSpan = ForegroundColorSpan(0xFF0000)
                    // The indices assume the message is at least 5 characters long; a shorter
                    // string makes setSpan throw IndexOutOfBoundsException.
                    string.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    string.setSpan(colorSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this,
                        string.toString(),
                        "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                } else {
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this, msg, "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                }
            }

            else -> {
                SettingUtil.dealWithError(
                    code, msgCode, this, msg
                )
            }
        }
    }

    override fun showError2(code: Int, msg: String) {
        logIfEnabled {
            LogUtil.d(TAG, "notifyAccept$code")
        }
        when (code) {
            // The server code picks the reject reason: code 1 rejects with reason 5 and code 5
            // with reason 4.
            1 -> {
                actionReject(5)
            }

            5 -> {
                actionReject(4)
            }

            6 -> {
                if (msg.contains("单个")) {
                    val string = SpannableString(msg)
                    val colorSpan = ForegroundColorSpan(0xFF0000)
                    string.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    string.setSpan(colorSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this,
                        string.toString(),
                        "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                } else {
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this, msg, "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                }
            }
        }
        // Every error code, including those that open a dialog or reject the call, also shows the
        // raw message as a toast.
        showToast(this, this, msg)
    }

    //接收到礼物消息
    private fun receiveGiftMsgSuccess(giftItem: SendGiftBean) {
        logIfEnabled {
            LogUtil.d(TAG, "展示礼物${giftItem.giftImg}")
        }
        //判断是PNG图片还是动画
        if (giftItem.giftImg.indexOf(".png") != -1) {
            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        } else {
            // 加入队列
            giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    giftImg = giftItem.giftImg,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this),
                    priority = 9
                )
            )
            //礼物播放替换
            // 替换为 PNG
            if (giftItem.giftImg.contains(".mp4")) {
                // replace swaps every "mp4" in the path, not only the extension, so an "mp4" in a
                // directory or file name would also change.
                giftItem.giftImg = giftItem.giftImg.replace("mp4", "png", false)
            } else {
                giftItem.giftImg = giftItem.giftImg.replace("svga", "png", false)
            }

            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun receiveMsgSuccess(msg: MessageBean) {
        messageData.add(msg)
        messageAdapter?.notifyDataSetChanged()
        // An empty list gives position -1 here, but the add on the line above means the list
        // always holds at least one item.
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }
}
