/*
 * Binds a family chat card message: it loads a background and cover image, fills the title and
 * button text, and sets one click listener whose action depends on the body's type. Types 1 to 4
 * either post an event on the default EventBus or open a room through ChatRoomCommonHelper, and
 * any other type makes the click do nothing. Binding always starts by resetting the views, and
 * recycling cancels the Glide loads and resets again, so a reused item never keeps old images,
 * text or listeners.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.callenia.baselibrary.bean.ChatRoomInfo
import com.callenia.baselibrary.bean.FamilyGameJoinArgs
import com.callenia.baselibrary.bean.SexJumpConfig
import com.callenia.baselibrary.event.EventTogetherCardEve
import com.callenia.baselibrary.event.FamilyJoinLiveEvent
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.FamilyCommonCardTipsMessageBean
import com.daltavia.pins_common.helper.ChatRoomCommonHelper

import org.greenrobot.eventbus.EventBus

class FamilyCommonCardTipsMessageHolder(itemView: View) :
    MessageContentHolder<FamilyCommonCardTipsMessageBean>(itemView) {

    /**
     * The views are looked up once when the holder is built and then reused for every bind.
     */
    private val ivBackground: ImageView = itemView.findViewById(R.id.ivBackground)
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvButton: TextView = itemView.findViewById(R.id.tvButton)
    private val clTipsRoot: ConstraintLayout = itemView.findViewById(R.id.clTipsRoot)

    override fun getVariableLayout(): Int {
        return R.layout.threexdjy_chat_family_recycle_item_common_card_message
    }

    /**
     * Resets first, then fills the views from the body; the click listener captures this body and
     * this position.
     */
    override fun layoutVariableViews(itemBean: FamilyCommonCardTipsMessageBean, position: Int) {
        resetVariableViews()
        // A null body leaves the item in its reset state, with the default background, empty text
        // and no click listener.
        val data = itemBean.msgBody ?: return
        // The corner radius is 8; the last argument is the same mipmap that resetVariableViews
        // sets.
        GlideUtilNew.loadRound(
            ivBackground,
            data.background,
            GlideEnum.ALL,
            8,
            R.mipmap.threexdjy_family_liveshare_bg
        )
        // The cover uses radius 6 and gets no default image, so a failed load leaves it empty.
        GlideUtilNew.loadRound(ivCover, data.cover, GlideEnum.ALL, 6)
        tvTitle.text = data.textMain
        tvButton.text = data.textButton
        clTipsRoot.setOnClickListener {
            when (data.type) {
                // 加入家族直播间
                1 -> {
                    // Only a positive id posts an event; for example "42" posts
                    // FamilyJoinLiveEvent(42L, 2), while 0 or less posts nothing.
                    val cid = AppUtils.stringToInt(data.args)
                    if (cid > 0) {
                        EventBus.getDefault().post(FamilyJoinLiveEvent(cid.toLong(), 2))
                    }
                }
                // 进入家族游戏房
                2 -> {
                    if (!data.args.isNullOrEmpty()) {
                        try {
                            // A JSON error goes to the empty catch, which skips both the event and
                            // the reports.
                            val gameArgs = Gson().fromJson(data.args, FamilyGameJoinArgs::class.java)
                            if (gameArgs != null) {
                                EventBus.getDefault().post(gameArgs)
                            }
                            // Both reports run whenever parsing does not throw, even if it
                            // returned null and no event was posted.
                            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_gameCard_inFamilyChat_uv.eventID)
                            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_gameCard_inFamilyChat_pv.eventID)
                        } catch (_: Exception) {
                        }
                    }
                }
                // 按性别选择跳转配置
                3 -> {
                    if (!data.args.isNullOrEmpty()) {
                        try {
                            val jumpConfig = Gson().fromJson(data.args, SexJumpConfig::class.java)
                            if (jumpConfig != null) {
                                // A value of 1 picks the male config; any other value, including
                                // unset, picks the female one.
                                if (CacheData.mSex == 1) {
                                    EventBus.getDefault().post(
                                        EventTogetherCardEve(
                                            0,
                                            position,
                                            jumpConfig.maleJumpConfig.page,
                                            jumpConfig.maleJumpConfig?.url!!,
                                            0,
                                            0,
                                            "",
                                            ""
                                        )
                                    )
                                } else {
                                    EventBus.getDefault().post(
                                        EventTogetherCardEve(
                                            0,
                                            position,
                                            jumpConfig.femaleJumpConfig.page,
                                            jumpConfig?.femaleJumpConfig?.url!!,
                                            0,
                                            0,
                                            "",
                                            ""
                                        )
                                    )
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                // 跳转到房间
                4 -> {
                    // Unlike the other branches this parse has no empty check; malformed args
                    // are caught and the click is dropped silently.
                    try {
                        val roomInfo = Gson().fromJson(data.args, ChatRoomInfo::class.java)
                        if (roomInfo != null) {
                            // The fixed source code 3 and the label go with the parsed roomId.
                            ChatRoomCommonHelper.jumpToChatRoom(roomInfo.roomId, 3, "家族")
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    override fun onViewRecycled() {
        // Clearing both image views cancels loads still in flight, so a late result cannot land on
        // the reused view.
        val requestManager = Glide.with(itemView.context.applicationContext)
        requestManager.clear(ivBackground)
        requestManager.clear(ivCover)
        resetVariableViews()
        // The base class is called only after this holder's own cleanup.
        super.onViewRecycled()
    }

    /**
     * Returns the views to the state they have before binding, and removing the listener keeps an
     * empty item from reacting to taps.
     */
    private fun resetVariableViews() {
        ivBackground.setImageResource(R.mipmap.threexdjy_family_liveshare_bg)
        ivCover.setImageDrawable(null)
        tvTitle.text = ""
        tvButton.text = ""
        clTipsRoot.setOnClickListener(null)
    }

}
